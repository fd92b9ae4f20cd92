/*
 * A two-argument callback that UserDeviceRegistrationAction passes to userDeviceRegistration. The
 * first argument, cast to Boolean, picks the branch; the second argument is never read.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the device registration result. On failure, the icon scales to 0 and then the error
 * state clears.
 */
public final class DeviceRegistrationCompletionHandler extends Lambda implements Function2 {
    public final LoginActivity activity;

    public DeviceRegistrationCompletionHandler(LoginActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        boolean success = (Boolean) first;
        if (success) {
            // Success takes the same join-button animation as a successful device login.
            LoginActivity.animateJoinButtonScale(this.activity);
        } else {
            LoginActivity activity = this.activity;
            ClearLoginErrorAction clearLoginErrorAction = new ClearLoginErrorAction(activity);
            // The clearing action is given to scaleIconImage instead of being run here, so that
            // method decides when it runs.
            activity.scaleIconImage(0.0F, clearLoginErrorAction);
        }
        return Unit.INSTANCE;
    }
}
