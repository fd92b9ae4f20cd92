package app.alert.sheet;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Runs once the sheet's content has been laid out: the content column is brought in front of the
 * overlay so taps on the content never reach the overlay, then the listener removes itself.
 */
public final class ContentGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AlertFragment fragment;
    public final LinearLayout graphicsLayout;

    public ContentGlobalLayoutListener(AlertFragment fragment, LinearLayout graphicsLayout) {
        this.fragment = fragment;
        this.graphicsLayout = graphicsLayout;
    }

    @Override
    public void onGlobalLayout() {
        this.graphicsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.fragment.contentLayout.setClickable(true);
    }
}
