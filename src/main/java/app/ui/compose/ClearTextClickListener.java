/*
 * Click handler that empties the action_compose_to_msg_editText field found under the view
 * captured at construction; the clicked view passed to onClick is not used, and a null captured
 * view makes the parameter check throw.
 */
package app.ui.compose;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

import kotlin.jvm.internal.Intrinsics;

public final class ClearTextClickListener implements View.OnClickListener {
    public final View view;

    public ClearTextClickListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.view;
        ComposeFragment.Companion companion = ComposeFragment.Companion;
        Intrinsics.checkNotNullParameter(view2, "$view");
        ((EditText) view2.findViewById(R.id.action_compose_to_msg_editText)).setText("");
    }
}
