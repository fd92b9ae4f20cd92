package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.PreviewActivity;

/*
* Swap the previews: hide the old one and show the new one
*/

public final class PreviewSwapRunnable implements Runnable {

    public final PreviewActivity activity;

    public PreviewSwapRunnable(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        final PreviewActivity activity = this.activity;

        // The old preview is hidden before the new one is shown; INVISIBLE keeps its space, so the
        // layout does not shift.
        activity.getBinding().oldPreview.setVisibility(View.INVISIBLE);
        activity.getBinding().newPreview.setVisibility(View.VISIBLE);
    }
}
