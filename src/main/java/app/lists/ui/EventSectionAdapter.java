/*
 * Sectioned RecyclerView adapter for event rows: each cell shows an event title and time, and
 * touching a row opens an inline editor for title, date and time. Touch, focus and text-watcher
 * helpers share state through public fields. These include editing, the edited cell's editSection
 * and editRow, pending values typed by the user, default values captured when an edit opened, and
 * the restoring and needsRestore flags used when a cell is rebound. saveEdit closes the editor,
 * chooses which values to keep and reports them through the ActionListener's onTemplateAction. It
 * removes the row, and a section left empty, when the date or time changed or the title was
 * cleared.
 */
package app.lists.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.alert.sheet.ThemeColors;
import app.igen.spectrum.R;
import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.data.ListSection;
import app.igen.spectrum.data.ManifestController;
import app.menu.model.ActionListener;
import app.menu.model.ChildItemsOwner;
import app.menu.model.SectionAdapter;

import java.util.List;

public class EventSectionAdapter extends SectionAdapter {

    public Context context;

    /**
     * Receives date clicks, bounds changes when an edit opens, and onTemplateAction results from
     * saveEdit.
     */
    public ActionListener listener;

    /**
     * Display height in pixels, read once in the constructor. onBindItem compares touchY against
     * 35% of it.
     */
    public float screenHeight;

    /**
     * Pending values are cleared to empty at the end of saveEdit. pendingDate and pendingTime are
     * written by the date and time watchers whenever restoring and saving are both false.
     */
    public String pendingTitle;

    public String pendingDate;

    public String pendingTime;


    /**
     * Title, date and time snapshot taken by onBindItem during a restore. saveEdit uses these
     * instead of the pending values when restoring is set and isUI is false.
     */
    public String bindSection;
    public String createRecordHolder;
    public String createSectionHolder;

    /**
     * Root view of the cell whose editor was last opened. The row touch listener hides that cell's
     * editor container on the next touch-up.
     */
    public View editingView = null;
    /**
     * Values the row had when its edit opened; for section 0 they are empty. When the matching
     * pending value is empty, these are used instead. bindRecord holds the time default.
     */
    public String defaultTitle;
    public String defaultDate;
    public String bindRecord;
    public boolean editing = false;
    /**
     * Raw screen Y of the latest touch on a row. saveEdit resets it to 0.
     */
    public float touchY = (float) 0;


    /**
     * While set, binds show the record title even at adapter position 0, snapshot the edit values
     * and schedule EventEditSaveRunnable. The date and time watchers also stop updating the
     * pending values.
     */
    public boolean restoring = false;

    public int pendingUpdates = 0;

    /**
     * Identify the cell being edited. onBindItem matches editSection against its position argument
     * and editRow against adapterPosition.
     */
    public int editSection;

    public int editRow;
    public List<ListSection> sections;

    /**
     * Set when an edit opens. The first restoring bind consumes it, so the snapshot is taken only
     * once per edit.
     */
    public boolean needsRestore = false;

    /**
     * Passed as the last two arguments of onBoundsChanged when an edit opens.
     */
    public int touchSection;

    public int touchRow;

    /**
     * Row and section recorded by the row touch listener on each touch-down.
     */
    public int downRow = 0;

    public int downSection = 0;

    /**
     * The date and time watchers ignore text changes while this is set. saveEdit clears it before
     * it reads any values.
     */
    public boolean saving = false;

    /** Set by the events fragment: add was tapped, add may be tapped, a date or time was tapped. */
    public boolean mIsClickedOnAdd = false;
    public boolean mIsAddClickable = true;
    public boolean mIsDateClicked = false;


