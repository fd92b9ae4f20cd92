/*
 * Clears the selection in the fragment's template callbacks when invoked and returns Unit.
 */
package app.content.block;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadContentAction extends Lambda<Unit> implements Function0<Unit> {
    public final ContentBlockFragment fragment;

    public ReloadContentAction(ContentBlockFragment contentBlockFragment) {
        super(0);
        this.fragment = contentBlockFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        // fragmentCreation must be set; if it is null this throws before clearSelection runs.
        Intrinsics.checkNotNull(templateViewCallbacks);
        templateViewCallbacks.clearSelection();
        return Unit.INSTANCE;
    }
}
