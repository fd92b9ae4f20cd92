package app.dashboard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.io.File

class ImageLoadCallback(
    private val owner: MenuFragment,
    private val cacheFile: File,
    private val imageView: ImageView
) {
    fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: h.b.a.b0.i.g_2<Drawable>?,
        dataSource: h.b.a.x.a?,
        isFirstResource: Boolean
    ): Boolean {
        // Throws ClassCastException for a null or non-bitmap drawable, so only bitmap results are
        // handled.
        val bitmap = (resource as BitmapDrawable).bitmap;
        // Store the loaded bitmap in the cache file in the background
        BitmapSaveTask(bitmap, owner.mContext, cacheFile).execute();
        // The image is shown at once while the cache write continues in the background.
        imageView.setImageDrawable(resource)
        return true
    }
}
