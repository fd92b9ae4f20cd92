/*
 * Receives the picked date, stores it on the counter fragment and then opens a 12-hour time picker
 * preset to the current hour and minute. The chosen time goes to a TimeSetListener, which also
 * receives the date and the Calendar captured here as its reference for now.
 */
package app.igen.spectrum.more;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CounterMoreFragment fragment;

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        CounterMoreFragment counterMoreFragment = this.fragment;
        CounterMoreFragment.CounterFactory counterFactory = CounterMoreFragment.factory;
        // Android passes the year, a zero-based month and the day of month, so the day goes into
        // bottomGap and the month into dayGap.
        counterMoreFragment.bottomGap = i3;
        counterMoreFragment.currentYear = i;
        counterMoreFragment.dayGap = i2;
        Calendar instance = Calendar.getInstance();
        counterMoreFragment.hour = instance.get(11);
        counterMoreFragment.minute = instance.get(12);
        new TimePickerDialog(counterMoreFragment.getContext(), new TimeSetListener(counterMoreFragment, i3, i2, i, instance), counterMoreFragment.hour, counterMoreFragment.minute, false).show();
    }

    public DateSetListener(CounterMoreFragment fragment) {
        this.fragment = fragment;
    }
}
