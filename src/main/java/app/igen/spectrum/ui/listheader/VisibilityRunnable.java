/*
 * Sets toggleView in the ListTemplateFragment's binding to the visibility captured at
 * construction, so a visibility chosen now can be applied whenever the runnable runs. getBinding
 * must return a binding at that time.
 */
package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.Intrinsics;

public final class VisibilityRunnable implements Runnable {
    public final ListTemplateFragment fragment;
    public final int visibility;

    public VisibilityRunnable(ListTemplateFragment listTemplateFragment, int visibility) {
        this.fragment = listTemplateFragment;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListTemplateFragment listTemplateFragment = this.fragment;
        int visibility = this.visibility;
        int requestCode = ListTemplateFragment.requestCode;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        // The int goes straight to setVisibility, so it should be View.VISIBLE (0), INVISIBLE (4)
        // or GONE (8).
        listTemplateFragment.getBinding().toggleView.setVisibility(visibility);
    }
}
