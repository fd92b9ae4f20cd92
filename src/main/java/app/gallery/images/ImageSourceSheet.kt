/*
 * Opens the same kind of action sheet for a SlideshowFragment slide. It records the tapped index,
 * always offers the gallery and camera as sources with Remove as the cancel title, and routes the
 * choice to SlideshowDialogListener. Unlike the gallery sheet, there is no add cell here, so the
 * index is stored as it is.
 */
package app.gallery.images

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import app.alert.sheet.AlertFragment
import common.util.AnimationValueHelper

class ImageSourceSheet(
    private val fragment: SlideshowFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The index is stored before the sheet opens, so it is already set when the listener
        // reacts to a choice.
        fragment.selectedIndex = index

        val items = ArrayList<String>()
            .apply {
                add("Choose From Gallery")
                add("Take Photo")
            }

        val activity = fragment.getActivity()
        val managerActivity = fragment.getActivity()
        val fragmentManager = managerActivity?.supportFragmentManager
        val description = null as String?
        val alertType = AlertFragment.AlertType.ACTION_SHEET
        val cancelTitle = "Remove"
        val buttonTitles = items.toTypedArray()
        val dialogListener = SlideshowDialogListener(fragment)
        val name = AlertFragment::class.java.name
        val bundle = Bundle().apply {
            putSerializable("alert_type", alertType)
            putInt("alert_image", 0)
            putString("alert_title", null)
            putBoolean("alert_with_animation", false)
            putString("alert_description", description)
            putString("cancel_button_title", cancelTitle)
            putStringArray("other_button_titles", buttonTitles)
            putBoolean("cancelable_ontouchoutside", true)
        }
        val alertFragment = Fragment.instantiate(activity!!, name, bundle) as AlertFragment
        alertFragment.listener = dialogListener
        // The same guard as the gallery sheet applies: nothing is shown once the manager's state
        // is saved.
        if (alertFragment.isDismissed && !fragmentManager!!.isStateSaved) {
            alertFragment.isDismissed = false
            val handler = Handler()
            AnimationValueHelper.showDialog(alertFragment, fragmentManager, "actionSheet", handler)
        }
    }

}
