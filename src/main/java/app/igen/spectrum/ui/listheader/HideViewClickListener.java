/*
 * Click handler that calls updateNameButtons on the ListTemplateFragment with false and the
 * captured root view, then calls buildSections. ShowViewClickListener does the same with true.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideViewClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public final View view;

    public HideViewClickListener(ListTemplateFragment listTemplateFragment, View view) {
        this.listTemplate = listTemplateFragment;
        this.view = view;
    }

    /**
     * The clicked view is ignored; the root view captured at construction is what gets passed on.
     */
    public final void onClick(View view) {
        ListTemplateFragment listTemplateFragment = this.listTemplate;
        View view2 = this.view;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        listTemplateFragment.updateNameButtons(view2, false);
        listTemplateFragment.buildSections();
    }
}
