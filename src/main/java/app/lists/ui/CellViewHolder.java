/*
 * Caches the child views of one list row so adapters can reach them without searching the view
 * tree on every bind. The constructor runs every lookup once against the row's root and stores
 * each match in a public mutable field. Adapters and listeners such as CellTouchListener read and
 * change these fields directly, for example toggling edit containers or setting text. One holder
 * class serves contact, event, list, product, description, task and section rows, so a given row
 * fills only the fields whose ids exist in its layout.
 */
package app.lists.ui;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.google.android.material.textfield.TextInputLayout;

import pl.looksoft.shadowlib.ShadowLayout;

/**
 * Fields left null by the constructor belong to other row kinds. Code that touches a field must
 * know which layout the holder was built from, or check for null first.
 */
public class CellViewHolder extends RecyclerView.ViewHolder {

    /**
     * The inflated row itself, the same view handed to the RecyclerView.ViewHolder constructor.
     * CellTouchListener keeps it as the adapter's focusedView, and HeightPreDrawListener reads its
     * height.
     */
    public View root;
    /**
     * Top-level containers for the contact and event variants of a row.
     */
    public View contactContainer;
    public View eventContainer;
    /**
     * Read-only title label of a list row; CellTouchListener copies its text into the draft title
     * when editing starts on any row but 0.
     */
    public TextView listCellTextView;
    public TextView listCellEventTextView;
    /**
     * Contact editing widgets: the wrapping container, the title and last-name inputs, and the
     * done label.
     */
    public LinearLayout contactEditContainer;
    public EditText contactTitleEdit;
    public EditText contactLastNameEdit;
    public TextView contactDescDoneText;
    /**
     * Event editing widgets. eventDateEdit and eventTimeEdit are typed as TextView, not EditText,
     * so code can rely only on TextView methods for them.
     */
    public RelativeLayout eventEditContainer;
    public TextView eventDateEdit;
    public EditText eventTitleEdit;
    public TextView eventTimeEdit;
    public TextView eventDescDoneText;
    public TextView eventTimeText;
    public TextView eventTitleHeading;
    /**
     * Blur overlays for the generic and contact rows; these View-typed fields expose only plain
     * View methods such as visibility.
     */
    public View blurChild;
    public View blurChildContacts;
    /**
     * Material TextInputLayout wrappers for the headings of the expanded row.
     */
    public TextInputLayout expandedFirstHeading;
    public TextInputLayout expandedSecondHeading;
    public LinearLayout listExpandedContainer;
    public EditText listTitleEdit;
    public TextView listDescDoneText;
    /**
     * Product row widgets. The title, description and detail fields are typed as TextView despite
     * their edit names, so only TextView methods are available on them.
     */
    public TextView productsCellTextView;
    public TextView productsCellDescTextView;
    public Button productButton;
    public TextView productsTitleEdit;
    public TextView productsDescEdit;
    public TextView productsDetailDescEdit;
    public View productBlur;
    public LinearLayout productsEditContainer;
    public TextView productsDescDoneText;
    /**
     * FAQ blur view, followed by the description row's title and body labels, its done text, and
     * its two input fields with their container.
     */
    public View faqBlurView;
    public TextView descCellTitle;
    public TextView descCellDesc;
    public TextView descCellDescDoneText;
    public EditText descTitleEdit;
    public EditText descDescEdit;
    public LinearLayout descEditContainer;
    /**
     * Task row widgets: the blur, the checkbox and its container, the done label, and the task
     * text input.
     */
    public View blurTask;
    public CheckBox tasksCheckbox;
    public TextView descTaskDoneText;
    public LinearLayout tasksCheckboxContainer;
    public EditText tasksEdit;
    /**
     * Single-list row widgets. When editing starts, CellTouchListener fills singleListTitleEdit
     * with the record title, or with empty text for row 0.
     */
    public View listsBlur;
    public TextView singleListCellTextView;
    public EditText singleListTitleEdit;
    /** The watchers NonSectionListAdapter last set on this row's title and description fields. */
    public TextWatcher titleWatcher;
    public TextWatcher descriptionWatcher;
    public TextView singleListDescDoneText;
    /**
     * Edit field container of a list row. CellTouchListener shows it when editing starts, and
     * hides the container with this id in the previously focused row.
     */
    public LinearLayout listsCellEditContainer;
    /**
     * Thumbnails for contact, product and list rows, from the RoundedImageView library.
     * listsCellImage is set INVISIBLE, so it keeps its space, while a list row is edited.
     */
    public RoundedImageView contactsCellImage;
    public RoundedImageView productsCellImage;
    public RoundedImageView listsCellImage;
    /**
     * Section edit container and its done label.
     */
    public LinearLayout sectionEditContainer;
    public TextView sectionDescDoneText;
    /**
     * Done-button containers for each row kind; CellTouchListener shows listsDoneContainer when a
     * list row enters editing.
     */
    public FrameLayout eventDoneContainer;
    public FrameLayout taskDoneContainer;
    public FrameLayout listsDoneContainer;
    public FrameLayout faqDoneContainer;
    public FrameLayout productDoneContainer;
    public RelativeLayout productView;
    public FrameLayout listDoneContainer;
    public FrameLayout sectionDoneContainer;
    public FrameLayout sectionAndContactDoneContainer;
    /**
     * Containers for the edit-image control of list, product and contact rows;
     * listsEditImageContainer is shown when editing starts.
     */
    public FrameLayout listsEditImageContainer;
    public FrameLayout productEditImageContainer;
    public FrameLayout contactListEditImageContainer;
    /**
     * Header images and their blurred variants; CellTouchListener clears roundedTopImage's
     * drawable when editing any list row other than 0.
     */
    public RoundedImageView roundedTopImage;
    public RoundedImageView productTopImage;
    public RoundedImageView productTopBlurImage;
    public RoundedImageView contactTopImage;
    public RoundedImageView contactTopBlurImage;
    public RoundedImageView roundedBlurImage;
    /**
     * Icon labels for the collapsed and expanded states of list, product and contact rows.
     */
    public TextView listsCellIconText;
    public TextView listsCellExpandedIconText;
    public TextView productsCellIconText;
    public TextView productsCellExpandedIconText;
    public TextView contactsCellIconText;
    public TextView contactsCellExpandedIconText;
    /**
     * Bottom views of the expanded contact, list and product layouts, plus the divider under event
     * rows.
     */
    public View contactExpandedBottomView;
    public View listsExpandedBottomView;
    public View productExpandedBottomView;
    public View eventCellDivider;
    /**
     * ShadowLayout wrappers around task, list and description rows.
     */
    public ShadowLayout taskShadowContainer;
    public ShadowLayout listsShadowContainer;
    public ShadowLayout descShadowContainer;
    /**
     * CircleView highlights for contact, list and product rows.
     */
    public CircleView contactCellHighlight;
    public CircleView listsCellHighlight;
    public CircleView productCellHighlight;

