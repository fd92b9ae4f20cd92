/*
 * Text watcher that copies each change in an event time editor into the owning adapter's
 * pendingTime, which saveEdit reads when it is not taking values from the editors.
 */
package app.lists.ui;

import android.text.Editable;
import android.text.TextWatcher;

public class TimeTextWatcher implements TextWatcher {
    public final EventSectionAdapter owner;

    public TimeTextWatcher(EventSectionAdapter c) {
        this.owner = c;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // While the owner's restoring or saving flag is set, edits leave pendingTime unchanged.
        if (!this.owner.restoring && !this.owner.saving) {
            this.owner.pendingTime = charSequence.toString();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
