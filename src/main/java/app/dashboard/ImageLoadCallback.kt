/*
 * Glide listener for a MenuFragment image. When a load succeeds, it shows the drawable in the
 * given ImageView itself and starts BitmapSaveTask to write the bitmap to cacheFile. When a load
 * fails, it returns false and leaves the failure to Glide.
 */
package app.dashboard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

class ImageLoadCallback(
    private val owner: MenuFragment,
    private val cacheFile: File,
    private val imageView: ImageView
) : RequestListener<Drawable> {
    // A failed load (no photo) leaves the placeholder in place.
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // The cast requires Glide to deliver a BitmapDrawable and throws ClassCastException for
        // any other drawable type.
        val bitmap = (resource as BitmapDrawable).bitmap;
        // Store the loaded bitmap in the cache file in the background
        BitmapSaveTask(bitmap, owner.context, cacheFile).execute();
        imageView.setImageDrawable(resource)
        // Returning true tells Glide the resource was handled here, so Glide does not set it on
        // the target again.
        return true
    }
}
