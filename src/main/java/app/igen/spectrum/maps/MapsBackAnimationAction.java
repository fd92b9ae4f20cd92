/*
 * Second step of the close sequence: starts 200 ms scale-to-zero animations on the back button and
 * the done button together. MapsDismissAction is passed as the completion of the done button's
 * animation only, so only that animation leads on to clearing the selection.
 */
package app.igen.spectrum.maps;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

import app.alert.sheet.ViewCapture;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapsBackAnimationAction extends Lambda implements Function0 {
    public final MapsFragment fragment;
    public final View view;

    public MapsBackAnimationAction(View view, MapsFragment mapsFragment) {
        super(0);
        this.view = view;
        this.fragment = mapsFragment;
    }

    @Override
    public Object invoke() {
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.playScaleAnimation$default(viewCapture, (ImageView) this.view.findViewById(R.id.btn_maps_back), 0.0f, 200L, null, 8);
        viewCapture.playScaleAnimation((MaterialButton) this.view.findViewById(R.id.btn_feeds_Done), 0.0f, 200L, new MapsDismissAction(this.fragment));
        return Unit.INSTANCE;
    }
}
