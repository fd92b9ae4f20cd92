@file:JvmName("CellRendererDefaults")

package app.igen.spectrum.ui.listheader

import app.igen.spectrum.data.DefaultListData
import app.igen.spectrum.data.ListSection

/**
 * The sample sections a CellRenderer list starts with when the template holds none, taken from
 * DefaultListData by the style's family (the defaults there are Kotlin default arguments).
 */
fun defaultSections(type: ListsType): List<ListSection> = when (type) {
    ListsType.sorted, ListsType.sortedIcon, ListsType.sortedRounded, ListsType.sortedSquare ->
        DefaultListData.getSortedListRecords(type = type)
    ListsType.category, ListsType.categoryIcon, ListsType.categoryRounded, ListsType.categorySquare ->
        DefaultListData.getCategoryListRecords(type = type)
    ListsType.section, ListsType.sectionIcon, ListsType.sectionRounded, ListsType.sectionSquare ->
        DefaultListData.getSectionListRecords(type = type)
    ListsType.contact, ListsType.contactIcon, ListsType.contactRounded, ListsType.contactSquare ->
        DefaultListData.getContactListRecords(type = type)
    else -> DefaultListData.getSimpleListRecords(type = type)
}
