package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View binding for the chat input layout; getRoot returns the outer RelativeLayout.
 */
public final class ChatInputBinding implements ViewBinding {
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

    /**
     * Arguments are positional and several share a type, so a swapped call still compiles. The
     * overlayView field takes the accessory argument; replyBar, inputBar, modeToggle and the
     * overlayView parameter are accepted but not kept.
     */
    public ChatInputBinding(RelativeLayout rootView, View headerView, View separator, ImageView attachIcon, MaterialButton sendButton, MaterialButton micButton, ImageView emojiIcon, MaterialButton cameraButton, FrameLayout previewContainer, MaterialButton voiceButton, RelativeLayout replyBar, RelativeLayout overlayView, RecyclerView messageList, RelativeLayout inputBar, FrameLayout attachContainer, EditText messageInput, RelativeLayout container, MaterialButtonToggleGroup modeToggle, RelativeLayout actionContainer, View accessory) {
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
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
