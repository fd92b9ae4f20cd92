package app.igen.spectrum.more;

import app.action.TemplateViewCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument callback that clears the selection on the barcode fragment's creation callbacks.
 * DoneButtonClickListener hands it to the back image's scale animation. It throws if creation is
 * null when invoked.
 */
public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final BarCodeFragment fragment;

    public RefreshAction(BarCodeFragment barCodeFragment) {
        super(0);
        this.fragment = barCodeFragment;
    }

    @Override
    public Unit invoke() {
        TemplateViewCallbacks creation = this.fragment.creation;
        Intrinsics.checkNotNull(creation);
        creation.clearSelection();
        return Unit.INSTANCE;
    }
}