    /**
     * Passes the sections to the base adapter and keeps its own reference, which saveEdit uses to
     * look up and remove rows.
     */
    public EventSectionAdapter(Context context, List<ListSection> sections, ActionListener listener) {

        super(sections);

        this.context = context;

        this.listener = listener;

        this.sections = sections;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Binds one event row. The contact layout is hidden and the theme color and blur are applied.
     * The editors are positioned and shown only for the edited cell, and the placeholder row at
     * adapterPosition 0 is dimmed. Fresh listeners are installed that carry this bind's positions
     * and record.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindItem(final RecyclerView.ViewHolder holder, int adapterPosition, int position, Object model) {

        final CellViewHolder viewHolder = (CellViewHolder) holder;

        final ListRecord record = (ListRecord) model;

        viewHolder.contactContainer.setVisibility(View.GONE);

        viewHolder.eventContainer.setVisibility(View.VISIBLE);

        // The manifest's hex color at 0.7 alpha, parsed again on every bind.
        int color =   ThemeColors.applyAlpha(Color.parseColor(ManifestController.Companion.getShared().getManifest().getHex_color_schema()), 0.7f);

        viewHolder.eventCellDivider.setBackgroundColor(color);

        if (record.isBlur()){

            viewHolder.blurChild.setVisibility(View.VISIBLE);

        } else {

            viewHolder.blurChild.setVisibility(View.GONE);

        }

        // Both editor containers start hidden on every bind, so a recycled holder does not keep
        // another row's editor visible. The editing block below shows them again for the edited
        // cell.
        viewHolder.eventEditContainer.setVisibility(View.GONE);

        viewHolder.eventDoneContainer.setVisibility(View.GONE);

        if (adapterPosition == editRow && position == editSection) {

            // A touch below 35% of the screen height puts the done bar on top and the row under
            // it. Otherwise the row is on top and the done bar below. For example, on a 2000 px
            // screen the limit is 700, so a touch at y 800 places the done bar first.
            if (touchY > (double) screenHeight * 0.35) {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                viewHolder.eventDoneContainer.setLayoutParams(params);

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params2.addRule(RelativeLayout.BELOW, R.id.eventDOneContainer);

                viewHolder.eventContainer.setLayoutParams(params2);

            } else {

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);

                viewHolder.eventContainer.setLayoutParams(params);

                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

                params2.addRule(RelativeLayout.BELOW, R.id.lists_contact_cell_editText_container_event);
                viewHolder.eventDoneContainer.setLayoutParams(params2);

            }
        }

        // A new pre-draw listener is added on every bind of this holder.
        viewHolder.root.getViewTreeObserver().addOnPreDrawListener(new BindingHeightListener(this, viewHolder));

        if (editing) {

            if (editSection == position && editRow == adapterPosition) {

                viewHolder.eventEditContainer.setVisibility(View.VISIBLE);

                viewHolder.eventDoneContainer.setVisibility(View.VISIBLE);

                // The row whose adapter position is 0 opens with an empty title, and any other row
                // starts with the record title.
                if (editRow != 0) {

                    viewHolder.eventTitleEdit.setText(record.getTitle());

                } else {

                    viewHolder.eventTitleEdit.setText("");

                }

                viewHolder.eventTimeEdit.setText(record.getTimeFormat());

                viewHolder.eventDateEdit.setText(record.getDate());

                viewHolder.eventTitleEdit.requestFocus();

                // Places the caret after the last character of the title.
                viewHolder.eventTitleEdit.setSelection(viewHolder.eventTitleEdit.getText().length());

                // Posted, so the editor is attached and focused when the keyboard is asked for.
                viewHolder.eventTitleEdit.post(() -> ((InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(viewHolder.eventTitleEdit, InputMethodManager.SHOW_FORCED));

            } else {

                viewHolder.eventEditContainer.setVisibility(View.GONE);
            }
        }

        if (!restoring) {
            // Outside a restore, adapter position 0 shows the title_goes_here placeholder string
            // instead of the record title.
            viewHolder.listCellEventTextView.setText(adapterPosition != 0 ? record.getTitle() : context.getResources().getString(R.string.title_goes_here));
        } else {
            viewHolder.listCellEventTextView.setText(record.getTitle());
        }

        viewHolder.eventTimeText.setText(record.getTimeFormat());

        // Adapter position 0, and the cell being edited below, are drawn at 40% opacity. Every
        // other row is fully opaque.
        if (adapterPosition == 0) {

            viewHolder.listCellEventTextView.setAlpha((float) 0.4);

            viewHolder.eventTimeText.setAlpha((float) 0.4);

        } else {

            viewHolder.listCellEventTextView.setAlpha((float) 1);

            viewHolder.eventTimeText.setAlpha((float) 1);
        }

        if (editing && editSection == position && editRow == adapterPosition) {

            viewHolder.listCellEventTextView.setAlpha((float) 0.4);

            viewHolder.eventTimeText.setAlpha((float) 0.4);
        }

        // Listeners are recreated on each bind so they capture the current positions and record.
        // EditFocusListener receives adapterPosition as its section and position as its row.
        viewHolder.eventContainer.setOnLongClickListener(new CellLongClickListener(this, adapterPosition, position));

        viewHolder.eventContainer.setOnTouchListener(new RowEditTouchListener(this, position, adapterPosition, viewHolder, record));

        viewHolder.eventDateEdit.setOnClickListener(new EventDateClickListener(this, record, adapterPosition));

        viewHolder.eventTimeEdit.setOnClickListener(new EventTimeClickListener(this, record, adapterPosition));

        viewHolder.eventDescDoneText.setOnFocusChangeListener(new EditFocusListener(this, viewHolder, adapterPosition, position));

        pendingUpdates = 0;

        // A restoring bind posts EventEditSaveRunnable with a 1 ms delay, so it runs on this
        // thread's looper after the bind has returned.
        if (restoring) {

            // keep the values being edited so they survive the rebind
            if (needsRestore) {

                // An empty pending value falls back to the default captured when the edit opened.
                // For example, an empty pendingDate uses defaultDate.
                if (!TextUtils.isEmpty(pendingTitle)) {
                    bindSection = pendingTitle;
                } else {
                    bindSection = defaultTitle;
                }

                createRecordHolder = !TextUtils.isEmpty(pendingDate) ? pendingDate : defaultDate;

                createSectionHolder = !TextUtils.isEmpty(pendingTime) ? pendingTime : bindRecord;

                needsRestore = false;
            }

            new Handler().postDelayed(new EventEditSaveRunnable(this, viewHolder), 1L);
        }
    }

    /**
     * Binds a section header: background in the theme color at 0.7 alpha, title, blur visibility
     * and a height listener on the root view.
     */
    @Override
    public void onBindSection(RecyclerView.ViewHolder holder, int position, ChildItemsOwner itemsOwner) {

        SectionHeaderHolder viewHolder = (SectionHeaderHolder) holder;

        ListSection section = (ListSection) itemsOwner;

        int color =   ThemeColors.applyAlpha(Color.parseColor(ManifestController.Companion.getShared().getManifest().getHex_color_schema()), 0.7f);

        viewHolder.itemView.setBackgroundColor(color);

        viewHolder.titleView.setText(section.getTitle());

        if (section.getShowBlur()) {

            viewHolder.blurView.setVisibility(View.VISIBLE);

        } else {

            viewHolder.blurView.setVisibility(View.GONE);
        }

        viewHolder.rootView.getViewTreeObserver().addOnPreDrawListener(new ToolbarHeightListener(this, viewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Item cells inflate lists_contact_cell, and onBindItem shows only its event part.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.lists_contact_cell, parent, false);

        CellViewHolder viewHolder = new CellViewHolder(view);

        // Watchers are attached once per created holder rather than per bind, so each stays on the
        // holder across rebinds.
        viewHolder.eventTitleEdit.addTextChangedListener(new SearchTextWatcher(this, viewHolder));

        viewHolder.eventDateEdit.addTextChangedListener(new DateTextWatcher(this));

        viewHolder.eventTimeEdit.addTextChangedListener(new TimeTextWatcher(this));

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_cell_header, parent, false);

        return new SectionHeaderHolder(view);
    }

    /**
     * Closes the inline editor and reports its result. With isUI true the values come from the
     * holder's editors. Otherwise they come from the pending values with defaults as fallback, or
     * from the restore snapshot while restoring, and the section becomes editRow. A non-empty
     * title on a nonzero section updates the record in place when date and time equal the pending
     * values. If they differ, the row and any section it leaves empty are removed, and the result
     * is reported with true. Section 0 reports with true. An empty title removes the row on a
     * nonzero section and reports "+ Add".
     */
    public final void saveEdit(CellViewHolder holder, int section, int position, boolean isUI) {

        String title;

        String date;

        String time;

        // During a restore, editingView is kept.
        if (!restoring) {
            editingView = null;
        }

        editing = false;

        saving = false;

        if (!isUI) {

            if (!restoring) {

                title = !TextUtils.isEmpty(pendingTitle) ? pendingTitle : defaultTitle;

                date = !TextUtils.isEmpty(pendingDate) ? pendingDate : defaultDate;

                time = !TextUtils.isEmpty(pendingTime) ? pendingTime : bindRecord;

            } else {

                title = bindSection;

                date = createRecordHolder;

                time = createSectionHolder;

            }
        } else {

            title = holder.eventTitleEdit.getText().toString();

            date = holder.eventDateEdit.getText().toString();

            time = holder.eventTimeEdit.getText().toString();
        }

        // Non-UI saves use editRow as the section, whatever the caller passed.
        if (!isUI) {

            section = editRow;
        }

        if (!TextUtils.isEmpty(title)) {

            if (section != 0) {

                // Date and time are compared with pendingTime and pendingDate, not with the
                // record's stored values.
                if (pendingTime.equals(time) && pendingDate.equals(date)) {

                    ((ListRecord) sections.get(section).getRows().get(position)).setTitle(title);

                    holder.listCellTextView.setText(title);

                    listener.onTemplateAction(title, date, time, false);

                } else {

                    removeRow(section, position);

                    if (sections.get(section).getRows().size() == 0) {
                        removeSection(section);
                    }

                    listener.onTemplateAction(title, date, time, true);
                }
            } else {

                listener.onTemplateAction(title, date, time, true);
            }
        } else {

            if (section != 0) {

                removeRow(section, position);

                if (sections.get(section).getRows().size() == 0) {

                    removeSection(section);

                }

                listener.onTemplateAction("+ Add", date, time, true);
            } else {
                listener.onTemplateAction(title, date, time, false);
            }
        }

        // Editors and pending values are cleared only after the listener call, so onTemplateAction
        // sees the values first.
        holder.eventTitleEdit.setText("");

        holder.eventDateEdit.setText("");

        holder.eventTimeEdit.setText("");

        pendingDate = "";

        pendingTime = "";

        pendingTitle = "";

        holder.eventEditContainer.setVisibility(View.GONE);

        // With touchY at 0, the next bind places the row above the done bar until a new touch is
        // recorded.
        touchY = (float) 0;


    }
}
