/*
 * Binds the rows and section headers of a sectioned RecyclerView list and runs inline editing of
 * one row at a time, with layout and behaviour chosen by the list mode's ordinal. Ordinal 5 uses
 * the products cell, which has title, description and detail editors. Ordinals 11, 15, 19 and 24
 * use the contact cell, which has name, last-name or title editors. Editing state lives in public
 * fields: isEditing, focusedSection and focusedRow pick the single expanded row, and the
 * original*, edited* and restored* fields hold text before and after editing. Listener helpers are
 * handed this adapter to read and update those fields. An edit ends in saveContactEdits or
 * saveProductEdits, which write the record back or delete it (and its section once empty) and then
 * report through the ActionListener. Section 0 acts as the placeholder row for adding.
 */
package app.lists.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.data.ImageTemplate;
import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.data.ListSection;
import app.igen.spectrum.data.ManifestController;
import app.menu.model.ActionListener;
import app.menu.model.ChildItemsOwner;
import app.menu.model.SectionAdapter;
import app.alert.sheet.ActionSheetPicker;
import app.igen.spectrum.ui.listheader.CircleImageType;
import app.igen.spectrum.ui.listheader.FontIconType;
import app.igen.spectrum.ui.listheader.ListIconType;
import app.igen.spectrum.ui.listheader.ListsType;
import app.igen.spectrum.ui.listheader.SquareImageType;
import app.igen.spectrum.views.CircleView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

// List modes are matched by their ordinal values.
public class ListCellAdapter extends SectionAdapter {
    /**
     * Used for inflation, resources, fonts and system services, and cast to Activity when an
     * action sheet is shown, so it must be an Activity whenever the image or gallery menus are
     * used.
     */
    public Context context;
    /**
     * Receives the outcome of every save, with a boolean that is true when a row was removed or
     * added rather than updated in place.
     */
    public ActionListener eventHandler;

    /**
     * Its ordinal picks the layout in the create methods and the branch in the bind methods. The
     * view holder inflated for a mode only has working views for the branch of that same mode.
     */
    public ListsType listMode;
    /**
     * Together with focusedRow, identifies the one row that bind expands while isEditing is true.
     * Section 0 is treated as a new, empty entry.
     */
    public int focusedSection;
    public int focusedRow;

    /**
     * Only read by saveContactEdits in sortedRounded mode, to collapse the list editor. When it is
     * null, that step is skipped.
     */
    public View expandedView = null;
    /**
     * Cleared at the start of both save methods. While it is true, the focused row is dimmed and
     * shows its editors and the keyboard.
     */
    public boolean isEditing = false;

    /**
     * Display height in pixels, read once in the constructor and compared with lastTouchY to place
     * the done buttons.
     */
    public float screenHeight;

    /**
     * Text captured before editing. It is the fallback when the matching edited value is empty,
     * and its first character is compared in the save methods to decide between update and delete.
     */
    public String originalName;
    public String originalLastName;
    public String originalDescription;
    public String originalDetail;
    public String originalCategory;

    /**
     * The same list handed to the superclass. The section and row indexes used throughout index
     * into it.
     */
    public List<ListSection> sections;

    /**
     * Chooses between the three-style icon menu and the choose-image menu in showImageOptions.
     */
    public boolean useSimpleImageMenu = true;
    /** Set by the contacts fragment: an avatar is being picked, add was tapped, add may be tapped. */
    public boolean mIsPickingAvatar = false;
    public boolean mIsClickedOnAdd = false;
    public boolean mIsAddClickable = true;
    /**
     * Adapter-wide icon style. When it is a FontIconType, the expanded row shows pendingTitle as
     * icon text instead of an image.
     */
    public ListIconType avatarType = new CircleImageType();
    /**
     * Icon text shown in the expanded row when the icon style is a font icon.
     */
    public String pendingTitle;
    /**
     * Asset font name without extension; bind appends ".ttf" and loads it from the app's assets.
     */
    public String pendingFontName;

    public int scrollOffsetA = 0;
    public int scrollOffsetB = 0;
    public boolean pendingFlag = false;

    /**
     * Y position of the last touch, compared with a fraction of screenHeight in layoutDoneButtons.
     */
    public float lastTouchY = 0.0F;

    /**
     * When true, every item bind posts a reset runnable, and saveProductEdits takes its text from
     * the restored* fields.
     */
    public boolean needsRestore = false;
    /**
     * Reset to 0 on every item bind.
     */
    public int preDrawCount = 0;
    /**
     * One-shot flag: the first bind that sees it copies the edited or original values into the
     * restored* fields and then clears it.
     */
    public boolean restorePending = false;
    public String restoredName = "";
    /**
     * In the products branch this holds the description and restoredDescription holds the detail,
     * despite the field names.
     */
    public String restoredLastName = "";
    public String restoredDescription = "";

    public int pendingSection;
    public int pendingRow;

    /**
     * Text typed into the editors, filled by the text watchers. An empty value means untouched, so
     * the save methods fall back to the original* value.
     */
    public String editedName;
    public String editedLastName;

    public String editedDescription;

    /** Holders whose text watchers are already attached. */
    private final Set<CellViewHolder> wiredHolders = Collections.newSetFromMap(new WeakHashMap<CellViewHolder, Boolean>());

