/*
 * Click handler for the list Done button of a ListTemplateFragment. It cuts the fragment's section
 * list down to its first section and hands that list to the adapter chosen by list type. It then
 * disables and dims the Done button found in the root view captured at construction.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.data.ListSection;
import app.lists.ui.ListCellAdapter;
import app.menu.model.SectionAdapter;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoneButtonClickListener implements View.OnClickListener {
    public final ListTemplateFragment listTemplate;

    public final View view;

    public DoneButtonClickListener(ListTemplateFragment listTemplateFragment, View view) {
        this.listTemplate = listTemplateFragment;
        this.view = view;
    }

    public final void onClick(View view) {
        ListTemplateFragment listTemplateFragment = this.listTemplate;
        View view2 = this.view;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        Intrinsics.checkNotNullParameter(view2, "$view");
        List<ListSection> list = listTemplateFragment.mSections;
        // A null mSections throws here, and an empty one throws IndexOutOfBoundsException at
        // get(0). The first section is read before the clear so that it can be re-added.
        Intrinsics.checkNotNull(list);
        ListSection section = list.get(0);
        List<ListSection> list2 = listTemplateFragment.mSections;
        if (list2 != null) {
            list2.clear();
        }
        List<ListSection> list3 = listTemplateFragment.mSections;
        if (list3 != null) {
            list3.add(section);
        }
        ListTypeParams listTemplateParams = listTemplateFragment.mListTemplateParams;
        // mListTemplateParams is a late-initialised property, so clicking before it is assigned
        // throws UninitializedPropertyAccessException.
        if (listTemplateParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListTemplateParams");
            throw null;
        }
        SectionAdapter sectionAdapter;
        // Only contactRounded uses the cell adapter (mAdapterRecycler). Every other list type goes
        // to mAdapterRecyclerEvent.
        if (listTemplateParams.listsType == ListsType.contactRounded) {
            ListCellAdapter listCellAdapter = listTemplateFragment.mAdapterRecycler;
            sectionAdapter = listCellAdapter;
            if (sectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecycler");
                throw null;
            }
            // The cell adapter switches to the simple image menu with a NoneImageType avatar. Mask
            // 1 names that avatar "none". This happens before the sections are set.
            listCellAdapter.useSimpleImageMenu = true;
            listCellAdapter.avatarType = new NoneImageType((String) null, 1);
            listCellAdapter.useSimpleImageMenu = true;
        } else {
            sectionAdapter = listTemplateFragment.mAdapterRecyclerEvent;
            if (sectionAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecyclerEvent");
                throw null;
            }
        }
        // Both branches end here, and the adapter receives the same list object the fragment
        // holds, now containing one section.
        sectionAdapter.setSections(listTemplateFragment.mSections);
        ((MaterialButton) view2.findViewById(R.id.btn_list_Done)).setEnabled(false);
        ((MaterialButton) view2.findViewById(R.id.btn_list_Done)).setAlpha(0.4f);
    }
}
