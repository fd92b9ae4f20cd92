// Stand-in for the FishBun image picker library (com.sangcomz:fishbun, not served by the registry).
package com.sangcomz.fishbun.ui.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.sangcomz.fishbun.FishBun

/**
 * Lets the user pick pictures (the system's picker, several at once) and returns at most the
 * allowed number of them as a uri list under [FishBun.INTENT_PATH].
 */
class PickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getIntExtra(EXTRA_MAX_COUNT, 10) > 1)
            startActivityForResult(pick, PICK_REQUEST_CODE)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != PICK_REQUEST_CODE) return
        val picked = ArrayList<Uri>()
        val clip = data?.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) picked.add(clip.getItemAt(i).uri)
        } else {
            data?.data?.let { picked.add(it) }
        }
        val maxCount = intent.getIntExtra(EXTRA_MAX_COUNT, 10)
        val chosen = ArrayList(picked.take(maxCount))
        if (resultCode == RESULT_OK && chosen.isNotEmpty()) {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(FishBun.INTENT_PATH, chosen))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    companion object {
        const val EXTRA_MAX_COUNT = "max_count"
        private const val PICK_REQUEST_CODE = 128
    }
}
