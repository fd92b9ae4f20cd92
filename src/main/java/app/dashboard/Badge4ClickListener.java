package app.dashboard;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class Badge4ClickListener implements View.OnClickListener {
    public final MenuFragment host;

    public Badge4ClickListener(MenuFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        MenuFragment host = this.host;
        // Throws before the dialog call if host is null.
        Intrinsics.checkNotNullParameter(host, "this$0");
        host.showBadgeDialog(4);
    }
}
