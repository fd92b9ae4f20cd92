/*
 * A color seek bar init listener that keeps the maker activity passed to its constructor.
 */
package app.igen.spectrum.maker.actions;

import app.igen.spectrum.maker.MakerActivity;
import app.igen.spectrum.views.ColorSeekBar;

public final class MakerColorListener implements ColorSeekBar.OnInitListener {
    public final MakerActivity activity;

    public MakerColorListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }
}
