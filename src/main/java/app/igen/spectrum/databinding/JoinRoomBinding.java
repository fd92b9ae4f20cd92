package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.utilities.JoinButton;
import app.igen.spectrum.utilities.TextureVideoView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class JoinRoomBinding implements ViewBinding {
    public final ImageView coverIcon;
    public final FrameLayout videoContainer;
    public final TextureVideoView videoView;
    public final LinearLayout header;
    public final TextInputLayout nameLayout;
    public final TextView subtitle;
    public final LinearLayout footer;
    public final ImageView closeIcon;
    public final JoinButton joinWidget;
    public final RelativeLayout rootView;
    public final LinearLayout controls;
    public final TextView hintText;
    public final View divider;
    public final MaterialButton joinButton;
    public final TextInputLayout passwordLayout;

    /**
     * The 23 arguments are positional, and many names do not match the fields they fill. caption
     * becomes header, actionButton joinButton, roomNameLayout nameLayout, countText subtitle,
     * roomId divider, fullUrl coverIcon, speedText joinWidget, the ImageView named joinButton
     * closeIcon, buttonContainer footer, roomInfo hintText, settingsContainer passwordLayout,
     * watermarkView videoContainer, text1 controls and progressContainer videoView.
     */
    public JoinRoomBinding(RelativeLayout rootView, LinearLayout caption, TextView title, MaterialButton actionButton, TextInputEditText nameField, TextInputLayout roomNameLayout, TextView countText, ImageView avatarView, View roomId, ImageView fullUrl, ImageView separatorView, JoinButton speedText, LinearLayout previewView, ImageView joinButton, LinearLayout buttonContainer, TextView roomInfo, TextInputEditText settingsLabel, TextInputLayout settingsContainer, FrameLayout watermarkView, RelativeLayout statsContainer, LinearLayout text1, TextView progressBar, TextureVideoView progressContainer) {
        this.rootView = rootView;
        this.header = caption;
        this.joinButton = actionButton;
        this.nameLayout = roomNameLayout;
        this.subtitle = countText;
        this.divider = roomId;
        this.coverIcon = fullUrl;
        this.joinWidget = speedText;
        this.closeIcon = joinButton;
        this.footer = buttonContainer;
        this.hintText = roomInfo;
        this.passwordLayout = settingsContainer;
        this.videoContainer = watermarkView;
        this.controls = text1;
        this.videoView = progressContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
