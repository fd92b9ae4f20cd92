/*
 * onCreateView builds listSections from the current ListTemplate or from the type's defaults, puts
 * the add row in front, and wires one of two adapters depending on isFlat. Edits come back through
 * the ListEditor methods (flat) or the ActionListener methods (sectioned). Each changes
 * listSections or the flat adapter's records, then saveSections writes a stripped copy into the
 * template and refreshContent redraws. A row icon pick records its target in pendingIconSection
 * and pendingIconRow. A crop result with a pending row goes to that row; otherwise it becomes the
 * header image. isLoading, from the base picker fragment, is cleared at the end of each image
 * path.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.action.TemplateViewCallbacks;
import app.emojipicker.EmojiFragment;
import app.emojipicker.data.Emoji;
import app.gallery.images.GalleryImage;
import app.igen.spectrum.R;
import app.igen.spectrum.data.ImageData;
import app.igen.spectrum.data.ImageTemplate;
import app.igen.spectrum.data.ListRecord;
import app.igen.spectrum.data.ListSection;
import app.igen.spectrum.data.ListTemplate;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.data.TemplateData;
import app.igen.spectrum.databinding.ListCellRendererBinding;
import app.igen.spectrum.views.CircleView;
import app.lists.ui.ListCellAdapter;
import app.lists.ui.NonSectionListAdapter;
import app.lists.ui.OptionsCallback;
import app.lists.ui.SwipeDeleteCallback;
import app.menu.model.ActionListener;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Editor of every list style but events and rounded contacts (those open ListTemplateFragment).
 * Flat styles (tasks, simple, descriptions, FAQ) show the rows of one section through
 * NonSectionListAdapter; the sectioned ones (products, sorted, grouped, sections, contacts) show
 * every section through ListCellAdapter. Row 0 of the first section is the "+ Add" row; it is kept
 * out of the template's sections, which are updated after every edit. The header image is picked
 * from an action sheet and cropped 2:1.
 */
