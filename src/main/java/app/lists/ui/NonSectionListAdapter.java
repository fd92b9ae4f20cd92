/*
 * Binds ListRecord rows to one of three cell layouts, picked by the ordinal of listType, and row 0
 * always acts as an add row showing "+ Add" or placeholder text. At most one row is drawn with
 * edit fields, the one at editingPosition while editing is true. Binding that row fills its edit
 * fields, focuses the first one and posts a keyboard request. Watchers and touch or focus
 * listeners built at bind time get the adapter, the holder and the bound position. The commit
 * methods take the text from the edit fields or the pending and draft fields, update records or
 * tell the ListEditor callback, then clear the drafts and hide the edit containers.
 */
package app.lists.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.ui.listheader.CircleImageType;
import app.igen.spectrum.ui.listheader.FontIconType;
import app.igen.spectrum.ui.listheader.ListEditor;
import app.igen.spectrum.ui.listheader.ListIconType;
import app.igen.spectrum.ui.listheader.ListsType;
import app.igen.spectrum.ui.listheader.SquareImageType;

import java.util.List;

public class NonSectionListAdapter
extends RecyclerView.Adapter {
    /**
     * Every commit method casts this to ListEditor, so the object passed in must also implement
     * ListEditor, or a ClassCastException is thrown.
     */
    public OptionsCallback callback;
    public Context context;
    public List<ListRecord> records;
    public ListsType listType;
    /**
     * commitTask hides list_tasks_checkbox_container inside this view when it is set. All three
     * commit methods set it back to null.
     */
    public View focusedView = null;
    /**
     * Together with editingPosition, marks the single row drawn with its edit containers open.
     */
    public boolean editing = false;
    public int scrollState = 0;
    /**
     * Compared in arrangeRows against screenHeight times a threshold to decide which container
     * sits on top.
     */
    public float keyboardOffset = 0;
    /**
     * Set back to 0 at the end of every bind that matches one of the three layouts.
     */
    public int dragState = 0;
    public boolean dirty = false;
    public float screenHeight;
    public String fontPreview;
    /**
     * commitTask keeps the last committed task text here, and clearDrafts leaves it untouched.
     */
    public String taskDraft;
    /**
     * arrangeRows runs for the row at this position even while editing is false.
     */
    public int editingPosition;
    /**
     * When not empty, the commit methods prefer this value over draftTitle; likewise
     * pendingDescription over draftDescription.
     */
    public String pendingTitle;
    public String pendingDescription;
    public String draftTitle;
    public String draftDescription;
    public int selectedIndex;
    public String fontName;
    public String emptyTitle = "";
    public String emptyDescription = "";
    public boolean showPlaceholder = true;
    public boolean imageOptionsEnabled = true;

    /**
     * Starts as a circle image type. In layout ordinal 3, a FontIconType here skips the icon-text
     * reset and, for the editing row, shows the font preview.
     */
    public ListIconType avatarType = new CircleImageType();





    public NonSectionListAdapter(OptionsCallback callback, Context context, List<ListRecord> records, ListsType listType) {
        this.callback = callback;
        this.context = context;
        this.records = records;
        this.listType = listType;
        // Taken once, in pixels, from the display metrics at construction.
        this.screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }


    @Override
    public int getItemCount() {
        // The count includes row 0, the add row.
        return this.records.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cell layout is chosen by the position of the list type in ListsType
        int ordinal = this.listType.ordinal();
        View view = null;
        // Ordinals 0 and 1 use the task cell, 3 uses the list cell, and 7 and 8 use the
        // description cell.
        view = ordinal == 0 || ordinal == 1 ? LayoutInflater.from(this.context).inflate(R.layout.lists_task_cell, parent, false) : (ordinal == 3 ? LayoutInflater.from(this.context).inflate(R.layout.lists_list_cell, parent, false) : (ordinal == 7 || ordinal == 8 ? LayoutInflater.from(this.context).inflate(R.layout.lists_desc_cell, parent, false) : null));
        return new CellViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CellViewHolder item = (CellViewHolder)holder;
        // The cell contents are chosen by the position of the list type in ListsType
        int ordinal = this.listType.ordinal();
        if (ordinal == 0 || ordinal == 1) {
            item.tasksCheckbox.setText(this.records.get(position).getTitle());
            // Row 0 shows a "+ Add" hint at 40% opacity while other rows show full opacity with no
            // hint. The editing row is dimmed to 0.4 either way.
            if (position == 0) {
                item.tasksCheckbox.setHint("+ Add");
                item.tasksCheckbox.setAlpha(0.4f);
            } else {
                item.tasksCheckbox.setHint("");
                item.tasksCheckbox.setAlpha(1.0f);
            }
            if (this.editing && this.editingPosition == position) {
                item.tasksCheckbox.setAlpha(0.4f);
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the blur overlay follows the record's
            // isBlur flag.
            item.blurTask.setVisibility(this.records.get(position).isBlur() ? 0 : 8);
            // Both containers are hidden first so a recycled holder never keeps another row's open
            // editor; only the editing row shows them again below.
            item.tasksCheckboxContainer.setVisibility(View.GONE);
            item.taskDoneContainer.setVisibility(View.GONE);
            if (position == this.editingPosition) {
                this.arrangeRows(item.taskDoneContainer, item.taskShadowContainer, R.id.taskDoneContainer, R.id.list_task_shadow_container, 0.45);
            }
            // Swapping the watcher through watch keeps a recycled field from reporting text for
            // the position it showed before.
            item.titleWatcher = this.watch(item.tasksEdit, item.titleWatcher, new TitleWatcher(this, item, position));
            if (this.editing) {
                if (position == this.editingPosition) {
                    item.tasksCheckboxContainer.setVisibility(View.VISIBLE);
                    item.taskDoneContainer.setVisibility(View.VISIBLE);
                    // The add row's edit field starts empty rather than showing the record's
                    // title.
                    if (position == 0) {
                        item.tasksEdit.setText("");
                    } else {
                        item.tasksEdit.setText(this.records.get(position).getTitle());
                    }
                    // Focus is asked for at once, while the selection and the keyboard are posted
                    // so they run after this bind returns.
                    item.tasksEdit.requestFocus();
                    this.requestFocusDelayed(item.tasksEdit);
                    this.showKeyboard(item.tasksEdit);
                } else {
                    item.tasksCheckboxContainer.setVisibility(View.GONE);
                    item.taskDoneContainer.setVisibility(View.GONE);
                }
            }
            // Both listeners capture the position as it was at this bind.
            item.root.setOnTouchListener(new TasksTouchListener(this, position, item));
            item.descTaskDoneText.setOnFocusChangeListener(new SectionFocusListener(this, item, position));
            this.dragState = 0;
        } else if (ordinal == 3) {
            item.listCellTextView.setText(this.records.get(position).getTitle());
            item.listsCellImage.setVisibility(View.VISIBLE);
            item.listsEditImageContainer.setVisibility(View.GONE);
            item.roundedTopImage.setImageDrawable(null);
            item.roundedTopImage.setImageBitmap(null);
            item.listsCellExpandedIconText.setText("");
            // Without a font icon, the icon text is hidden and cleared. The image corner radius is
            // 100 for records with a circle avatar and 5 otherwise, with the highlight shape to
            // match.
            if (!(this.avatarType instanceof FontIconType)) {
                item.listsCellIconText.setVisibility(View.GONE);
                item.listsCellIconText.setText("");
                if (this.records.get(position).getAvatarType() instanceof CircleImageType) {
                    item.listsCellImage.setCornerRadius(100.0f);
                    item.listsCellHighlight.setCircle(true);
                } else {
                    item.listsCellImage.setCornerRadius(5.0f);
                    item.listsCellHighlight.setCircle(false);
                }
            } else {
                item.listsCellHighlight.setCircle(false);
            }
            // Row 0 always gets the default list icon and a circle highlight, whatever its record
            // holds.
            if (position == 0) {
                item.listsCellHighlight.setCircle(true);
                item.listsCellImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
            } else {
                // The image comes from the first image of the avatar's template through loadImage.
                // The default icon is used when the type, its template or that first image is
                // null.
                if (this.records.get(position).getAvatarType() instanceof CircleImageType) {
                    CircleImageType circleType = (CircleImageType)this.records.get(position).getAvatarType();
                    if (circleType != null && circleType.imageTemplate != null && circleType.imageTemplate.getImage(0) != null) {
                        item.listsCellImage.setImageURI(circleType.imageTemplate.getImage(0).loadImage());
                    } else {
                        item.listsCellImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                    }
                }
                if (this.records.get(position).getAvatarType() instanceof SquareImageType) {
                    SquareImageType squareType = (SquareImageType)this.records.get(position).getAvatarType();
                    if (squareType != null && squareType.imageTemplate != null && squareType.imageTemplate.getImage(0) != null) {
                        item.listsCellImage.setImageURI(squareType.imageTemplate.getImage(0).loadImage());
                    } else {
                        item.listsCellImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.default_list_icon));
                    }
                }
            }
            // For the editing row with a font icon, fontPreview is shown in the expanded icon
            // text. A fontName of abc loads the asset abc.ttf; an empty or null name keeps the
            // current typeface.
            if (this.editing && this.editingPosition == position) {
                if (this.avatarType.equals(new FontIconType())) {
                    item.listsCellExpandedIconText.setVisibility(View.VISIBLE);
                    item.listsExpandedBottomView.setVisibility(View.VISIBLE);
                    item.listsCellExpandedIconText.setText(this.fontPreview);
                    if (!TextUtils.isEmpty(this.fontName)) {
                        Typeface typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontName + ".ttf");
                        item.listsCellExpandedIconText.setTypeface(typeface);
                    }
                    item.listsCellIconText.setVisibility(View.GONE);
                } else {
                    item.listsExpandedBottomView.setVisibility(View.GONE);
                }
            }
            // The add row's icon is set again here, after the editing branch.
            if (position == 0) {
                item.listsCellImage.setImageDrawable(this.context.getDrawable(R.drawable.default_list_icon));
                item.listCellTextView.setAlpha(0.4f);
            } else {
                item.listCellTextView.setAlpha(1.0f);
            }
            if (this.editing && this.editingPosition == position) {
                item.listCellTextView.setAlpha(0.4f);
            }
            item.listsBlur.setVisibility(this.records.get(position).isBlur() ? 0 : 8);
            item.listsCellEditContainer.setVisibility(View.GONE);
            item.listsDoneContainer.setVisibility(View.GONE);
            if (position == this.editingPosition) {
                this.arrangeRows(item.listsDoneContainer, item.listsShadowContainer, R.id.listsDoneContainer, R.id.list_lists_shadow_container, 0.45);
            }
            item.titleWatcher = this.watch(item.singleListTitleEdit, item.titleWatcher, new HeaderTitleWatcher(this, item, position));
            // Clicks on the image edit container go to ImageClickListener with this row's position
            // and holder.
            item.listsEditImageContainer.setOnClickListener(new ImageClickListener(this, position, item));
            if (this.editing) {
                if (position == this.editingPosition) {
                    item.listsCellEditContainer.setVisibility(View.VISIBLE);
                    item.listsDoneContainer.setVisibility(View.VISIBLE);
                    item.listsEditImageContainer.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        item.singleListTitleEdit.setText("");
                    } else {
                        item.singleListTitleEdit.setText(this.records.get(position).getTitle());
                    }
                    item.singleListTitleEdit.requestFocus();
                    this.requestFocusDelayed(item.singleListTitleEdit);
                    this.showKeyboard(item.singleListTitleEdit);
                } else {
                    item.listsCellEditContainer.setVisibility(View.GONE);
                    item.listsDoneContainer.setVisibility(View.GONE);
                    item.listsEditImageContainer.setVisibility(View.GONE);
                }
            }
            item.root.setOnTouchListener(new CellTouchListener(this, position, item));
            item.singleListDescDoneText.setOnFocusChangeListener(new TitleDoneFocusListener(this, item, position));
            this.dragState = 0;
        } else if (ordinal == 7 || ordinal == 8) {
            item.descCellTitle.setText(this.records.get(position).getTitle());
            item.descCellDesc.setText(this.records.get(position).getDescription());
            if (position == 0) {
                item.descCellTitle.setAlpha(0.4f);
                item.descCellDesc.setAlpha(0.4f);
            } else {
                item.descCellTitle.setAlpha(1.0f);
                item.descCellDesc.setAlpha(1.0f);
            }
            if (this.editing && this.editingPosition == position) {
                item.descCellTitle.setAlpha(0.4f);
                item.descCellDesc.setAlpha(0.4f);
            }
            item.faqBlurView.setVisibility(this.records.get(position).isBlur() ? 0 : 8);
            item.descEditContainer.setVisibility(View.GONE);
            item.faqDoneContainer.setVisibility(View.GONE);
            // The threshold here is 0.35 against 0.45 in the other layouts. With a screen height
            // of 2000, the done row moves to the top once the offset passes 700 here, or 900
            // elsewhere.
            if (position == this.editingPosition) {
                this.arrangeRows(item.faqDoneContainer, item.descShadowContainer, R.id.faqDoneContainer, R.id.list_desc_shadow_container, 0.35);
            }
            item.titleWatcher = this.watch(item.descTitleEdit, item.titleWatcher, new TopTitleWatcher(this, item, position));
            // Title and description each keep their own watcher slot on the holder, so neither
            // replaces the other.
            item.descriptionWatcher = this.watch(item.descDescEdit, item.descriptionWatcher, new DescriptionWatcher(this, item, position));
            if (this.editing) {
                if (position == this.editingPosition) {
                    item.descEditContainer.setVisibility(View.VISIBLE);
                    item.faqDoneContainer.setVisibility(View.VISIBLE);
                    if (position == 0) {
                        item.descTitleEdit.setText("");
                        item.descDescEdit.setText("");
                    } else {
                        item.descTitleEdit.setText(this.records.get(position).getTitle());
                        item.descDescEdit.setText(this.records.get(position).getDescription());
                    }
                    item.descTitleEdit.requestFocus();
                    this.requestFocusDelayed(item.descTitleEdit);
                    this.showKeyboard(item.descTitleEdit);
                } else {
                    item.descEditContainer.setVisibility(View.GONE);
                    item.faqDoneContainer.setVisibility(View.GONE);
                }
            }
            item.root.setOnTouchListener(new DescriptionTouchListener(this, position, item));
            item.descCellDescDoneText.setOnFocusChangeListener(new DateFocusListener(this, item, position));
            this.dragState = 0;
        }
        // A HeightPreDrawListener is registered on the root's view tree observer on every bind,
        // whatever the layout.
        item.root.getViewTreeObserver().addOnPreDrawListener(new HeightPreDrawListener(this, item));
    }


    /**
     * Ends editing of a description row. With isQuickTouch the live text of the two edit fields is
     * used; otherwise pendingTitle is used when not empty, else draftTitle, and the same for the
     * description.
     */
    public final void commitEdit(CellViewHolder item, int position, boolean isQuickTouch) {
        String title;
        String description;
        if (isQuickTouch) {
            title = item.descTitleEdit.getText().toString();
            description = item.descDescEdit.getText().toString();
        } else {
            title = !TextUtils.isEmpty(this.pendingTitle) ? this.pendingTitle : this.draftTitle;
            description = !TextUtils.isEmpty(this.pendingDescription) ? this.pendingDescription : this.draftDescription;
        }
        // Editing state is cleared before any record changes or callback runs.
        this.focusedView = null;
        this.editing = false;
        // When both texts are empty, a row other than 0 is removed and the callback gets the two
        // placeholder strings with true. Row 0 only gets its placeholders back, and every empty
        // case then reports "", "" and false.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) {
            if (position != 0) {
                this.records.remove(position);
                ((ListEditor)this.callback).onRecordEdited(this.context.getString(R.string.title_goes_here), this.context.getString(R.string.description_goes_here), true);
                item.descCellTitle.setText(this.draftTitle);
                item.descCellDesc.setText(this.draftDescription);
            } else {
                item.descCellTitle.setText(this.context.getString(R.string.title_goes_here));
                item.descCellDesc.setText(this.context.getString(R.string.description_goes_here));
            }
            ((ListEditor)this.callback).onRecordEdited("", "", false);
        } else {
            // Only what is present is trimmed; a missing title becomes "+ Add" and a missing
            // description "Description goes here". For example, "  Milk " with "" gives "Milk" and
            // "Description goes here".
            title = !TextUtils.isEmpty(title) ? title.trim() : "+ Add";
            description = !TextUtils.isEmpty(description) ? description.trim() : "Description goes here";
            // A row other than 0 is updated in place and reported with false. Row 0 leaves records
            // unchanged, resets its fields to placeholders and reports the text with true.
            if (position != 0) {
                this.records.get(position).setTitle(title);
                this.records.get(position).setDescription(description);
                ((ListEditor)this.callback).onRecordEdited(title, description, false);
            } else {
                item.descTitleEdit.setText("");
                item.descDescEdit.setText("");
                item.descCellTitle.setText(this.context.getString(R.string.title_goes_here));
                item.descCellDesc.setText(this.context.getString(R.string.description_goes_here));
                ((ListEditor)this.callback).onRecordEdited(title, description, true);
            }
        }
        // Drafts are cleared and the edit containers hidden on every path.
        this.clearDrafts();
        item.descEditContainer.setVisibility(View.GONE);
        item.faqDoneContainer.setVisibility(View.GONE);
    }


    /**
     * Stacks the done container and the text container in their RelativeLayout. -1 and -2 are
     * MATCH_PARENT and WRAP_CONTENT, and rule 10 and rule 3 are ALIGN_PARENT_TOP and BELOW. With a
     * screen height of 2000 and a threshold of 0.45 the limit is 900: an offset of 1000 puts the
     * done container on top with the text below it, while an offset of 800 reverses them. The two
     * ids must belong to the views passed in.
     */
    public final void arrangeRows(View doneContainer, View textContainer, int doneContainerId, int textContainerId, double threshold) {
        if ((double)this.keyboardOffset > (double)this.screenHeight * threshold) {
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(-1, -2);
            topParams.addRule(10);
            doneContainer.setLayoutParams(topParams);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
            bottomParams.addRule(3, doneContainerId);
            textContainer.setLayoutParams(bottomParams);
        } else {
            RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(-1, -2);
            topParams.addRule(10);
            textContainer.setLayoutParams(topParams);
            RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
            bottomParams.addRule(3, textContainerId);
            doneContainer.setLayoutParams(bottomParams);
        }
    }


    @SuppressLint(value={"SetTextI18n"})
    public final void commitTitle(CellViewHolder item, int position, boolean isQuickTouch) {
        // The title comes from the live edit field with isQuickTouch; otherwise pendingTitle when
        // not empty, else draftTitle.
        String title = isQuickTouch ? item.singleListTitleEdit.getText().toString() : (!TextUtils.isEmpty(this.pendingTitle) ? this.pendingTitle : this.draftTitle);
        this.focusedView = null;
        this.editing = false;
        // A title made only of spaces passes this check and trims to an empty string.
        if (!TextUtils.isEmpty(title)) {
            String split = !TextUtils.isEmpty(title) ? title.trim() : "+ Add";
            // A row other than 0 keeps the trimmed title and reports false. Row 0 clears its
            // field, shows "+ Add" and reports the title with true.
            if (position != 0) {
                this.records.get(position).setTitle(split);
                ((ListEditor)this.callback).onTitleEdited(split, false);
            } else {
                item.singleListTitleEdit.setText("");
                item.listCellTextView.setText("+ Add");
                ((ListEditor)this.callback).onTitleEdited(split, true);
            }
        } else {
            // An empty title makes the record, or row 0's cell, read "+ Add", and the callback
            // gets "" with false.
            if (position != 0) {
                this.records.get(position).setTitle("+ Add");
            } else {
                item.listCellTextView.setText("+ Add");
            }
            ((ListEditor)this.callback).onTitleEdited("", false);
        }
        this.clearDrafts();
        item.listsCellEditContainer.setVisibility(View.GONE);
        item.listsDoneContainer.setVisibility(View.GONE);
        item.listsEditImageContainer.setVisibility(View.GONE);
    }


    @SuppressLint(value={"SetTextI18n"})
    public final void commitTask(CellViewHolder item, int position, boolean isQuickTouch) {
        // The chosen text is kept in taskDraft, picked the same way as in commitTitle.
        this.taskDraft = isQuickTouch ? item.tasksEdit.getText().toString() : (!TextUtils.isEmpty(this.pendingTitle) ? this.pendingTitle : this.draftTitle);
        // The previously focused row's checkbox container is hidden before the reference is
        // dropped.
        if (this.focusedView != null) {
            this.focusedView.findViewById(R.id.list_tasks_checkbox_container).setVisibility(View.GONE);
        }
        this.focusedView = null;
        this.editing = false;
        // The branches mirror commitTitle, acting on the task fields and the checkbox label.
        if (!TextUtils.isEmpty(this.taskDraft)) {
            this.taskDraft = !TextUtils.isEmpty(this.taskDraft) ? this.taskDraft.trim() : "+ Add";
            if (position != 0) {
                this.records.get(position).setTitle(this.taskDraft);
                ((ListEditor)this.callback).onTitleEdited(this.taskDraft, false);
            } else {
                item.tasksEdit.setText("");
                item.tasksCheckbox.setText("+ Add");
                ((ListEditor)this.callback).onTitleEdited(this.taskDraft, true);
            }
        } else {
            if (position != 0) {
                this.records.get(position).setTitle("+ Add");
            } else {
                item.tasksCheckbox.setText("+ Add");
            }
            ((ListEditor)this.callback).onTitleEdited("", false);
        }
        this.clearDrafts();
        item.tasksCheckboxContainer.setVisibility(View.GONE);
        item.taskDoneContainer.setVisibility(View.GONE);
    }


    /**
     * A recycled row's field keeps one watcher, for the position the row shows now: the one set at
     * its last bind is removed before the new one is added.
     */
    private TextWatcher watch(EditText field, TextWatcher old, TextWatcher watcher) {
        field.removeTextChangedListener(old);
        field.addTextChangedListener(watcher);
        return watcher;
    }


    /**
     * SelectEndRunnable is posted to the field's message queue, so it runs after the current bind
     * and layout work.
     */
    public final void requestFocusDelayed(EditText editText) {
        editText.post(new SelectEndRunnable(editText));
    }


    /**
     * Asks the input method manager to show the keyboard for field with SHOW_FORCED, once the field
     * is attached and focused; a keyboard already up stays up.
     */
    public final void showKeyboard(EditText field) {
        field.post(() -> ((InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(field, InputMethodManager.SHOW_FORCED));
    }


    /**
     * Sets all four draft fields to "" so the next commit cannot pick up stale text.
     */
    public final void clearDrafts() {
        this.pendingTitle = "";
        this.pendingDescription = "";
        this.draftTitle = "";
        this.draftDescription = "";
    }
}
