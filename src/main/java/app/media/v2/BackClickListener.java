/*
 * Hides the soft keyboard, then shrinks the back image and the Done button to scale 0 over 200 ms
 * each. Both views are looked up inside the stored view, so that view must hold the media layout.
 */
package app.media.v2;

import android.view.View;
import android.widget.ImageView;

import app.alert.sheet.ViewCapture;
import app.dashboard.UiUtils;
import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

// Back button: hides the keyboard and animates the buttons out before closing the media view.

public final class BackClickListener implements View.OnClickListener {

    public final View view;
    public final MediaVideoTemplate host;

    @Override
    public final void onClick(View v) {

        View view = this.view;
        MediaVideoTemplate template = this.host;

        MediaVideoTemplate.MediaFactory mediaFactory = MediaVideoTemplate.factory;

        UiUtils.hideKeyboard(view);
        ViewCapture.startScaleAnimation$default(
                ViewCapture.instance,
                (ImageView) view.findViewById(R.id.btn_media_back),
                0.0F, 200L, null, 8);

        // Only this animation gets a completion action, so StopMediaAction clears the host's
        // selection after the Done button has shrunk, not after the back image.
        ViewCapture.instance.playScaleAnimation(
                (MaterialButton) view.findViewById(R.id.btn_media_Done),
                0.0F,
                200L,
                new StopMediaAction(template));
    }

    public BackClickListener(View view, MediaVideoTemplate mediaVideoTemplate) {
        this.view = view;
        this.host = mediaVideoTemplate;
    }
}
