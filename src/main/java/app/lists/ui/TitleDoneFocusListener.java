/*
 * Commits a cell's title through host.commitTitle when the watched view gains focus, using the
 * binding and position captured when the listener was made.
 */
package app.lists.ui;

import android.view.View;

public final class TitleDoneFocusListener implements View.OnFocusChangeListener {
    public final NonSectionListAdapter host;
    public final CellViewHolder binding;
    public final int position;

    public TitleDoneFocusListener(NonSectionListAdapter host, CellViewHolder binding, int position) {
        this.host = host;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NonSectionListAdapter host = this.host;
        CellViewHolder binding = this.binding;
        int position = this.position;
        // Checks view.hasFocus() rather than the hasFocus argument. Losing focus does nothing, and
        // every commit passes true.
        if (view.hasFocus()) {
            host.commitTitle(binding, position, true);
        }
    }
}
