/*
 * Dialog button listener. When a view was given, it focuses that view and forces the soft keyboard
 * open; it always calls dismiss at the end. A view that is not an EditText makes the cast throw
 * ClassCastException before the keyboard is shown.
 */
package app.dashboard

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardClickListener(
    private val view: View?,
    private val fragment: MenuFragment,
    private val dismiss: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (view != null) {
            view.requestFocus()
            val editText = view as EditText
            (fragment.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
        dismiss()
    }
}
