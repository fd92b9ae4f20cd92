package app.dashboard;

import app.igen.spectrum.adapters.CustomGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GridScrollFlagAction extends Lambda implements Function0 {
    public final int outerIndex;
    public final DashboardFragment owner;
    public final int innerIndex;

    public GridScrollFlagAction(int outerIndex, DashboardFragment owner, int innerIndex) {
        super(0);
        this.outerIndex = outerIndex;
        this.owner = owner;
        this.innerIndex = innerIndex;
    }

    // Turns grid scrolling back on once the last item of the last row has been reached.
    @Override
    public final Object invoke() {
        // With three rows whose last row has four items, only outerIndex 2 with innerIndex 3
        // passes; every other pair leaves the flag unchanged.
        if (this.outerIndex == this.owner.rowViews.size() - 1 && this.innerIndex == this.owner.rowViews.get(this.outerIndex).size() - 1) {
            CustomGridLayoutManager manager = this.owner.layoutManager;
            if (manager == null) {
                // Throws when the layout manager was never set, so scrolling cannot be re-enabled
                // before the manager exists.
                Intrinsics.throwUninitializedPropertyAccessException("manager");
            }

            manager.verticalScrollEnabled = true;
        }

        return Unit.INSTANCE;
    }
}
