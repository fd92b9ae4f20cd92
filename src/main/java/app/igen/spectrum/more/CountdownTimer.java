/*
 * Counts down to a target time and writes the remaining days, hours, minutes and seconds into
 * pairs of digit views on CounterMoreFragment. The fragment creates and starts this timer, and
 * cancels the previous one on each new pick. Each tick stores the four values in the fragment's
 * daysLeft, hoursLeft, minutesLeft and secondsLeft fields. It then calls setDigits on each value
 * and reads getDigits back to choose between a padded single digit and two digits. On finish only
 * the seconds pair is zeroed.
 */
package app.igen.spectrum.more;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTimer extends CountDownTimer {
    public final CounterMoreFragment fragment;

    public CountdownTimer(long j, CounterMoreFragment counterMoreFragment) {
        // The interval of 1000 ms makes onTick fire about once a second, and j is the total run
        // time in milliseconds.
        super(j, 1000);
        this.fragment = counterMoreFragment;
    }

    @Override
    public void onFinish() {
        // onFinish sets second1 and second2 to "0"; every other digit keeps its value from the last
        // tick.
        TextView textView = (TextView) this.fragment.findCachedViewById(R.id.second1);
        // checkNotNull throws NullPointerException if the cached lookup finds no second1 view, and
        // the same holds for second2 below.
        Intrinsics.checkNotNull(textView);
        textView.setText("0");
        TextView textView2 = (TextView) this.fragment.findCachedViewById(R.id.second2);
        Intrinsics.checkNotNull(textView2);
        textView2.setText("0");
    }

    @Override
    public void onTick(long j) {
        // Break the remaining time into four parts, each shown as two digits
        long j2 = 1000;
        // j3 is whole seconds left, with the sub-second part dropped.
        long j3 = j / j2;
        // Worked example: j = 90061000 ms gives j3 = 90061. Days = 90061 / 86400 = 1, hours =
        // (90061 − 86400) / 3600 = 1, minutes = (3661 − 3600) / 60 = 1, and seconds = 90061 % 60 =
        // 1. Seconds can use j3 directly because 86400 and 3600 are multiples of 60.
        this.fragment.daysLeft = (int) (j3 / ((long) 86400));
        this.fragment.hoursLeft = (int) ((j3 - ((long) (this.fragment.daysLeft * 86400))) / ((long) 3600));
        this.fragment.minutesLeft = (int) (((j3 - ((long) (this.fragment.daysLeft * 86400))) - ((long) (this.fragment.hoursLeft * 3600))) / ((long) 60));
        this.fragment.secondsLeft = (int) (j3 % ((long) 60));
        // A one-digit value gets a leading "0". The day views show daysLeft, the hour views show
        // hoursLeft and the minute views show minutesLeft.
        this.fragment.setDigits(this.fragment.daysLeft);
        // Each unit must call setDigits before getDigits, because getDigits reflects the last
        // value set. The shared digit state is overwritten four times per tick.
        if (this.fragment.getDigits().length == 1) {
            TextView textView = (TextView) this.fragment.findCachedViewById(R.id.day1);
            textView.setText("0");
            TextView textView2 = (TextView) this.fragment.findCachedViewById(R.id.day2);
            textView2.setText(String.valueOf(this.fragment.getDigits()[0]));
        } else {
            TextView textView3 = (TextView) this.fragment.findCachedViewById(R.id.day1);
            // Unlike the other units, the day pair uses arithmetic instead of getDigits. For
            // example, daysLeft = 123 puts "12" in day1 and "3" in day2.
            textView3.setText(String.valueOf(this.fragment.daysLeft / 10));
            TextView textView4 = (TextView) this.fragment.findCachedViewById(R.id.day2);
            textView4.setText(String.valueOf(this.fragment.daysLeft % 10));
        }
        this.fragment.setDigits(this.fragment.hoursLeft);
        if (this.fragment.getDigits().length == 1) {
            TextView textView5 = (TextView) this.fragment.findCachedViewById(R.id.hour1);
            textView5.setText("0");
            TextView textView6 = (TextView) this.fragment.findCachedViewById(R.id.hour2);
            textView6.setText(String.valueOf(this.fragment.getDigits()[0]));
        } else {
            TextView textView7 = (TextView) this.fragment.findCachedViewById(R.id.hour1);
            // Hours stay below 24 here, and minutes and seconds below 60, so the first two digits
            // hold the whole value.
            textView7.setText(String.valueOf(this.fragment.getDigits()[0]));
            TextView textView8 = (TextView) this.fragment.findCachedViewById(R.id.hour2);
            textView8.setText(String.valueOf(this.fragment.getDigits()[1]));
        }
        this.fragment.setDigits(this.fragment.minutesLeft);
        if (this.fragment.getDigits().length == 1) {
            TextView textView9 = (TextView) this.fragment.findCachedViewById(R.id.minute1);
            textView9.setText("0");
            TextView textView10 = (TextView) this.fragment.findCachedViewById(R.id.minute2);
            textView10.setText(String.valueOf(this.fragment.getDigits()[0]));
        } else {
            TextView textView11 = (TextView) this.fragment.findCachedViewById(R.id.minute1);
            textView11.setText(String.valueOf(this.fragment.getDigits()[0]));
            TextView textView12 = (TextView) this.fragment.findCachedViewById(R.id.minute2);
            textView12.setText(String.valueOf(this.fragment.getDigits()[1]));
        }
        this.fragment.setDigits(this.fragment.secondsLeft);
        if (this.fragment.getDigits().length == 1) {
            TextView textView13 = (TextView) this.fragment.findCachedViewById(R.id.second1);
            textView13.setText("0");
            TextView textView14 = (TextView) this.fragment.findCachedViewById(R.id.second2);
            textView14.setText(String.valueOf(this.fragment.getDigits()[0]));
            return;
        }
        TextView textView15 = (TextView) this.fragment.findCachedViewById(R.id.second1);
        textView15.setText(String.valueOf(this.fragment.getDigits()[0]));
        TextView textView16 = (TextView) this.fragment.findCachedViewById(R.id.second2);
        textView16.setText(String.valueOf(this.fragment.getDigits()[1]));
    }
}
