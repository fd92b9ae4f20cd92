/*
 * Opens a Material alert dialog that asks for a video id, using the owning SlideshowAdapter's
 * context and the dialoge_edit_text layout as the dialog body. Pressing ADD hands the dialog to a
 * ConfirmDialogListener, which reads the typed text and passes it back to the same adapter; Cancel
 * only dismisses.
 */
package app.lists.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.igen.spectrum.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class AddVideoClickListener implements View.OnClickListener {
    public final SlideshowAdapter owner;

    public AddVideoClickListener(SlideshowAdapter slideshowAdapter) {
        this.owner = slideshowAdapter;
    }

    @Override
    public final void onClick(View view) {
        SlideshowAdapter slideshowAdapter = this.owner;
        Intrinsics.checkNotNullParameter(slideshowAdapter, "this$0");
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(slideshowAdapter.getMContext(), 0);
        builder.setTitle("Add video id");
        builder.setView(R.layout.dialoge_edit_text);
        // The confirm listener holds the adapter, not the dialog; the dialog reaches it as the
        // DialogInterface argument when ADD is pressed.
        ConfirmDialogListener confirmListener = new ConfirmDialogListener(slideshowAdapter);
        builder.setPositiveButton("ADD", confirmListener);
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }
}
