/*
 * Zero-argument callback that clears the selection on the dial fragment's fragmentCreation
 * callbacks and returns Unit; if that field is still null it throws
 * UninitializedPropertyAccessException naming mFragmentCreation.
 */
package app.ui.compose;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentCreatedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final DialActionFragment fragment;

    public FragmentCreatedCallback(DialActionFragment dialActionFragment) {
        super(0);
        this.fragment = dialActionFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        TemplateViewCallbacks templateViewCallbacks;
        templateViewCallbacks = this.fragment.fragmentCreation;
        if (templateViewCallbacks != null) {
            templateViewCallbacks.clearSelection();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mFragmentCreation");
        // Never reached because the previous call always throws; it ends the path so the method
        // needs no return value here.
        throw null;
    }
}
