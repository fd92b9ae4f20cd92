/*
 * Removes a swiped row from the ListTemplateFragment's sections and passes the changed list to the
 * row adapter. The section and row indexes come from the adapter's scrollOffsetA and
 * scrollOffsetB, not from the swiped view holder. If the row is the last in its section, the whole
 * section is removed. Afterwards it clears hasSwipedLeft and vibratedFlag on the fragment's
 * mLeftButtonFilter.
 */
package app.igen.spectrum.ui.listheader;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.data.ListSection;

import app.lists.ui.ListCellAdapter;
import app.lists.ui.SwipeDeleteCallbackBase;
import app.menu.model.SectionAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RowSwipeCallback extends SwipeDeleteCallbackBase {
    public final ListTemplateFragment fragment;

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ListTemplateFragment listTemplateFragment = this.fragment;
        ListCellAdapter listCellAdapter = listTemplateFragment.mAdapterRecycler;
        if (listCellAdapter != null) {
            // scrollOffsetA and scrollOffsetB must still index into mSections and that section's
            // rows when the swipe ends, or get and remove throw IndexOutOfBoundsException.
            int sectionIndex = listCellAdapter.scrollOffsetA;
            if (listCellAdapter != null) {
                int rowIndex = listCellAdapter.scrollOffsetB;
                List<ListSection> list = listTemplateFragment.mSections;
                Intrinsics.checkNotNull(list);
                int size = list.get(sectionIndex).getRows().size();
                Log.e("Child Size", String.valueOf(size));
                // Removing the only row would leave an empty section, so the section itself is
                // dropped. A section holding rows [a] is removed from mSections, while one holding
                // [a, b] with rowIndex 1 keeps [a].
                if (size == 1) {
                    List<ListSection> lookupList = this.fragment.mSections;
                    Intrinsics.checkNotNull(lookupList);
                    ListSection listSection = lookupList.get(sectionIndex);
                    List<ListSection> removeList = this.fragment.mSections;
                    Intrinsics.checkNotNull(removeList);
                    // remove(Object) drops the first section that is equal by equals. That is the
                    // one at sectionIndex unless an earlier section compares equal.
                    removeList.remove(listSection);
                } else {
                    List<ListSection> ownerList = this.fragment.mSections;
                    Intrinsics.checkNotNull(ownerList);
                    // rowIndex is an int, so this removes by position rather than by value.
                    ownerList.get(sectionIndex).getRows().remove(rowIndex);
                }
                SectionAdapter sectionAdapter = this.fragment.mAdapterRecycler;
                if (sectionAdapter != null) {
                    // setSections is called only after the removal, so the adapter is given the
                    // updated sections.
                    sectionAdapter.setSections(this.fragment.mSections);
                    SwipeDeleteCallbackBase callback = this.fragment.mLeftButtonFilter;
                    Intrinsics.checkNotNull(callback);
                    // The flags are reset on the fragment's mLeftButtonFilter, not on this
                    // callback, so mLeftButtonFilter must be non-null or checkNotNull throws.
                    callback.hasSwipedLeft = false;
                    SwipeDeleteCallbackBase sameCallback = this.fragment.mLeftButtonFilter;
                    Intrinsics.checkNotNull(sameCallback);
                    sameCallback.vibratedFlag = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecycler");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecycler");
            throw null;
        }
        // Reached when mAdapterRecycler is null: nothing is removed and
        // UninitializedPropertyAccessException is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecycler");
        throw null;
    }

    public RowSwipeCallback(ListTemplateFragment listTemplateFragment, int swipeDirs, Context context) {
        super(swipeDirs, false, context);
        this.fragment = listTemplateFragment;
    }
}
