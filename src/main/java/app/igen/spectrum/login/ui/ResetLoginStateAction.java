/*
 * A no-argument action that calls translateAlreadyButtonWithDefaults with the same arguments as
 * ResetLoginFormAction. UserDeviceRegistrationAction passes it to scaleIconImage when the alert
 * reports true.
 */
package app.igen.spectrum.login.ui;

import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetLoginStateAction extends Lambda implements Function0 {
    public final LoginActivity activity;

    public ResetLoginStateAction(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        LoginActivity.translateAlreadyButtonWithDefaults(activity, null, 0L, 0.0F, null, 11);
        return Unit.INSTANCE;
    }
}
