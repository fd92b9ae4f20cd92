/*
 * The callback that EmailCheckHandler gives to the email-check alert, carrying the email and
 * password. The Boolean the alert reports chooses the path. With true, the icon scales to zero and
 * ResetLoginStateAction runs after it. With false, the device is registered with the stored
 * credentials, and DeviceRegistrationCompletionHandler handles the result.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.data.UserData;
import app.igen.spectrum.data.UserDataKt;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserDeviceRegistrationAction extends Lambda implements Function1 {
    public final LoginActivity activity;
    public final String email;
    public final String password;

    public UserDeviceRegistrationAction(LoginActivity activity, String email, String password) {
        super(1);
        this.activity = activity;
        this.email = email;
        this.password = password;
    }

    @Override
    public Object invoke(Object value) {
        // For example, invoke(true) only resets through scaleIconImage and never contacts the
        // backend, while invoke(false) calls userDeviceRegistration.
        if ((Boolean) value) {
            LoginActivity activity = this.activity;
            ResetLoginStateAction resetLoginStateAction = new ResetLoginStateAction(activity);
            activity.scaleIconImage(0.0F, resetLoginStateAction);
        } else {
            UserData userInfo = UserDataKt.getUserInfo();
            String email = this.email;
            String password = this.password;
            LoginActivity activity = this.activity;
            userInfo.userDeviceRegistration(email, password, activity, new DeviceRegistrationCompletionHandler(activity));
        }
        return Unit.INSTANCE;
    }
}
