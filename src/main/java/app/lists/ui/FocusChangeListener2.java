package app.lists.ui;

import android.view.View;

public final class FocusChangeListener2 implements View.OnFocusChangeListener {
    public final NonSectionListAdapter host;
    public final CellViewHolder binding;
    public final int position;

    public FocusChangeListener2(NonSectionListAdapter host, CellViewHolder binding, int position) {
        this.host = host;
        this.binding = binding;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NonSectionListAdapter host = this.host;
        CellViewHolder binding = this.binding;
        int position = this.position;
        // This reads view.hasFocus() rather than the argument. The title is committed only when
        // focus is gained, never when it is lost.
        if (view.hasFocus()) {
            host.commitTitle(binding, position, true);
        }
    }
}
