package app.igen.spectrum.maker.actions

import android.net.Uri
import android.provider.MediaStore
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.maker.MakerActivity

/** Loads a bitmap from a user URI and sets it as the
 * background image of the current manifest
 *
 * @property activity The maker activity
 * @property uri Where the image is on the local device
 */
class BackgroundImageLoader(
    val activity: MakerActivity,
    val uri: Any,
) : Runnable {
    override fun run() {
        // With no current manifest, ?. skips evaluating the arguments, so the bitmap is never
        // decoded. uri must be a Uri or the cast throws.
        ManifestController.shared.manifest?.updateBackgroundImage(
            activity,
            MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri as Uri),
            uri,
            progressListener = { IgnoreNumberAction.instance.invoke(it) },
            completion = { SaveManifestAction(activity).invoke(it) }
        )
    }
}
