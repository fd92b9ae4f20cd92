/*
 * Commits the focused cell's edits once. Only when preDrawCount is 0 does it clear needsRestore,
 * letting the text watchers write state again, save through saveProductEdits, and reset
 * expandedView and restoredName. Afterwards preDrawCount is 1, so later runs do nothing until the
 * count is set back to 0.
 */
package app.lists.ui;

public final class StateResetRunnable implements Runnable {

    public final ListCellAdapter state;
    public final CellViewHolder item;

	public StateResetRunnable(ListCellAdapter state, CellViewHolder cellViewHolder) {
		this.state = state;
		this.item = cellViewHolder;
	}

	@Override
	public final void run() {
		ListCellAdapter state2 = state;
		CellViewHolder item = this.item;
		if (state2.preDrawCount == 0) {
			state2.needsRestore = false;
			state2.saveProductEdits(item, state2.focusedSection, state2.focusedRow, false);
			state2.expandedView = null;
			state2.preDrawCount = 0;
			state2.restoredName = "";
		}
		state2.preDrawCount = 1;
	}

}
