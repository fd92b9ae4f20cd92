/*
 * Shared comparator that orders sections by String.compareTo on their titles, ascending and
 * case-sensitive.
 */
package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.data.ListSection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class TitleComparator implements Comparator {
    public static final TitleComparator INSTANCE = new TitleComparator();

    public final int compare(Object obj, Object obj2) {
        ListSection section = (ListSection) obj;
        ListSection section2 = (ListSection) obj2;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        String title = section.getTitle();
        // Unlike NaturalTitleComparator, a null title throws NullPointerException instead of
        // sorting first.
        Intrinsics.checkNotNull(title);
        String title2 = section2.getTitle();
        Intrinsics.checkNotNull(title2);
        // compareTo compares UTF-16 code units, so uppercase sorts before lowercase: "Zoo" comes
        // before "apple".
        return title.compareTo(title2);
    }
}
