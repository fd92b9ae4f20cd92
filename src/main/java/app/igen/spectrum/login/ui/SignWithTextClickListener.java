/*
 * On click, replaces the join button's label with the sign_with string resource and changes
 * nothing else.
 */
package app.igen.spectrum.login.ui;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SignWithTextClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public SignWithTextClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity loginActivity = this.activity;
        ActivityLoginBinding binding = loginActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Throws if the activity binding is not yet set; repeated clicks set the same text again.
        binding.joinBtn.setText(loginActivity.getString(R.string.sign_with));
    }
}
