package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MenuMakerActivity;

import m.Unit;
import m.r.b.Function2;
import m.r.c.Intrinsics;
import m.r.c.Lambda;

/**
 * Receives a position and a view. Only a tap on the already selected position opens that item;
 * other positions do nothing here.
 */
public final class MenuSelectionHandler extends Lambda implements Function2 {
    public final MenuMakerActivity activity;

    public Object invoke(Object p1, Object p2) {
        int intValue = ((Number) p1).intValue();
        Intrinsics.e((View) p2, "$noName_1");
        MenuMakerActivity menuMakerActivity = this.activity;
        if (intValue == menuMakerActivity.selectedPosition) {
            menuMakerActivity.openSelectedItem();
        }
        return Unit.a;
    }

    public MenuSelectionHandler(MenuMakerActivity menuMakerActivity) {
        // Arity 2 matches the two arguments invoke expects.
        super(2);
        this.activity = menuMakerActivity;
    }
}
