/*
 * Captures a laid-out view as a PNG in app-private storage, cutting out or re-layering chosen
 * child views with Porter-Duff blending, and also holds scale-animation and resource-lookup
 * helpers. saveViewAsImage draws the whole view onto a bitmap-backed canvas. It then picks, by
 * substrings of fileName, which child views to hand to drawMaskedView, which composites each child
 * onto that same canvas at its on-screen offset using the xfermode on the passed Paint. Because
 * one Paint is passed through many calls, branches set its xfermode before each draw. Every
 * scale-animation entry point ends in playScaleAnimation.
 */
package app.alert.sheet

import android.animation.ObjectAnimator
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.igen.spectrum.R
import app.igen.spectrum.SpectrumApplication
import app.lists.ui.CellViewHolder
import app.lists.ui.SectionHeaderHolder
import app.igen.spectrum.databinding.ActionBinding
import app.igen.spectrum.databinding.ContentEditorBinding
import app.igen.spectrum.databinding.FeedsBinding
import app.igen.spectrum.databinding.PromoBinding
import com.google.android.material.button.MaterialButton
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Holds no mutable state; the instance field and the static forms below let Java code reach this
 * same object.
 */
object ViewCapture {

    /** The object itself, under the name the Java callers use. */
    @JvmField
    val instance: ViewCapture = this

    /**
     * Forwards its arguments unchanged to playScaleAnimation; the default completion does nothing.
     */
    fun startScaleAnimation(view: View, targetScale: Float, duration: Long, completion: () -> Unit = {}) =
        playScaleAnimation(view, targetScale, duration, completion)

    // The default-argument forms the Java callers name: mask bit 8 means no completion was given,
    // bit 16 (saveViewAsImage) no directory.
    @JvmStatic
    fun startScaleAnimation(capture: ViewCapture, view: View, targetScale: Float, duration: Long,
                            completion: (() -> Unit)?, mask: Int) =
        capture.playScaleAnimation(view, targetScale, duration,
            if (mask and 8 != 0 || completion == null) ({}) else completion)

    /**
     * These three $default-named statics all route to the masked form above, so scaleIn and
     * playScaleAnimation defaults end in playScaleAnimation too; for example, mask 8 with a
     * non-null completion still runs an empty lambda.
     */
    @JvmStatic
    @JvmName("startScaleAnimation\$default")
    fun startScaleAnimationDefault(capture: ViewCapture, view: View, targetScale: Float, duration: Long,
                                   completion: (() -> Unit)?, mask: Int) =
        startScaleAnimation(capture, view, targetScale, duration, completion, mask)

    @JvmStatic
    @JvmName("playScaleAnimation\$default")
    fun playScaleAnimationDefault(capture: ViewCapture, view: View, targetScale: Float, duration: Long,
                                  completion: (() -> Unit)?, mask: Int) =
        startScaleAnimation(capture, view, targetScale, duration, completion, mask)

    @JvmStatic
    @JvmName("scaleIn\$default")
    fun scaleInDefault(capture: ViewCapture, view: View, targetScale: Float, duration: Long,
                       completion: (() -> Unit)?, mask: Int) =
        startScaleAnimation(capture, view, targetScale, duration, completion, mask)

    /**
     * With mask 24 both defaults apply: an empty completion and the menu_images directory. A null
     * directoryName is replaced even when bit 16 is clear.
     */
    @JvmStatic
    @JvmName("saveViewAsImageDefaults\$default")
    fun saveViewAsImageDefaults(capture: ViewCapture, fileName: String, view: View, context: Context,
                                completion: (() -> Unit)?, directoryName: String?, mask: Int): File? =
        capture.saveViewAsImage(fileName, view, context,
            if (mask and 8 != 0 || completion == null) ({}) else completion,
            if (mask and 16 != 0 || directoryName == null) "menu_images" else directoryName)

