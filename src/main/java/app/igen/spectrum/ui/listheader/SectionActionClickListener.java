package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the template's section actions. The clicked view is not used.
 */
public final class SectionActionClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public SectionActionClickListener(ListTemplateFragment listTemplate2) {
        this.listTemplate = listTemplate2;
    }

    public final void onClick(View view) {
        ListTemplateFragment listTemplate2 = this.listTemplate;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        listTemplate2.showSectionActions();
    }
}
