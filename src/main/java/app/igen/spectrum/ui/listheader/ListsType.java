/*
 * Enumerates the list layouts, each carrying a label string. defaultTypes lists all 26 constants
 * in declaration order.
 */
package app.igen.spectrum.ui.listheader;

import java.util.List;

public enum ListsType {
    /**
     * Declaration order fixes the ordinals (simple is 0, contactSquare is 25) that
     * ListTypeClickListener switches on.
     */
    simple("List_Simple"),
    simpleTodo("List_Simple_Checkbox"),
    simpleIcon("List_Simple_Icon"),
    simpleRounded("List_Simple_Round"),
    simpleSquare("List_Simple_Square"),
    productRounded("List_Product_Round"),
    productSquare("List_Product_Square"),
    simpleDescription("List_Description"),
    fAQDescription("List_FAQ_Description"),
    sorted("List_Sorted"),
    sortedIcon("List_Sorted_Icon"),
    sortedRounded("List_Sorted_Round"),
    sortedSquare("List_Sorted_Square"),
    category("List_Grouped"),
    categoryIcon("List_Grouped_Icon"),
    categoryRounded("List_Grouped_Round"),
    categorySquare("List_Grouped_Square"),
    section("List_Section"),
    sectionIcon("List_Section_Icon"),
    sectionRounded("List_Section_Round"),
    sectionSquare("List_Section_Square"),
    event("List_Events"),
    contact("List_Contact"),
    contactIcon("List_Contact_Icon"),
    contactRounded("List_Contact_Round"),
    contactSquare("List_Contact_Square");

    /**
     * The companion holds no state.
     */
    public static final ListsTypeCompanion Companion = new ListsTypeCompanion(null);
    /**
     * Holds the same 26 constants in the same order as values().
     */
    public static List<? extends ListsType> defaultTypes = kotlin.collections.CollectionsKt.listOf(new ListsType[]{simple, simpleTodo, simpleIcon, simpleRounded, simpleSquare, productRounded, productSquare, simpleDescription, fAQDescription, sorted, sortedIcon, sortedRounded, sortedSquare, category, categoryIcon, categoryRounded, categorySquare, section, sectionIcon, sectionRounded, sectionSquare, event, contact, contactIcon, contactRounded, contactSquare});
    /**
     * valueOf and ListTypeParams work with the constant's name, not this label.
     */
    public String label;

    ListsType(String str) {
        this.label = str;
    }
}
