package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import com.google.android.material.button.MaterialButton;

public final class EditProfileBinding implements ViewBinding {
    public final RoundedImageView avatar;
    public final EditText bioInput;
    public final EditText nameInput;
    public final MaterialButton saveButton;
    public final TextView titleLabel;
    public final ScrollView rootView;

    /**
     * Argument names differ from the fields they fill: logo becomes avatar, titleText becomes
     * nameInput, appNameText becomes titleLabel, subtitleText becomes bioInput and continueButton
     * becomes saveButton. Because of this, callers must follow parameter order rather than names.
     */
    public EditProfileBinding(ScrollView rootView, TextView signOutButton, TextView deleteAccountButton, TextView shareProfileButton, RoundedImageView logo, EditText titleText, TextView appNameText, EditText subtitleText, MaterialButton continueButton, ImageView illustrationView) {
        this.rootView = rootView;
        this.avatar = logo;
        this.nameInput = titleText;
        this.titleLabel = appNameText;
        this.bioInput = subtitleText;
        this.saveButton = continueButton;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
