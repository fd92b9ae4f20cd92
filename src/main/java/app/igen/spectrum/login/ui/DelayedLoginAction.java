/*
 * A no-argument action that schedules an EmailCheckRunnable for the stored activity. The runnable
 * is posted on the stored view and runs 500 milliseconds after invoke is called.
 */
package app.igen.spectrum.login.ui;

import android.view.View;

import app.igen.spectrum.login.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedLoginAction extends Lambda implements Function0 {
    public final View view;
    public final LoginActivity activity;

    public DelayedLoginAction(View view, LoginActivity activity) {
        super(0);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        View view = this.view;
        LoginActivity activity = this.activity;
        // invoke returns at once. The email check runs later on the view's UI thread, not inside
        // this call.
        view.postDelayed(new EmailCheckRunnable(activity), 500L);
        return Unit.INSTANCE;
    }
}
