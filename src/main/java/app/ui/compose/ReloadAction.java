/*
 * Kotlin Function0 callback that tells the compose fragment's TemplateViewCallbacks to clear the
 * current selection. The fragment's creation field must be set, or checkNotNull throws.
 */
package app.ui.compose;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final ComposeFragment fragment;

    public ReloadAction(ComposeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TemplateViewCallbacks callbacks = this.fragment.creation;
        Intrinsics.checkNotNull(callbacks);
        callbacks.clearSelection();
        return Unit.INSTANCE;
    }
}
