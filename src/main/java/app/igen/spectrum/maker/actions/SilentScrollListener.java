/*
 * Scroll listener that only checks that its RecyclerView argument is non-null and otherwise
 * ignores scroll state changes and offsets.
 */
package app.igen.spectrum.maker.actions;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SilentScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
