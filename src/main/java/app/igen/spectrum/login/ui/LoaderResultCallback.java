/*
 * Two-argument callback that reads a Boolean from its first argument, ignores the second, and
 * dismisses the activity's loader. The Boolean is passed on as the navigate flag of a
 * DashboardRedirectAction, so the first argument alone decides whether the dashboard opens.
 */
package app.igen.spectrum.login.ui;

import app.alert.sheet.LoaderFragment;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoaderResultCallback extends Lambda implements Function2 {
    public final LoginActivity activity;

    public LoaderResultCallback(LoginActivity loginActivity) {
        super(2);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxing throws if the first argument is null or not a Boolean.
        boolean z = (Boolean) obj;
        LoginActivity loginActivity = this.activity;
        LoaderFragment loaderFragment = loginActivity.loader;
        if (loaderFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loader");
        }
        loaderFragment.dismiss(new DashboardRedirectAction(z, loginActivity));
        return Unit.INSTANCE;
    }
}
