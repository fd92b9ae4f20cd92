/*
 * Animates the content_line_3 view of a ChooserAdapter cell to a new width, with no completion
 * action. The width is entry 2 of the adapter's alternateHeights list, read as dp and converted to
 * pixels, and the duration argument is 300.
 */
package app.lists.ui;

import android.content.Context;
import android.view.View;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;

public final class ContentAnimationRunnable implements Runnable {
    public final ChooserAdapter owner;
    public final View rootView;

    public ContentAnimationRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.rootView = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View view = AnimationValueHelper.findCheckedView(chooserAdapter, "this$0", this.rootView, "$view", R.id.content_line_3, "view.content_line_3");
        Context context = chooserAdapter.context;
        // alternateHeights needs at least three entries, or get(2) throws
        // IndexOutOfBoundsException.
        int widthDp = ((Number) chooserAdapter.alternateHeights.get(2)).intValue();
        float xdpi = AnimationValueHelper.displayMetrics(context, "context").xdpi;
        long duration = 300;
        // densityDpi / 160 is the dp-to-pixel factor: on a 480 dpi screen it is 3, so 100 dp
        // becomes 300 px, and the int cast drops any fraction.
        float density = (float) context.getResources().getDisplayMetrics().densityDpi / 160;
        int width = (int) (density * widthDp);
        chooserAdapter.animateWidth(view, duration, width, NoOpAction.INSTANCE);
    }
}
