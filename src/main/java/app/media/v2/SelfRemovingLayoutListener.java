/*
 * Removes itself from the given view's tree observer at the first global layout and does nothing
 * else. MediaSlideshowFragment registers it after setting up its pager.
 */
package app.media.v2;

import android.view.View;
import android.view.ViewTreeObserver;

// Unregisters itself on the first layout pass.

public final class SelfRemovingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;

    @Override
    public void onGlobalLayout() {
            view.getViewTreeObserver()
                .removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) this);
    }

    public SelfRemovingLayoutListener( View view) {
        this.view = view;
    }
}
