package app.lists.ui;

import android.view.View;

import app.dashboard.UiUtils;
import app.igen.spectrum.data.ListRecord;

/**
 * Click listener for an event row's date field. It passes isDate true, so the host opens the date
 * picker for the record.
 */
public final class EventDateClickListener implements View.OnClickListener {
    public final EventSectionAdapter owner;
    public final ListRecord record;
    public final int position;

    public EventDateClickListener(EventSectionAdapter listAdapter, ListRecord listRecord, int i) {
        this.owner = listAdapter;
        this.record = listRecord;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        EventSectionAdapter listAdapter = this.owner;
        ListRecord listRecord = this.record;
        int i = this.position;
        // The record's time string is parsed with "hh:mm aa", for example "03:05 PM".
        listAdapter.listener.onItemClicked(true, view, UiUtils.parseTimestamp(listRecord.getTimeFormat(), "hh:mm aa"), i);
    }
}