public final class CellRenderer extends BaseImagePickerFragment<ListCellRendererBinding>
        implements OptionsCallback, ListEditor, ActionListener {

    /**
     * The cropper's own request code, the one onActivityResult accepts.
     */
    public static final int requestCode = CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE;

    public ListCellRendererBinding binding;
    public Context context;
    public TemplateViewCallbacks callbacks;
    /**
     * Must be set before onCreateView, which reads its listsType and title.
     */
    public ListTypeParams listTypeParams;
    /**
     * When true, onCreateView starts from default sections, uses a transparent top bar, and hides
     * Back and Done.
     */
    public boolean readOnly;
    /**
     * The working sections. Row 0 of section 0 is always the "+ Add" row while the editor is open.
     */
    public List<ListSection> listSections;
    /**
     * Exactly one of adapter and adapterRecycler is set, chosen by isFlat. The ListEditor methods
     * use adapter, and the ActionListener methods use adapterRecycler.
     */
    public NonSectionListAdapter adapter;
    public ListCellAdapter adapterRecycler;
    public int backgroundColor;
    public int viewWidth;
    public int inputBarHeight;
    public ItemTouchHelper touchHelper;

    public static CellRenderer newInstance(Context context, boolean readOnly, ListTypeParams params, TemplateViewCallbacks callbacks) {
        CellRenderer fragment = new CellRenderer();
        fragment.context = context;
        fragment.readOnly = readOnly;
        fragment.listTypeParams = params;
        fragment.callbacks = callbacks;
        // Callbacks are kept in this class's field and also handed to the base fragment.
        fragment.setTemplateCallbacks(callbacks);
        return fragment;
    }

    public static CellRenderer create(Context context, boolean isPreview, ListTypeParams params, TemplateViewCallbacks callbacks) {
        // isPreview is passed on as readOnly.
        return newInstance(context, isPreview, params, callbacks);
    }

    @Override
    public ListCellRendererBinding createBinding() {
        return ListCellRendererBinding.inflate(getLayoutInflater(), null, false);
    }

    /** Flat styles are drawn by NonSectionListAdapter, the others by ListCellAdapter. */
    public boolean isFlat() {
        int ordinal = listTypeParams.listsType.ordinal();
        // Depends on the declaration order of ListsType. Reordering that enum changes which
        // adapter a style gets.
        return ordinal == 0 || ordinal == 1 || ordinal == 3 || ordinal == 7 || ordinal == 8;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding = getBinding();
        // Falls back to the host's context when the fragment was built without one.
        if (context == null) {
            context = requireContext();
        }
        ListCellRendererBinding views = binding;
        ListsType type = listTypeParams.listsType;

        TemplateData templateData = ManifestController.Companion.getShared().getTemplateData();
        ListTemplate template = templateData instanceof ListTemplate ? (ListTemplate) templateData : null;
        listSections = new ArrayList<>();
        // Each section is rebuilt with a copied row list, so adding or removing rows here does not
        // change the template's lists until saveSections replaces them. The records themselves are
        // the same objects.
        if (!readOnly && template != null && !template.getSections().isEmpty()) {
            for (ListSection section : template.getSections()) {
                listSections.add(new ListSection(section.getTitle(), section.getSection(), new ArrayList<>(section.getRows()), section.getIndex(), false));
            }
        } else {
            listSections.addAll(CellRendererDefaults.defaultSections(type));
        }
        // Guarantees a section 0 to hold the add row, even when there are no defaults.
        if (listSections.isEmpty()) {
            listSections.add(new ListSection());
        }
        // The "+ Add" row leads the first section.
        List<ListRecord> firstRows = new ArrayList<>(listSections.get(0).getRows());
        ListRecord addRow = new ListRecord();
        addRow.setTitle("+ Add");
        addRow.setAvatarType(new CircleImageType());
        firstRows.add(0, addRow);
        listSections.get(0).setRows(firstRows);

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        backgroundColor = readOnly ? 0 : Color.parseColor(ManifestController.Companion.getShared().getManifest().getHex_color_schema());
        views.topBarList.setBackgroundColor(backgroundColor);
        views.listCellsTitle.setText(listTypeParams.title);
        // Stays disabled and dimmed until the first saveSections.
        views.listCellsDone.setEnabled(false);
        views.listCellsDone.setAlpha(0.5f);

        views.listRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (isFlat()) {
            adapter = new NonSectionListAdapter(this, context, listSections.get(0).getRows(), type);
            views.listRecyclerView.setAdapter(adapter);
            // Only flat lists get swipe-to-delete.
            touchHelper = new ItemTouchHelper(new RowDeleteCallback(type));
            touchHelper.attachToRecyclerView(views.listRecyclerView);
        } else {
            adapterRecycler = new ListCellAdapter(context, listSections, this, type);
            views.listRecyclerView.setAdapter(adapterRecycler);
        }

        if (template != null && template.getHeader() != null) {
            // The header image loads asynchronously, and ThumbnailUpdateAction receives it.
            template.getHeader().getImage(0).getSource(context, false, new ThumbnailUpdateAction(this));
        }

        views.listCellsBack.setOnClickListener(new DismissViewClickListener(this, view));
        views.listCellsDone.setOnClickListener(new CreateSectionClickListener(this));
        views.listAddHeaderBtn.setOnClickListener(new ImageHeaderClickListener(this));
        views.listCellsHeaderImage.setOnClickListener(new ImageHeaderClickListener(this));
        views.listCellsRemoveHeader.setOnClickListener(v -> resetHeader());
        views.deleteButtonList.setOnClickListener(new ListTypeClickListener(this));
        views.listCellsTitle.setOnClickListener(FocusOnClickListener.INSTANCE);
        // Layout-dependent sizing happens in ListLayoutListener once the view has been laid out.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ListLayoutListener(view, this));
        if (readOnly) {
            views.listCellsBack.setVisibility(View.GONE);
            views.listCellsDone.setVisibility(View.GONE);
        }
        return view;
    }

    /** Writes the sections, less the "+ Add" row, into the template and enables Done. */
    public void saveSections() {
        List<ListSection> saved = new ArrayList<>();
        for (int i = 0; i < listSections.size(); i++) {
            ListSection section = listSections.get(i);
            List<ListRecord> rows = new ArrayList<>(section.getRows());
            // Removes the add row from section 0's copy. For example, [[+ Add], [X]] saves as just
            // [[X]], since a section left empty is skipped.
            if (i == 0 && !rows.isEmpty()) {
                rows.remove(0);
            }
            if (rows.isEmpty()) {
                continue;
            }
            // Each saved section keeps its original index. Sections are not renumbered after empty
            // ones are dropped.
            saved.add(new ListSection(section.getTitle(), section.getSection(), rows, section.getIndex(), false));
        }
        TemplateData templateData = ManifestController.Companion.getShared().getTemplateData();
        // For other template data nothing is stored, but Done is still enabled.
        if (templateData instanceof ListTemplate) {
            ((ListTemplate) templateData).setSections(saved);
        }
        if (binding != null) {
            binding.listCellsDone.setEnabled(true);
            binding.listCellsDone.setAlpha(1f);
        }
    }

    public void refreshContent() {
        // Clears the base fragment's loading flag. The flat adapter is redrawn in full, and the
        // sectioned adapter is handed the sections again.
        isLoading = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (adapterRecycler != null) {
            adapterRecycler.setSections(listSections);
        }
    }

    /** Clears every row but the "+ Add" row. */
    public void reset() {
        // Reuses the delete button's listener with a null view, so that listener must not read its
        // view.
        new ListTypeClickListener(this).onClick(null);
        saveSections();
    }

    public void collapseHeader() {
        toggleHeader(false);
    }

    /** Opens the header area (showing the add-image button) or closes it. */
    public void toggleHeader(boolean open) {
        ListCellRendererBinding views = binding;
        // Does nothing while a header image is shown, so the image keeps its 500 height, or before
        // the binding exists.
        if (views == null || views.listCellsHeaderImage.getVisibility() == View.VISIBLE) {
            return;
        }
        int height = views.listCellsHeader.getMeasuredHeight();
        // Opening animates to 500. Closing animates to min(height, 150), so it never grows: 500
        // goes to 150, and 80 stays 80.
        ValueAnimator animator = open ? ValueAnimator.ofInt(height, 500) : ValueAnimator.ofInt(height, Math.min(height, 150));
        animator.addUpdateListener(open ? new ExpandBindingListener(this) : new CollapseBindingListener(this));
        animator.setDuration(100L);
        animator.start();
    }

    public void resetHeader() {
        new ResetHeaderAction(this).invoke(true);
        binding.listCellsHeaderImage.setVisibility(View.GONE);
        binding.listCellsRemoveHeader.setVisibility(View.GONE);
        saveSections();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled crop or a different request code just clears loading, after the base class
        // has seen the result.
        if (requestCode != CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            isLoading = false;
            return;
        }
        Uri uri = CropImage.getActivityResult(intent).getUri();
        // A row icon pick set pendingIconRow. With none pending, the crop becomes the header.
        if (pendingIconRow >= 0) {
            setRowImage(uri);
            return;
        }
        ListCellRendererBinding views = binding;
        ViewGroup.LayoutParams params = views.listCellsHeader.getLayoutParams();
        // The same 500 height that toggleHeader opens to.
        params.height = 500;
        views.listCellsHeader.setLayoutParams(params);
        views.listCellsHeaderImage.setVisibility(View.VISIBLE);
        views.listCellsHeaderImage.setImageURI(uri);
        views.listAddHeaderBtn.setVisibility(View.GONE);
        views.listCellsRemoveHeader.setVisibility(View.VISIBLE);
        TemplateData templateData = ManifestController.Companion.getShared().getTemplateData();
        if (templateData instanceof ListTemplate) {
            // A new header replaces any existing one on the template.
            ImageTemplate header = new ImageTemplate(new ArrayList<>(), new ImageData(), null, "ImageTemplate");
            ((ListTemplate) templateData).setHeader(header);
            ImageData image = new ImageData();
            image.generateImage(new GalleryImage(uri, null, "", false));
            image.setTemp(true);
            // Loading is cleared when the image has been added; the status is not checked.
            header.addImage(requireContext(), 0, uri, image, " ", status -> {
                isLoading = false;
                return kotlin.Unit.INSTANCE;
            });
        }
        saveSections();
    }

    // ListEditor: the flat adapter's edits.

    @Override
    public void onTitleEdited(String title, boolean added) {
        // The new row goes to index 1, just under the add row, so the newest rows come first. An
        // empty title or a non-add edit only clears the blur and saves.
        if (added && !title.isEmpty()) {
            ListRecord record = new ListRecord();
            record.setTitle(title);
            record.setAvatarType(adapter.avatarType);
            adapter.records.add(1, record);
        }
        clearFocusBlur();
        saveSections();
    }

    @Override
    public void onRecordEdited(String title, String description, boolean added) {
        // Also rejects the placeholder title, so an untouched add row adds nothing.
        if (added && !title.isEmpty() && !title.equals(getString(R.string.title_goes_here))) {
            ListRecord record = new ListRecord();
            record.setTitle(title);
            record.setDescription(description);
            adapter.records.add(1, record);
        }
        clearFocusBlur();
        saveSections();
    }

    /** A row went into edit: every other row is blurred until the edit ends. */
    public void onListCellSelected(int position, int selectedIndex) {
        // While the adapter is editing, a new selection is ignored. Otherwise, with four rows and
        // position 2, rows 0, 1 and 3 are blurred, the add row included.
        if (adapter.editing) {
            return;
        }
        for (int i = 0; i < adapter.records.size(); i++) {
            adapter.records.get(i).setBlur(i != position);
        }
    }

    public void renderItem(int position, int selectedIndex) {
        onListCellSelected(position, selectedIndex);
    }

    public void clearFocusBlur() {
        // Clears blur in every section, not only the flat one, then redraws.
        for (ListSection section : listSections) {
            for (ListRecord record : section.getRows()) {
                record.setBlur(false);
            }
        }
        refreshContent();
    }

    // Row icons: a font icon from the emoji picker, or a cropped image in a square or circle.

    public int pendingIconRow = -1;
    /**
     * Section of the pending icon pick. Together with pendingIconRow at -1 it means no pick is
     * pending.
     */
    public int pendingIconSection = 0;

    public void updateCellIcon(int position, ListIconType iconType, RoundedImageView topImage, RoundedImageView blurImage, TextView iconText, CircleView highlight) {
        applyAvatarType(position, iconType, topImage, blurImage, iconText, highlight);
    }

    public void renderIcon(int position, ListIconType iconType, RoundedImageView topImage, RoundedImageView blurImage, TextView iconText, CircleView highlight) {
        applyAvatarType(position, iconType, topImage, blurImage, iconText, highlight);
    }

    public void applyAvatarType(int position, ListIconType iconType, RoundedImageView topImage, RoundedImageView blurImage, TextView iconText, CircleView highlight) {
        if (adapter != null) {
            adapter.avatarType = iconType;
        }
        // Always targets section 0. pickRowIcon passes a real section instead.
        pickIcon(0, position, iconType, iconText);
    }

    public void pickIcon(int section, int row, ListIconType iconType, TextView iconText) {
        pendingIconSection = section;
        pendingIconRow = row;
        // A font icon opens the emoji picker. Any other type opens a 1:1 crop, as a rectangle for
        // square images and an oval otherwise.
        if (iconType instanceof FontIconType) {
            showIconPicker(iconText);
        } else {
            startCrop(iconType instanceof SquareImageType ? CropImageView.CropShape.RECTANGLE : CropImageView.CropShape.OVAL, 1, 1);
        }
    }

    public void showIconPicker(TextView iconText) {
        ListCellRendererBinding views = binding;
        views.listCellsIconPicker.setVisibility(View.VISIBLE);
        // Only onEmojiSelected acts; the other listener calls are empty.
        EmojiFragment picker = EmojiFragment.newInstance(context, false, new EmojiFragment.EmojiListener() {
            @Override
            public void onQueryChanged(String string) {
            }

            @Override
            public void onFocusGained() {
            }

            @Override
            public void onEditorDone() {
            }

            @Override
            public void onEmojiSelected(Emoji emoji, String variant) {
                setRowIcon(emoji.glyph, variant, iconText);
            }
        }, "", "", "", false);
        // Replaces any picker already in the container, so repeated picks do not stack.
        getChildFragmentManager().beginTransaction().replace(R.id.list_cells_icon_picker, picker).commit();
    }

    public void setRowIcon(String icon, String fontName, TextView iconText) {
        // Needs a pending row set by pickIcon, since index -1 would throw. Resetting it afterwards
        // sends the next crop result to the header.
        ListRecord record = listSections.get(pendingIconSection).getRows().get(pendingIconRow);
        record.setAvatarType(new FontIconType());
        record.setSVGicon(icon);
        if (iconText != null) {
            iconText.setText(icon);
        }
        pendingIconRow = -1;
        binding.listCellsIconPicker.setVisibility(View.GONE);
        refreshContent();
        saveSections();
    }

    public void setRowImage(Uri uri) {
        // Only the image URI is stored; the row's avatar type is left as it was.
        ListRecord record = listSections.get(pendingIconSection).getRows().get(pendingIconRow);
        record.setImage(uri.toString());
        pendingIconRow = -1;
        isLoading = false;
        refreshContent();
        saveSections();
    }

    // ActionListener: the sectioned adapter's edits.

    /** A title typed on a sectioned list: added rows go into the section of their initial. */
    @Override
    public void onTemplateSelected(String name, boolean isContainer) {
        // Trimmed titles go into the section named by their uppercased initial, so "banana" lands
        // in "B". The add row's own text is ignored.
        if (isContainer && name != null && !name.trim().isEmpty() && !name.trim().equals("+ Add")) {
            ListRecord record = new ListRecord();
            record.setTitle(name.trim());
            record.setAvatarType(adapterRecycler.avatarType);
            addToSection(name.trim().substring(0, 1).toUpperCase(), record);
        }
        saveSections();
        refreshContent();
    }

    /** Products and described rows: title, description and detail typed on the add row. */
    @Override
    public void onTextAction(String text, String viewName, String action, boolean isContainer) {
        // text becomes the title, viewName the description and action the detail. The row goes in
        // at index 1 of section 0, below the add row.
        if (isContainer && text != null && !text.isEmpty() && !text.equals(getString(R.string.title_goes_here))) {
            ListRecord record = new ListRecord();
            record.setTitle(text);
            record.setDescription(viewName);
            record.setDetail(action);
            record.setAvatarType(adapterRecycler.avatarType);
            List<ListRecord> rows = new ArrayList<>(listSections.get(0).getRows());
            rows.add(1, record);
            listSections.get(0).setRows(rows);
        }
        saveSections();
        refreshContent();
    }

    @Override
    public void onCarouselOpened(String name, String prevCarouselName, boolean input) {
        // The section is picked by the initial of the untrimmed name. An empty name adds nothing
        // but still saves.
        if (input && name != null && !name.isEmpty()) {
            ListRecord record = new ListRecord();
            record.setName(name);
            record.setLastname(prevCarouselName);
            addToSection(name.substring(0, 1).toUpperCase(), record);
        }
        saveSections();
        refreshContent();
    }

    /** Grouped and sectioned rows: the title (viewName) goes into the section named by the second field (text). */
    @Override
    public void onShareAction(String text, String viewName, boolean isShare) {
        // Both fields must be non-empty after trimming, or only a save and redraw happen.
        if (isShare && text != null && !text.trim().isEmpty() && viewName != null && !viewName.trim().isEmpty()) {
            ListRecord record = new ListRecord();
            record.setTitle(viewName.trim());
            record.setAvatarType(adapterRecycler.avatarType);
            addToSection(text.trim(), record);
        }
        saveSections();
        refreshContent();
    }

    /** Adds record to the section titled title (made if missing); sections stay sorted by title. */
    public void addToSection(String title, ListRecord record) {
        // Matches titles exactly, first match wins, and the record is appended at the end. A title
        // equal to section 0's adds the row to section 0 after the add row.
        for (int i = 0; i < listSections.size(); i++) {
            if (title.equals(listSections.get(i).getTitle())) {
                List<ListRecord> rows = new ArrayList<>(listSections.get(i).getRows());
                rows.add(record);
                listSections.get(i).setRows(rows);
                return;
            }
        }
        List<ListRecord> rows = new ArrayList<>();
        rows.add(record);
        // The new section's index is the count before it was added; it is not renumbered after the
        // sort.
        listSections.add(new ListSection(title, null, rows, listSections.size(), false));
        // Section 0 is taken out before sorting and put back at the front, so the add row's
        // section stays first. For example, [first, C] plus B becomes [first, C, B], the rest is
        // ordered by SectionTitleComparator, and first stays at 0.
        ListSection first = listSections.remove(0);
        Collections.sort(listSections, SectionTitleComparator.INSTANCE);
        listSections.add(0, first);
    }

    @Override
    public void onTemplateAction(String name, String viewName, String action, boolean isContainer) {
    }

    @Override
    public void pickRowIcon(int section, int row, ListIconType type, RoundedImageView icon, RoundedImageView imageView, TextView fontText, CircleView circleIcon) {
        // Unlike applyAvatarType, the adapter's own section index is kept.
        pickIcon(section, row, type, fontText);
    }

    @Override
    public void onPositionChanged(int newPos, int oldPos) {
    }

    @Override
    public void onBoundsChanged(int left, int top, int right, int bottom) {
    }

    @Override
    public void onItemClicked(boolean isLongClick, View view, Timestamp date, int position) {
    }

    /** Swipe left deletes a row of a flat list; the "+ Add" row never moves. */
    public final class RowDeleteCallback extends SwipeDeleteCallback {
        public RowDeleteCallback(ListsType type) {
            super(0, type, context);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Position 0 is the add row, and the no-position value -1 also fails this check, so
            // neither is removed.
            if (position > 0 && position < adapter.records.size()) {
                adapter.records.remove(position);
                adapter.notifyItemRemoved(position);
                // The rows below are bound again, so their watchers and touch listeners act on the
                // rows they now show.
                adapter.notifyItemRangeChanged(position, adapter.records.size() - position);
                // Deleting a row also enables Done.
                saveSections();
            }
        }
    }
}
