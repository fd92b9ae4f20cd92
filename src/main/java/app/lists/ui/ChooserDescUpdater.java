/*
 * Runs the owner's reveal sequence on a chooser cell, then slides up that same cell's description
 * text view.
 */
package app.lists.ui;

import android.view.View;
import android.widget.TextView;

import app.igen.spectrum.R;

public final class ChooserDescUpdater implements Runnable {
    public final ChooserAdapter owner;
    public final ChooserAdapter.ChooserViewHolder holder;

    public ChooserDescUpdater(ChooserAdapter owner, ChooserAdapter.ChooserViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void run() {
        ChooserAdapter owner = this.owner;
        ChooserAdapter.ChooserViewHolder holder = this.holder;
        handleEvent(owner, holder);
    }

    private static final void handleEvent(ChooserAdapter owner, ChooserAdapter.ChooserViewHolder holder) {
        owner.startRevealSequence(holder.cellView);
        // Looked up from cellView on each run, so the cell layout must contain a chooser_cell_desc
        // view; otherwise slideUp receives null.
        TextView descView = (TextView) holder.cellView.findViewById(R.id.chooser_cell_desc);
        owner.slideUp((View) descView);
    }
}
