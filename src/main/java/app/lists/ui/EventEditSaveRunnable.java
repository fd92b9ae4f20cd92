/*
 * Saves the owner's current edit once. A run saves only while owner.pendingUpdates is zero, then
 * resets the owner's edit fields.
 */
package app.lists.ui;

public final class EventEditSaveRunnable  implements Runnable {
    public final EventSectionAdapter owner;
    public final CellViewHolder item;

    public final void run() {
        EventSectionAdapter owner = this.owner;
        CellViewHolder item = this.item;
        if (owner.pendingUpdates == 0) {
            owner.restoring = false;
            owner.saveEdit(item, owner.editRow, owner.editSection, false);
            owner.editingView = null;
            owner.pendingUpdates = 0;
            owner.bindSection = "";
            owner.createRecordHolder = "";
            owner.createSectionHolder = "";
        }

        // The counter is incremented on every run. A second run on the same owner skips the save
        // unless pendingUpdates has been set back to zero.
        ++owner.pendingUpdates;
    }

    public EventEditSaveRunnable(EventSectionAdapter owner, CellViewHolder item) {
        this.owner = owner;
        this.item = item;
    }
}
