/*
 * Two-argument function for carousel item clicks. It maps the clicked adapter position to a real
 * item position and opens the selected item only when that position is already the selected one.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MenuMakerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuSelectionHandler extends Lambda implements Function2 {
    public final MenuMakerActivity activity;

    public Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        Intrinsics.checkNotNullParameter((View) p2, "$noName_1");
        MenuMakerActivity menuMakerActivity = this.activity;
        // A click on any other item does nothing here, so opening takes a tap on the current
        // selection. For example, with selectedPosition 2, a click mapping to 2 opens the item and
        // one mapping to 3 is ignored.
        if (menuMakerActivity.carouselAdapter.toRealPosition(intValue) == menuMakerActivity.selectedPosition) {
            menuMakerActivity.openSelectedItem();
        }
        return Unit.INSTANCE;
    }

    public MenuSelectionHandler(MenuMakerActivity menuMakerActivity) {
        super(2);
        this.activity = menuMakerActivity;
    }
}
