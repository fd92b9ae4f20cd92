package app.feeds.link;

import app.action.TemplateViewCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Final step of the feed button-shrink chain; fragmentCreation must be set by the time it runs.
 */
public final class FeedClearSelectionAction extends Lambda implements Function0 {
    public FeedClearSelectionAction(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        TemplateViewCallbacks callbacks = this.owner.fragmentCreation;
        Intrinsics.checkNotNull(callbacks);
        // Clears the selection only; no views are touched here.
        callbacks.clearSelection();
        return Unit.INSTANCE;
    }

    public final LinkInputFragment owner;
}
