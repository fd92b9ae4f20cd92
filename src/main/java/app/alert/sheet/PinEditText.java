package app.alert.sheet;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hex-colour field of the CHANGE_COLOR alert: six characters, typed at the end (a tap or long
 * press moves the caret to the end). getEnterColor gives the entered digits without "#".
 */
public class PinEditText extends AppCompatEditText {
    /** the click listener set from outside; taps first move the caret to the end */
    public View.OnClickListener clickListener;
    /** the view whose text size the entry animation changes */
    public final TextView textView;

    public PinEditText(Context context) {
        super(context);
        this.textView = this;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        setMaxLines(1);
        setSingleLine(true);
        super.setOnClickListener(new SelectEndClickListener(this));
        super.setOnLongClickListener(new SelectEndLongClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setPinBackground(Drawable background) {
        setBackground(background);
    }

    public String getEnterColor() {
        return String.valueOf(getText());
    }
}
