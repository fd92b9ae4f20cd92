package app.igen.spectrum.ui.listheader;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the captured view, not the clicked one, then refreshes the template.
 */
public final class ShowViewClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public final View view;

    public ShowViewClickListener(ListTemplateFragment listTemplate2, View view) {
        this.listTemplate = listTemplate2;
        this.view = view;
    }

    public final void onClick(View view) {
        ListTemplateFragment listTemplate2 = this.listTemplate;
        View view2 = this.view;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        listTemplate2.updateNameButtons(view2, true);
        listTemplate2.buildSections();
    }
}
