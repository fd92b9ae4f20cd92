/*
 * A RecyclerView scroll listener whose only action on a state change is the Kotlin null check on
 * recyclerView. Every scroll state is otherwise ignored.
 */
package app.igen.spectrum.ui.listheader;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyScrollListener extends RecyclerView.OnScrollListener {
    public EmptyScrollListener() {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
