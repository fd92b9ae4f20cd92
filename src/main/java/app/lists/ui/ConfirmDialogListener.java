/*
 * Receives the ADD press of the video id dialog built by AddVideoClickListener and forwards the
 * typed text to SlideshowAdapter.onAddConfirmed.
 */
package app.lists.ui;

import android.app.Dialog;
import android.widget.EditText;

import app.igen.spectrum.R;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final SlideshowAdapter owner;

    public ConfirmDialogListener(SlideshowAdapter slideshowAdapter) {
        this.owner = slideshowAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SlideshowAdapter slideshowAdapter = this.owner;
        Intrinsics.checkNotNullParameter(slideshowAdapter, "this$0");
        slideshowAdapter.getImages().size();
        // The DialogInterface is cast to Dialog to find the EditText from dialoge_edit_text; the
        // text is passed as typed, even when it is empty.
        slideshowAdapter.onAddConfirmed(((EditText) ((Dialog) dialogInterface).findViewById(R.id.dialog_title)).getText().toString());
    }
}
