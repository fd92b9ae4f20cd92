/*
 * Reacts only to ACTION_DOWN for the editing cleanup, but every touch event, down or not, is still
 * passed to the touched view's own handler.
 */
package app.content.block

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import app.igen.spectrum.R
import app.igen.spectrum.utilities.CustomViewRichEdit
import jp.wasabeef.richeditor.RichEditor

class HideKeyboardOnTouchListener(
    val fragment: ContentBlockFragment, val view: View
) : View.OnTouchListener {

    // On touch down, clears focus from the rich editor of the current content type,
    // hides the formatting toolbar and closes the soft keyboard.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {

            val mRichEditor: RichEditor
            // For CONTENT_BLOCK1_BUTTON2 the editor sits inside a different CustomViewRichEdit;
            // any other type, or null params, uses customRichEditor.
            if (fragment.params?.contentType == ContentType.CONTENT_BLOCK1_BUTTON2) {
                mRichEditor = view.findViewById<CustomViewRichEdit>(R.id.content_block_round_btn_desc_customView).findViewById(R.id.richEditor)
            } else {
                mRichEditor = view.findViewById<CustomViewRichEdit>(R.id.customRichEditor).findViewById(R.id.richEditor)
            }
            mRichEditor.clearFocus()
            view.findViewById<HorizontalScrollView>(R.id.horiz).visibility = View.GONE
            val keyboard = fragment.activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The token here comes from the touched view, unlike the stored view used for the
            // lookups above.
            keyboard.hideSoftInputFromWindow(v?.windowToken, 0)
        }

        // Returns the touched view's own onTouchEvent result so its normal touch handling still
        // runs, or true when v is null.
        return v?.onTouchEvent(event) ?: true
    }

}
