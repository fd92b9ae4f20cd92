package app.lists.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Positive-button handler for the add dialog. It calls onAddConfirmed and ignores which button was
 * pressed.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SlideshowAdapter owner;

    public ConfirmDialogListener(SlideshowAdapter slideshowAdapter) {
        this.owner = slideshowAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SlideshowAdapter slideshowAdapter = this.owner;
        Intrinsics.checkNotNullParameter(slideshowAdapter, "this$0");
        slideshowAdapter.images.size();
        slideshowAdapter.onAddConfirmed();
    }
}
