/*
 * Handles a tap on an event row's time. It parses the record's time text with the pattern "hh:mm
 * aa" and passes false, the tapped view, the parsed result and the row position to the adapter's
 * listener.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.data.ListRecord;
import app.dashboard.UiUtils;

public final class EventTimeClickListener implements View.OnClickListener {
    public final EventSectionAdapter state;
    public final ListRecord record;
    public final int position;

    public EventTimeClickListener(EventSectionAdapter state, ListRecord record, int position) {
        this.state = state;
        this.record = record;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.state.listener.onItemClicked(false, view, UiUtils.parseTimestamp(record.getTimeFormat(), "hh:mm aa"), this.position);
    }
}
