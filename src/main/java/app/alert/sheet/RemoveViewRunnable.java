/*
 * Runnable that detaches the loader fragment's view from the decor view group stored on the
 * fragment.
 */
package app.alert.sheet;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the loader fragment's view from its parent view group.
 */
public final class RemoveViewRunnable implements Runnable {
    public final LoaderFragment loaderFragment;

    public RemoveViewRunnable(LoaderFragment loaderFragment) {
        this.loaderFragment = loaderFragment;
    }

    @Override
    public final void run() {
        LoaderFragment loaderFragment = this.loaderFragment;
        Intrinsics.checkNotNullParameter(loaderFragment, "this$0");
        ViewGroup viewGroup = loaderFragment.decorView;
        // Throws if decorView is null.
        Intrinsics.checkNotNull(viewGroup);
        View view = loaderFragment.mView;
        // A null mView throws UninitializedPropertyAccessException naming mView, so the view is
        // removed only when both references are set.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mView");
            throw null;
        }
        viewGroup.removeView(view);
    }
}
