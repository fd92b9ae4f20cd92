package app.alert.sheet

import android.graphics.Bitmap

/** The longest side a picked picture keeps. */
const val MAX_IMAGE_SIDE = 1024

/**
 * Scales a picked picture down so its longer side is at most [MAX_IMAGE_SIDE] pixels, keeping its
 * proportions; a smaller picture is returned as it is.
 */
fun resizeImage(bitmap: Bitmap): Bitmap {
    val longer = maxOf(bitmap.width, bitmap.height)
    if (longer <= MAX_IMAGE_SIDE) {
        return bitmap
    }
    val scale = MAX_IMAGE_SIDE.toFloat() / longer
    return Bitmap.createScaledBitmap(
        bitmap,
        maxOf(1, Math.round(bitmap.width * scale)),
        maxOf(1, Math.round(bitmap.height * scale)),
        true
    )
}
