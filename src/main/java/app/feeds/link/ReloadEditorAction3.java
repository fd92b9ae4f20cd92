package app.feeds.link;

import app.action.TemplateViewCallbacks;
import m.Unit;
import m.r.b.Function0;
import m.r.c.Intrinsics;
import m.r.c.Lambda;

/**
 * Final step of the reload chain from ShowAnimatedReloadAction3; fragmentCreation must be set by
 * then.
 */
public final class ReloadEditorAction3 extends Lambda implements Function0 {
    public ReloadEditorAction3(LinkInputFragment linkInputFragment) {
        super(0);
        this.owner = linkInputFragment;
    }

    public Object invoke() {
        TemplateViewCallbacks callbacks = this.owner.fragmentCreation;
        Intrinsics.c(callbacks);
        // Clears the selection only; no views are touched here.
        callbacks.clearSelection();
        return Unit.a;
    }

    public final LinkInputFragment owner;
}
