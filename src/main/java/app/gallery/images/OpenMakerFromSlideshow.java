/*
 * Completion callback that SaveTemplateButtonClick passes to the link submit helper. It starts
 * MakerActivity, clearing any activities above an existing instance, and then finishes the
 * slideshow fragment's activity.
 */
package app.gallery.images;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.igen.spectrum.maker.MakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMakerFromSlideshow extends Lambda implements Function0 {
    public final SlideshowFragment fragment;

    @Override
    public Object invoke() {
        Intent intent = new Intent(fragment.getActivity(), MakerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = fragment.context;
        // context must still be set, because startActivity is called on it rather than on the
        // activity.
        Intrinsics.checkNotNull(context);
        context.startActivity(intent);
        Activity activity = fragment.getActivity();
        // Finishing is skipped when the fragment is no longer attached to an activity.
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    public OpenMakerFromSlideshow(SlideshowFragment slideshowFragment) {
        super(0);
        fragment = slideshowFragment;
    }
}
