package app.igen.spectrum.ui.listheader;

/**
 * Told by NonSectionListAdapter when a row's edit ends. added is true when the "+ Add" row was
 * filled in (a new row is wanted) or when an emptied row was removed.
 */
public interface ListEditor {
    void onTitleEdited(String title, boolean added);

    void onRecordEdited(String title, String description, boolean added);
}
