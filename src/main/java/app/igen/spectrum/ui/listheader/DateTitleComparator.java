/*
 * Compares list sections by the Date that UiUtils.parseDateString parses from each title.
 */
package app.igen.spectrum.ui.listheader;

import app.dashboard.UiUtils;
import app.igen.spectrum.data.ListSection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Date;

// Orders sections by the date in their titles, newest first.
public final class DateTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped: obj2's date comes first in compareValues, so the section with
        // the later date sorts ahead.
        String title = ((ListSection) obj2).getTitle();
        // A null title, or a title that parses to null, throws NullPointerException here instead
        // of being ordered.
        Intrinsics.checkNotNull(title);
        Date parseDateString = UiUtils.parseDateString(title);
        Intrinsics.checkNotNull(parseDateString);
        String title2 = ((ListSection) obj).getTitle();
        Intrinsics.checkNotNull(title2);
        Date parseDateString2 = UiUtils.parseDateString(title2);
        Intrinsics.checkNotNull(parseDateString2);
        return kotlin.comparisons.ComparisonsKt.compareValues(parseDateString, parseDateString2);
    }
}
