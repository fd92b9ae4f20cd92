// Stand-in for the FishBun image picker library (com.sangcomz:fishbun, not served by the registry).
package com.sangcomz.fishbun

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.sangcomz.fishbun.adapter.image.ImageAdapter
import com.sangcomz.fishbun.ui.picker.PickerActivity

/** Starts the picker from an activity or a fragment; the picked uris come back under [INTENT_PATH]. */
class FishBun(val activity: Activity?, val fragment: Fragment?) {

    fun setImageAdapter(imageAdapter: ImageAdapter): FishBunCreator {
        Fishton.refresh()
        Fishton.imageAdapter = imageAdapter
        return FishBunCreator(this)
    }

    companion object {
        const val FISHBUN_REQUEST_CODE = 27
        const val INTENT_PATH = "intent_path"

        @JvmStatic
        fun with(activity: Activity) = FishBun(activity, null)

        @JvmStatic
        fun with(fragment: Fragment) = FishBun(null, fragment)
    }
}

/** The picker's settings for the next start. */
object Fishton {
    var imageAdapter: ImageAdapter? = null
    var maxCount = 10

    fun refresh() {
        imageAdapter = null
        maxCount = 10
    }
}

class FishBunCreator(private val fishBun: FishBun) {
    val fishton = Fishton

    fun setMaxCount(count: Int): FishBunCreator {
        fishton.maxCount = if (count <= 0) 1 else count
        return this
    }

    /** Opens the picker; the result arrives with request code [FishBun.FISHBUN_REQUEST_CODE]. */
    fun startAlbum() {
        val context = fishBun.activity ?: fishBun.fragment?.requireContext() ?: return
        val intent = Intent(context, PickerActivity::class.java)
            .putExtra(PickerActivity.EXTRA_MAX_COUNT, fishton.maxCount)
        when {
            fishBun.activity != null -> fishBun.activity.startActivityForResult(intent, FishBun.FISHBUN_REQUEST_CODE)
            else -> fishBun.fragment!!.startActivityForResult(intent, FishBun.FISHBUN_REQUEST_CODE)
        }
    }
}
