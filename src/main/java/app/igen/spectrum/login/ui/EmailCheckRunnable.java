/*
 * Reads the current email and password text from the login form and asks the shared user info
 * object to check the email. The email, the password and the activity go to an EmailCheckHandler
 * for the reply. Nothing is validated or trimmed here.
 */
package app.igen.spectrum.login.ui;

import android.widget.EditText;

import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCheckRunnable implements Runnable {
    public final LoginActivity activity;

    public EmailCheckRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        ActivityLoginBinding binding = loginActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        EditText emailEditText = binding.emailLayoutLogin.getEditText();
        // String.valueOf of a null Editable yields the text "null", so a missing EditText sends
        // that four-letter value on.
        String email = String.valueOf(emailEditText == null ? null : emailEditText.getText());
        ActivityLoginBinding binding1 = loginActivity.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        EditText passwordEditText = binding1.passwordLayoutLogin.getEditText();
        String password = String.valueOf(passwordEditText != null ? passwordEditText.getText() : null);
        // Only the email goes to the check itself; the password is carried to the handler.
        UserDataKt.getUserInfo().userEmailCheck(email, new EmailCheckHandler(email, password, loginActivity));
    }
}
