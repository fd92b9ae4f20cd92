/*
 * Defers adapter.showBackView(view, backView), using the three references captured at
 * construction, so the call can be posted and run later.
 */
package app.lists.ui;

import android.view.View;

public final class BackViewRunnable implements Runnable {
    public final View backView;
    public final View view;
    public final MenuAdapter adapter;

    public final void run() {
        MenuAdapter adapter = this.adapter;
        View view = this.view;
        View backView = this.backView;
        adapter.showBackView(view, backView);
    }

    public BackViewRunnable(MenuAdapter adapter, View view, View backView) {
        this.adapter = adapter;
        this.view = view;
        this.backView = backView;
    }
}
