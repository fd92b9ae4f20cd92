package app.igen.spectrum.ui.listheader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets toggleView's visibility to the value captured at construction. That value is fixed when the
 * runnable is created, not when it runs.
 */
public final class VisibilityRunnable implements Runnable {
    public final ListTemplateFragment fragment;
    public final int visibility;

    public VisibilityRunnable(ListTemplateFragment listTemplate2, int visibility) {
        this.fragment = listTemplate2;
        this.visibility = visibility;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ListTemplateFragment listTemplate2 = this.fragment;
        int visibility = this.visibility;
        int requestCode = ListTemplateFragment.requestCode;
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        listTemplate2.getBinding().toggleView.setVisibility(visibility);
    }
}
