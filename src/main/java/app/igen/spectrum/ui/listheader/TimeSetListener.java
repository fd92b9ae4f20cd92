/*
 * Time-picker callback that writes the chosen time into the fragment's tv text view. The format is
 * 24-hour or 12-hour, following the dialog's mode.
 */
package app.igen.spectrum.ui.listheader;

import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ListTemplateFragment listTemplate;

    public TimeSetListener(ListTemplateFragment listTemplateFragment) {
        this.listTemplate = listTemplateFragment;
    }

    public final void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
        ListTemplateFragment listTemplateFragment = this.listTemplate;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        // The Calendar starts at the current moment, and only hour, minute and second are
        // overwritten. The date part does not appear in either format.
        Calendar instance = Calendar.getInstance();
        // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND.
        instance.set(11, hourOfDay);
        instance.set(12, minute);
        instance.set(13, second);
        // For example, hour 14 and minute 5 give "2:05 PM" in an English locale, or "14:05" in
        // 24-hour mode. Both formats use the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mm a");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        TextView timeText = listTemplateFragment.tv;
        // tv must be non-null when the picker reports a time, or this throws NullPointerException.
        Intrinsics.checkNotNull(timeText);
        timeText.setText(timePickerDialog.is24HourMode() ? simpleDateFormat2.format(instance.getTime()) : simpleDateFormat.format(instance.getTime()));
    }
}
