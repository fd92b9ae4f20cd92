/*
 * Collapses a ListTemplateFragment's list_add_header_container with a short animation. It first
 * gives the container a background 5% darker than the fragment's orange colour. It then animates
 * from the container's measured height to -500 over 100 ms, and ShowHeaderAnimListener applies
 * each value. Click listeners invoke it directly, and the photo action sheet takes it as its
 * result callback.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.widget.FrameLayout;

import app.igen.spectrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HeaderCollapseAction extends Lambda implements Function1 {
    public final ListTemplateFragment fragment;

    public HeaderCollapseAction(ListTemplateFragment listTemplateFragment) {
        super(1);
        this.fragment = listTemplateFragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument must be an Integer or null; it is not used after the cast.
        Integer position = (Integer) o;
        ListTemplateFragment listTemplateFragment = this.fragment;
        int requestCode = ListTemplateFragment.requestCode;
        FrameLayout frameLayout = (FrameLayout) listTemplateFragment.requireView().findViewById(R.id.list_add_header_container);
        int color = listTemplateFragment.mOrangeHexColor;
        // Each RGB channel is scaled by 0.95 and truncated, while alpha is kept. A red of 200
        // becomes 190, and 255 becomes 242. Math.max with 0 never changes a non-negative channel.
        frameLayout.setBackgroundColor(Color.argb(Color.alpha(color), Math.max((int) (Color.red(color) * 0.95F), 0), Math.max((int) (Color.green(color) * 0.95F), 0), Math.max((int) (Color.blue(color) * 0.95F), 0)));
        // The end value is negative, so what ShowHeaderAnimListener does with values below zero
        // decides the final layout.
        ValueAnimator ofInt = ValueAnimator.ofInt(listTemplateFragment.requireView().findViewById(R.id.list_add_header_container).getMeasuredHeight(), -500);
        ofInt.addUpdateListener(new ShowHeaderAnimListener(listTemplateFragment));
        ofInt.setDuration(100L);
        ofInt.start();
        return Unit.INSTANCE;
    }
}
