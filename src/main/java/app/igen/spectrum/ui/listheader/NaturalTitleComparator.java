/*
 * Orders sections by title in ascending String order; compareValues puts a null title before any
 * non-null one.
 */
package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.data.ListSection;

import java.util.Comparator;

public final class NaturalTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ListSection) obj).getTitle(), ((ListSection) obj2).getTitle());
    }
}
