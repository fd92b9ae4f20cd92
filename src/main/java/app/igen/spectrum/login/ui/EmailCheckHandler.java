/*
 * Sends the email-check reply down one of three paths, based only on the response's error message;
 * the Boolean flag is cast but never used. A null message starts a device login with the stored
 * email and password, and DeviceLoginCompletionHandler handles its result. The message
 * UserNameNotExisting opens an EMAIL_CHECK confirmation alert, and UserDeviceRegistrationAction
 * receives its answer. Any other message, or a null response, scales the icon to zero and then
 * runs HideLoginLoaderAction.
 */
package app.igen.spectrum.login.ui;

import app.alert.sheet.AlertFragment;
import app.igen.spectrum.R;
import app.igen.spectrum.data.UserData;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.data.responseModels.UserResponse;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/*
* Handler for response from the server for email check
*/
public final class EmailCheckHandler extends Lambda implements Function2 {
    public final String email;
    public final String password;
    public final LoginActivity activity;

    public EmailCheckHandler(String email, String password, LoginActivity activity) {
        super(2);
        this.email = email;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        ((Boolean) first).booleanValue();
        UserResponse response = (UserResponse) second;
        if (response != null) {
            String error = response.getErrorMessage();
            // For example, a response whose getErrorMessage() returns null takes this branch, one
            // that returns UserNameNotExisting takes the next branch, and any other text falls
            // through to the last.
            if (error == null) {
                UserData userInfo = UserDataKt.getUserInfo();
                String email = this.email;
                String password = this.password;
                LoginActivity activity = this.activity;
                userInfo.userDeviceLogin(email, password, activity, new DeviceLoginCompletionHandler(activity));
            } else if (Intrinsics.areEqual(error, "UserNameNotExisting")) {
                LoginActivity activity = this.activity;
                AlertFragment.AlertType type = AlertFragment.AlertType.EMAIL_CHECK;
                String title = activity.getString(R.string.double_check);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.double_check)");
                // The message is the email_check_msg text, then a space, then the stored email, so
                // the user sees the exact address that will be used.
                String message = this.activity.getString(R.string.email_check_msg) + " " + this.email;
                String button = this.activity.getString(R.string.looks_good);
                Intrinsics.checkNotNullExpressionValue(button, "getString(R.string.looks_good)");
                // Unlike the other alerts in these handlers, this one sets a type and a button
                // label. Its callback carries the credentials on to UserDeviceRegistrationAction.
                LoginActivity.showAlertWithDefaults(activity, type, null, title, message, button,
                        new UserDeviceRegistrationAction(this.activity, this.email, this.password), 2);
            } else {
                LoginActivity activity = this.activity;
                activity.scaleIconImage(0.0F, new HideLoginLoaderAction(activity));
            }
        } else {
            // A null response is handled the same way as an unrecognized error message.
            LoginActivity activity = this.activity;
            HideLoginLoaderAction hideLoginLoaderAction = new HideLoginLoaderAction(activity);
            activity.scaleIconImage(0.0F, hideLoginLoaderAction);
        }
        return Unit.INSTANCE;
    }
}
