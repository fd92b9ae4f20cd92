/*
 * Click handler for a CellRenderer that branches on the ordinal of the renderer's list type. Flat
 * types keep only the first row of the first section in the NonSectionListAdapter. Grouped types
 * rebuild the list as one section holding that first row and give it to the ListCellAdapter. Both
 * branches set a default CircleImageType avatar. Only the flat branch disables the Done control.
 * Any other list type leaves everything as it was.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.data.ListSection;
import app.igen.spectrum.databinding.ListCellRendererBinding;
import app.lists.ui.NonSectionListAdapter;
import app.lists.ui.ListCellAdapter;
import app.menu.model.SectionAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Trims the list preview back to a single row, chosen by list type, and disables listCellsDone.
 */
public final class ListTypeClickListener implements View.OnClickListener {
    public final CellRenderer fragment;

    public ListTypeClickListener(CellRenderer revealStepRunnable) {
        this.fragment = revealStepRunnable;
    }

    public final void onClick(View view) {
        CellRenderer revealStepRunnable = this.fragment;
        int defaultValue = CellRenderer.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(revealStepRunnable, "this$0");
        ListTypeParams listTypeParams = revealStepRunnable.listTypeParams;
        // An unassigned listTypeParams throws UninitializedPropertyAccessException with the
        // message "mListTypeParams".
        if (listTypeParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mListTypeParams");
            throw null;
        }
        // The cases depend on the declaration order in ListsType: inserting a constant there
        // shifts the ordinals and changes which case each type reaches.
        switch (listTypeParams.listsType.ordinal()) {
            // simple, simpleTodo, simpleRounded, simpleDescription, fAQDescription
            case 0:
            case 1:
            case 3:
            case 7:
            case 8:
                List<ListSection> list = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list);
                // This only guards against an empty section list. A first section with no rows
                // still throws IndexOutOfBoundsException at get(0).
                if (list.size() > 0) {
                    List<ListSection> list2 = revealStepRunnable.listSections;
                    Intrinsics.checkNotNull(list2);
                    // The first row is saved before the clear and then re-added, so the first
                    // section ends up with that single record. Any other sections are left
                    // untouched.
                    ListRecord record = (ListRecord) list2.get(0).getRows().get(0);
                    List<ListSection> list3 = revealStepRunnable.listSections;
                    Intrinsics.checkNotNull(list3);
                    list3.get(0).getRows().clear();
                    List<ListSection> list4 = revealStepRunnable.listSections;
                    Intrinsics.checkNotNull(list4);
                    list4.get(0).getRows().add(record);
                }
                ListCellRendererBinding binding = revealStepRunnable.binding;
                Intrinsics.checkNotNull(binding);
                // This runs even when the section list was empty and nothing was trimmed.
                binding.listCellsDone.setEnabled(false);
                // listCellsDone is dimmed to half opacity as well as disabled.
                ListCellRendererBinding binding2 = revealStepRunnable.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.listCellsDone.setAlpha(0.5f);
                RecyclerView.Adapter adapter2 = revealStepRunnable.adapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyDataSetChanged();
                NonSectionListAdapter listAdapter2 = revealStepRunnable.adapter;
                Intrinsics.checkNotNull(listAdapter2);
                listAdapter2.showPlaceholder = true;
                NonSectionListAdapter listAdapter22 = revealStepRunnable.adapter;
                Intrinsics.checkNotNull(listAdapter22);
                // Mask 3 gives the avatar the name "circle" and a fresh ImageTemplate.
                listAdapter22.avatarType = new CircleImageType(null, null, 3);
                return;
            // productRounded, category, section, contactRounded
            case 5:
            case 13:
            case 17:
            case 24:
                List<ListSection> list5 = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list5);
                // There is no size check in this branch, so an empty section list or an empty
                // first section throws IndexOutOfBoundsException.
                ListRecord record2 = (ListRecord) list5.get(0).getRows().get(0);
                List<ListSection> list6 = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list6);
                String title = list6.get(0).getTitle();
                // The old first title must be non-null, because it becomes the title of the
                // rebuilt section.
                Intrinsics.checkNotNull(title);
                List<ListSection> list7 = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list7);
                list7.clear();
                List<ListSection> list8 = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list8);
                // Only the first row and the title carry over; every other section and row is
                // dropped. The new section gets null, 1 and false as its remaining arguments.
                list8.add(new ListSection(title, null, kotlin.collections.CollectionsKt.mutableListOf(new ListRecord[]{record2}), 1, false));
                SectionAdapter sectionAdapter = revealStepRunnable.adapterRecycler;
                if (sectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterRecycler");
                    throw null;
                }
                List<ListSection> list9 = revealStepRunnable.listSections;
                Intrinsics.checkNotNull(list9);
                // The adapter receives the same list object that the renderer keeps in
                // listSections.
                sectionAdapter.setSections(list9);
                ListCellAdapter listCellAdapter = revealStepRunnable.adapterRecycler;
                if (listCellAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterRecycler");
                    throw null;
                }
                // Unlike the flat branch, this one leaves listCellsDone as it is and does not call
                // notifyDataSetChanged itself.
                listCellAdapter.useSimpleImageMenu = true;
                listCellAdapter.avatarType = new CircleImageType(null, null, 3);
                return;
            // Every other type, such as simpleIcon (ordinal 2) or event (ordinal 21), falls
            // through with no change.
            default:
                return;
        }
    }
}
