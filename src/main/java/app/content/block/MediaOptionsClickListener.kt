/*
 * Shows an action sheet to choose a gallery image, take a photo or remove media when clicked, and
 * routes the choice to a CropModeSelectListener built from the fragment and view.
 */
package app.content.block

import android.app.Activity
import android.view.View
import app.alert.sheet.ActionSheetPicker

class MediaOptionsClickListener(val fragment: ContentBlockFragment, val view: View)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        val mutableList = ArrayList<String>()
        mutableList.add("Choose from Gallery")
        mutableList.add("Take Photo")
        mutableList.add("Remove")
        val picker = ActionSheetPicker()
        picker.showSheetWithOptions(fragment.hostContext as Activity, "Title", "message",
                false, mutableList, CropModeSelectListener(fragment, view))

    }
}
