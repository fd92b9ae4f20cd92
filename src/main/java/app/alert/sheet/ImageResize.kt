package app.alert.sheet

import android.graphics.Bitmap

/**
 * Scales a picked picture down so that its longer side is at most [maxSide] pixels, keeping its
 * aspect ratio; a smaller picture is returned as it is.
 */
@JvmOverloads
fun resizeImage(bitmap: Bitmap, maxSide: Int = 1024): Bitmap {
    val longer = maxOf(bitmap.width, bitmap.height)
    if (longer <= maxSide) return bitmap
    val scale = maxSide.toFloat() / longer
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
        (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}
