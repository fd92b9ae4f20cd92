/*
 * Holds zoom settings with both pivots centred on the view, a scale factor of 0.8 and a fade
 * amount of 0.2; every field stays mutable.
 */
package app.ui.carousel.animation;

public final class ZoomAnimationConfig implements AnimationSpec {

    public PivotSetting pivotX;
    public PivotSetting pivotY;
    public float scaleFactor;
    public float fadeAmount;

    public ZoomAnimationConfig() {
        this.pivotX = new PivotSetting(0, -1);
        this.pivotY = new PivotSetting(1, -1);
        this.scaleFactor = 0.8F;
        this.fadeAmount = 0.2F;
    }
}
