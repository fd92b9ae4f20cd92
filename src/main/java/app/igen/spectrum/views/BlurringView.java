/*
 * Renders a blurred copy of another view behind an overlay tint. Each draw shrinks the target view
 * into a small ARGB bitmap, runs a RenderScript Gaussian blur into a second bitmap, then scales
 * that result back up by the same factor and paints it at the target's offset. The bitmaps, canvas
 * and allocations are cached. They are rebuilt when the target's size changes or when the dirty
 * flag is set by a new downsample factor or a re-created RenderScript context. Detaching destroys
 * that context, and attaching builds a fresh one with the stored radius.
 */
package app.igen.spectrum.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import app.igen.spectrum.R;

import app.cache.ParallaxStyles;

public class BlurringView extends View {

    public View blurredView;
    public Bitmap blurredBitmap;
    public Canvas bitmapCanvas;
    public Bitmap downsampledInput;
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public Allocation outputAllocation;
    public Allocation inputAllocation;

    /**
     * Forces onDraw to rebuild the bitmaps, canvas and allocations even if the target size is
     * unchanged.
     */
    public boolean dirty;
    public int lastWidth, lastHeight;

    public int overlayColor;
    public int downsampleFactor;
    /**
     * Kept so the radius can be reapplied to the blur script created on reattach.
     */
    private int blurRadius;

    public BlurringView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Resources resources = getResources();
        // blur image radius
        int defaultBlurRadius = resources.getInteger(R.integer.default_blur_radius);
        int defaultDownsampleFactor = resources.getInteger(R.integer.default_downsample_factor);
        int defaultOverlayColor = resources.getColor(R.color.default_overlay_color);
        // The context and script must exist before setBlurRadius below, which calls into the
        // script.
        renderScript = RenderScript.create(context);
        // 4 bytes per pixel
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        // Attribute indices 0, 1 and 2 are read as radius, downsample factor and overlay color.
        TypedArray a = context.obtainStyledAttributes(attributeSet, ParallaxStyles.blurringView);

        // Blur radius
        setBlurRadius(a.getInt(0, defaultBlurRadius));
        final int downsampleFactor = a.getInt(1,
                defaultDownsampleFactor);
        // The field starts at 0, so any valid factor differs from it and sets dirty, which makes
        // the first draw build the buffers.
        setDownsampleFactor(downsampleFactor);
        // Overlay color
        setOverlayColor(a.getColor(2, defaultOverlayColor));

        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(blurredView == null) return;
        boolean redrawn = true;
        // Check if the blurred view changed size
        final int width = blurredView.getWidth();
        final int height = blurredView.getHeight();
        // bitmapCanvas stays null until the first successful build.
        if(bitmapCanvas == null || dirty || lastWidth != width || lastHeight != height){
            // dirty is set when the downsample factor changes or the view is reattached
            dirty = false;
            lastWidth = width;
            lastHeight = height;
            int scaledWidth = width / downsampleFactor;
            int scaledHeight = height / downsampleFactor;
            // Ensure size divisible by 4
            scaledWidth = scaledWidth - scaledWidth % 4 + 4;
            scaledHeight = scaledHeight - scaledHeight % 4 + 4;
            boolean sizeChanged = blurredBitmap == null || blurredBitmap.getWidth() != scaledWidth
                    || blurredBitmap.getHeight() != scaledHeight;
            // An unchanged size keeps the old bitmaps, but the canvas and allocations below are
            // still recreated.
            boolean bitmapsReady = !sizeChanged;
            if(sizeChanged) {
                downsampledInput = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                if(downsampledInput != null) {
                    blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    // both created
                    bitmapsReady = blurredBitmap != null;
                }
            }
            if(bitmapsReady) {
                bitmapCanvas = new Canvas(downsampledInput);
                // draw the blurred view scaled down
                float scale = 1f / downsampleFactor;
                bitmapCanvas.scale(scale, scale);
                // The input allocation wraps downsampledInput, so later copyFrom calls refresh its
                // pixels for the blur. The output allocation shares its type so that
                // blurredBitmap, which has the same size, can receive the result.
                inputAllocation = Allocation.createFromBitmap(renderScript, downsampledInput, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());
            } else {
                // Without bitmaps the blur is skipped for this frame and only the overlay is
                // drawn.
                redrawn = false;
            }
        }
        if(redrawn){
            // Fill with the blurred view's background color, or transparent
            if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                // Erasing first clears the previous frame, because the same bitmap is reused on
                // every draw.
                downsampledInput.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
            } else {
                downsampledInput.eraseColor(Color.TRANSPARENT);
            }
            // Draw view
            blurredView.draw(bitmapCanvas);

            inputAllocation.copyFrom(downsampledInput);
            blurScript.setInput(inputAllocation);
            blurScript.forEach(outputAllocation);
            outputAllocation.copyTo(blurredBitmap);

            canvas.save();
            // Offset of the blurred view relative to this view
            canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());

            // Undoes the earlier 1/factor shrink so the blurred bitmap covers the target at full
            // size. The padding pixels run past its edge, for example 272 × 4 = 1088 against 1080.
            canvas.scale(downsampleFactor, downsampleFactor);
            canvas.drawBitmap(blurredBitmap, 0,0, null);

            canvas.restore();
        }

        // Draw overlay color
        canvas.drawColor(overlayColor);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderScript == null) {
            renderScript = RenderScript.create(getContext());
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setRadius(blurRadius);
            // Allocations belong to the old context and are rebuilt on the next draw
            dirty = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The RenderScript context is recreated in onAttachedToWindow.
        if (renderScript != null) {
            // The script and allocations still reference this destroyed context, which is why
            // attaching marks the view dirty.
            renderScript.destroy();
            renderScript = null;
        }
    }

    public void setBlurRadius(int blurRadius){
        this.blurRadius = blurRadius;
        // ScriptIntrinsicBlur accepts radii above 0 up to 25. The script must already exist, so
        // the constructor creates it first.
        blurScript.setRadius(blurRadius);
    }

    public void setBlurredView(View blurredView){
        // The view is only read in onDraw, and no invalidate is requested here.
        this.blurredView = blurredView;
    }

    public void setDownsampleFactor(int downsampleFactor){
        if(downsampleFactor <= 0)
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        if(this.downsampleFactor != downsampleFactor){
            this.downsampleFactor = downsampleFactor;
            // An equal factor leaves the cached buffers in place.
            dirty = true;
        }
    }

    public void setOverlayColor(int overlayColor){
        this.overlayColor = overlayColor;
    }
}
