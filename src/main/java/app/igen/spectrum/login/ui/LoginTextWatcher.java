/*
 * Shows the edit indicator whenever the watched text changes, while the before and after hooks do
 * nothing. This class never hides the indicator, so once a change arrives it stays visible unless
 * other code changes it.
 */
package app.igen.spectrum.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTextWatcher implements TextWatcher {
    public final LoginActivity loginActivity;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public LoginTextWatcher(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ActivityLoginBinding binding = this.loginActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Called for every change, deletions included, and throws if the binding is not yet set.
        binding.editIndicator.setVisibility(View.VISIBLE);
    }
}
