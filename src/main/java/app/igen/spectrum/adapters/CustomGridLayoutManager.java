/*
 * GridLayoutManager whose vertical scrolling can be switched off at runtime: canScrollVertically
 * returns true only when verticalScrollEnabled is set and the base grid can itself scroll
 * vertically.
 */
package app.igen.spectrum.adapters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    public boolean verticalScrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return this.verticalScrollEnabled && super.canScrollVertically();
    }
}
