/*
 * Receives the outcome of a password reset request. On success, it shows an alert of the
 * EMAIL_CHECK type titled with the reset_password string. The message joins the email_sent string,
 * a space and the address captured at construction. A false result shows nothing, and the second
 * argument is ignored.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.R;
import app.alert.sheet.AlertFragment.AlertType;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordCallback extends Lambda implements Function2 {
    public final LoginActivity activity;
    public final String email;

    public ResetPasswordCallback(LoginActivity loginActivity, String str) {
        super(2);
        this.activity = loginActivity;
        this.email = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        boolean z = (Boolean) obj;
        if (z) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.activity.getString(R.string.email_sent));
            stringBuilder.append(" ");
            stringBuilder.append(this.email);
            String stringBuilder2 = stringBuilder.toString();
            LoginActivity loginActivity = this.activity;
            String title = loginActivity.getString(R.string.reset_password);
            LoginActivity.showAlertWithDefaults(loginActivity, AlertType.EMAIL_CHECK, null, title, stringBuilder2, null, ResetEmailSentDismissAction.INSTANCE, 18);
        }
        return Unit.INSTANCE;
    }
}
