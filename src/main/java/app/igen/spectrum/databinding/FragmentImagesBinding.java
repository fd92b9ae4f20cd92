/*
 * Binds fragment_images. inflate creates the layout, optionally adds it to the parent, and passes
 * the root to the private constructor, which fills eleven view fields by id from that root. The
 * views are looked up once, when the binding is built, and the fields keep those references
 * afterwards.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;
import app.igen.spectrum.views.TouchImageView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_images (the gallery, single and zoomable image editor).
 */
public final class FragmentImagesBinding implements ViewBinding {
  /**
   * rootView is private and reached only through getRoot, while the child views are public fields.
   */
  private final RelativeLayout rootView;
  public final MaterialButton btnActionComposeDone;
  public final ImageView btnBackImages;
  public final ImageView gallerySingleImage;
  public final TouchImageView galleryZoomableImage;
  public final ProgressBar imageUploadBar;
  public final ImageView imagesAddBtn;
  public final RecyclerView imagesGalleryRC;
  public final RelativeLayout imagesGalleryRcContainer;
  public final EditText imagesGalleryTempEditTextTitle;
  public final ImageView imagesGalleryThumb;
  public final RelativeLayout imagesGalleryTopEditText;

  /**
   * No lookup is checked: a field is null when its id is not in the layout. A view whose class
   * does not match its field type throws ClassCastException while the binding is built.
   */
  private FragmentImagesBinding(RelativeLayout rootView) {
    this.rootView = rootView;
    this.btnActionComposeDone = rootView.findViewById(R.id.btn_action_compose_Done);
    this.btnBackImages = rootView.findViewById(R.id.btn_back_images);
    this.gallerySingleImage = rootView.findViewById(R.id.gallery_single_image);
    // The view with this id must be a TouchImageView or a subclass of it, because a plain
    // ImageView fails the cast here.
    this.galleryZoomableImage = rootView.findViewById(R.id.gallery_zoomable_image);
    this.imageUploadBar = rootView.findViewById(R.id.image_upload_bar);
    this.imagesAddBtn = rootView.findViewById(R.id.images_add_btn);
    this.imagesGalleryRC = rootView.findViewById(R.id.images_gallery_RC);
    this.imagesGalleryRcContainer = rootView.findViewById(R.id.images_gallery_rc_container);
    this.imagesGalleryTempEditTextTitle = rootView.findViewById(R.id.images_gallery_temp_edit_text_title);
    this.imagesGalleryThumb = rootView.findViewById(R.id.images_gallery_thumb);
    this.imagesGalleryTopEditText = rootView.findViewById(R.id.images_gallery_top_edit_text);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to RelativeLayout before any lookup, so a layout with another root type
   * throws at that point. parent must be non-null when attachToParent is true.
   */
  public static FragmentImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentImagesBinding((RelativeLayout) root);
  }
}
