/*
 * Finds the login video view, points it at a video packaged with the app, and starts it looping
 * with centre-crop scaling. The cast assumes the view with that id is a TextureVideoView.
 */
package app.igen.spectrum.login.ui;

import android.net.Uri;
import android.view.View;

import app.igen.spectrum.R;
import app.igen.spectrum.login.LoginActivity;
import app.igen.spectrum.utilities.TextureVideoView;

public final class VideoSetupRunnable implements Runnable {
    public final LoginActivity activity;

    public VideoSetupRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        LoginActivity loginActivity = this.activity;
        View view = loginActivity.findViewById(R.id.video_view_login);
        TextureVideoView videoView = (TextureVideoView) view;
        // Background video bundled as a raw resource of the app.
        videoView.setDataSource(loginActivity,
                Uri.parse(new StringBuilder("android.resource://").append((Object) loginActivity.getPackageName()).append("/2131820565")
                .toString()));
        // Playback is started before looping and scaling are set.
        videoView.play();
        videoView.setLooping(true);
        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
    }
}
