/*
 * Presses the bottom button only for the Done action. The button is looked up inside the
 * fragment's content column each time, so the listener works with whatever button is present when
 * Done is pressed.
 */
package app.alert.sheet;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * Done on the colour field's keyboard closes the keyboard and presses the sheet's bottom button
 * (id 100), which applies the entered colour.
 */
public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final AlertFragment fragment;

    public PinEditorActionListener(AlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action returns false and keeps the keyboard's default handling.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        View bottomButton = this.fragment.contentLayout.findViewById(100);
        // Without a button of id 100 the keyboard still closes and the action is still consumed.
        if (bottomButton != null) {
            bottomButton.performClick();
        }
        return true;
    }
}