    /**
     * Runs every lookup exactly once. findViewById searches root and its descendants and returns
     * null when an id is absent from the inflated layout, which is how fields of other row kinds
     * stay null. Each assignment casts to the field's type, so an id bound to a different widget
     * class throws ClassCastException here, when the holder is created.
     */
    public CellViewHolder(View root){
        super(root);
        this.root = root;
        contactContainer = root.findViewById(R.id.list_contact_container);
        eventContainer = root.findViewById(R.id.list_event_container);
        listCellTextView = root.findViewById(R.id.lists_list_cell_textView);
        listCellEventTextView = root.findViewById(R.id.lists_list_cell_textView_event);
        contactEditContainer = root.findViewById(R.id.lists_contact_cell_editText_container);
        contactTitleEdit = root.findViewById(R.id.list_contact_cell_title_edit_text);
        contactLastNameEdit = root.findViewById(R.id.list_contact_cell_last_name_edit_text);
        contactDescDoneText = root.findViewById(R.id.list_contact_cell_desc_done_text);
        eventEditContainer = root.findViewById(R.id.lists_contact_cell_editText_container_event);
        eventDateEdit = root.findViewById(R.id.list_contact_cell_date_edit_text_event);
        eventTitleEdit = root.findViewById(R.id.list_contact_cell_title_edit_text_event);
        eventTimeEdit = root.findViewById(R.id.list_contact_cell_time_edit_text_event);
        eventDescDoneText = root.findViewById(R.id.list_contact_cell_desc_done_text_event);
        eventTimeText = root.findViewById(R.id.list_event_time);
        eventTitleHeading = root.findViewById(R.id.event_title_heading);
        blurChild = root.findViewById(R.id.blurViewChild);
        blurChildContacts = root.findViewById(R.id.blurViewChildContacts);
        expandedFirstHeading = root.findViewById(R.id.expanded1stHeading);
        expandedSecondHeading = root.findViewById(R.id.expanded2ndHeading);
        listExpandedContainer = root.findViewById(R.id.list_list_exapnad_view_container);
        listTitleEdit = root.findViewById(R.id.list_contact_cell_title_edit_text_list);
        listDescDoneText = root.findViewById(R.id.list_contact_cell_desc_done_text_list);
        productsCellTextView = root.findViewById(R.id.list_products_cell_textView);
        productsCellDescTextView = root.findViewById(R.id.list_products_cell_desc_textView);
        productButton = root.findViewById(R.id.product_btn);
        productsTitleEdit = root.findViewById(R.id.list_products_cell_title_edit_text);
        productsDescEdit = root.findViewById(R.id.list_products_cell_desc_edit_text);
        productsDetailDescEdit = root.findViewById(R.id.list_products_detail_cell_desc_edit_text);
        productBlur = root.findViewById(R.id.productBlur);
        productsEditContainer = (LinearLayout)root.findViewById(R.id.list_products_cell_editText_container);
        productsDescDoneText = root.findViewById(R.id.list_products_cell_desc_done_text);
        faqBlurView = root.findViewById(R.id.faqBlurView);
        descCellTitle = root.findViewById(R.id.list_desc_cell_title);
        descCellDesc = root.findViewById(R.id.list_desc_cell_desc);
        descCellDescDoneText = root.findViewById(R.id.list_desc_cell_desc_done_text);
        descTitleEdit = root.findViewById(R.id.list_desc_cell_title_edit_text);
        descDescEdit = root.findViewById(R.id.list_desc_cell_desc_edit_text);
        descEditContainer = root.findViewById(R.id.list_desc_cell_editText_container);
        blurTask = root.findViewById(R.id.blurViewtask);
        tasksCheckbox = root.findViewById(R.id.list_tasks_checkbox);
        descTaskDoneText = root.findViewById(R.id.list_desc_cell_task_done_text);
        tasksCheckboxContainer = root.findViewById(R.id.list_tasks_checkbox_container);
        tasksEdit = root.findViewById(R.id.list_tasks_edit_text);
        listsBlur = root.findViewById(R.id.listsBlur);
        singleListCellTextView = root.findViewById(R.id.lists_single_list_cell_textView);
        singleListTitleEdit = root.findViewById(R.id.list_single_list_cell_title_edit_text);
        singleListDescDoneText = root.findViewById(R.id.list_single_list_cell_desc_done_text);
        listsCellEditContainer = root.findViewById(R.id.lists_list_cell_editText_container);
        contactsCellImage = root.findViewById(R.id.lists_contact_cell_image);
        productsCellImage = root.findViewById(R.id.list_products_cell_image);
        listsCellImage = root.findViewById(R.id.lists_list_cell_image);
        sectionEditContainer = root.findViewById(R.id.lists_section_cell_editText_container);
        EditText sectionTitleEdit = root.findViewById(R.id.list_section_cell_title_edit_text);
        EditText sectionLastNameEdit = root.findViewById(R.id.list_section_cell_last_name_edit_text);
        sectionDescDoneText = root.findViewById(R.id.list_section_cell_desc_done_text);
        eventDoneContainer = root.findViewById(R.id.eventDOneContainer);
        LinearLayout eventTextViewContainer = root.findViewById(R.id.eventTextViewContainer);
        taskDoneContainer = root.findViewById(R.id.taskDoneContainer);
        RelativeLayout taskViewContainer = root.findViewById(R.id.taskViewContainer);
        listsDoneContainer = root.findViewById(R.id.listsDoneContainer);
        RelativeLayout listViewContainer = root.findViewById(R.id.listViewContainer);
        faqDoneContainer = root.findViewById(R.id.faqDoneContainer);
        RelativeLayout faqView = root.findViewById(R.id.faqView);
        productDoneContainer = root.findViewById(R.id.productDoneContainer);
        productView = root.findViewById(R.id.productView);
        listDoneContainer = root.findViewById(R.id.listDoneContainer);
        sectionDoneContainer = root.findViewById(R.id.sectionDoneContainer);
        sectionAndContactDoneContainer = root.findViewById(R.id.sectionAndContactDoneContainer);
        listsEditImageContainer = root.findViewById(R.id.listsEditImageContainer);
        productEditImageContainer = root.findViewById(R.id.productEditImageContainer);
        contactListEditImageContainer = root.findViewById(R.id.contactListEditImageContainer);
        roundedTopImage = root.findViewById(R.id.roundedTopImage);
        productTopImage = root.findViewById(R.id.productTopImage);
        productTopBlurImage = root.findViewById(R.id.productTopBlurImage);
        contactTopImage = root.findViewById(R.id.contactTopImage);
        contactTopBlurImage = root.findViewById(R.id.contactTopBlurImage);
        roundedBlurImage = root.findViewById(R.id.roundedBlurImage);
        listsCellIconText = root.findViewById(R.id.lists_list_cell_icon_text);
        listsCellExpandedIconText = root.findViewById(R.id.lists_list_cell_expanded_icon_text);
        productsCellIconText = root.findViewById(R.id.lists_product_cell_icon_text);
        productsCellExpandedIconText = root.findViewById(R.id.lists_product_cell_expanded_icon_text);
        contactsCellIconText = root.findViewById(R.id.lists_contact_cell_icon_text);
        contactsCellExpandedIconText = root.findViewById(R.id.lists_contact_cell_expanded_icon_text);
        contactExpandedBottomView = root.findViewById(R.id.list_contact_expanded_bottom_View);
        listsExpandedBottomView = root.findViewById(R.id.list_lists_expanded_bottom_View);
        productExpandedBottomView = root.findViewById(R.id.list_product_expanded_bottom_View);
        eventCellDivider = root.findViewById(R.id.event_cell_divider);
        taskShadowContainer = root.findViewById(R.id.list_task_shadow_container);
        listsShadowContainer = root.findViewById(R.id.list_lists_shadow_container);
        descShadowContainer = root.findViewById(R.id.list_desc_shadow_container);
        contactCellHighlight = root.findViewById(R.id.contact_cell_highlight);
        listsCellHighlight = root.findViewById(R.id.lists_cell_highlight);
        productCellHighlight = root.findViewById(R.id.product_cell_highlight);
    }
}
