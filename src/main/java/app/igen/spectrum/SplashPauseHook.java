package app.igen.spectrum;

/**
 * Called when the splash is paused before it has opened the next screen. The pulse and the
 * navigation runnable carry on by themselves, so nothing more is needed here.
 */
public final class SplashPauseHook {
    private SplashPauseHook() {
    }

    public static void onSplashPaused() {
    }
}
