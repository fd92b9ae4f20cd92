/*
 * A long press deletes one row from its section, and deletes the section as well once its last row
 * is gone; section 0 is never changed.
 */
package app.lists.ui;

import android.view.View;

public final class CellLongClickListener implements View.OnLongClickListener {
    public final EventSectionAdapter state;
    public final int position;
    public final int index;

    public CellLongClickListener(EventSectionAdapter state, int position, int index) {
        this.state = state;
        this.position = position;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View it) {
        EventSectionAdapter adapter = this.state;
        int sno = this.position;
        int position = this.index;
        // position holds the section number and index holds the row. The empty check reads the
        // section again after the row is removed and before removeSection runs.
        if (sno != 0) {
            adapter.removeRow(sno, position);
            if (adapter.sections.get(sno).getRows().size() == 0) {
                adapter.removeSection(sno);
            }
        }

        // false reports the long press as not consumed.
        return false;
    }
}
