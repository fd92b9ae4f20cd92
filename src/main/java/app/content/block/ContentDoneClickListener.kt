/*
 * On click, closes the soft keyboard, then runs scale animations toward 0F over 200 on the back
 * and Done buttons; the Done button's animation also carries a ReloadContentAction for the
 * fragment.
 */
package app.content.block

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import app.alert.sheet.ViewCapture
import app.igen.spectrum.R
import com.google.android.material.button.MaterialButton

class ContentDoneClickListener(val fragment: ContentBlockFragment, val view: View)
    : View.OnClickListener {

    override fun onClick(v: View?) {

        // The context and window token come from the stored view, not from the clicked v.
        val keyboard = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(view.windowToken, 0)
        ViewCapture.startScaleAnimation(view.findViewById<ImageView>(R.id.btnContentBack), 0F, 200)
        ViewCapture.playScaleAnimation(
                view.findViewById<MaterialButton>(R.id.btn_content_Done),
                0F, 200, ReloadContentAction(fragment))
    }

}
