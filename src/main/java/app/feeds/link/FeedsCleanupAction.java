package app.feeds.link;

import androidx.activity.ComponentActivity;

import app.igen.spectrum.templates.feeds.FeedsActivity;
import m.Unit;
import m.r.b.Function0;
import m.r.c.Lambda;

/**
 * Close callback for FeedsActivity: makes the call below, then always clears the closing flag.
 */
public final class FeedsCleanupAction extends Lambda implements Function0 {
    public FeedsCleanupAction(FeedsActivity feedsActivity) {
        super(0);
        this.activity = feedsActivity;
    }

    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        componentActivity.n.a();
        // Cleared after the call, so closing stays true while it runs.
        this.activity.closing = false;
        return Unit.a;
    }

    public final FeedsActivity activity;
}
