/*
 * Click handler that forwards every click to the ListTemplateFragment's showSectionActions,
 * ignoring the clicked view.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SectionActionClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public SectionActionClickListener(ListTemplateFragment listTemplateFragment) {
        this.listTemplate = listTemplateFragment;
    }

    public final void onClick(View view) {
        ListTemplateFragment listTemplateFragment = this.listTemplate;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        // A fragment that is null fails here at click time, not at construction.
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        listTemplateFragment.showSectionActions();
    }
}
