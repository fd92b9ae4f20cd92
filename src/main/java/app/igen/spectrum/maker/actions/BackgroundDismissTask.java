/*
 * Runnable that, when run, asks the held BackgroundActivity to dismiss its background sheet; it
 * keeps no state beyond that one reference.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.BackgroundActivity;

public final class BackgroundDismissTask implements Runnable {

    public final BackgroundActivity activity;

    public BackgroundDismissTask(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void run() {
        this.activity.dismissBackgroundSheet();
    }
}
