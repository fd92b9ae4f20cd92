/*
 * Handles the picked time. It builds a Calendar from the picked hour and minute plus the stored
 * date, and checks that this moment is not earlier than the Calendar captured when the date was
 * set. If it passes, the fragment's countdown is replaced with a new one running to that moment;
 * otherwise an "Invalid Time" toast is shown.
 */
package app.igen.spectrum.more;

import android.app.TimePickerDialog;
import android.os.CountDownTimer;
import android.text.format.Time;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CounterMoreFragment fragment;
    public final int day;
    public final int month;
    public final int year;
    public final Calendar calendar;

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        CounterMoreFragment counterMoreFragment = this.fragment;
        int i3 = this.day;
        int i4 = this.month;
        int i5 = this.year;
        Calendar calendar = this.calendar;
        CounterMoreFragment.CounterFactory counterFactory = CounterMoreFragment.factory;
        Calendar instance = Calendar.getInstance();
        // Fields 11, 12, 5, 2 and 1 are HOUR_OF_DAY, MINUTE, DAY_OF_MONTH, MONTH and YEAR. The
        // minute comes from the picked i2.
        instance.set(11, i);
        instance.set(12, i2);
        instance.set(5, i3);
        instance.set(2, i4);
        instance.set(1, i5);
        // The comparison uses the Calendar captured in DateSetListener, not a fresh reading of
        // now. Equal millis count as valid.
        if (instance.getTimeInMillis() >= calendar.getTimeInMillis()) {
            counterMoreFragment.topGap = i;
            counterMoreFragment.middleGap = i2;
            // Time.set takes second, minute, hour, day of month, month and year. Seconds are
            // zeroed, and the date comes from the fields DateSetListener filled.
            counterMoreFragment.time.set(0, i2, i, counterMoreFragment.bottomGap, counterMoreFragment.dayGap, counterMoreFragment.currentYear);
            counterMoreFragment.time.normalize(true);
            long millis = counterMoreFragment.time.toMillis(true);
            Time time = new Time(Time.getCurrentTimezone());
            time.setToNow();
            time.normalize(true);
            // For a target of 10:30 at 10:00 now, millis2 is 1,800,000, and CountdownTimer counts
            // down from that.
            long millis2 = millis - time.toMillis(true);
            CountDownTimer countDownTimer = counterMoreFragment.timer;
            // The old timer is cancelled so that only one timer writes to the digit views.
            if (countDownTimer != null) {
                Intrinsics.checkNotNull(countDownTimer);
                countDownTimer.cancel();
            }
            counterMoreFragment.timer = new CountdownTimer(millis2, counterMoreFragment);
            CountDownTimer countDownTimer2 = counterMoreFragment.timer;
            Intrinsics.checkNotNull(countDownTimer2);
            countDownTimer2.start();
            return;
        }
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(counterMoreFragment.getContext(), "Invalid Time", 1).show();
    }

    public TimeSetListener(CounterMoreFragment fragment, int day, int month, int year, Calendar calendar) {
        this.fragment = fragment;
        this.day = day;
        this.month = month;
        this.year = year;
        this.calendar = calendar;
    }
}
