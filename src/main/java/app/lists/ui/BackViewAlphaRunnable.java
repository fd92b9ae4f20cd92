/*
 * Runnable that, when run, dims the view it was built with to alpha 0.2, the same faint level
 * MenuAdapter.showBackView gives back icons.
 */
package app.lists.ui;

import android.view.View;

public final class BackViewAlphaRunnable implements Runnable {

    public final View backView;

    public BackViewAlphaRunnable(View aBackView) {
        this.backView = aBackView;
    }

    @Override
    public final void run() {
        View aBackView = this.backView;
        aBackView.setAlpha(0.2f);
    }
}
