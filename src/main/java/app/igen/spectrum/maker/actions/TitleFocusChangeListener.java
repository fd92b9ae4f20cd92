/*
 * Focus listener that calls the activity's hideMenuPanel when the view gains focus and does
 * nothing when it loses focus. ToggleAppsPanelClickListener calls the same method when topBar is
 * visible.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import app.igen.spectrum.maker.MakerActivity;

public final class TitleFocusChangeListener implements View.OnFocusChangeListener {
   public final MakerActivity activity;

   public TitleFocusChangeListener(MakerActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      MakerActivity activity = this.activity;
      if (hasFocus) {
         activity.hideMenuPanel();
      }
   }
}
