/*
 * On click, hides the keyboard and then scales the done button and the back image toward zero over
 * 200 ms. Only the back image animation is given a callback: a RefreshAction that clears the
 * barcode fragment's creation selection.
 */
package app.igen.spectrum.more;

import android.view.View;
import android.widget.ImageView;

import app.igen.spectrum.R;
import app.dashboard.UiUtils;
import app.alert.sheet.ViewCapture;

import com.google.android.material.button.MaterialButton;

public final class DoneButtonClickListener implements View.OnClickListener {
    public final View view;
    public final BarCodeFragment fragment;

    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        BarCodeFragment barCodeFragment = this.fragment;
        BarCodeFragment.BarCodeFactory barCodeFactory = BarCodeFragment.factory;
        // The keyboard is hidden using the root view captured at construction, not the clicked
        // view.
        UiUtils.hideKeyboard(view2);
        ViewCapture viewCapture = ViewCapture.instance;
        ViewCapture.startScaleAnimation$default(viewCapture, (MaterialButton) view2.findViewById(R.id.btn_action_Done), 0.0f, 200L, null, 8);
        viewCapture.playScaleAnimation((ImageView) view2.findViewById(R.id.btn_more_back), 0.0f, 200L, new RefreshAction(barCodeFragment));
    }

    public DoneButtonClickListener(View view, BarCodeFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }
}
