package app.feeds.link;

import app.alert.sheet.ViewCapture;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same shrink as ShrinkFeedButtonsAction: both views reach scale 0 over 200 ms.
 */
public final class ShrinkServiceButtonsAction extends Lambda implements Function0 {
    public ShrinkServiceButtonsAction(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.startScaleAnimation$default(viewCapture, this.owner.getBinding().backButton, 0.0f, 200L, null, 8);
        // Only doneButton carries the completion, so ServiceClearSelectionAction runs after it
        // ends.
        viewCapture.playScaleAnimation(this.owner.getBinding().doneButton, 0.0f, 200L, new ServiceClearSelectionAction(this.owner));
        return Unit.INSTANCE;
    }

    public final LinkInputFragment owner;
}
