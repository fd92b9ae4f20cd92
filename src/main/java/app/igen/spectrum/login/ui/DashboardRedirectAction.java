/*
 * One-argument callback that leaves the login screen for the dashboard container, depending on a
 * flag captured at construction. The Boolean passed to invoke is unboxed but does not affect the
 * result; only shouldNavigate decides.
 */
package app.igen.spectrum.login.ui;

import android.content.Intent;

import app.igen.spectrum.dashboard.DashboardContainerActivity;
import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DashboardRedirectAction extends Lambda implements Function1 {
    public final boolean shouldNavigate;
    public final LoginActivity activity;

    public DashboardRedirectAction(boolean z, LoginActivity loginActivity) {
        super(1);
        this.shouldNavigate = z;
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // When shouldNavigate is false the user stays on the login screen.
        if (this.shouldNavigate) {
            // Unlike the animation-end launch, no signin_key extra is added here.
            Intent intent = new Intent(this.activity.getApplicationContext(), DashboardContainerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(0, 0);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