    /**
     * Each ObjectAnimator gets a single value, so it animates from the view's current scale to the
     * absolute target, not by a relative factor. Completion runs from onAnimationEnd, which the
     * animation framework also calls when the set is cancelled.
     */
    fun playScaleAnimation(view: View, scale: Float, duration: Long, completion: () -> Unit = {}) {
        val animatorSet = android.animation.AnimatorSet()

        // X-axis scaling animation
        val scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, scale).apply {
            this.duration = duration
        }
        // Y-axis scaling animation
        val scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, scale).apply {
            this.duration = duration
        }

        animatorSet.apply {
            // Both axes share one duration, so the view keeps its aspect ratio through the whole
            // animation.
            playTogether(scaleXAnimator, scaleYAnimator)
            // An interpolator set on the AnimatorSet is applied to its child animators, giving a
            // constant rate instead of the default ease-in-out.
            interpolator = LinearInterpolator()
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    completion()
                }
            })
            start()
        }
    }

    // Renders maskedView into a bitmap and draws it onto canvas at its position relative to view
    fun drawMaskedView(
        view: View,
        canvas: Canvas,
        maskedView: View,
        paint: Paint,
        isButton: Boolean = false,
        mode: PorterDuff.Mode = PorterDuff.Mode.DST_OVER,
        isFrame: Boolean = false,
        bitmap: Bitmap = Bitmap.createBitmap(maskedView.width, maskedView.height, Bitmap.Config.ARGB_8888)
    ) {
        // The offset comes from on-screen positions, which assumes the canvas origin is the
        // top-left of view, as in saveViewAsImage. For example, view at (0,200) and maskedView at
        // (40,260) draw at (40,60).
        val coords = IntArray(2)
        view.getLocationOnScreen(coords)
        // The default bitmap is sized to maskedView; a zero width or height makes createBitmap
        // throw.
        val canvasMask = Canvas(bitmap)

        val maskedViewCoords = IntArray(2)
        maskedView.getLocationOnScreen(maskedViewCoords)
        val deltaX = maskedViewCoords[0] - coords[0]
        val deltaY = maskedViewCoords[1] - coords[1]

        // This first render includes the background, and the composite below uses whatever
        // xfermode the caller left on paint.
        maskedView.draw(canvasMask)
        maskedView.layout(0, 0, maskedView.width, maskedView.height)

        canvas.drawBitmap(bitmap, deltaX.toFloat(), deltaY.toFloat(), paint)

        // Button pass: the background is removed, the bitmap is wiped and redrawn, and the content
        // alone is composited with mode before the background is restored. With DST_OUT then
        // DST_OVER, the first pass erases the whole button area and the second refills that hole
        // with only the text or icon. The paint keeps the last xfermode after return.
        if (isButton) {
            val buttonBackground = maskedView.background
            (maskedView as MaterialButton).background = null
            // CLEAR empties the reused bitmap so the second pass holds only the background-less
            // content.
            canvasMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            maskedView.draw(canvasMask)
            maskedView.layout(0, 0, maskedView.width, maskedView.height)
            paint.xfermode = PorterDuffXfermode(mode)
            canvas.drawBitmap(bitmap, deltaX.toFloat(), deltaY.toFloat(), paint)
            // Restoring the background leaves the live view looking unchanged on screen.
            maskedView.background = buttonBackground
        }

        // Same two-pass scheme for frame layouts, but the second pass always uses DST_OVER.
        if (isFrame) {
            val frameBackground = maskedView.background
            (maskedView as FrameLayout).background = null
            canvasMask.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            maskedView.draw(canvasMask)
            maskedView.layout(0, 0, maskedView.width, maskedView.height)
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
            canvas.drawBitmap(bitmap, deltaX.toFloat(), deltaY.toFloat(), paint)
            maskedView.background = frameBackground
        }
    }

    /**
     * Returns the PNG file. After a failure the stack trace is printed and the method still
     * returns the file reference, or null if the failure came before the file was named.
     * completion runs only after a successful write.
     */
    fun saveViewAsImage(
        fileName: String,
        view: View,
        context: Context,
        completion: () -> Unit = {},
        directoryName: String = "menu_images"
    ): File? {
        var imageUniqueFile: File? = null
        var openStream: OutputStream? = null
        try {
            // getDir creates an app-private directory named with an app_ prefix, so the default
            // output path ends in app_Documents/menu_images/<fileName>.png.
            val rootDirectory = context.getDir(Environment.DIRECTORY_DOCUMENTS, Context.MODE_PRIVATE).absolutePath
            val dirUnique = File("$rootDirectory/$directoryName")
            dirUnique.mkdirs()
            imageUniqueFile = File(dirUnique, "$fileName.png")

            // DST_OUT erases destination pixels wherever the source bitmap is opaque, which
            // punches child-shaped holes in the capture.
            val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
            // createNewFile returns false when the file already exists; FileOutputStream truncates
            // it anyway, so repeated saves overwrite the old image.
            imageUniqueFile.createNewFile()

            // view must already be measured and laid out; a zero size throws here and lands in the
            // catch.
            val testBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(testBitmap)
            view.layout(0, 0, view.width, view.height)
            view.draw(canvas)
            // openStream is kept outside the try so the finally block closes the stream even if
            // drawing fails after it was opened.
            val os: OutputStream = FileOutputStream(imageUniqueFile)
            openStream = os
            val loc = IntArray(2)
            view.getLocationOnScreen(loc)

            // The first matching substring wins, so the branch order matters. For example, a name
            // containing both Promo and List takes the Promo branch.
            when {
                // Dial captures keep the full view with no cut-outs.
                fileName.contains("Dial") -> {
                    Log.d("TAG","Dial")
                }

                fileName.contains("Feed")-> {
                    val bindingFeed = FeedsBinding.bind(view)
                    drawMaskedView(view, canvas, bindingFeed.feedImageView, clear)

                }
                fileName.contains("Content") -> {
                    val bindingContent = ContentEditorBinding.bind(view)
                    // The alpha is set on the live view after the base bitmap was already drawn,
                    // and it stays set after this call.
                    bindingContent.blockContainer.alpha = 0.9F
                    drawMaskedView(view, canvas, bindingContent.contentBlockTitle, clear)
                    drawMaskedView(view, canvas, bindingContent.contentAddHeaderButtonText, clear)
                    // Only these two exact names add the background-less button pass on top of the
                    // title cut-outs.
                    if (fileName == "Content_Block1_Button2"||fileName == "Content_Block2_Button2") {
                        clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                        drawMaskedView(view, canvas, bindingContent.addNewLink2Button, clear, isButton = true)

                    }
                }

                fileName.contains("Action_Donation")->{
                    val bindingAction = ActionBinding.bind(view)
                    val donationAmountEditText = bindingAction.donationBinding.editText
                    drawMaskedView(view, canvas, donationAmountEditText, clear)
                    val donationCurrencyTypeTextView = bindingAction.donationBinding.titleText
                    drawMaskedView(view, canvas, donationCurrencyTypeTextView, clear)
                }

                fileName.contains("Promo") -> {
                    val bindingPromo = PromoBinding.bind(view)
                    // Exact names are required here; any other Promo name keeps the plain capture.
                    when (fileName) {
                        "Promo_QRCode1" -> {
                            drawMaskedView(view, canvas, bindingPromo.percentageBarcodeText, clear)
                            drawMaskedView(view, canvas, bindingPromo.discountBarcodeText, clear)

                        }
                        "Promo_QRCode2" -> {
                            drawMaskedView(view, canvas, bindingPromo.promoBuyOneText, clear)
                            drawMaskedView(view, canvas, bindingPromo.promoFreeText, clear)

                        }
                        "Promo_BarCode1" -> {
                            drawMaskedView(view, canvas, bindingPromo.promoFreeText, clear)
                            drawMaskedView(view, canvas, bindingPromo.promoBuyOneText, clear)

                        }
                        "Promo_BarCode2" -> {
                            drawMaskedView(view, canvas, bindingPromo.percentageBarcodeText, clear)
                            drawMaskedView(view, canvas, bindingPromo.discountBarcodeText, clear)

                        }
                        "Promo_Loyalty1" -> {
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.bioInput, clear)
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.websiteInput, clear)
                            val topContainer = bindingPromo.loyaltyBinding.emailRow
                            val bottomContainer = bindingPromo.loyaltyBinding.nameRow
                            // Indexes nameRow with emailRow's child count, so nameRow needs at
                            // least as many children as emailRow.
                            for (i in 0 until topContainer.childCount) {
                                clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                drawMaskedView(view, canvas, topContainer.getChildAt(i), clear)
                                drawMaskedView(view, canvas, bottomContainer.getChildAt(i), clear)

                            }

                            // Inside nameInput's bounds, DST_IN keeps the destination only where
                            // nameInput is opaque, trimming the capture to the field's shape
                            // there.
                            clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.nameInput, clear)

                        }
                        "Promo_Loyalty2" -> {
                            // Same pattern as Promo_Loyalty1, but the email and phone inputs are
                            // cut out instead of bio and website.
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.emailInput, clear)
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.phoneInput, clear)
                            val topContainer = bindingPromo.loyaltyBinding.emailRow
                            val bottomContainer = bindingPromo.loyaltyBinding.nameRow
                            for (i in 0 until topContainer.childCount) {
                                clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                drawMaskedView(view, canvas, topContainer.getChildAt(i), clear)
                                drawMaskedView(view, canvas, bottomContainer.getChildAt(i), clear)

                            }
                            clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                            drawMaskedView(view, canvas, bindingPromo.loyaltyBinding.nameInput, clear)

                        }
                    }

                }

                // These ids must exist in view's layout for this branch; only the contact
                // last-name view is checked for null.
                fileName.contains("List") -> {
                    val listTopBar = view.findViewById<RelativeLayout>(R.id.top_bar_list)
                    val listAddHeaderButton = view.findViewById<MaterialButton>(R.id.list_add_header_btn)
                    val rc = view.findViewById<RecyclerView>(R.id.list_recyclerView)
                    val deleteButtonList = view.findViewById<MaterialButton>(R.id.deleteButtonList)
                    val listMainContainer = view.findViewById<RelativeLayout>(R.id.list_main_container)
                    val listContactLastName =
                        view.findViewById<TextView>(R.id.list_contact_last_name_btn)
                    listMainContainer.alpha = 0.9F
                    // Only the RecyclerView's attached children, usually the visible rows, are
                    // processed.
                    for (index in 0 until rc.childCount) {
                        val ch: View = rc.getChildAt(index)
                        // Section headers are erased and then refilled behind the remaining pixels
                        // without their frame background.
                        if (rc.getChildViewHolder(ch) is SectionHeaderHolder) {
                            val item = rc.getChildViewHolder(ch).itemView
                            val frame = item.findViewById<FrameLayout>(R.id.cell_item_main)
                            clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                            drawMaskedView(view, canvas, frame, clear, isFrame = true)
                        }
                        if (rc.getChildViewHolder(ch) is CellViewHolder) {
                            val cell = rc.getChildViewHolder(ch) as CellViewHolder
                            val item = cell.itemView
                            val productButton = item.findViewById<Button>(R.id.product_btn)
                            val divider = item.findViewById<View>(R.id.event_cell_divider)
                            // Not every cell has a product button, so the lookup may return null
                            // and the cut-out is skipped.
                            if (productButton != null) {
                                clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                drawMaskedView(view, canvas, productButton, clear, isButton = true)
                            }
                            // Cell dividers are cut out only in List_Events captures.
                            if (divider != null && fileName.contains("List_Events")) {
                                clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                                drawMaskedView(view, canvas, divider, clear)
                            }
                        }
                    }
                    clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    drawMaskedView(view, canvas, deleteButtonList, clear, isButton = true)
                    // DST_OVER draws the top bar beneath existing pixels, so it shows only where
                    // earlier passes left transparency.
                    clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                    drawMaskedView(view, canvas, listTopBar, clear)
                    if (!fileName.contains("List_Events")) {
                        // The paint still carries DST_OVER here, so the first pass lays the whole
                        // button beneath the capture; the second pass, with DST_OUT, then cuts out
                        // its content, such as its text.
                        drawMaskedView(
                            view, canvas, listAddHeaderButton, clear,
                            isButton = true, mode = PorterDuff.Mode.DST_OUT
                        )
                    }
                    // The background is cleared on the live view, and the view keeps that change
                    // after the capture.
                    if (listContactLastName != null && fileName.contains("Contact")) {
                        listContactLastName.background = null
                        clear.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                        drawMaskedView(view, canvas, listContactLastName, clear)
                    }

                }
                else -> {

                }
            }
            clear.xfermode = null

            // PNG is lossless, so the quality value 100 has no effect on the output.
            testBitmap.compress(Bitmap.CompressFormat.PNG, 100, os)
            os.flush()
            // The stream is closed here and again in finally; a second close on a FileOutputStream
            // does nothing.
            os.close()
            completion()
            return imageUniqueFile
        } catch (e: Throwable) {
            // Catching Throwable also swallows errors such as running out of memory for a large
            // bitmap.
            e.printStackTrace()
        } finally {
            openStream?.close()
        }
        // Reached only after a failure. The returned file may exist but be empty or partly
        // written.
        return imageUniqueFile
    }


    /**
     * Uses densityDpi/160 with no rounding; for example, 16 dp at 480 dpi gives 48f.
     */
    fun dpToPx(context: Context, dp: Int): Float {
        return (dp.toFloat() * (context.resources.displayMetrics.densityDpi.toFloat() / 160))
    }

    /**
     * getIdentifier returns 0 for an unknown name, and getString(0) then throws a
     * NotFoundException.
     */
    fun getStringResource(aString: String, context: Context): String {
        return context.getString(
            context.resources.getIdentifier(
                aString,
                "string",
                context.packageName
            )
        )
    }

    fun getDrawableUri(context: Context = SpectrumApplication.getAppContext(), name: String): Uri {
        val resources = context.resources
        val resourceId = resources.getIdentifier(name, "drawable", context.packageName)

        return Uri.parse(
            StringBuilder(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")
                .append(resources.getResourcePackageName(resourceId))
                .append('/')
                .append(resources.getResourceTypeName(resourceId))
                .append('/')
                .append(resources.getResourceEntryName(resourceId))
                .toString()
        )
    }

    /**
     * Returns 0 when no drawable has that name; it does not throw.
     */
    fun getDrawableResId(aString: String, context: Context): Int {
        return context.resources.getIdentifier(
            aString,
            "drawable",
            context.packageName
        )
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse. The gradient
     * runs top to bottom by default, and setSize only sets the intrinsic size.
     */
    fun createGradientDrawable(width: Int, height: Int, colorOne: String, colorTwo: String): GradientDrawable {
        val gradientDrawable = GradientDrawable().apply {
            colors = intArrayOf(Color.parseColor(colorOne), Color.parseColor(colorTwo))
            gradientType = GradientDrawable.LINEAR_GRADIENT
            shape = GradientDrawable.RECTANGLE
            setSize(width, height)
        }
        return gradientDrawable
    }
}
