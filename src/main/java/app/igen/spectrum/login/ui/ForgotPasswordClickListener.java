/*
 * Handles a click by checking the email field and, if it holds a valid address, requesting a
 * password reset for that address. An invalid address shows the alert with the invalid-email
 * message instead, and no request is sent. The reply goes to ResetPasswordCallback, which gets the
 * same email string so it can show it in the confirmation.
 */
package app.igen.spectrum.login.ui;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.databinding.ActivityLoginBinding;
import app.igen.spectrum.login.LoginActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public ForgotPasswordClickListener(LoginActivity loginActivity) {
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
        EditText editText = binding.emailLayoutLogin.getEditText();
        Editable email = editText == null ? null : editText.getText();
        // A missing EditText leaves the text null, and checkNotNull throws here.
        Intrinsics.checkNotNull(email);
        // isValidEmail receives the text with surrounding whitespace trimmed.
        if (!activity.isValidEmail(StringsKt.trim(email))) {
            String message = activity.getString(R.string.alert_205_description);
            LoginActivity.showAlertWithDefaults(activity, null, null, null, message, null, EmailErrorDismissAction.INSTANCE, 23);
        } else {
            ActivityLoginBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            EditText editText1 = binding1.emailLayoutLogin.getEditText();
            // The request uses the field text as typed, read again and converted through
            // String.valueOf.
            String s = String.valueOf(editText1 != null ? editText1.getText() : null);
            UserDataKt.getUserInfo().resetPasswordRequest(s, new ResetPasswordCallback(activity, s));
        }
    }
}