    /**
     * screenHeight is read once from the display metrics here and is not refreshed later.
     */
    public ListCellAdapter(Context context, List<ListSection> sections, ActionListener eventHandler, ListsType listMode) {
        super(sections);
        this.context = context;
        this.eventHandler = eventHandler;
        this.sections = sections;
        this.listMode = listMode;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The service name string is the value of Context.INPUT_METHOD_SERVICE. The keyboard is hidden
     * for the window that holds the given view, with no flags.
     */
    public final void hideKeyboard(View view) {
        ((InputMethodManager) this.context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Stacks two views in a RelativeLayout (MATCH_PARENT width, WRAP_CONTENT height) according to
     * where the user last touched. If lastTouchY is below screenHeight times ratio, view goes to
     * the top and view1 is placed below id; otherwise view1 goes on top and view is placed below
     * id1. Example: screenHeight 2000 and ratio 0.15 give a threshold of 300, so a touch at y 500
     * puts view on top.
     */
    public final void layoutDoneButtons(View view, View view1, int id, int id1, double ratio) {
        if (lastTouchY > screenHeight * ratio) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
            params1.addRule(RelativeLayout.BELOW, id);
            view1.setLayoutParams(params1);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view1.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(-1, -2);
            params1.addRule(RelativeLayout.BELOW, id1);
            view.setLayoutParams(params1);
        }
    }

    public final void showImageOptions(int section, int row, View anchor,
                                  RoundedImageView squareImage, RoundedImageView circleImage,
                                  TextView removeButton, CellViewHolder holder, CircleView highlight) {

        // The keyboard is dismissed first so the sheet is not covered by it.
        hideKeyboard(anchor);

        int ordinal = listMode.ordinal();
        // REMOVE is offered for any row except 0 when the ordinal is 3, for any section except 0
        // when the ordinal is 5, 11, 15, 19 or 24, and never otherwise. Example: ordinal 11 with
        // section 2 shows it; section 0 does not.
        boolean showRemove = (ordinal == 3)
                ? row != 0
                : (ordinal == 5
                || ordinal == 11
                || ordinal == 15
                || ordinal == 19
                || ordinal == 24)
                && section != 0;

        boolean useSimple = useSimpleImageMenu;

        ArrayList<String> menuItems = new ArrayList<>();

        // The simple menu offers the three icon styles plus an optional REMOVE, and
        // ViewModeListener applies the picked one to the given image views.
        if (useSimple) {
            menuItems.add("ICON");
            menuItems.add("IMAGE IN SQUARE");
            menuItems.add("IMAGE IN CIRCLE");

            if (showRemove) {
                menuItems.add("REMOVE");
            }

            new ActionSheetPicker().showSheet((Activity) context, "Title", "message",
                    menuItems,
                    new ViewModeListener(this, removeButton, section, row, squareImage, circleImage, highlight)
            );

        } else {
            // CHOOSE IMAGE is left out when avatarType equals a fresh FontIconType, as decided by
            // that type's equals.
            if (!avatarType.equals(new FontIconType())) {
                menuItems.add("CHOOSE IMAGE");
            }
            if (showRemove) {
                menuItems.add("REMOVE");
            }

            // Unlike the simple menu, this callback also receives the holder, so it can change the
            // row's editors.
            new ActionSheetPicker().showSheet((Activity) context, "Title", "message",
                    menuItems,
                    new IconOptionsSheetCallback(this, section, row, squareImage,
                            circleImage, removeButton, holder)
            );
        }

    }


    /**
     * Offers gallery or camera. PhotoSourceSheetCallback receives the section, the row and the
     * views to update.
     */
    public final void showGalleryOptions(int section, int row, ListIconType type,
                                    RoundedImageView squareImg, RoundedImageView circleImg,
                                    TextView selectionText, CircleView circleView) {

        ArrayList<String> options = new ArrayList<>();
        options.add("CHOOSE FROM GALLERY");
        options.add("TAKE PHOTO");

        new ActionSheetPicker().showSheet(
                (Activity) context,
                "Title",
                "message",
                options,
                new PhotoSourceSheetCallback(
                        this,
                        section,
                        row,
                        type,
                        squareImg,
                        circleImg,
                        selectionText,
                        circleView

                )
        );
    }


    /**
     * i is the section index, i1 the row index, and o the row's ListRecord. Because holders are
     * recycled, every visibility, image and alpha is reset on each bind before the focused-row
     * state is applied on top.
     */
    @Override
    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    public void onBindItem(RecyclerView.ViewHolder holder, final int i, final int i1, Object o) {
        final CellViewHolder cellViewHolder;
        cellViewHolder = (CellViewHolder) holder;
        final ListRecord listRecord = (ListRecord) o;
        // The three rounded modes share the "+ Add" hint. sortedRounded does not get the Title and
        // Category hints on the expanded headings.
        if (this.listMode == ListsType.categoryRounded || this.listMode == ListsType.sectionRounded || this.listMode == ListsType.sortedRounded) {
            if (this.listMode != ListsType.sortedRounded) {
                cellViewHolder.expandedFirstHeading.setHint("Title");
                cellViewHolder.expandedSecondHeading.setHint("Category");
            }
            cellViewHolder.listCellTextView.setHint("+ Add");
        }

        int ordinal = this.listMode.ordinal();
        if (ordinal == 5) {
            // The button colour comes from the manifest's hex colour string. requireNonNull throws
            // if no manifest is loaded, and parseColor throws on a malformed string.
            cellViewHolder.productButton.setBackgroundColor(Color.parseColor((Objects.requireNonNull(ManifestController.Companion.getShared().getManifest())).getHex_color_schema()));
            cellViewHolder.productBlur.setVisibility(listRecord.isBlur() ? View.VISIBLE : View.GONE);
            cellViewHolder.productsCellDescTextView.setText(listRecord.getDescription());
            cellViewHolder.productButton.setText(listRecord.getDetail());
            cellViewHolder.productsCellImage.setVisibility(View.VISIBLE);
            // Images and icon text are cleared because a recycled holder may still show the
            // previous row's content.
            cellViewHolder.productTopImage.setImageBitmap(null);
            cellViewHolder.productTopImage.setImageDrawable(null);
            cellViewHolder.productsCellExpandedIconText.setText("");
            ListRecord listRecord1 = (ListRecord) ((ListSection) this.sections.get(i)).getRows().get(i1);
            // A corner radius of 100 makes the images round and 15 gives a rounded square,
            // following the record's own avatar type. With a font-icon adapter, the highlight is
            // always a circle.
            if (!(this.avatarType instanceof FontIconType)) {
                if (listRecord1.getAvatarType() instanceof CircleImageType) {
                    cellViewHolder.productsCellImage.setCornerRadius(100.0F);
                    cellViewHolder.productTopBlurImage.setCornerRadius(100.0F);
                    cellViewHolder.productTopImage.setCornerRadius(100.0F);
                    cellViewHolder.productTopImage.setImageBitmap(null);
                    cellViewHolder.productCellHighlight.setCircle(true);
                } else {
                    cellViewHolder.productsCellImage.setCornerRadius(15.0F);
                    cellViewHolder.productTopBlurImage.setCornerRadius(15.0F);
                    cellViewHolder.productTopImage.setCornerRadius(15.0F);
                    cellViewHolder.productTopImage.setImageBitmap(null);
                    cellViewHolder.productCellHighlight.setCircle(false);
                }
            } else {
                cellViewHolder.productCellHighlight.setCircle(true);
            }
            // The placeholder section always gets a circular highlight, whatever the avatar type.
            if (i == 0) {
                cellViewHolder.productCellHighlight.setCircle(true);
            }
            // Only the focused row in edit mode shows the expanded font-icon text, using
            // pendingTitle in the pending font, and it hides the small icon text.
            if (this.isEditing && this.focusedSection == i && this.focusedRow == i1) {
                if (this.avatarType instanceof FontIconType) {
                    cellViewHolder.productsCellExpandedIconText.setVisibility(View.VISIBLE);
                    cellViewHolder.productExpandedBottomView.setVisibility(View.VISIBLE);
                    cellViewHolder.productsCellExpandedIconText.setText(this.pendingTitle);
                    if (this.pendingFontName != null) {
                        cellViewHolder.productsCellExpandedIconText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.pendingFontName + ".ttf"));
                    }
                    cellViewHolder.productsCellIconText.setVisibility(View.GONE);
                } else {
                    cellViewHolder.productExpandedBottomView.setVisibility(View.GONE);
                }
            }
            // Section 0 shows the placeholder title and default icon at 0.4 alpha, while real rows
            // are fully opaque.
            float cellAlpha;
            if (i == 0) {
                cellViewHolder.productsCellTextView.setText(this.context.getString(R.string.title_goes_here));
                cellViewHolder.productsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                cellAlpha = 0.4f;
            } else {
                if (listRecord.getAvatarType() instanceof CircleImageType) {
                    CircleImageType circleImageType = (CircleImageType) listRecord.getAvatarType();
                    // Falls back to the default icon when the avatar has no template or no first
                    // image.
                    if (circleImageType == null || circleImageType.imageTemplate == null || circleImageType.imageTemplate.getImage(0) == null) {
                        cellViewHolder.productsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                    } else {
                        cellViewHolder.productsCellImage.setImageURI(circleImageType.imageTemplate.getImage(0).loadImage());
                    }
                }
                if (listRecord.getAvatarType() instanceof SquareImageType) {
                    SquareImageType squareImageType = (SquareImageType) listRecord.getAvatarType();
                    if (squareImageType == null || squareImageType.imageTemplate == null || squareImageType.imageTemplate.getImage(0) == null) {
                        cellViewHolder.productsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                    } else {
                        cellViewHolder.productsCellImage.setImageURI(squareImageType.imageTemplate.getImage(0).loadImage());
                    }
                }
                cellViewHolder.productsCellTextView.setText(listRecord.getTitle());
                cellAlpha = 1.0f;
            }
            cellViewHolder.productsCellTextView.setAlpha(cellAlpha);
            cellViewHolder.productsCellDescTextView.setAlpha(cellAlpha);
            cellViewHolder.productButton.setAlpha(cellAlpha);

            // The focused row is dimmed to 0.4 even when it is a real row, so the editor stands
            // out.
            if (this.isEditing && this.focusedSection == i && this.focusedRow == i1) {
                cellViewHolder.productsCellTextView.setAlpha(0.4f);
                cellViewHolder.productsCellDescTextView.setAlpha(0.4f);
                cellViewHolder.productButton.setAlpha(0.4f);
            }

            // add() returns true only the first time a holder is seen, so the three watchers are
            // attached once per holder and not stacked on every rebind. The weak keys let
            // discarded holders be collected.
            if (wiredHolders.add(cellViewHolder)) {
                cellViewHolder.productsTitleEdit.addTextChangedListener(new TopTextWatcher(this, cellViewHolder));
                cellViewHolder.productsDescEdit.addTextChangedListener(new BottomTextWatcher(this, cellViewHolder));
                cellViewHolder.productsDetailDescEdit.addTextChangedListener(new MiddleTextWatcher(this, cellViewHolder));
            }

            // All editor containers start hidden, and only the focused row re-shows them below.
            cellViewHolder.productsEditContainer.setVisibility(View.GONE);
            cellViewHolder.productDoneContainer.setVisibility(View.GONE);
            cellViewHolder.productEditImageContainer.setVisibility(View.GONE);

            // The done bar moves above or below the editors based on a threshold of 15% of the
            // screen height.
            if (i == this.focusedSection && i1 == this.focusedRow) {
                layoutDoneButtons(cellViewHolder.productDoneContainer, cellViewHolder.productView, R.id.productDoneContainer, R.id.list_products_cell_editText_container, 0.15d);
            }

            // Rebound on every bind so the listener carries the current section and row.
            cellViewHolder.productEditImageContainer.setOnClickListener(new ButtonClickListener(this, i, i1, cellViewHolder));

            if (this.isEditing) {
                if (this.focusedRow == i1 && this.focusedSection == i) {
                    cellViewHolder.productsEditContainer.setVisibility(View.VISIBLE);
                    cellViewHolder.productDoneContainer.setVisibility(View.VISIBLE);
                    cellViewHolder.productEditImageContainer.setVisibility(View.VISIBLE);
                    // For section 0 the editors start empty to create a new entry. Other sections
                    // prefill them from the focused record.
                    if (this.focusedSection != 0) {
                        String title = ((ListRecord) ((ListSection) this.sections.get(this.focusedSection)).getRows().get(this.focusedRow)).getTitle();
                        String description = ((ListRecord) ((ListSection) this.sections.get(this.focusedSection)).getRows().get(this.focusedRow)).getDescription();
                        String detail = ((ListRecord) ((ListSection) this.sections.get(this.focusedSection)).getRows().get(this.focusedRow)).getDetail();
                        cellViewHolder.productsTitleEdit.setText(title);
                        cellViewHolder.productsDescEdit.setText(description);
                        cellViewHolder.productsDetailDescEdit.setText(detail);
                        cellViewHolder.productTopImage.setImageDrawable(null);
                    } else {
                        cellViewHolder.productsTitleEdit.setText("");
                        cellViewHolder.productsDescEdit.setText("");
                        cellViewHolder.productsDetailDescEdit.setText("");
                    }
                    cellViewHolder.productsTitleEdit.requestFocus();
                    // Posted, so the editor is attached and focused when the keyboard is asked for.
                    cellViewHolder.productsTitleEdit.post(() -> ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(cellViewHolder.productsTitleEdit, InputMethodManager.SHOW_FORCED));
                } else {
                    cellViewHolder.productsEditContainer.setVisibility(View.GONE);
                    cellViewHolder.productDoneContainer.setVisibility(View.GONE);
                    cellViewHolder.productEditImageContainer.setVisibility(View.GONE);
                }
            }
            // Note the argument order, row first and then section, which differs from the other
            // listeners here.
            cellViewHolder.root.setOnTouchListener(new RowTouchListener(this, i1, i, cellViewHolder));

            // Focus changes on the done text carry this row's section and row to
            // ItemFocusListener.
            cellViewHolder.productsDescDoneText.setOnFocusChangeListener(new ItemFocusListener(this, cellViewHolder, i, i1));

            this.preDrawCount = 0;
            // The one-shot capture takes each edited value if it is non-empty, else the original.
            // Example: editedName "" and originalName "Tea" give restoredName "Tea". The reset
            // runnable is then posted 1 ms later on the current thread's looper.
            if (this.needsRestore) {
                if (this.restorePending) {
                    this.restoredName = !TextUtils.isEmpty(this.editedName) ? this.editedName : this.originalName;
                    this.restoredLastName = !TextUtils.isEmpty(this.editedLastName) ? this.editedLastName : this.originalDescription;
                    this.restoredDescription = !TextUtils.isEmpty(this.editedDescription) ? this.editedDescription : this.originalDetail;
                    this.restorePending = false;
                }
                new Handler().postDelayed(new StateResetRunnable(this, cellViewHolder), 1L);
            }
        } else if (ordinal == 11 || ordinal == 15 || ordinal == 19 || ordinal == 24) {
            // Ordinal 11 shows the placeholder string for section 0. The other contact-cell modes
            // dim section 0 and show the title, and contactRounded shows name and last name joined
            // by a space.
            if (ordinal == 11) {
                cellViewHolder.listCellTextView.setText(i == 0 ? this.context.getString(R.string.title_goes_here) : listRecord.getTitle());
            } else {
                cellViewHolder.listCellTextView.setAlpha(i == 0 ? 0.4f : 1.0f);
                cellViewHolder.listCellTextView.setText(listRecord.getTitle());
                if (this.listMode == ListsType.contactRounded) {
                    cellViewHolder.listCellTextView.setText(listRecord.getName() + " " + listRecord.getLastname());
                }
            }
            // In ordinal 11 the first three rows get fixed gallery drawables, and later rows keep
            // whatever image the holder already had.
            if (ordinal == 11) {
                if (i1 == 0) {
                    cellViewHolder.contactsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.gallery1));
                } else if (i1 == 1) {
                    cellViewHolder.contactsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.gallery2));
                } else if (i1 == 2) {
                    cellViewHolder.contactsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.gallery3));
                }
            }
            // Real rows use the record's avatar type for the corner radius unless the adapter icon
            // style equals a FontIconType. Section 0 always shows the default icon in a circle.
            if (i != 0) {
                if (!this.avatarType.equals(new FontIconType())) {
                    cellViewHolder.contactsCellIconText.setText("");
                    cellViewHolder.contactsCellIconText.setVisibility(View.GONE);
                    ListIconType avatarType = listRecord.getAvatarType();
                    new ImageTemplate();
                    if (avatarType instanceof CircleImageType) {
                        cellViewHolder.contactsCellImage.setCornerRadius(100.0F);
                        cellViewHolder.contactTopBlurImage.setCornerRadius(100.0F);
                        cellViewHolder.contactTopImage.setCornerRadius(100.0F);
                        cellViewHolder.contactTopImage.setImageBitmap(null);
                        cellViewHolder.contactCellHighlight.setCircle(true);
                    } else {
                        cellViewHolder.contactsCellImage.setCornerRadius(15.0F);
                        cellViewHolder.contactTopBlurImage.setCornerRadius(15.0F);
                        cellViewHolder.contactTopImage.setCornerRadius(15.0F);
                        cellViewHolder.contactTopImage.setImageBitmap(null);
                        cellViewHolder.contactCellHighlight.setCircle(false);
                    }
                }
            } else {
                cellViewHolder.contactsCellIconText.setVisibility(View.GONE);
                cellViewHolder.contactsCellImage.setImageDrawable(ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                cellViewHolder.contactCellHighlight.setCircle(true);
            }
            // As in the products branch, only the focused row in edit mode shows the expanded font
            // icon text.
            if (this.isEditing && this.focusedSection == i && this.focusedRow == i1) {
                if (this.avatarType instanceof FontIconType) {
                    cellViewHolder.contactExpandedBottomView.setVisibility(View.VISIBLE);
                    cellViewHolder.contactsCellExpandedIconText.setVisibility(View.VISIBLE);
                    cellViewHolder.contactsCellExpandedIconText.setText(this.pendingTitle);
                    if (!TextUtils.isEmpty(this.pendingFontName)) {
                        cellViewHolder.contactsCellExpandedIconText.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.pendingFontName + ".ttf"));
                    }
                    cellViewHolder.contactsCellIconText.setVisibility(View.GONE);
                } else {
                    cellViewHolder.contactExpandedBottomView.setVisibility(View.GONE);
                }
            }
            // Section 0 and the focused row are dimmed to 0.4; everything else is opaque.
            cellViewHolder.listCellTextView.setAlpha(i == 0 ? 0.4f : 1.0f);
            if (this.isEditing && this.focusedSection == i && this.focusedRow == i1) {
                cellViewHolder.listCellTextView.setAlpha(0.4f);
            }
            // Every editor and done container is hidden first, since this holder may have been the
            // expanded row before recycling.
            cellViewHolder.blurChildContacts.setVisibility(listRecord.isBlur() ? View.VISIBLE : View.GONE);
            cellViewHolder.contactEditContainer.setVisibility(View.GONE);
            cellViewHolder.sectionAndContactDoneContainer.setVisibility(View.GONE);
            cellViewHolder.listExpandedContainer.setVisibility(View.GONE);
            cellViewHolder.listDoneContainer.setVisibility(View.GONE);
            cellViewHolder.contactListEditImageContainer.setVisibility(View.GONE);

            // The threshold differs by mode: 43% of the screen for sortedRounded and 35% for the
            // other three rounded modes.
            if (this.listMode == ListsType.sortedRounded) {
                if (i == this.focusedSection && i1 == this.focusedRow) {
                    layoutDoneButtons(cellViewHolder.listDoneContainer, cellViewHolder.contactContainer, R.id.listDoneContainer, R.id.list_list_exapnad_view_container, 0.43d);
                }
            } else if (this.listMode == ListsType.sectionRounded || this.listMode == ListsType.categoryRounded || this.listMode == ListsType.contactRounded) {
                if (i == this.focusedSection && i1 == this.focusedRow) {
                    layoutDoneButtons(cellViewHolder.sectionAndContactDoneContainer, cellViewHolder.contactContainer, R.id.sectionAndContactDoneContainer, R.id.lists_contact_cell_editText_container, 0.35d);
                }
            }

            if (this.isEditing) {
                if (this.focusedRow == i1 && this.focusedSection == i) {
                    // sortedRounded edits through the list editor, and the other modes through the
                    // contact editor. In both cases the cursor is moved to the end after focus.
                    if (this.listMode != ListsType.sortedRounded) {
                        cellViewHolder.contactEditContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.sectionAndContactDoneContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.contactListEditImageContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.contactTitleEdit.requestFocus();
                        cellViewHolder.contactTitleEdit.post(new CursorToEndRunnable(cellViewHolder.contactTitleEdit));
                    } else {
                        cellViewHolder.listExpandedContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.listDoneContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.contactListEditImageContainer.setVisibility(View.VISIBLE);
                        cellViewHolder.listTitleEdit.requestFocus();
                        cellViewHolder.listTitleEdit.post(new CursorToEndRunnable(cellViewHolder.listTitleEdit));
                    }
                    // The same mode test picks which editor receives the forced soft keyboard,
                    // posted so it runs after focus is taken.
                    EditText editor = this.listMode != ListsType.sortedRounded ? cellViewHolder.contactTitleEdit : cellViewHolder.listTitleEdit;
                    editor.post(() -> ((InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editor, InputMethodManager.SHOW_FORCED));
                    // contactRounded prefills first and last name. Other modes put the record
                    // title in the first editor and the section title in the second, and
                    // sortedRounded also fills the list editor.
                    if (this.focusedSection != 0) {
                        ListRecord listRecord2 = (ListRecord) ((ListSection) this.sections.get(this.focusedSection)).getRows().get(this.focusedRow);
                        if (this.listMode == ListsType.contactRounded) {
                            cellViewHolder.contactTitleEdit.setText(listRecord2.getName());
                            cellViewHolder.contactLastNameEdit.setText(listRecord2.getLastname());
                        } else {
                            if (this.listMode == ListsType.sortedRounded) {
                                cellViewHolder.listTitleEdit.setText(listRecord2.getTitle());
                            }
                            cellViewHolder.contactTitleEdit.setText(listRecord2.getTitle());
                            cellViewHolder.contactLastNameEdit.setText(((ListSection) this.sections.get(this.focusedSection)).getTitle());
                        }
                    } else {
                        cellViewHolder.contactTitleEdit.setText("");
                        cellViewHolder.contactLastNameEdit.setText("");
                    }
                } else {
                    if (this.listMode != ListsType.sortedRounded) {
                        cellViewHolder.contactEditContainer.setVisibility(View.GONE);
                        cellViewHolder.sectionAndContactDoneContainer.setVisibility(View.GONE);
                    } else {
                        cellViewHolder.listExpandedContainer.setVisibility(View.GONE);
                        cellViewHolder.listDoneContainer.setVisibility(View.GONE);
                    }
                    cellViewHolder.contactListEditImageContainer.setVisibility(View.GONE);
                }
            }
            // Rebound on every bind so the listener carries the current section and row.
            cellViewHolder.contactListEditImageContainer.setOnClickListener(new SelectionClickListener(this, i, i1, cellViewHolder));

            // A pre-draw listener is registered on the root at each bind of this branch.
            cellViewHolder.root.getViewTreeObserver().addOnPreDrawListener(new BottomHeightPreDrawListener(this, cellViewHolder));

            // A single add() result is kept because a second call would return false, and both
            // watcher groups must be attached on the same first bind.
            boolean firstBind = wiredHolders.add(cellViewHolder);
            if (firstBind) {
                cellViewHolder.contactTitleEdit.addTextChangedListener(new ContactNameWatcher(this, cellViewHolder));
            }
            // The focus listener is replaced, not added, so it can be set on every bind.
            cellViewHolder.contactTitleEdit.setOnFocusChangeListener(new FocusTrackingListener(this));
            if (firstBind) {
                cellViewHolder.contactLastNameEdit.addTextChangedListener(new LastNameWatcher(this, cellViewHolder));

                cellViewHolder.listTitleEdit.addTextChangedListener(new NameWatcher(this, cellViewHolder));
            }

            // Each of the three done texts reports focus changes with this row's section and row
            // to its own listener.
            cellViewHolder.sectionDescDoneText.setOnFocusChangeListener(new TasksFocusListener(this, cellViewHolder, i, i1));
            cellViewHolder.contactDescDoneText.setOnFocusChangeListener(new FocusSelectListener(this, cellViewHolder, i, i1));
            cellViewHolder.listDescDoneText.setOnFocusChangeListener(new ContactDoneFocusListener(this, cellViewHolder, i, i1));

            // Note the argument order, row first and then section.
            cellViewHolder.root.setOnTouchListener(new ItemTouchListener(this, i1, i, cellViewHolder));

            // Only restoredName is captured here, always from originalName, before
            // ContactEditSaveRunnable is posted 1 ms later.
            this.preDrawCount = 0;
            if (this.needsRestore) {
                if (this.restorePending) {
                    this.restoredName = this.originalName;
                    this.restorePending = false;
                }
                new Handler().postDelayed(new ContactEditSaveRunnable(this, cellViewHolder), 1L);
            }
        }
        // Registered for both cell families on every item bind.
        cellViewHolder.root.getViewTreeObserver().addOnPreDrawListener(new HeightCaptureListener(this, cellViewHolder));
    }

    /**
     * Only the five listed ordinals set colour, title and blur. The touch and pre-draw listeners
     * are attached in every mode.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindSection(RecyclerView.ViewHolder holder, final int i, ChildItemsOwner childItemsOwner) {
        View view;
        SectionHeaderHolder sectionHeaderHolder = (SectionHeaderHolder) holder;

        ListSection listSection = (ListSection) childItemsOwner;

        int ordinal = this.listMode.ordinal();
        if (ordinal == 5 || ordinal == 11 || ordinal == 15 || ordinal == 19 || ordinal == 24) {
            int parseColor = Color.parseColor((Objects.requireNonNull(ManifestController.Companion.getShared().getManifest())).getHex_color_schema());
            sectionHeaderHolder.itemView.setBackgroundColor(parseColor);
            if (this.listMode != ListsType.sectionRounded && this.listMode != ListsType.categoryRounded) {
                sectionHeaderHolder.titleView.setText(listSection.getTitle());
            } else {
                // Section-rounded and category-rounded modes upper-case every title except section
                // 0, using the default locale. Example: "fruit" in section 2 becomes "FRUIT".
                String title3 = listSection.getTitle();
                if (i != 0) {
                    title3 = title3.toUpperCase(Locale.getDefault());
                }
                sectionHeaderHolder.titleView.setText(title3);
            }

            view = sectionHeaderHolder.blurView;
            // The blur overlay follows the section's showBlur flag.
            int visibility = listSection.getShowBlur() ? View.VISIBLE : View.GONE;
            view.setVisibility(visibility);
        }
        // Touches on the header carry only the section index.
        sectionHeaderHolder.itemView.setOnTouchListener(new TouchDownListener(this, i));

        sectionHeaderHolder.rootView.getViewTreeObserver().addOnPreDrawListener(new StateHeightPreDrawListener(this, sectionHeaderHolder));
    }

    /**
     * Ends a contact-cell edit. isAdded reads the live editors; otherwise the edited text is used,
     * falling back to the original. The result is then used to update, delete or add a row, and
     * each outcome is reported to the ActionListener.
     */
    @SuppressLint("SetTextI18n")
    public final void saveContactEdits(CellViewHolder holder, int section, final int row, boolean isAdded) {
        isEditing = false;

        String firstName;
        String lastName;

        if (isAdded) {
            EditText editText = listMode != ListsType.sortedRounded ? holder.contactTitleEdit : holder.listTitleEdit;
            firstName = editText.getText().toString();
            lastName = holder.contactLastNameEdit.getText().toString();
        } else {
            firstName = !TextUtils.isEmpty(editedName) ? editedName : originalName;
            lastName = !TextUtils.isEmpty(editedLastName) ? editedLastName : originalLastName;
        }

        String fullText = "";
        boolean hasContent;

        // In modes other than sortedRounded, either name counts as content and blanks get
        // defaults. Example: contactRounded with "Ann" and "" gives fullText "Ann Last Name" and
        // lastName "Last Name".
        if (listMode != ListsType.sortedRounded) {
            hasContent = !TextUtils.isEmpty(firstName) || !TextUtils.isEmpty(lastName);
            if (TextUtils.isEmpty(firstName)) {
                firstName = listMode == ListsType.contactRounded ? "Name" : "+ Add";
            }
            if (!TextUtils.isEmpty(lastName)) {
                fullText = firstName.trim() + " " + lastName.trim();
            } else {
                fullText = firstName.trim() + " Last Name";
                lastName = listMode == ListsType.contactRounded ? "Last Name" : "NO CATEGORY";
            }
        } else {
            // sortedRounded looks only at the first field, and fullText stays "" when it is empty.
            hasContent = !TextUtils.isEmpty(firstName);
            if (!TextUtils.isEmpty(firstName)) {
                fullText = firstName;
            }
        }

        if (hasContent) {
            if (section != 0) {
                int ordinal = listMode.ordinal();
                // Ordinal 11 compares first letters. Example: original "Apple" edited to "Avocado"
                // updates the title in place and reports false; "Banana" deletes the row (and its
                // section if emptied) and reports onTemplateSelected with true.
                if (ordinal == 11) {
                    if (firstName.charAt(0) == originalName.charAt(0)) {
                        ((ListRecord) sections.get(section).getRows().get(row)).setTitle(fullText);
                        if (listMode == ListsType.sortedRounded) {
                            eventHandler.onTemplateSelected(fullText, false);
                        } else if (listMode == ListsType.contactRounded) {
                            eventHandler.onCarouselOpened(firstName, lastName, false);
                        } else {
                            eventHandler.onShareAction(lastName, firstName, false);
                        }
                    } else {
                        deleteRow(section, row);
                        if (sections.get(section).getRows().size() == 0) {
                            deleteSection(section);
                        }
                        eventHandler.onTemplateSelected(fullText, true);
                    }
                } else if (ordinal == 7 || ordinal == 15 || ordinal == 19) {
                    // These ordinals compare the last-name field with the original. An unchanged
                    // value updates the name in place, and a changed one deletes the row (and the
                    // empty section) and reports true.
                    if (lastName.equals(originalLastName)) {
                        if (listMode == ListsType.categoryRounded || listMode == ListsType.sectionRounded) {
                            ((ListRecord) sections.get(section).getRows().get(row)).setName(firstName);
                        } else {
                            ((ListRecord) sections.get(section).getRows().get(row)).setName(fullText);
                        }
                        if (listMode == ListsType.contactRounded || listMode == ListsType.sortedRounded) {
                            eventHandler.onTemplateSelected(fullText, false);
                        } else {
                            eventHandler.onShareAction(lastName, firstName, false);
                        }
                    } else {
                        deleteRow(section, row);
                        if (sections.get(section).getRows().size() == 0) {
                            deleteSection(section);
                        }
                        eventHandler.onShareAction(lastName, firstName, true);
                    }
                } else if (ordinal == 24) {
                    ((ListRecord) sections.get(section).getRows().get(row)).setName(firstName);
                    ((ListRecord) sections.get(section).getRows().get(row)).setLastname(lastName);
                    // Ordinal 24 always updates both names in place and reports false.
                    eventHandler.onCarouselOpened(firstName, lastName, false);
                }
            } else {
                // Section 0 is the add row: its editors are cleared, the placeholder text is
                // restored, and the new entry is reported with true.
                holder.contactTitleEdit.setText("");
                holder.contactLastNameEdit.setText("");
                holder.listTitleEdit.setText("");
                holder.listCellTextView.setText("Name Last Name");

                if (listMode == ListsType.sortedRounded) {
                    eventHandler.onTemplateSelected(fullText, true);
                } else if (listMode == ListsType.contactRounded) {
                    eventHandler.onCarouselOpened(firstName, lastName, true);
                } else {
                    eventHandler.onShareAction(lastName, firstName, true);
                }
            }
        } else {
            // With no content, section 0 just restores its placeholder. A real row is deleted, its
            // section is removed if now empty, the removal is reported with true, and the cell
            // shows the original text.
            if (listMode == ListsType.contactRounded) {
                if (section == 0) {
                    holder.listCellTextView.setText("Name Last Name");
                    eventHandler.onCarouselOpened("Name", "Last Name", false);
                } else {
                    deleteRow(section, row);
                    if (sections.get(section).getRows().size() == 0) {
                        deleteSection(section);
                    }
                    eventHandler.onCarouselOpened("Name", "Last Name", true);

                    CharSequence text = originalName + " " + originalLastName;
                    holder.listCellTextView.setText(text);
                }
            } else if (listMode == ListsType.sortedRounded) {
                // sortedRounded reports "dummy" with false before the section check, so section 0
                // reports it twice.
                eventHandler.onTemplateSelected("dummy", false);
                if (section == 0) {
                    holder.listCellTextView.setText("+ Add");
                    eventHandler.onTemplateSelected("dummy", false);
                } else {
                    deleteRow(section, row);
                    if (sections.get(section).getRows().size() == 0) {
                        deleteSection(section);
                    }
                    eventHandler.onTemplateSelected(" + Add", true);
                    CharSequence categoryText = originalName;
                    holder.listCellTextView.setText(categoryText);
                }
            } else {
                if (section == 0) {
                    holder.listCellTextView.setText("+ Add");
                    eventHandler.onShareAction("dummy", "", false);
                } else {
                    deleteRow(section, row);
                    if (sections.get(section).getRows().size() == 0) {
                        deleteSection(section);
                    }
                    eventHandler.onShareAction(" ", "+ Add", true);

                    CharSequence categoryText = originalCategory;
                    holder.listCellTextView.setText(categoryText);
                }
            }
        }

        // The chain resets only these four fields. originalDescription, originalDetail,
        // originalCategory and editedDescription keep their values.
        editedName = editedLastName = originalName = originalLastName = "";

        // The contact and section editors are hidden in every mode but sortedRounded, which
        // collapses only the expanded list container and only when expandedView is set.
        if (listMode != ListsType.sortedRounded) {
            holder.contactEditContainer.setVisibility(View.GONE);
            holder.contactListEditImageContainer.setVisibility(View.GONE);
            holder.sectionAndContactDoneContainer.setVisibility(View.GONE);
            holder.sectionEditContainer.setVisibility(View.GONE);
            holder.sectionDoneContainer.setVisibility(View.GONE);
        } else if (expandedView != null) {
            expandedView.findViewById(R.id.list_list_exapnad_view_container).setVisibility(View.GONE);
        }
    }

    /**
     * Ends a products-cell edit. Text comes from the live editors when isAdded, from the restored*
     * fields when needsRestore, and otherwise from the edited text with fallback to the original.
     * The record is then updated, deleted or added.
     */
    public final void saveProductEdits(CellViewHolder holder, int section, final int row, boolean isAdded) {
        isEditing = false;

        String newTitle;
        String newDescription;
        String newDetail;

        if (isAdded) {
            newTitle = holder.productsTitleEdit.getText().toString();
            newDescription = holder.productsDescEdit.getText().toString();
            newDetail = holder.productsDetailDescEdit.getText().toString();
        } else if (needsRestore) {
            newTitle = restoredName;
            newDescription = restoredLastName;
            newDetail = restoredDescription;
        } else {
            newTitle = !TextUtils.isEmpty(editedName) ? editedName : originalName;
            newDescription = !TextUtils.isEmpty(editedLastName) ? editedLastName : originalDescription;
            newDetail = !TextUtils.isEmpty(editedDescription) ? editedDescription : originalDetail;
        }

        // When title and description are both empty, an empty result is reported first. A real row
        // is then deleted (with its section if emptied) and reported with default texts and true,
        // while section 0 gets its placeholders back.
        if (TextUtils.isEmpty(newTitle) && TextUtils.isEmpty(newDescription)) {
            eventHandler.onTextAction("", "", "", false);
            if (section != 0) {
                deleteRow(section, row);
                if (sections.get(section).getRows().size() == 0) {
                    deleteSection(section);
                }
                eventHandler.onTextAction(this.context.getString(R.string.title_goes_here), "It's a description", "", true);
                holder.productsCellTextView.setText(originalName);
                holder.productsCellDescTextView.setText(originalDescription);
            } else {
                holder.productsCellTextView.setText(this.context.getString(R.string.title_goes_here));
                holder.productsCellDescTextView.setText(this.context.getString(R.string.description_goes_here));
            }
        } else {
            // Blank fields get defaults. The record stores the untrimmed title but the trimmed one
            // is reported; example: "  Tea " is stored as is and reported as "Tea".
            if (TextUtils.isEmpty(newTitle)) {
                newTitle = "+ Add";
            }
            String titleToUse = newTitle.trim();
            if (TextUtils.isEmpty(newDescription)) {
                newDescription = "Description goes here";
            }

            if (section != 0) {
                // The same first-letter rule as the contact save: an equal first character updates
                // in place and reports false; otherwise the row (and the empty section) is removed
                // and reported with true.
                if (newTitle.charAt(0) == originalName.charAt(0)) {
                    ((ListRecord) sections.get(section).getRows().get(row)).setName(newTitle);
                    ((ListRecord) sections.get(section).getRows().get(row)).setDescription(newDescription);
                    ((ListRecord) sections.get(section).getRows().get(row)).setDetail(newDetail);
                    eventHandler.onTextAction(titleToUse, newDescription, newDetail, false);
                } else {
                    deleteRow(section, row);
                    if (sections.get(section).getRows().size() == 0) {
                        deleteSection(section);
                    }
                    eventHandler.onTextAction(titleToUse, newDescription, newDetail, true);
                }
            } else {
                // Saving from section 0 clears the editors, restores the placeholders and reports
                // the entry as added.
                holder.productsTitleEdit.setText("");
                holder.productsDescEdit.setText("");
                holder.productsDetailDescEdit.setText("");
                holder.productsCellTextView.setText(this.context.getString(R.string.title_goes_here));
                holder.productsCellDescTextView.setText(this.context.getString(R.string.description_goes_here));
                eventHandler.onTextAction(titleToUse, newDescription, newDetail, true);
            }
        }
        // Only these four fields are reset; the description and detail originals are kept.
        editedName = editedLastName = originalName = originalLastName = "";
        holder.productsEditContainer.setVisibility(View.GONE);
        holder.productDoneContainer.setVisibility(View.GONE);
        holder.productEditImageContainer.setVisibility(View.GONE);
    }

    /**
     * Inflates the shared header layout for the same five ordinals that onBindSection styles.
     */
    @Override
    public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        int ordinal = listMode.ordinal();
        if (ordinal == 5 || ordinal == 11 || ordinal == 15 || ordinal == 19 || ordinal == 24) {
            v = LayoutInflater.from(context).inflate(R.layout.list_cell_header, parent, false);
        }
        return new SectionHeaderHolder(v);
    }

    /**
     * Ordinal 5 gets the products layout and the four contact ordinals get the contact layout,
     * matching the branches in onBindItem that read each layout's views.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        int ordinal = listMode.ordinal();
        if (ordinal == 5) {
            v = LayoutInflater.from(context).inflate(R.layout.lists_products_cell, parent, false);
        } else if (ordinal == 11 || ordinal == 15 || ordinal == 19 || ordinal == 24) {
            v = LayoutInflater.from(context).inflate(R.layout.lists_contact_cell, parent, false);
        }
        return new CellViewHolder(v);
    }
}
