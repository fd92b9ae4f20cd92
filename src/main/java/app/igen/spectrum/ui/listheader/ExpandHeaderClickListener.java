package app.igen.spectrum.ui.listheader;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandHeaderClickListener implements View.OnClickListener {
    public final View view;

    public final ListTemplateFragment listTemplate;

    public ExpandHeaderClickListener(View view, ListTemplateFragment listTemplate2) {
        this.view = view;
        this.listTemplate = listTemplate2;
    }

    public final void onClick(View view) {
        View view2 = this.view;
        ListTemplateFragment listTemplate2 = this.listTemplate;
        int defaultValue = ListTemplateFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(listTemplate2, "this$0");
        ((FrameLayout) view2.findViewById(R.id.list_add_header_container)).setBackgroundColor(listTemplate2.mOrangeHexColor);
        // Animates from the container's measured height to 500 over 100 ms. Height updates and end
        // handling are in the two listeners.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{((FrameLayout) view2.findViewById(R.id.list_add_header_container)).getMeasuredHeight(), 500});
        ofInt.addUpdateListener(new HideHeaderAnimListener(view2, listTemplate2));
        ofInt.setDuration(100L);
        ofInt.addListener(new PhotoPickerAnimatorListener(listTemplate2));
        ofInt.start();
    }
}
