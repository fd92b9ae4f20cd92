/*
 * Binds list_cell_renderer. inflate creates the layout and optionally attaches it, then passes the
 * root to bind. bind looks up each child by id and hands the results, by position, to the
 * constructor, which only stores them in fields. No lookup result is checked for null, so a field
 * is null when its id is missing from the layout, and getRoot returns the root typed as View.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.igen.spectrum.R;

/**
 * View binding for the list_cell_renderer layout; getRoot returns the outer RelativeLayout.
 */
public final class ListCellRendererBinding implements ViewBinding {
    public final ImageView listCellsBack;
    public final FrameLayout listCellsIconPicker;
    public final MaterialButton listCellsDone;
    public final MaterialButton listCellsRemoveHeader;
    public final ImageView listCellsHeaderImage;
    public final MaterialButton listAddHeaderBtn;
    public final RecyclerView listRecyclerView;
    public final EditText listCellsTitle;
    public final RelativeLayout listMainContainer;
    public final FrameLayout listCellsHeader;
    /** Also list_cells_header, the same view as listCellsHeader, typed as a plain View. */
    public final View listCellsHeaderView;
    public final RelativeLayout listCellsActions;
    public final View listCellsSeparator;
    public final MaterialButton deleteButtonList;
    public final View listCellsOverlay;
    /**
     * This is the inflated view itself, cast to RelativeLayout in bind, so the layout's root must
     * be a RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final RelativeLayout listCellsReplyBar;
    public final RelativeLayout topBarList;

    /**
     * Arguments are positional and several share a type, so a swapped call still compiles.
     * list_cells_overlay is passed twice: the listCellsOverlay field takes the last (View)
     * argument; listCellsOverlayLayout and listCellsModeToggle are accepted but not kept.
     */
    public ListCellRendererBinding(RelativeLayout rootView, View listCellsHeaderView, View listCellsSeparator, ImageView listCellsBack, MaterialButton listCellsDone, MaterialButton listCellsRemoveHeader, ImageView listCellsHeaderImage, MaterialButton listAddHeaderBtn, FrameLayout listCellsHeader, MaterialButton deleteButtonList, RelativeLayout listCellsReplyBar, RelativeLayout listCellsOverlayLayout, RecyclerView listRecyclerView, RelativeLayout topBarList, FrameLayout listCellsIconPicker, EditText listCellsTitle, RelativeLayout listMainContainer, MaterialButtonToggleGroup listCellsModeToggle, RelativeLayout listCellsActions, View listCellsOverlay) {
        // The constructor looks nothing up and checks nothing, so the binding holds exactly what
        // the caller passed, matched by parameter position.
        this.rootView = rootView;
        this.listCellsHeaderView = listCellsHeaderView;
        this.listCellsSeparator = listCellsSeparator;
        this.listCellsBack = listCellsBack;
        this.listCellsDone = listCellsDone;
        this.listCellsRemoveHeader = listCellsRemoveHeader;
        this.listCellsHeaderImage = listCellsHeaderImage;
        this.listAddHeaderBtn = listAddHeaderBtn;
        this.listCellsHeader = listCellsHeader;
        this.deleteButtonList = deleteButtonList;
        this.listRecyclerView = listRecyclerView;
        this.listCellsIconPicker = listCellsIconPicker;
        this.listCellsTitle = listCellsTitle;
        this.listMainContainer = listMainContainer;
        this.listCellsActions = listCellsActions;
        this.listCellsOverlay = listCellsOverlay;
        this.listCellsReplyBar = listCellsReplyBar;
        this.topBarList = topBarList;
    }

    /**
     * bind always receives the inflated root, whether or not it was added to parent. parent must
     * be non-null when attachToParent is true.
     */
    public static ListCellRendererBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_cell_renderer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the list_cell_renderer layout by id. */
    public static ListCellRendererBinding bind(View view) {
        // The arguments here must follow the constructor's parameter order. Each cast is checked
        // when bind runs, so a view of another class throws ClassCastException. An id missing from
        // the layout gives null, which passes every cast and leaves that field null.
        return new ListCellRendererBinding((RelativeLayout) view,
                view.findViewById(R.id.list_cells_header),
                view.findViewById(R.id.list_cells_separator),
                (ImageView) view.findViewById(R.id.list_cells_back),
                (MaterialButton) view.findViewById(R.id.list_cells_done),
                (MaterialButton) view.findViewById(R.id.list_cells_remove_header),
                (ImageView) view.findViewById(R.id.list_cells_header_image),
                (MaterialButton) view.findViewById(R.id.list_add_header_btn),
                (FrameLayout) view.findViewById(R.id.list_cells_header),
                (MaterialButton) view.findViewById(R.id.deleteButtonList),
                (RelativeLayout) view.findViewById(R.id.list_cells_reply_bar),
                (RelativeLayout) view.findViewById(R.id.list_cells_overlay),
                (RecyclerView) view.findViewById(R.id.list_recyclerView),
                (RelativeLayout) view.findViewById(R.id.top_bar_list),
                (FrameLayout) view.findViewById(R.id.list_cells_icon_picker),
                (EditText) view.findViewById(R.id.list_cells_title),
                (RelativeLayout) view.findViewById(R.id.list_main_container),
                (MaterialButtonToggleGroup) view.findViewById(R.id.list_cells_mode_toggle),
                (RelativeLayout) view.findViewById(R.id.list_cells_actions),
                view.findViewById(R.id.list_cells_overlay));
    }

    /**
     * The field is a RelativeLayout, but it is returned typed as View, so callers that need the
     * layout type must cast or read rootView directly.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
