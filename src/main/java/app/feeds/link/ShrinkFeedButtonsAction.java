package app.feeds.link;

import app.alert.sheet.ViewCapture;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shrinks backButton and doneButton to scale 0 over 200 ms together.
 */
public final class ShrinkFeedButtonsAction extends Lambda implements Function0 {
    public ShrinkFeedButtonsAction(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.startScaleAnimation$default(viewCapture, this.owner.getBinding().backButton, 0.0f, 200L, null, 8);
        // Only this animation carries the completion, so FeedClearSelectionAction waits for
        // doneButton.
        viewCapture.playScaleAnimation(this.owner.getBinding().doneButton, 0.0f, 200L, new FeedClearSelectionAction(this.owner));
        return Unit.INSTANCE;
    }

    public final LinkInputFragment owner;
}
