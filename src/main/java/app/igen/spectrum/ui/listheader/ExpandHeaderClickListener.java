/*
 * On click, paints the header container of the captured view in the fragment's orange colour. It
 * then runs a 100 ms ValueAnimator from the container's current measured height to 500.
 * HideHeaderAnimListener receives each animated value, and PhotoPickerAnimatorListener receives
 * the start and end events.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandHeaderClickListener implements View.OnClickListener {
    public final View view;

    public final ListTemplateFragment listTemplate;

    public ExpandHeaderClickListener(View view, ListTemplateFragment listTemplateFragment) {
        this.view = view;
        this.listTemplate = listTemplateFragment;
    }

    public final void onClick(View view) {
        View view2 = this.view;
        ListTemplateFragment listTemplateFragment = this.listTemplate;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(listTemplateFragment, "this$0");
        ((FrameLayout) view2.findViewById(R.id.list_add_header_container)).setBackgroundColor(listTemplateFragment.mOrangeHexColor);
        // The start value is the measured height at click time; for example, a height of 200
        // animates through values from 200 to 500.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{((FrameLayout) view2.findViewById(R.id.list_add_header_container)).getMeasuredHeight(), 500});
        ofInt.addUpdateListener(new HideHeaderAnimListener(view2, listTemplateFragment));
        ofInt.setDuration(100L);
        // Both listeners are attached before start(), so the first update and the end event both
        // reach them.
        ofInt.addListener(new PhotoPickerAnimatorListener(listTemplateFragment));
        ofInt.start();
    }
}
