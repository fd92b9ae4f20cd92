/*
 * Animator listener for the menu maker's transition. On start it hides the top image. On end it
 * redraws the mobile frame with the activity's frame image, then posts a carousel refresh 50 ms
 * later. The cancel and repeat callbacks only null-check their argument.
 */
package app.igen.spectrum.maker.actions;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import app.igen.spectrum.maker.MenuMakerActivity;
import app.igen.spectrum.views.MobileView;

import kotlin.jvm.internal.Intrinsics;

public final class MenuTransitionListener implements Animator.AnimatorListener {
    public final MenuMakerActivity activity;

    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    /**
     * The top image ends both transparent and GONE, so anything that reveals it again must reset
     * both its visibility and its alpha.
     */
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ((ImageView) this.activity.findCachedView(R.id.topImage)).setAlpha(0.0f);
        ((ImageView) this.activity.findCachedView(R.id.topImage)).setVisibility(View.GONE);
    }

    public MenuTransitionListener(MenuMakerActivity menuMakerActivity) {
        this.activity = menuMakerActivity;
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        ((MobileView) this.activity.findCachedView(R.id.menu_mobileFrame_template)).invalidate();
        ((MobileView) this.activity.findCachedView(R.id.menu_mobileFrame_template)).setFrameImage(this.activity.frameImage);
        // new Handler() uses the current thread's looper, so the carousel refresh runs 50 ms later
        // on the thread delivering this callback.
        new Handler().postDelayed(new MenuCarouselRefreshRunnable(this.activity), 50);
    }
}
