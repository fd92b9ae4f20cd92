package app.igen.spectrum.ui.listheader;

import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The date picker's listener for an event row: the picked date goes into the tapped date text as
 * "<weekday>, <day> <month> <year>", the shape onItemClicked reads back.
 */
public final class SectionsCallbackHolder implements DatePickerDialog.OnDateSetListener {
    public final ListTemplateFragment fragment;

    public SectionsCallbackHolder(ListTemplateFragment listTemplateFragment) {
        this.fragment = listTemplateFragment;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar instance = Calendar.getInstance();
        instance.set(year, monthOfYear, dayOfMonth);
        TextView dateText = this.fragment.tv;
        if (dateText != null) {
            dateText.setText(new SimpleDateFormat("EEE, dd MMMM yyyy").format(instance.getTime()));
        }
    }
}
