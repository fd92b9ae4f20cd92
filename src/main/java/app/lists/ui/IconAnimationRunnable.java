/*
 * Runs one step of a ChooserAdapter cell animation. It moves the cell's action_img icon upward by
 * 43 dp with a duration argument of 300 and no completion action. It then posts an
 * ImageFadeRunnable for the same view and adapter to the main thread, to run 150 ms later.
 */
package app.lists.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IconAnimationRunnable implements Runnable {
    public final ChooserAdapter owner;

    public final View rootView;

    public IconAnimationRunnable(ChooserAdapter chooserAdapter, View view) {
        this.owner = chooserAdapter;
        this.rootView = view;
    }

    @Override
    public final void run() {
        ChooserAdapter chooserAdapter = this.owner;
        View view = this.rootView;
        Intrinsics.checkNotNullParameter(chooserAdapter, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        ImageView imageView = (ImageView) view.findViewById(R.id.action_img);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.action_img");
        // The offset is densityDpi / 160 times 43 and negative, which moves the icon up: at 320
        // dpi the factor is 2, giving -86 px.
        Context context = chooserAdapter.context;
        float xdpi = AnimationValueHelper.displayMetrics(context, "context").xdpi;
        // Moves the icon up by 43dp
        chooserAdapter.translateYThen(imageView, -((float) context.getResources().getDisplayMetrics().densityDpi / 160 * 43), 300.0f, NoopAction.INSTANCE);
        // The main looper's handler runs ImageFadeRunnable on the UI thread whatever thread this
        // runnable ran on.
        new Handler(Looper.getMainLooper()).postDelayed(new ImageFadeRunnable(view, chooserAdapter), 150L);
    }
}
