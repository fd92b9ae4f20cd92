/*
 * Accepts a Boolean argument and refreshes the CellRenderer whatever its value. A null argument
 * throws NullPointerException on unboxing, and a non-Boolean argument fails the cast.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadOnResultAction extends Lambda implements Function1 {
    public final CellRenderer fragment;

    public ReloadOnResultAction(CellRenderer cellRenderer) {
        super(1);
        this.fragment = cellRenderer;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        this.fragment.refreshContent();
        return Unit.INSTANCE;
    }
}
