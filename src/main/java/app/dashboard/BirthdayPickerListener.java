package app.dashboard;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import app.igen.spectrum.R;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.data.responseModels.SocialData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final MenuFragment host;

    public BirthdayPickerListener(Calendar calendar, MenuFragment host) {
        this.calendar = calendar;
        this.host = host;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {

        MenuFragment host = this.host;
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // Only years are compared. With a reference year Y, any day in Y passes, even one later
        // than the reference date itself, while any day in Y+1 shows the toast.
        if (year > calendar.get(Calendar.YEAR)) {
            Toast.makeText(host.context, host.getText(R.string.menu_date_of_birth), Toast.LENGTH_LONG).show();
        }else {
            Calendar newCalendar = Calendar.getInstance();
            // The month is zero-based as DatePicker delivers it, which matches what Calendar.set
            // expects.
            newCalendar.set(year, month, day);
            // In an English default locale, month index 2 and day 5 format as "Mar 5, " followed
            // by the four-digit year.
            String bDate = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(newCalendar.getTime());
            host.getBottomView().menuBtnDateOfBirth.setText(bDate);
            host.getBottomView().menuBtnDateOfBirth.setTextColor(host.context.getColor(R.color.grey_color_light));
            SocialData socialData = UserDataKt.getUserInfo().getSocialData();
            if(socialData != null)socialData.setBOP(bDate);
            // Runs even when socialData is null, so in that case user data is persisted without
            // the new date.
            UserDataKt.getUserInfo().changeUserData();
        }
    }
}
