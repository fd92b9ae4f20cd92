/*
 * Switches the message bar between send and record modes on each text change. Non-empty text hides
 * the camera button and shows the send icon on the floating button. Empty text shows the camera
 * button and the mic icon. The icon is loaded from the fragment's resources, so the fragment must
 * be attached.
 */
package app.ui.compose;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.igen.spectrum.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

public final class SendButtonWatcher implements TextWatcher {
    public final View view;
    public final ComposeFragment fragment;

    public SendButtonWatcher(View view, ComposeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        Integer length;
        if (text == null) {
            length = null;
        } else {
            length = text.length();
        }

        // Null text leaves length null, so checkNotNull throws rather than treating it as empty.
        Intrinsics.checkNotNull(length);
        FloatingActionButton sendButton;
        Resources resources;
        int iconRes;
        // Typing "h" hides the camera and sets ic_send; deleting it back to "" restores the camera
        // and ic_mic.
        if (length.intValue() > 0) {
            this.view.findViewById(R.id.fragment_compose_message_camera).setVisibility(View.GONE);
            sendButton = (FloatingActionButton) this.view.findViewById(R.id.action_message_send);
            resources = this.fragment.getResources();
            iconRes = R.drawable.ic_send;
        } else {
            this.view.findViewById(R.id.fragment_compose_message_camera).setVisibility(View.VISIBLE);
            sendButton = (FloatingActionButton) this.view.findViewById(R.id.action_message_send);
            resources = this.fragment.getResources();
            iconRes = R.drawable.ic_mic;
        }
        sendButton.setImageDrawable(resources.getDrawable(iconRes));
    }
}
