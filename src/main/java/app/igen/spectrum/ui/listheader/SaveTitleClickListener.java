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
        ListTemplateFragment listTemplateFragment = this.fragment;
        int requestCode = ListTemplateFragment.requestCode;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        new HeaderCollapseAction(listTemplateFragment).invoke(0);
        LinkSubmitHelper defaultInstance = LinkSubmitHelper.Companion;
        LinkSubmitHelper instance = LinkSubmitHelper.getInstance();
        Context context = listTemplateFragment.mContext;
        if (context != null) {
            // The title EditText is read from viewCache first and stored there on its first
            // lookup, so later clicks skip findViewById.
            View cached = listTemplateFragment.viewCache.get(Integer.valueOf((int) R.id.lists_sectioned_temp_edit_text_title_section));
            if (cached == null) {
                View root = listTemplateFragment.getView();
                // With no root view or no view with this id, cached stays null and is not put in
                // the cache.
                if (root == null || (cached = root.findViewById(R.id.lists_sectioned_temp_edit_text_title_section)) == null) {
                    cached = null;
                } else {
                    listTemplateFragment.viewCache.put(Integer.valueOf((int) R.id.lists_sectioned_temp_edit_text_title_section), cached);
                }
            }
            ListTemplateFragment.updateTemplateSections(listTemplateFragment, true, 0);
            instance.submitLink(context, ((EditText) cached).getText().toString(), new ResetViewAction(listTemplateFragment));
            return;
        }
        // A null context means nothing is submitted and a NullPointerException is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mContext");
        throw null;
    }

    public SaveTitleClickListener(ListTemplateFragment listTemplateFragment) {
        this.fragment = listTemplateFragment;
    }
}
