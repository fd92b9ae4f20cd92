/*
 * Pager adapter that shows either video slides or image slides over a list of GalleryImage,
 * depending on type. For video slides, page 0 is a camera icon with an AddVideoClickListener, and
 * later pages show a play icon. onAddConfirmed appends an entry and calls notifyDataSetChanged, so
 * the pager asks getCount again. For image slides, page 0 is an add button tinted with the
 * manifest color while there are fewer than 11 images, and otherwise shows the first image. Every
 * image page gets a PositionSelectListener, and grayscale applies a zero-saturation filter.
 */
package app.lists.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter

import app.gallery.images.GalleryImage
import app.igen.spectrum.R
import app.igen.spectrum.data.ManifestController

class SlideshowAdapter(var mContext : Context,var grayscale : Boolean,var type : SlideType,var images: List<GalleryImage>,@JvmField val listener : (position : Int)->Unit): PagerAdapter() {
    var inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Pages are matched by identity with the view that instantiateItem returns. Both layouts
        // must have a RelativeLayout root, or this cast throws.
        return view == o as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view : View? = null
        when(type)
        {
            SlideType.VideoSlide -> {
                view = inflater.inflate(R.layout.media_slide_show_item, container, false)
                // The camera icon takes the first slot, so only later pages hide the title and
                // show the play icon.
                if(position==0)
                {
                    view.findViewById<ImageView>(R.id.slideItemIcon).setImageDrawable(mContext.getDrawable(R.drawable.camera_icon))
                    view.findViewById<ImageView>(R.id.slideItemIcon).setOnClickListener(AddVideoClickListener(this))
                }
                else
                {
                    view.findViewById<TextView>(R.id.slideItemTitle).visibility=View.GONE
                    view.findViewById<ImageView>(R.id.slideItemIcon).setImageDrawable(mContext.getDrawable(R.drawable.video_play_icon))
                }
            }
            SlideType.ImageSlide -> {
                view = inflater.inflate(R.layout.images_slideshow_item,container,false)
                if(position==0)
                {
                    // With 11 or more images there is no add slot, and page 0 shows images[0].
                    if(images.size<11)
                    {
                        view.findViewById<ImageView>(R.id.images_slide_imageView).setImageDrawable(mContext.getDrawable(R.drawable.add))
                        // Needs ManifestController.shared.manifest to be loaded, because the !!
                        // throws when it is null.
                        view.findViewById<ImageView>(R.id.images_slide_imageView).setColorFilter(Color.parseColor(ManifestController.shared.manifest!!.hex_color_schema), PorterDuff.Mode.SRC_ATOP)
                    }
                    else
                    {
                        view.findViewById<ImageView>(R.id.images_slide_imageView).setImageURI(images[position].uri)
                    }

                }
                else if(images.size>=11)
                {
                    view.findViewById<ImageView>(R.id.images_slide_imageView).setImageURI(images[position].uri)
                }
                else
                {
                    // With 5 images, getCount is 5. Page 0 is the add button, and pages 1 to 4
                    // show images[1] to images[4].
                    view.findViewById<ImageView>(R.id.images_slide_imageView).setImageURI(images[position].uri)
                }
                view.findViewById<ImageView>(R.id.images_slide_imageView).setOnClickListener(PositionSelectListener(this, position))
               if(grayscale) {
                   val matrix = ColorMatrix()
                   // Setting saturation to 0 turns the image into grayscale, and this replaces any
                   // earlier color filter on the view.
                   matrix.setSaturation(0f)
                   view.findViewById<ImageView>(R.id.images_slide_imageView).colorFilter = ColorMatrixColorFilter(matrix)
               }
            }
        }
        container.addView(view)
        return view as View
    }



    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
       // This cast must match the root type that isViewFromObject expects.
       container.removeView(obj as RelativeLayout)
    }

    override fun getCount(): Int {
        // Caps the pager at 10 pages. For example, 12 images give 10 pages, so entries from index
        // 10 on are not shown.
        return if(images.size<11) images.size else 10
    }

    /**
     * Adds a video slide for the id typed in the "add video id" dialog (ConfirmDialogListener).
     */
    fun onAddConfirmed(videoId: String) {
        // Builds a new list rather than changing the old one, then notifies the pager so it
        // rebuilds its pages.
        images = images + GalleryImage(null, null, videoId, false)
        notifyDataSetChanged()
    }
}
