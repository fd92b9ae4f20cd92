/*
 * When run, loads a bundled resource into the activity's video view, starts playback, turns on
 * looping and sets center-crop scaling. Each step reads the binding afresh, and a null binding
 * throws UninitializedPropertyAccessException with the earlier steps already applied.
 */
package app.igen.spectrum.intro.listeners;

import android.net.Uri;

import app.igen.spectrum.databinding.VideoBinding;
import app.igen.spectrum.intro.IntroActivity;
import app.igen.spectrum.utilities.TextureVideoView;

import kotlin.jvm.internal.Intrinsics;

public final class IntroVideoRunnable implements Runnable {
    public final IntroActivity activity;

    public IntroVideoRunnable(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void run() {
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The URI takes the android.resource scheme form, built from the app's package name at run
        // time and a fixed numeric resource id written as a literal.
        Uri uri = Uri.parse("android.resource://" + activity.getPackageName() + "/2131820565");
        VideoBinding videoBinding = activity.binding;
        if (videoBinding != null) {
            videoBinding.videoView.setDataSource(activity, uri);
            VideoBinding videoBinding2 = activity.binding;
            if (videoBinding2 != null) {
                videoBinding2.videoView.play();
                VideoBinding videoBinding3 = activity.binding;
                if (videoBinding3 != null) {
                    videoBinding3.videoView.setLooping(true);
                    VideoBinding videoBinding4 = activity.binding;
                    if (videoBinding4 != null) {
                        videoBinding4.videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                        return;
                    }
                    // Reached with the data source set, playback started and looping already
                    // turned on, but with the scale type unchanged.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
