package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;
import app.action.LinkSubmitHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Collapses the header and submits the text of the section title field through LinkSubmitHelper.
 */
public final class SaveTitleClickListener implements View.OnClickListener {
    public final ListTemplateFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ListTemplateFragment listTemplate2 = this.fragment;
        int requestCode = ListTemplateFragment.requestCode;
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        new HeaderCollapseAction(listTemplate2).invoke(0);
        LinkSubmitHelper defaultInstance = LinkSubmitHelper.Companion;
        LinkSubmitHelper instance = LinkSubmitHelper.getInstance();
        Context context = listTemplate2.mContext;
        if (context != null) {
            // The title EditText is read from viewCache first and stored there on its first
            // lookup, so later clicks skip findViewById.
            View cached = listTemplate2.viewCache.get(Integer.valueOf((int) R.id.lists_sectioned_temp_edit_text_title_section));
            if (cached == null) {
                View root = listTemplate2.getView();
                // With no root view or no view with this id, cached stays null and is not put in
                // the cache.
                if (root == null || (cached = root.findViewById(R.id.lists_sectioned_temp_edit_text_title_section)) == null) {
                    cached = null;
                } else {
                    listTemplate2.viewCache.put(Integer.valueOf((int) R.id.lists_sectioned_temp_edit_text_title_section), cached);
                }
            }
            ListTemplateFragment.updateTemplateSections(listTemplate2, true, 0);
            instance.submitLink(context, ((EditText) cached).getText().toString(), new ResetViewAction(listTemplate2));
            return;
        }
        // A null context means nothing is submitted and a NullPointerException is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public SaveTitleClickListener(ListTemplateFragment listTemplate2) {
        this.fragment = listTemplate2;
    }
}
