/*
 * Builds animated gradient backgrounds for two views, quaternaryContainer and navGradientAnimator,
 * and then starts them. For each view it makes six gradient drawables sized to that view's current
 * width and height: five from ViewCapture.createGradientDrawable, each with a pair of hex color
 * strings, and a sixth from the activity's own createGradientDrawable, which takes only the size.
 * Each set of six is wrapped in a CrossfadeDrawable and made the view's background. Both
 * crossfades are started only after both backgrounds are in place. The binding is read again
 * before every access, and a null read throws UninitializedPropertyAccessException with the
 * earlier steps left applied.
 */
package app.igen.spectrum.intro.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.igen.spectrum.databinding.VideoBinding;
import app.alert.sheet.CrossfadeDrawable;
import app.alert.sheet.ViewCapture;
import app.igen.spectrum.intro.IntroActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the activity, and all the state it changes lives on the activity's views, so running
 * it again replaces both backgrounds with fresh crossfades.
 */
public final class GradientBackgroundRunnable implements Runnable {
    /**
     * Source of the binding and of the factory for the sixth drawable; it is never reassigned.
     */
    public final IntroActivity activity;

    /**
     * Keeps the activity so that the binding is read when this runs, not when the object is made;
     * the runnable can be built before the binding is set, as long as it runs afterwards.
     */
    public GradientBackgroundRunnable(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    /**
     * For the drawables to have a real size, this must run after both views have been laid out,
     * because getWidth and getHeight return 0 before the first layout pass.
     */
    @Override
    public final void run() {
        // Copied into a local, but every binding access below still goes through activity.binding
        // rather than through a cached value.
        IntroActivity activity = this.activity;
        // reading the static field forces IntroActivity's class initialization
        int classInit = IntroActivity.classInitTrigger;
        // A null activity fails here with an exception before any view is touched.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        VideoBinding videoBinding = activity.binding;
        if (videoBinding != null) {
            // Making the container visible does not re-lay it out at once. If it was GONE, the
            // width and height read below may still be 0 in this same run, which gives zero-sized
            // gradients.
            videoBinding.quaternaryContainer.setVisibility(View.VISIBLE);
            VideoBinding videoBinding2 = activity.binding;
            if (videoBinding2 != null) {
                // Alpha 0.8 applies to the whole view, background included, so every gradient in
                // the crossfade shows at 80% opacity over what lies behind it.
                videoBinding2.quaternaryContainer.setAlpha(0.8f);
                // ViewCapture.INSTANCE is a single shared object, and this one reference builds
                // all ten color-pair gradients for both views.
                ViewCapture capture = ViewCapture.INSTANCE;
                VideoBinding videoBinding3 = activity.binding;
                if (videoBinding3 != null) {
                    // Width and height are read again for each drawable rather than once, so each
                    // container drawable gets the size the view reports at that read.
                    int width = videoBinding3.quaternaryContainer.getWidth();
                    VideoBinding videoBinding4 = activity.binding;
                    if (videoBinding4 != null) {
                        // First of five color-pair gradients for the container; each call passes
                        // two hex color strings after the size.
                        GradientDrawable orangeGradient = capture.createGradientDrawable(width, videoBinding4.quaternaryContainer.getHeight(), "#70233c", "#de703e");
                        VideoBinding videoBinding5 = activity.binding;
                        if (videoBinding5 != null) {
                            int width2 = videoBinding5.quaternaryContainer.getWidth();
                            VideoBinding videoBinding6 = activity.binding;
                            if (videoBinding6 != null) {
                                // Each further call differs only in its color strings; the width
                                // and height come from the same view.
                                GradientDrawable goldGradient = capture.createGradientDrawable(width2, videoBinding6.quaternaryContainer.getHeight(), "#64572d", "#a4803e");
                                VideoBinding videoBinding7 = activity.binding;
                                if (videoBinding7 != null) {
                                    int width3 = videoBinding7.quaternaryContainer.getWidth();
                                    VideoBinding videoBinding8 = activity.binding;
                                    if (videoBinding8 != null) {
                                        GradientDrawable greenGradient = capture.createGradientDrawable(width3, videoBinding8.quaternaryContainer.getHeight(), "#3c5020", "#84a348");
                                        VideoBinding videoBinding9 = activity.binding;
                                        if (videoBinding9 != null) {
                                            int width4 = videoBinding9.quaternaryContainer.getWidth();
                                            VideoBinding videoBinding10 = activity.binding;
                                            if (videoBinding10 != null) {
                                                GradientDrawable tealGradient = capture.createGradientDrawable(width4, videoBinding10.quaternaryContainer.getHeight(), "#325a55", "#5aa396");
                                                VideoBinding videoBinding11 = activity.binding;
                                                if (videoBinding11 != null) {
                                                    int width5 = videoBinding11.quaternaryContainer.getWidth();
                                                    VideoBinding videoBinding12 = activity.binding;
                                                    if (videoBinding12 != null) {
                                                        GradientDrawable blueGradient = capture.createGradientDrawable(width5, videoBinding12.quaternaryContainer.getHeight(), "#325569", "#64a3d4");
                                                        VideoBinding videoBinding13 = activity.binding;
                                                        if (videoBinding13 != null) {
                                                            int width6 = videoBinding13.quaternaryContainer.getWidth();
                                                            VideoBinding videoBinding14 = activity.binding;
                                                            if (videoBinding14 != null) {
                                                                // Array order is the order handed to
                                                                // CrossfadeDrawable: the five color-pair gradients
                                                                // first, then the activity's own gradient last. The
                                                                // sixth entry uses the two-argument activity method,
                                                                // so its colors come from the activity rather than
                                                                // from a pair written here.
                                                                GradientDrawable[] containerGradients = {orangeGradient, goldGradient, greenGradient, tealGradient, blueGradient, activity.createGradientDrawable(width6, videoBinding14.quaternaryContainer.getHeight())};
                                                                // The container's crossfade is kept in a local so it
                                                                // can be started at the end, after the nav view's
                                                                // background is also set.
                                                                CrossfadeDrawable containerCrossfade = new CrossfadeDrawable(containerGradients);
                                                                VideoBinding videoBinding15 = activity.binding;
                                                                if (videoBinding15 != null) {
                                                                    // The background is set before start, so the
                                                                    // crossfade is already attached to the view when it
                                                                    // begins.
                                                                    videoBinding15.quaternaryContainer.setBackground(containerCrossfade);
                                                                    VideoBinding videoBinding16 = activity.binding;
                                                                    if (videoBinding16 != null) {
                                                                        // The nav view goes through the same steps as the
                                                                        // container: it is made visible, set to 0.8 alpha,
                                                                        // then given gradients built from its own width and
                                                                        // height.
                                                                        videoBinding16.navGradientAnimator.setVisibility(View.VISIBLE);
                                                                        VideoBinding videoBinding17 = activity.binding;
                                                                        if (videoBinding17 != null) {
                                                                            // The same 0.8 alpha as the container, so both views
                                                                            // show their gradients at the same opacity.
                                                                            videoBinding17.navGradientAnimator.setAlpha(0.8f);
                                                                            VideoBinding videoBinding18 = activity.binding;
                                                                            if (videoBinding18 != null) {
                                                                                // The nav gradients use navGradientAnimator's own
                                                                                // size, so they match it even when it differs from
                                                                                // the container; a view that has not been laid out
                                                                                // yet reports 0 here.
                                                                                int width7 = videoBinding18.navGradientAnimator.getWidth();
                                                                                VideoBinding videoBinding19 = activity.binding;
                                                                                if (videoBinding19 != null) {
                                                                                    // The five color pairs repeat the container's pairs
                                                                                    // in the same order, so index for index both arrays
                                                                                    // hold the same colors.
                                                                                    GradientDrawable navOrangeGradient = capture.createGradientDrawable(width7, videoBinding19.navGradientAnimator.getHeight(), "#70233c", "#de703e");
                                                                                    VideoBinding videoBinding20 = activity.binding;
                                                                                    if (videoBinding20 != null) {
                                                                                        int width8 = videoBinding20.navGradientAnimator.getWidth();
                                                                                        VideoBinding videoBinding21 = activity.binding;
                                                                                        if (videoBinding21 != null) {
                                                                                            GradientDrawable navGoldGradient = capture.createGradientDrawable(width8, videoBinding21.navGradientAnimator.getHeight(), "#64572d", "#a4803e");
                                                                                            VideoBinding videoBinding22 = activity.binding;
                                                                                            if (videoBinding22 != null) {
                                                                                                int width9 = videoBinding22.navGradientAnimator.getWidth();
                                                                                                VideoBinding videoBinding23 = activity.binding;
                                                                                                if (videoBinding23 != null) {
                                                                                                    GradientDrawable navGreenGradient = capture.createGradientDrawable(width9, videoBinding23.navGradientAnimator.getHeight(), "#3c5020", "#84a348");
                                                                                                    VideoBinding videoBinding24 = activity.binding;
                                                                                                    if (videoBinding24 != null) {
                                                                                                        int width10 = videoBinding24.navGradientAnimator.getWidth();
                                                                                                        VideoBinding videoBinding25 = activity.binding;
                                                                                                        if (videoBinding25 != null) {
                                                                                                            GradientDrawable navTealGradient = capture.createGradientDrawable(width10, videoBinding25.navGradientAnimator.getHeight(), "#325a55", "#5aa396");
                                                                                                            VideoBinding videoBinding26 = activity.binding;
                                                                                                            if (videoBinding26 != null) {
                                                                                                                int width11 = videoBinding26.navGradientAnimator.getWidth();
                                                                                                                VideoBinding videoBinding27 = activity.binding;
                                                                                                                if (videoBinding27 != null) {
                                                                                                                    GradientDrawable navBlueGradient = capture.createGradientDrawable(width11, videoBinding27.navGradientAnimator.getHeight(), "#325569", "#64a3d4");
                                                                                                                    VideoBinding videoBinding28 = activity.binding;
                                                                                                                    if (videoBinding28 != null) {
                                                                                                                        int width12 = videoBinding28.navGradientAnimator.getWidth();
                                                                                                                        VideoBinding videoBinding29 = activity.binding;
                                                                                                                        if (videoBinding29 != null) {
                                                                                                                            // Same ordering rule as the container array: five
                                                                                                                            // color pairs, then the gradient built by the
                                                                                                                            // activity at index 5.
                                                                                                                            GradientDrawable[] navGradients = {navOrangeGradient, navGoldGradient, navGreenGradient, navTealGradient, navBlueGradient, activity.createGradientDrawable(width12, videoBinding29.navGradientAnimator.getHeight())};
                                                                                                                            CrossfadeDrawable navCrossfade = new CrossfadeDrawable(navGradients);
                                                                                                                            VideoBinding videoBinding30 = activity.binding;
                                                                                                                            if (videoBinding30 != null) {
                                                                                                                                // The starts below come only after this, so neither
                                                                                                                                // crossfade begins while the other view still shows
                                                                                                                                // its old background.
                                                                                                                                videoBinding30.navGradientAnimator.setBackground(navCrossfade);
                                                                                                                                // Both crossfades get the same two arguments, 1500
                                                                                                                                // and 500, one right after the other, so keeping the
                                                                                                                                // two views matched means changing both calls
                                                                                                                                // together.
                                                                                                                                containerCrossfade.start(1500, 500);
                                                                                                                                navCrossfade.start(1500, 500);
                                                                                                                                // Returning here skips the chain of throw
                                                                                                                                // statements, which run only when a binding read
                                                                                                                                // comes back null.
                                                                                                                                return;
                                                                                                                            }
                                                                                                                            // Reached with both crossfades built and the
                                                                                                                            // container's attached, but with the nav background
                                                                                                                            // not yet set and neither crossfade started.
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                            throw null;
                                                                                                                        }
                                                                                                                        // Reached with the nav view visible at 0.8 alpha and
                                                                                                                        // the container already showing its unstarted
                                                                                                                        // crossfade; the nav drawables built so far are
                                                                                                                        // dropped.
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
                                                                        // Here the nav view has just been made visible, but
                                                                        // its alpha still has the old value.
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    // The container has its new background, but it was
                                                                    // never started; the nav view is untouched.
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The container crossfade was built but never
                                                                // attached, so the container stays visible at 0.8
                                                                // alpha with its old background.
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // From this throw down to the one paired with the
                                                            // third binding read, the container is left visible
                                                            // at 0.8 alpha with its old background, and any
                                                            // gradients already built are dropped.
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
            // Reached after the container was made visible but before its alpha was changed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first binding read failed, so no view has been changed yet.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
