/*
 * Runnable that finishes the held BackgroundActivity when run, so the close can be posted to a
 * handler or an animation end.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.BackgroundActivity;

public final class BackgroundFinishTask implements Runnable {

    public final BackgroundActivity activity;

    public BackgroundFinishTask(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }

    @Override
    public final void run() {
        this.activity.finish();
    }
}
