/*
 * Opens an action sheet for a tapped gallery cell; the class is passed around as an (Int) -> Unit
 * callback. It scrolls the grid to the cell and records on GalleryFragment which position is being
 * edited and whether a new image is being picked. It then builds an AlertFragment from a Bundle of
 * arguments, wires ImageSheetCallback as its listener and shows it through AnimationValueHelper.
 * The add cell gets the two image sources; any other cell gets Move and Replace, with Remove as
 * the cancel button.
 */
package app.gallery.images

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import app.alert.sheet.AlertFragment
import common.util.AnimationValueHelper

class ImageOptionsSheet(
    private val fragment: GalleryFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        var items = ArrayList<String>()
        var cancelText = ""

        fragment.binding.imagesGalleryRC.scrollToPosition(index)
        // Removing and replacing take one off for the add cell; from 21 images on there is none,
        // and cell n shows image n.
        fragment.selectedIndex = if (fragment.mGalleryAdapter.items.size < 21) index else index + 1
        // The first cell adds new images while the gallery holds fewer than 21
        if (index == 0 && fragment.mGalleryAdapter.items.size < 21) {
            fragment.pickPending = true
            // Targets the slot just past the last image: with 5 images selectedIndex becomes 6,
            // which addImages turns back into 5 when the slot is in GALLERY mode, so the picked
            // image is appended.
            fragment.selectedIndex = fragment.mImageList.size + 1
            // In the order ImageSheetCallback reads them: 0 opens the gallery, 1 the camera.
            items.add("Choose From Gallery")
            items.add("Take Photo")
        } else {
            // The add-cell branch leaves cancelText as it was initialised, so only this branch
            // offers Remove.
            items.add("Move")
            items.add("Replace")
            fragment.pickPending = false
            cancelText = "Remove"
        }

        val activity = fragment.getActivity()
        val managerActivity = fragment.getActivity()
        val fragmentManager = managerActivity?.supportFragmentManager
        val description = null as String?
        val alertType = AlertFragment.AlertType.ACTION_SHEET
        val cancelTitle = cancelText
        val buttonTitles = items.toTypedArray()
        val dialogListener = ImageSheetCallback(fragment)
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

        // activity!! throws if the fragment is no longer attached when a cell is tapped.
        val alertFragment = Fragment.instantiate(activity!!, name, bundle) as AlertFragment
        alertFragment.listener = dialogListener
        // The sheet is shown only when the new instance reports isDismissed and the fragment
        // manager has not yet saved its state, so a tap that arrives after state is saved shows
        // nothing.
        if (alertFragment.isDismissed && !fragmentManager!!.isStateSaved) {
            alertFragment.isDismissed = false
            val handler = Handler()
            AnimationValueHelper.showDialog(alertFragment, fragmentManager, "actionSheet", handler)
        }
    }

}
