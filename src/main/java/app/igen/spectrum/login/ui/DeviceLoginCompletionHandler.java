/*
 * A two-argument callback that EmailCheckHandler passes to userDeviceLogin. Only the first
 * argument, cast to Boolean, chooses the branch; the second is never read.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the device login result. On failure, the icon scales to 0 and then the form resets.
 */
public final class DeviceLoginCompletionHandler extends Lambda implements Function2 {
    public final LoginActivity activity;

    public DeviceLoginCompletionHandler(LoginActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second) {
        boolean success = (Boolean) first;
        if (success) {
            // On success the static animateJoinButtonScale runs for the activity, and no reset
            // action is chained after it.
            LoginActivity.animateJoinButtonScale(this.activity);
        } else {
            LoginActivity activity = this.activity;
            ResetLoginFormAction resetLoginFormAction = new ResetLoginFormAction(activity);
            // The reset action is given to scaleIconImage instead of being run here, so that
            // method decides when it runs.
            activity.scaleIconImage(0.0F, resetLoginFormAction);
        }
        return Unit.INSTANCE;
    }
}
