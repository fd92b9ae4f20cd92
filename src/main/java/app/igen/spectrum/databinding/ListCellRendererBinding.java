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
    public final ImageView attachIcon;
    public final FrameLayout attachContainer;
    public final MaterialButton sendButton;
    public final MaterialButton micButton;
    public final ImageView emojiIcon;
    public final MaterialButton cameraButton;
    public final RecyclerView messageList;
    public final EditText messageInput;
    public final RelativeLayout container;
    public final FrameLayout previewContainer;
    public final View headerView;
    public final RelativeLayout actionContainer;
    public final View separator;
    public final MaterialButton voiceButton;
    public final View overlayView;
    public final RelativeLayout rootView;
    public final RelativeLayout replyBar;
    public final RelativeLayout inputBar;

    /**
     * Arguments are positional and several share a type, so a swapped call still compiles. The
     * overlayView field takes the accessory argument; modeToggle and the overlayView parameter are
     * accepted but not kept.
     */
    public ListCellRendererBinding(RelativeLayout rootView, View headerView, View separator, ImageView attachIcon, MaterialButton sendButton, MaterialButton micButton, ImageView emojiIcon, MaterialButton cameraButton, FrameLayout previewContainer, MaterialButton voiceButton, RelativeLayout replyBar, RelativeLayout overlayView, RecyclerView messageList, RelativeLayout inputBar, FrameLayout attachContainer, EditText messageInput, RelativeLayout container, MaterialButtonToggleGroup modeToggle, RelativeLayout actionContainer, View accessory) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.separator = separator;
        this.attachIcon = attachIcon;
        this.sendButton = sendButton;
        this.micButton = micButton;
        this.emojiIcon = emojiIcon;
        this.cameraButton = cameraButton;
        this.previewContainer = previewContainer;
        this.voiceButton = voiceButton;
        this.messageList = messageList;
        this.attachContainer = attachContainer;
        this.messageInput = messageInput;
        this.container = container;
        this.actionContainer = actionContainer;
        this.overlayView = accessory;
        this.replyBar = replyBar;
        this.inputBar = inputBar;
    }

    public static ListCellRendererBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.list_cell_renderer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the list_cell_renderer layout by id. */
    public static ListCellRendererBinding bind(View view) {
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

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
