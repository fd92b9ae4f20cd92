package app.feeds.link;

import app.alert.sheet.ViewCapture;
import m.Unit;
import m.r.b.Function0;
import m.r.c.Lambda;

/**
 * Same shrink as ShowAnimatedReloadAction: both views reach scale 0 over 200 ms.
 */
public final class ShowAnimatedReloadAction2 extends Lambda implements Function0 {
    public ShowAnimatedReloadAction2(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.startScaleAnimation$default(viewCapture, this.owner.getBinding().contentView, 0.0f, 200L, null, 8);
        // Only containerView carries the completion, so ReloadEditorAction2 runs after it ends.
        viewCapture.playScaleAnimation(this.owner.getBinding().containerView, 0.0f, 200L, new ReloadEditorAction2(this.owner));
        return Unit.a;
    }

    public final LinkInputFragment owner;
}
