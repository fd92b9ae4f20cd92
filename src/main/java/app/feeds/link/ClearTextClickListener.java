package app.feeds.link;

import android.view.View;

import m.r.c.Intrinsics;

/**
 * Empties the URL field on click; the title field is left unchanged.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public ClearTextClickListener(LinkInputFragment linkInputFragment) {
        this.owner = linkInputFragment;
    }

    public final void onClick(View view) {
        Intrinsics.e(this.owner, "this$0");
        this.owner.getBinding().urlInput.setText("");
    }

    public final LinkInputFragment owner;
}
