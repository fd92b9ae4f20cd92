/*
 * Click listener that empties the fragment's topEditText, the field SubmitClickListener later
 * sends under the url key for every link type but Instagram.
 */
package app.feeds.link;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public ClearTextClickListener(LinkInputFragment linkInputFragment) {
        this.owner = linkInputFragment;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        this.owner.getBinding().topEditText.setText("");
    }

    public final LinkInputFragment owner;
}
