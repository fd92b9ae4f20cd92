/*
 * Zero-argument action that always dispatches a back press on the FeedsActivity, unlike
 * FeedsCheckAction, which first checks feedsFragment, and then sets closing to false.
 */
package app.feeds.link;

import androidx.activity.ComponentActivity;

import app.igen.spectrum.templates.feeds.FeedsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedsCleanupAction extends Lambda implements Function0 {
    public FeedsCleanupAction(FeedsActivity feedsActivity) {
        super(0);
        this.activity = feedsActivity;
    }

    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
        // Reached only after onBackPressed returns; if that dispatch throws, closing stays true.
        this.activity.closing = false;
        return Unit.INSTANCE;
    }

    public final FeedsActivity activity;
}
