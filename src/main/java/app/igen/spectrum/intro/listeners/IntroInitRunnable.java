/*
 * Hands control to the activity's initIntro method when run; beyond the non-null check on the held
 * activity reference, it adds no checks of its own.
 */
package app.igen.spectrum.intro.listeners;

import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

public final class IntroInitRunnable implements Runnable {
    public final IntroActivity activity;

    public IntroInitRunnable(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void run() {
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.initIntro();
    }
}
