/*
 * A click listener that invokes the owning SlideshowAdapter's listener function with the position
 * it was built with. The position is fixed at construction, so it names the item that was bound
 * when the listener was made.
 */
package app.lists.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PositionSelectListener implements View.OnClickListener {
    public final SlideshowAdapter owner;

    public final int position;

    public PositionSelectListener(SlideshowAdapter slideshowAdapter, int position) {
        this.owner = slideshowAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SlideshowAdapter slideshowAdapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(slideshowAdapter, "this$0");
        slideshowAdapter.listener.invoke(position);
    }
}
