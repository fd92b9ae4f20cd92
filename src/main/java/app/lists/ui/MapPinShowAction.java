/*
 * Kotlin no-argument callback that stages a reveal inside the stored view: the two map line views
 * fade to full opacity over 50 ms, while the top pin is handed to
 * ChooserAdapter.animateTranslationYAndAlpha with 0, 1 and 300L plus a ShowPinsLambda, and a
 * MapLineRunnable is queued for 150 ms later.
 */
package app.lists.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MapPinShowAction extends Lambda implements Function0 {
    public final View view;
    public final ChooserAdapter screen;

    public MapPinShowAction(View aView, ChooserAdapter aScreen) {
        super(0);
        this.view = aView;
        this.screen = aScreen;
    }

    @Override
    public Object invoke() {
        this.view
                .findViewById(R.id.map_line_left)
                .animate()
                .alpha(1.0f)
                .setDuration(50L)
                .start();

        this.view
                .findViewById(R.id.map_line_right)
                .animate()
                .alpha(1.0f)
                .setDuration(50L)
                .start();

        ChooserAdapter aScreen = this.screen;

        ImageView pinTop = (ImageView) this.view.findViewById(R.id.map_pin_top);

        aScreen.animateTranslationYAndAlpha(
                pinTop,
                0.0f,
                1.0f,
                300L,
                new ShowPinsLambda(this.screen, this.view));

        // The main looper keeps MapLineRunnable on the UI thread, whichever thread invokes this
        // callback.
        new Handler(Looper.getMainLooper()).postDelayed(
                new MapLineRunnable(this.screen, this.view),
                150L);

        return Unit.INSTANCE;
    }
}
