/*
 * Forwards a click to the fragment it was built with, which opens that fragment's video id dialog;
 * the fragment reference is its only state.
 */
package app.content.block;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final ContentBlockFragment fragment;

    public ActionClickListener(ContentBlockFragment contentBlockFragment) {
        this.fragment = contentBlockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentBlockFragment contentBlockFragment = this.fragment;
        ContentBlockFragment.Companion companion = ContentBlockFragment.Companion;
        // A null fragment throws here, so the dialog call is never reached.
        Intrinsics.checkNotNullParameter(contentBlockFragment, "this$0");
        contentBlockFragment.showVideoIdDialog();
    }
}
