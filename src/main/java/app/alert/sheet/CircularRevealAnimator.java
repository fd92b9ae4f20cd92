/*
 * Runs a circular reveal on an activity's view, and a reverse shrink that closes the activity. A
 * constructor reads the reveal point from the intent extras; without both extras the view is shown
 * at once, no listener is added and the point stays 0,0. With both extras the view is hidden, and
 * a one-shot layout listener starts the grow animation once the view has a size. Later,
 * startReveal or startRevealFromPreferences shrinks the circle back to radius 0 at that point;
 * when it ends, the view is hidden and the activity finishes with no transition.
 */
package app.alert.sheet;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

import app.igen.spectrum.data.AppList;

import java.util.concurrent.Callable;

/**
 * Reveals a view with a circular animation from the point passed in the intent extras, and hides it again
 * with the reverse animation before finishing the activity.
 *
 * @param  view     The view to be animated
 * @param  intent   The intent carrying the reveal point extras
 * @param  activity The activity that holds the view
 * @param  callable A task run once the reveal animation ends
 */
public class CircularRevealAnimator {
    public Activity activity;
    public final View view;
    /**
     * The reveal centre in the view's own coordinates, taken from the extras; it stays 0 when
     * either extra is missing.
     */
    public int revealX;
    public int revealY;

    /**
     * Same as the three-argument form, except that the callable runs when the grow animation ends.
     */
    public CircularRevealAnimator(View view, Intent intent, Activity activity, Callable callable) {
        this.view = view;
        this.activity = activity;
        // Both extras are required; only one of them is treated the same as none.
        if (!intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") || !intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            view.setVisibility(View.VISIBLE);
            return;
        }
        view.setVisibility(View.INVISIBLE);
        this.revealX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0);
        this.revealY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0);
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // If the observer is no longer alive, no listener is added and the view stays invisible.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new CallableRevealListener(this, callable));
        }
    }

    public CircularRevealAnimator(View view, Intent intent, Activity activity) {
        this.view = view;
        this.activity = activity;
        if (!intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X") || !intent.hasExtra("EXTRA_CIRCULAR_REVEAL_Y")) {
            this.view.setVisibility(View.VISIBLE);
            return;
        }
        this.view.setVisibility(View.INVISIBLE);
        this.revealX = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0);
        this.revealY = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0);
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new CircularRevealStarter(this));
        }
    }

    /**
     * Shrinks the circle at the stored point over 500 ms; call it after layout, because a view
     * with zero width and height gives a zero starting radius.
     */
    public void startReveal() {
        float initialRadius = 0.0f;
        float finalRadius = (float) (((double) Math.max(this.view.getWidth(), this.view.getHeight())) * 1.1d);
        // The radii are swapped relative to the grow animations, so the circle shrinks from 1.1
        // times the larger side down to 0.
        Animator anim = ViewAnimationUtils.createCircularReveal(this.view, this.revealX, this.revealY, finalRadius, initialRadius);
        anim.setDuration(500);
        anim.addListener(new FinishRevealListener(this));
        anim.start();
    }

    public void startRevealFromPreferences() {
        Animator anim;
        float initialRadius = 0.0f;
        float finalRadius = (float) (((double) Math.max(this.view.getWidth(), this.view.getHeight())) * 1.1d);
        // Falls back to the point saved in PrefsHelper under the same keys only when no new app
        // was just created and the point is still 0,0, for example when the intent lacked the
        // extras; a missing saved key gives 0.
        if (!AppList.Companion.getNewAppCreated() && this.revealX == 0 && this.revealY == 0) {
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            this.revealX = prefsHelper.getInt("EXTRA_CIRCULAR_REVEAL_X", 0);
            this.revealY = prefsHelper.getInt("EXTRA_CIRCULAR_REVEAL_Y", 0);
        }
        anim = ViewAnimationUtils.createCircularReveal(this.view, this.revealX, this.revealY, finalRadius, initialRadius);
        anim.setDuration(500);
        // FinishActivityListener hides the view and finishes the activity without a transition
        // when the shrink ends.
        anim.addListener(new FinishActivityListener(this));
        anim.start();
    }
}
