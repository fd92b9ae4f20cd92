/*
 * Starts a three-step close sequence on click. The keyboard is hidden and the map image fades to
 * full opacity over 200 ms. The set's listener, built from MapsBackAnimationAction, scales the
 * back and done buttons to zero, and MapsDismissAction then clears the fragment's selection. Both
 * the root view and the fragment are required, and a null for either makes onClick throw.
 */
package app.igen.spectrum.maps;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.igen.spectrum.R;

import app.alert.sheet.AnimatorEndAction;
import app.dashboard.UiUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MapsAnimateClickListener implements View.OnClickListener {
    public final View rootView;
    public final MapsFragment fragment;

    public MapsAnimateClickListener(View view, MapsFragment mapsFragment) {
        this.rootView = view;
        this.fragment = mapsFragment;
    }

    @Override
    public final void onClick(View view) {
        View view2 = this.rootView;
        MapsFragment mapsFragment = this.fragment;
        MapsFragment.Factory factory = MapsFragment.factory;
        Intrinsics.checkNotNullParameter(view2, "$view");
        Intrinsics.checkNotNullParameter(mapsFragment, "this$0");
        UiUtils.hideKeyboard(view2);
        ImageView imageView = (ImageView) view2.findViewById(R.id.maps_image);
        MapsBackAnimationAction mapsBackAnimationAction = new MapsBackAnimationAction(view2, mapsFragment);
        Intrinsics.checkNotNullParameter(mapsBackAnimationAction, "completion");
        AnimatorSet animatorSet = new AnimatorSet();
        // With only the end value given, the fade starts from the image's current alpha, so an
        // image that is already opaque simply holds for 200 ms before the next step.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, View.ALPHA, 1.0f);
        ofFloat.setDuration(200L);
        animatorSet.playTogether(ofFloat);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorEndAction(mapsBackAnimationAction));
        animatorSet.start();
    }
}
