/*
 * Runnable that animates two image views inside a given view, image_anim_top and
 * image_anim_bottom, to a height of 24dp. Each animation runs for 150 ms through the chooser
 * adapter's animateHeight. The adapter's context is used to turn 24dp into pixels for each view.
 */
package app.lists.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import app.igen.spectrum.R;

import common.util.AnimationValueHelper;

public final class ImageAnimRunnable implements Runnable {
    public final ChooserAdapter adapter;
    public final View view;

    public ImageAnimRunnable(ChooserAdapter chooserAdapter, View view) {
        this.adapter = chooserAdapter;
        this.view = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.adapter;
        View view = this.view;
        View findViewChecked = AnimationValueHelper.findViewChecked(chooserAdapter, "this$0", view, "$view", R.id.image_anim_top, "view.image_anim_top");
        Context context = chooserAdapter.context;
        float xdpi = AnimationValueHelper.requireDisplayMetrics(context, "context").xdpi;
        // target height of 24dp, converted to pixels
        float heightDp = 24;
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // A float, so the int densityDpi below is divided in floating point too.
        float defaultDpi = DisplayMetrics.DENSITY_DEFAULT;
        // The pixel height is densityDpi / 160 * 24, where 160 is DENSITY_DEFAULT. For example,
        // 480 dpi gives 3.0 * 24 = 72 px, and the int cast drops any fraction. The top view's
        // completion is EmptyAction2.INSTANCE.
        chooserAdapter.animateHeight(findViewChecked, 150L, (int) (densityDpi / defaultDpi * heightDp), EmptyAction2.INSTANCE);
        // The bottom view is found with a plain findViewById on the given view.
        View bottomView = view.findViewById(R.id.image_anim_bottom);
        Context context2 = chooserAdapter.context;
        float xdpi2 = AnimationValueHelper.requireDisplayMetrics(context2, "context").xdpi;
        // Only the bottom view's animation carries the ImageUnlockClicksAction completion.
        chooserAdapter.animateHeight(bottomView, 150L, (int) (context2.getResources().getDisplayMetrics().densityDpi / defaultDpi * heightDp), new ImageUnlockClicksAction(chooserAdapter));
    }

}
