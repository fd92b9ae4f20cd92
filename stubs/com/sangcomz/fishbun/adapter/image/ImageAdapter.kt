// Stand-in for the FishBun image picker library (com.sangcomz:fishbun, not served by the registry).
package com.sangcomz.fishbun.adapter.image

import android.net.Uri
import android.widget.ImageView

/** Loads the picker's pictures into image views. */
interface ImageAdapter {
    fun loadImageIntoImageView(target: ImageView, loadUrl: Uri)
}
