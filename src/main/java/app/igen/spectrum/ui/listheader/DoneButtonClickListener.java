package app.igen.spectrum.ui.listheader;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.data.ListSection;
import app.lists.ui.ListCellAdapter;
import app.menu.model.SectionAdapter;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Keeps only the first section, hands it to the adapter for the list type, then disables Done.
 */
public final class DoneButtonClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public final View view;

    public DoneButtonClickListener(ListTemplateFragment listTemplate2, View view) {
        this.listTemplate = listTemplate2;
        this.view = view;
    }

    public final void onClick(View view) {
        ListTemplateFragment listTemplate2 = this.listTemplate;
        View view2 = this.view;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        List<ListSection> list = listTemplate2.mSections;
        Intrinsics.checkNotNull(list);
        // Needs at least one section. The section is read before clear() so it can be added back.
        ListSection section = list.get(0);
        List<ListSection> list2 = listTemplate2.mSections;
        if (list2 != null) {
            list2.clear();
        }
        List<ListSection> list3 = listTemplate2.mSections;
        if (list3 != null) {
            list3.add(section);
        }
        ListTypeParams listTemplateParams = listTemplate2.mListTemplateParams;
        if (listTemplateParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListTemplateParams");
            throw null;
        }
        SectionAdapter sectionAdapter;
        // contactRounded uses the cell adapter with no avatar. Every other type uses the event
        // adapter.
        if (listTemplateParams.listsType == ListsType.contactRounded) {
            ListCellAdapter listCellAdapter = listTemplate2.mAdapterRecycler;
            sectionAdapter = listCellAdapter;
            if (sectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecycler");
                throw null;
            }
            listCellAdapter.useSimpleImageMenu = true;
            listCellAdapter.avatarType = new NoneImageType((String) null, 1);
            listCellAdapter.useSimpleImageMenu = true;
        } else {
            sectionAdapter = listTemplate2.mAdapterRecyclerEvent;
            if (sectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecyclerEvent");
                throw null;
            }
        }
        // The adapter receives the list that was just trimmed to one section.
        sectionAdapter.setSections(listTemplate2.mSections);
        ((MaterialButton) view2.findViewById(R.id.btn_list_Done)).setEnabled(false);
        ((MaterialButton) view2.findViewById(R.id.btn_list_Done)).setAlpha(0.4f);
    }
}
