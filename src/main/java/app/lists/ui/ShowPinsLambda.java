/*
 * A no-argument function that reveals the left and right map pins of a ChooserAdapter cell. It
 * calls animateTranslationYAndAlpha on each pin with the arguments 0f, 1f and 200L, each with a
 * no-op completion action, and then returns Unit.
 */
package app.lists.ui;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowPinsLambda extends Lambda implements Function0 {
    public final ChooserAdapter owner;

    public final View view;

    public ShowPinsLambda(ChooserAdapter chooserAdapter, View view) {
        super(0);
        this.owner = chooserAdapter;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        ImageView leftPin = (ImageView) this.view.findViewById(R.id.map_pin_left);
        Intrinsics.checkNotNullExpressionValue(leftPin, "view.map_pin_left");
        this.owner.animateTranslationYAndAlpha(leftPin, 0.0f, 1.0f, 200L, NoOpAction2.INSTANCE);
        ImageView rightPin = (ImageView) this.view.findViewById(R.id.map_pin_right);
        Intrinsics.checkNotNullExpressionValue(rightPin, "view.map_pin_right");
        this.owner.animateTranslationYAndAlpha(rightPin, 0.0f, 1.0f, 200L, NoOpAction2.INSTANCE);
        return Unit.INSTANCE;
    }
}
