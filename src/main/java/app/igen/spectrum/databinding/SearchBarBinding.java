package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class SearchBarBinding implements ViewBinding {
    public final MaterialButton actionButton;
    public final FrameLayout buttonContainer;
    public final ImageView iconView;
    public final EditText queryInput;
    public final RelativeLayout rootView;

    /**
     * Argument names differ from the fields they fill: submitButton fills actionButton,
     * inputContainer fills buttonContainer and searchField fills queryInput.
     */
    public SearchBarBinding(RelativeLayout rootView, ImageView iconView, MaterialButton submitButton, FrameLayout inputContainer, EditText searchField, RelativeLayout actionContainer) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionButton = submitButton;
        this.buttonContainer = inputContainer;
        this.queryInput = searchField;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
