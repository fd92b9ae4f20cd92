/*
 * A one-argument callback that takes a Boolean result, ignores its value and asks the CellRenderer
 * to refresh its content. A null argument fails on unboxing, and a non-Boolean one fails the cast.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshAfterResultAction extends Lambda implements Function1 {
    public final CellRenderer fragment;

    public RefreshAfterResultAction(CellRenderer cellRenderer) {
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
