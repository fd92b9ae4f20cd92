/*
 * A single shared click listener that makes the clicked view focusable, then requests focus and
 * shows the keyboard for it.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;

import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FocusOnClickListener implements View.OnClickListener {
    public static final FocusOnClickListener INSTANCE = new FocusOnClickListener();

    public FocusOnClickListener() {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = CellRenderer.requestCode;
        // Focusability is set first because a view that is not focusable cannot take the focus
        // requested next.
        view.setFocusable(true);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UiUtils.requestFocusAndShowKeyboard(view);
    }
}
