/*
 * Shows and edits the app info held in the shared manifest (title, creator, category and icon)
 * under a toolbar tinted with the manifest's color. onCreate fills the fields from
 * ManifestController.shared.manifest and attaches listener classes that carry edits, crop
 * requests, category picks and rating clicks. The icon loads from the shared AppList app and is
 * replaced when a crop result arrives in onActivityResult. findCachedView memoizes view lookups by
 * id. showSingleChoiceDialog opens a picker whose choices go to CategoryDialogClickListener along
 * with the target TextView.
 */
package app.igen.spectrum.maker

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import app.igen.spectrum.R
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.ManifestController
import app.igen.spectrum.databinding.ToolbarBinding
import app.igen.spectrum.maker.actions.CategoryDialogClickListener
import app.igen.spectrum.maker.actions.CreatedByEditorActionListener
import app.igen.spectrum.maker.actions.InfoCategoryClickListener
import app.igen.spectrum.maker.actions.InfoCloseClickListener
import app.igen.spectrum.maker.actions.InfoCropClickListener
import app.igen.spectrum.maker.actions.InfoRatingClickListener
import app.igen.spectrum.maker.actions.ManifestNameEditorListener

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImage

import androidx.appcompat.view.menu.MenuBuilder

class InfoActivity : AppCompatActivity() {
    lateinit var binding: ToolbarBinding

    /**
     * ARGB theme color parsed from the manifest in onCreate; it stays 0 until then.
     */
    private var themeColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(findCachedView(R.id.toolbar) as MaterialToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Color.parseColor throws on a null or malformed string, so the manifest must hold a valid
        // color string before this screen is created.
        themeColor = Color.parseColor(ManifestController.shared.manifest?.hex_color_schema)
        // The status bar takes the theme color with each channel scaled to 70% and alpha kept: a
        // red of 200 becomes 140, and a red of 255 becomes 178.
        window.statusBarColor = Color.argb(
            Color.alpha(themeColor),
            Math.max((Color.red(themeColor) * 0.7f).toInt(), 0),
            Math.max((Color.green(themeColor) * 0.7f).toInt(), 0),
            Math.max((Color.blue(themeColor) * 0.7f).toInt(), 0)
        )
        (findCachedView(R.id.toolbar) as MaterialToolbar).setBackgroundDrawable(ColorDrawable(themeColor))
        (findCachedView(R.id.toolbar) as MaterialToolbar).title = ""

        binding.infoView.makerInfoDone.setOnClickListener(InfoCloseClickListener(this))

        val current = ManifestController.shared.manifest
        val currentAppTitle = ManifestController.shared.manifest?.icon_name
        ManifestController.shared.manifest?.app_title?.let {
            // The field shows app_title only when it equals one of the two placeholder strings;
            // any other title is replaced by icon_name, and nothing is set when app_title is null.
            if (it == "App Name" || it == "Your App") binding.infoView.infoAppTitleTv.setText(it) else binding.infoView.infoAppTitleTv.setText(currentAppTitle)
        }
        ManifestController.shared.manifest?.created_by?.let {
            binding.infoView.infoAppCreatorTv.setText(it)
        }
        current?.category?.let {binding.infoView.infoAppTag.setText(it) }

        binding.infoView.imageView.setOnClickListener(InfoCropClickListener(this))

        // Both editor listeners receive the manifest captured above, so edits go to that object.
        binding.infoView.infoAppTitleTv.setOnEditorActionListener(ManifestNameEditorListener(current))
        binding.infoView.infoAppCreatorTv.setOnEditorActionListener(CreatedByEditorActionListener(current))

        val iconImage = AppList.sharedData.getApp()?.getIconImage(this)
        Glide.with(applicationContext)
            .load(iconImage)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.infoView.imageView)

        binding.infoView.infoAppTag.setOnClickListener(InfoCategoryClickListener(this))

        (findCachedView(R.id.appRated) as TextView).setOnClickListener(InfoRatingClickListener(this))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.toggles_text, menu)
        // Casting to appcompat's MenuBuilder lets items in the overflow menu show their icons.
        if (menu is MenuBuilder) {
            menu.setOptionalIconsVisible(true)
        }
        super.onCreateOptionsMenu(menu)
        // Returning true means the inflated menu is always displayed.
        return true
    }

    fun showSingleChoiceDialog(title: String, items: Array<String>, textView: TextView, selected: Int) {
        val dialogBuilder = MaterialAlertDialogBuilder(this)

        dialogBuilder.setTitle(title)
        dialogBuilder.setPositiveButton("Ok", null)
        val onClickListener = CategoryDialogClickListener(textView, this, items)
        dialogBuilder.setSingleChoiceItems(items, selected, onClickListener)

        dialogBuilder.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow has an action, which finishes the activity; every item is still
        // reported as handled.
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return true
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun findCachedView(id: Int): View? {
        // getOrPut stores a found view; for a missing id, the non-local return exits
        // findCachedView with null and caches nothing, so a later call searches again.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 is handled; a result that is not RESULT_OK is ignored.
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri: Uri? = result.uri
                // The bitmap read from the result URI is saved as the shared app's icon, while the
                // image view displays the URI directly.
                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, resultUri)
                binding.infoView.imageView.setImageURI(resultUri)
                AppList.sharedData.setAppIcon(this, bitmap)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Passing 0 for both animations turns off the transition when the activity starts.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
