/*
 * Validates the login form on click. Only if every check passes does it start the login button
 * translation, with a LoginButtonMorphAction that continues the sign-in animation. Checks run in
 * order: empty email, empty password, email format on the trimmed text, then password length. The
 * first failure shows one alert with its message and stops. Each alert is shown through
 * showAlertWithDefaults with only a message and a dismiss callback.
 */
package app.igen.spectrum.login.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity activity = this.loginActivity;
        activity.clearFieldFocus();
        ActivityLoginBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        EditText emailEditText = binding.emailLayoutLogin.getEditText();
        // The email EditText must exist; a missing one throws here.
        Intrinsics.checkNotNull(emailEditText);
        CharSequence emailText = emailEditText.getText();
        // Starts true and is cleared by any failing branch, so each click ends in either one alert
        // or the translation.
        boolean valid = true;
        // An empty email skips every other check and goes straight to the missing-field alert.
        if (emailText.length() != 0) {
            ActivityLoginBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            EditText passwordEditText = binding1.passwordLayoutLogin.getEditText();
            Intrinsics.checkNotNull(passwordEditText);
            CharSequence passwordText = passwordEditText.getText();
            if (passwordText.length() != 0) {
                ActivityLoginBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                }
                EditText emailField = binding2.emailLayoutLogin.getEditText();
                Editable email = emailField == null ? null : emailField.getText();
                Intrinsics.checkNotNull(email);
                // Format is checked only after both fields are non-empty, and surrounding
                // whitespace is trimmed for this check.
                if (!activity.isValidEmail(StringsKt.trim(email))) {
                    String message = activity.getString(R.string.alert_205_description);
                    LoginActivity.showAlertWithDefaults(activity, null, null, null, message, null, EmailErrorDismissAction.INSTANCE, 23);
                    valid = false;
                } else {
                    ActivityLoginBinding binding3 = activity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }
                    EditText passwordField = binding3.passwordLayoutLogin.getEditText();
                    Intrinsics.checkNotNull(passwordField);
                    // Length counts raw characters, spaces included: 7 characters fail and 8 pass.
                    if (passwordField.getText().length() < 8) {
                        String message = activity.getString(R.string.shorterpassword_description);
                        LoginActivity.showAlertWithDefaults(activity, null, null, null, message, null, DismissPasswordErrorAction.INSTANCE, 23);
                        valid = false;
                    }
                }
            } else {
                // Same message and the same SkipFlagHandler dismiss callback as the empty-email
                // case.
                String message = activity.getString(R.string.missing_email_password);
                LoginActivity.showAlertWithDefaults(activity, null, null, null, message, null, SkipFlagHandler.instance, 23);
                valid = false;
            }
        } else {
            String message = activity.getString(R.string.missing_email_password);
            LoginActivity.showAlertWithDefaults(activity, null, null, null, message, null, SkipFlagHandler.instance, 23);
            valid = false;
        }
        if (valid) {
            ActivityLoginBinding binding4 = activity.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            MaterialButton loginButton = binding4.btnAlreadyAUserLogin;
            // The clicked view is passed to the morph action, which gives it to the
            // LoginViewContext.
            LoginActivity.translateAlreadyButtonWithDefaults(activity, loginButton, 0L, 0.0F, new LoginButtonMorphAction(activity, v), 6);
        }
    }
}
