/*
 * Handles the choice of a chooser cell when run. Rows at adapter positions 0 and 3 are ignored;
 * for any other row, the owner's select listener gets owner.lastPosition and the cell view, and
 * then selectionPending is set.
 */
package app.lists.ui;

import android.view.View;

import app.igen.spectrum.choose.ChooseActivity;

public final class ChooseItemRunnable implements Runnable {
    public final ChooserAdapter.ChooserViewHolder holder;
    public final ChooserAdapter owner;

    public ChooseItemRunnable(ChooserAdapter.ChooserViewHolder holder, ChooserAdapter owner) {
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void run() {
        ChooserAdapter.ChooserViewHolder holder = this.holder;
        ChooserAdapter owner = this.owner;
        handleEvent(holder, owner);
    }

    private static final void handleEvent(ChooserAdapter.ChooserViewHolder holder, ChooserAdapter owner) {
        int position = holder.getAdapterPosition();
        if (position == 0 || position == 3) {
            return;
        }

        ItemSelectListener listener = owner.getItemSelectListener();
        Integer lastPosition = owner.lastPosition;
        // The position reported is owner.lastPosition, not the tapped row. Unboxing throws
        // NullPointerException if lastPosition is null, and the listener must be a ChooseActivity
        // or the cast fails.
        int lastPositionValue = lastPosition;
        View cellView = holder.cellView;
        ((ChooseActivity) listener).onItemSelected(lastPositionValue, cellView);
        owner.selectionPending = true;
    }
}
