package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SignupFormBinding implements ViewBinding {
    public final FrameLayout firstContainer;
    public final FrameLayout secondContainer;
    public final RelativeLayout rootView;

    /**
     * firstContainer and secondContainer are the fourth and fifth arguments and are both
     * FrameLayouts, so only their position decides which field each lands in.
     */
    public SignupFormBinding(RelativeLayout rootView, LinearLayout firstRow, LinearLayout secondRow, FrameLayout firstContainer, FrameLayout secondContainer, TextView errorText, EditText inputField, RelativeLayout bottomSpacer, LinearLayout actionLayout, EditText helperText, RelativeLayout topSpacer, EditText passwordField) {
        this.rootView = rootView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
