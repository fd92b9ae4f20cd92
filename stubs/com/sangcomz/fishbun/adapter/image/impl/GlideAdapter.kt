// Stand-in for the FishBun image picker library (com.sangcomz:fishbun, not served by the registry).
package com.sangcomz.fishbun.adapter.image.impl

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.sangcomz.fishbun.adapter.image.ImageAdapter

/** Loads the picker's pictures with Glide. */
class GlideAdapter : ImageAdapter {
    override fun loadImageIntoImageView(target: ImageView, loadUrl: Uri) {
        Glide.with(target.context).load(loadUrl).centerCrop().into(target)
    }
}
