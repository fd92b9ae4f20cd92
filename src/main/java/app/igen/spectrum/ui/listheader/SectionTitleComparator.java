/*
 * Orders ListSection objects by title using String.compareTo, so the order is case-sensitive and
 * follows UTF-16 code units: "Zebra" sorts before "apple".
 */
package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.data.ListSection;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class SectionTitleComparator implements Comparator<ListSection> {
    public static final SectionTitleComparator INSTANCE = new SectionTitleComparator();

    public SectionTitleComparator() {
    }

    @Override
    public final int compare(ListSection listSection, ListSection otherSection) {
        int requestCode = CellRenderer.requestCode;
        String title = listSection.getTitle();
        // Both titles must be non-null; a null title fails checkNotNull rather than sorting first
        // or last.
        Intrinsics.checkNotNull(title);
        String otherTitle = otherSection.getTitle();
        Intrinsics.checkNotNull(otherTitle);
        return title.compareTo(otherTitle);
    }
}
