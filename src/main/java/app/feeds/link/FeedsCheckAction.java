/*
 * Zero-argument action on a FeedsActivity: it dispatches a back press only while feedsFragment is
 * non-null, then in every case sets closing back to false and returns Unit.
 */
package app.feeds.link;

import app.igen.spectrum.templates.feeds.FeedsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedsCheckAction extends Lambda implements Function0 {
    public FeedsCheckAction(FeedsActivity feedsActivity) {
        super(0);
        this.activity = feedsActivity;
    }

    public Object invoke() {
        if (this.activity.feedsFragment != null) {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        }
        this.activity.closing = false;
        return Unit.INSTANCE;
    }

    public final FeedsActivity activity;
}
