/*
 * Empties promo_top_edit_text under the captured root view when clicked and ignores the clicked
 * view; any text watchers on that field see the change like an edit.
 */
package app.promo;

import android.view.View;
import android.widget.EditText;

import app.igen.spectrum.R;

public final class ClearTextListener implements View.OnClickListener {
        public final View rootView;

        public ClearTextListener(View rootView) {
            this.rootView = rootView;
        }

        @Override
        public final void onClick(View view) {

            View root = rootView;

            ((EditText) root.findViewById(R.id.promo_top_edit_text))
                    .setText("");
        }
    }
