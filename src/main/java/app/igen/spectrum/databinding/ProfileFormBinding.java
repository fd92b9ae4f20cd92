package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {
    public final FrameLayout avatarContainer;
    public final EditText bioInput;
    public final EditText emailInput;
    public final LinearLayout emailRow;
    public final EditText nameInput;
    public final LinearLayout nameRow;
    public final EditText phoneInput;
    public final RelativeLayout rootView;
    public final EditText websiteInput;

    /**
     * Each field takes the argument of its own name. The five EditText arguments share one type,
     * though, so passing them out of order compiles but wires the wrong input into a field; the
     * same holds for the LinearLayout and RelativeLayout arguments.
     */
    public ProfileFormBinding(RelativeLayout rootView, LinearLayout nameRow, LinearLayout emailRow, RelativeLayout phoneRow, LinearLayout spacerView, EditText nameInput, EditText emailInput, RelativeLayout websiteRow, EditText phoneInput, EditText bioInput, FrameLayout avatarContainer, RelativeLayout bottomSpacer, EditText websiteInput) {
        this.rootView = rootView;
        this.nameRow = nameRow;
        this.emailRow = emailRow;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.bioInput = bioInput;
        this.avatarContainer = avatarContainer;
        this.websiteInput = websiteInput;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
