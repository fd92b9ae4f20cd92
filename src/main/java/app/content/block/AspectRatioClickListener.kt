/*
 * Shows an action sheet of three aspect-ratio labels when clicked, and hands the user's choice to
 * a HeaderSelectionHandler.
 */
package app.content.block

import android.app.Activity
import android.view.View
import app.alert.sheet.ActionSheetPicker

class AspectRatioClickListener(val fragment: ContentBlockFragment)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        val mutableList = ArrayList<String>()
        mutableList.add("SQUARE IMAGE (1:1)")
        mutableList.add("WIDESCREEN IMAGE (16:9)")
        mutableList.add("VIDEO (16:9)")
        val picker = ActionSheetPicker()
        // The handler receives the same list the sheet shows. hostContext must be an Activity, or
        // the cast throws.
        picker.showSheetWithOptions(fragment.hostContext as Activity, "Title", "message",
                false, mutableList, HeaderSelectionHandler(fragment, mutableList))

    }
}
