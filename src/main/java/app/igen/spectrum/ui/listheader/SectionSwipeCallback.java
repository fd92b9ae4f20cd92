/*
 * Removes a swiped child item from the ListTemplateFragment's sections and refreshes
 * mAdapterRecyclerEvent with the changed list. It follows the same steps as RowSwipeCallback, but
 * it works on getChildItems and the event adapter. It also passes true instead of false as the
 * second superclass argument. If the item is its section's only child, the whole section goes;
 * otherwise only that child is removed.
 */
package app.igen.spectrum.ui.listheader;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.data.ListSection;

import app.lists.ui.EventSectionAdapter;
import app.lists.ui.SwipeDeleteCallbackBase;
import app.menu.model.SectionAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SectionSwipeCallback extends SwipeDeleteCallbackBase {
    public final ListTemplateFragment fragment;

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ListTemplateFragment listTemplateFragment = this.fragment;
        EventSectionAdapter eventSectionAdapter = listTemplateFragment.mAdapterRecyclerEvent;
        // The target position comes from the adapter's downSection and downRow, not from
        // viewHolder, so both must still index into sections when the swipe ends.
        if (eventSectionAdapter != null) {
            int sectionIndex = eventSectionAdapter.downSection;
            int childIndex = eventSectionAdapter.downRow;
            List<ListSection> list = listTemplateFragment.mSections;
            Intrinsics.checkNotNull(list);
            // A section with child items [x] is removed from mSections entirely, while one with
            // [x, y] and downRow 0 keeps [y].
            if (list.get(sectionIndex).getChildItems().size() == 1) {
                List<ListSection> lookupList = this.fragment.mSections;
                Intrinsics.checkNotNull(lookupList);
                ListSection listSection = lookupList.get(sectionIndex);
                List<ListSection> removeList = this.fragment.mSections;
                Intrinsics.checkNotNull(removeList);
                // remove(Object) drops the first section that is equal to listSection by equals.
                // That is the one at sectionIndex unless an earlier section matches.
                removeList.remove(listSection);
            } else {
                List<ListSection> ownerList = this.fragment.mSections;
                Intrinsics.checkNotNull(ownerList);
                // childIndex is an int, so this removes by position; a downRow past the end throws
                // IndexOutOfBoundsException.
                ownerList.get(sectionIndex).getChildItems().remove(childIndex);
            }
            SectionAdapter sectionAdapter = this.fragment.mAdapterRecyclerEvent;
            if (sectionAdapter != null) {
                // The adapter is refreshed only after the removal, so it receives the updated
                // sections.
                sectionAdapter.setSections(this.fragment.mSections);
                SwipeDeleteCallbackBase callback = this.fragment.mLeftButtonFilter;
                Intrinsics.checkNotNull(callback);
                // The swipe state lives on mLeftButtonFilter, so it must be non-null here or
                // checkNotNull throws.
                callback.hasSwipedLeft = false;
                SwipeDeleteCallbackBase sameCallback = this.fragment.mLeftButtonFilter;
                Intrinsics.checkNotNull(sameCallback);
                sameCallback.vibratedFlag = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecyclerEvent");
            throw null;
        }
        // Reached when mAdapterRecyclerEvent is null: nothing is removed and
        // UninitializedPropertyAccessException is thrown.
        Intrinsics.throwUninitializedPropertyAccessException("mAdapterRecyclerEvent");
        throw null;
    }

    public SectionSwipeCallback(ListTemplateFragment listTemplateFragment, int swipeDirs, Context context) {
        super(swipeDirs, true, context);
        this.fragment = listTemplateFragment;
    }
}
