/*
 * Animates a stack of gradient layers by fading each layer into the next and holding the new layer
 * for a pause before the following fade, then stopping on the last layer. start sets the timings
 * and resets the state. draw advances the state machine on every frame from the uptime clock and
 * calls invalidateSelf so that frames keep coming. Until start is called, state is null and only
 * the layer at index 0 is drawn; state, index and startTime are shared between the two methods.
 */
package app.alert.sheet;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layer drawable that cross-fades from one gradient layer to the next, pausing between fades.
 */
public final class CrossfadeDrawable extends LayerDrawable implements Drawable.Callback {
    /**
     * Opacity of the incoming layer, from 0 to maxAlpha, recomputed from elapsed time on every
     * frame; the outgoing layer is drawn at 255 minus this value.
     */
    public int alpha;
    public GradientDrawable[] layers;
    public long duration;
    /**
     * The layer being faded out; it moves up by one after each completed fade except the last.
     */
    public int index;
    public int maxAlpha;
    public long pauseDuration;
    public AnimationState state;
    /**
     * Uptime at which the current fade or pause began.
     */
    public long startTime;

    public CrossfadeDrawable(GradientDrawable[] gradientDrawableArr) {
        super(gradientDrawableArr);
        Intrinsics.checkNotNullParameter(gradientDrawableArr, "drawables");
        this.layers = gradientDrawableArr;
    }

    /**
     * Both durations are in milliseconds, measured against SystemClock.uptimeMillis; calling start
     * again restarts from the first layer.
     */
    public final void start(int fadeDuration, int pause) {
        this.maxAlpha = 255;
        this.duration = (long) fadeDuration;
        this.pauseDuration = (long) pause;
        this.startTime = SystemClock.uptimeMillis();
        this.state = AnimationState.STARTING;
        this.index = 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        boolean done = true;
        float progress;
        int next;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        AnimationState animationState = this.state;
        if (animationState != null) {
            switch (animationState) {
                case STARTING:
                    this.state = AnimationState.RUNNING;
                    done = false;
                    break;
                case PAUSED:
                    // While the pause lasts, the state stays PAUSED and the else branch below
                    // draws only the layer at index, which has already moved to the new layer.
                    if (SystemClock.uptimeMillis() - this.startTime >= this.pauseDuration) {
                        this.startTime = SystemClock.uptimeMillis();
                        this.state = AnimationState.RUNNING;
                        done = false;
                    }
                    break;
                default:
                    break;
            }
        }
        if (this.startTime >= 0) {
            // The elapsed fraction of the fade. With duration 1000 and 250 ms elapsed, progress is
            // 0.25 and alpha is (int)(255 × 0.25) = 63, so the old layer draws at 192 and the new
            // one at 63.
            progress = ((float) (SystemClock.uptimeMillis() - this.startTime)) / ((float) this.duration);
            // done is recomputed here on every frame, so it depends only on whether the fade time
            // has passed.
            done = progress >= 1.0f;
            progress = Math.min(progress, 1.0f);
            this.alpha = (int) (0 + (((float) (this.maxAlpha - 0)) * progress));
        }
        if (this.state == AnimationState.RUNNING) {
            // Fade from the current layer into the next one, wrapping to the first layer
            next = this.index + 1 < this.layers.length ? this.index + 1 : 0;
            Drawable drawable = getDrawable(this.index);
            Drawable drawable2 = getDrawable(next);
            drawable.setAlpha(255 - this.alpha);
            drawable.draw(canvas);
            // Each alpha is put back to 255 after drawing, so a later full draw of the same layer
            // is opaque.
            drawable.setAlpha(255);
            if (this.alpha > 0) {
                drawable2.setAlpha(this.alpha);
                drawable2.draw(canvas);
                drawable2.setAlpha(255);
            }
            if (done) {
                // Advances only while another fade remains. With three layers the drawable fades 0
                // to 1, pauses, then fades 1 to 2; at index 1 the test 1 < 1 fails, so it stays
                // RUNNING with alpha held at 255 and keeps showing layer 2.
                if (this.index < this.layers.length - 2) {
                    this.index = next;
                    this.startTime = SystemClock.uptimeMillis();
                    this.state = AnimationState.PAUSED;
                } else {
                    invalidateDrawable(this);
                }
            }
        } else {
            getDrawable(this.index).draw(canvas);
        }
        // Requested on every frame, including pauses and the final hold, so drawing never stops on
        // its own.
        invalidateSelf();
    }
}
