/*
 * A click listener that forwards a position fixed at bind time, together with the clicked view, to
 * CellActionListener.onCellClick. AppsAdapter attaches it to each cell's delete button and makes a
 * new one on each bind.
 */
package app.lists.ui;

import android.view.View;

import app.dashboard.CellActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class PositionClickListener implements View.OnClickListener {
    public final CellActionListener listener;

    public final int position;

    public PositionClickListener(CellActionListener cellActionListener, int position) {
        this.listener = cellActionListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CellActionListener cellActionListener = this.listener;
        int position = this.position;
        Intrinsics.checkNotNullParameter(cellActionListener, "$listener");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        cellActionListener.onCellClick(position, view);
    }
}
