/*
 * Button that draws a rounded filled background and can morph its corner radius, width, height and
 * alpha together while fading its text and background colors on their own. Each morph keeps its
 * AnimatorSet in a field so cancelMorph can stop it, and the listener objects bound to this button
 * apply each animated value. A nested snapshot records a button's size and compound drawables.
 */
package app.igen.spectrum.utilities;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.StateSet;
import android.util.TypedValue;
import android.widget.Button;

import app.igen.spectrum.R;

import app.alert.sheet.JoinAlphaListener;
import app.alert.sheet.JoinButtonCallback;
import app.alert.sheet.JoinColorListener;
import app.alert.sheet.JoinCornerListener;
import app.alert.sheet.JoinHeightListener;
import app.alert.sheet.JoinTextColorListener;
import app.alert.sheet.JoinWidthListener;

import androidx.appcompat.widget.AppCompatButton;

import java.util.LinkedHashMap;

public class JoinButton extends AppCompatButton {

    public static final int DEFAULT_VALUE = 0;
    public JoinButtonCallback animationListener;
    /**
     * Radius in dp, converted to pixels by applyRoundedBackground.
     */
    public final int cornerRadiusDp = 13;
    /**
     * Null until the first morph call; each call replaces it.
     */
    public AnimatorSet morphSet;
    public JoinButton.ButtonSnapshot property;
    public JoinButton.ButtonState state;


    public final void applyRoundedBackground() {
        StateListDrawable stateDrawable = new StateListDrawable();
        // The wildcard state matches every view state, so the same rounded shape shows whether the
        // button is pressed, focused or idle.
        int[] wildcard = StateSet.WILD_CARD;
        int radiusDp = this.cornerRadiusDp;
        int radiusPx = this.dpToPx(radiusDp);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(-16777216);
        shape.setStroke(0, -65536);
        shape.setCornerRadius(radiusPx);
        stateDrawable.addState(wildcard, shape);
        this.setBackground(stateDrawable);
    }

    public final void morph(int startWidth, int startHeight, int endWidth, int endHeight, int startCorner, int endCorner, int startAlpha, int endAlpha, boolean matchParentWidth, Animator.AnimatorListener listener) {
        this.setCompoundDrawables(null, null, null, null);
        this.setClickable(false);
        ValueAnimator cornerAnim = ValueAnimator.ofInt(startCorner, endCorner);
        cornerAnim.addUpdateListener(new JoinCornerListener(this));
        ValueAnimator widthAnim = ValueAnimator.ofInt(startWidth, endWidth);
        widthAnim.addUpdateListener(new JoinWidthListener(this));
        ValueAnimator heightAnim = ValueAnimator.ofInt(startHeight, endHeight);
        heightAnim.addUpdateListener(new JoinHeightListener(this));
        ValueAnimator alphaAnim = ValueAnimator.ofInt(startAlpha, endAlpha);
        alphaAnim.addUpdateListener(new JoinAlphaListener(this));
        // The flag only picks the color direction: the true branch runs each fade exactly reversed
        // from the false branch, so two morphs with opposite flags bring the colors back to where
        // they began.
        if (matchParentWidth) {
            // These color fades start at once with their own 300 ms and 350 ms durations. They are
            // not in morphSet, so cancelMorph leaves them running and the listener does not wait
            // for them.
            this.animateTextColor(DEFAULT_VALUE, -1);
            this.animateBackgroundColor(-1, -16777216);
        } else {
            this.animateTextColor(-1, JoinButton.DEFAULT_VALUE);
            this.animateBackgroundColor(-16777216, -1);
        }

        this.morphSet = new AnimatorSet();
        AnimatorSet set = this.morphSet;
        set.setDuration(500L);
        set = this.morphSet;
        // The four int animators share the 500 ms duration and start together. The listener gets
        // the set's start, end and cancel events.
        set.playTogether(cornerAnim, widthAnim, heightAnim, alphaAnim);
        set = this.morphSet;
        set.addListener(listener);
        set = this.morphSet;
        set.start();
    }

    public final void animateTextColor(int startColor, int endColor) {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnim.addUpdateListener(new JoinTextColorListener(this));
        colorAnim.setDuration(300L);
        colorAnim.start();
    }

    public final void animateBackgroundColor(int startColor, int endColor) {
        ValueAnimator colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), startColor, endColor);
        colorAnim.addUpdateListener(new JoinColorListener(this));
        colorAnim.setDuration(350L);
        colorAnim.start();
    }

    public final int dpToPx(int dp) {
        Resources resources = this.getResources();
        float dpValue = (float) dp;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Unit 1 is the dip unit, so the result scales with density. At density 1.5, 13 dp gives
        // 19.5, and the cast truncates it to 19 px.
        return (int) TypedValue.applyDimension(1, dpValue, metrics);
    }

    public final void cancelMorph() {
        // Before any morph the set is null and nothing happens; a finished set is also left alone.
        AnimatorSet set = this.morphSet;
        if (set != null) {
            set = this.morphSet;
            if (!set.isRunning()) {
                return;
            }

            set = this.morphSet;
            set.cancel();
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setButtonAnimationListener(JoinButtonCallback animationListener) {
        this.animationListener = animationListener;
    }

    public JoinButton(Context context, AttributeSet attrs) {
        // Passing the theme's button style attribute lets attrs override only what they set.
        super(context, attrs, R.attr.buttonStyle);
        state = JoinButton.ButtonState.IDLE;
        // The map is created but not kept.
        new LinkedHashMap<>();
        // Runs after the superclass has applied the XML attributes, so it replaces any background
        // given there.
        this.applyRoundedBackground();
    }

    public static final class ButtonSnapshot {
        public final Drawable[] compoundDrawables;
        public final int height;
        public final int width;

        /**
         * Width and height are read as they are now, so they are 0 if the button has not been laid
         * out yet.
         */
        public ButtonSnapshot(Button button) {
            this.width = button.getWidth();
            this.height = button.getHeight();
            button.getText().toString();

            Drawable[] drawables = button.getCompoundDrawablesRelative();
            this.compoundDrawables = drawables;
        }
    }

    public enum ButtonState {
        IDLE,
        MORPHING,
        PROGRESS,
        DONE;
    }
}
