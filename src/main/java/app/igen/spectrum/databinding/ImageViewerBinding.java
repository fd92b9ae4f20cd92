/*
 * Holds typed references to the views of an image viewer layout, including a TouchImageView and a
 * RecyclerView. The constructor stores views passed to it in final fields, and getRoot returns the
 * outer RelativeLayout.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.views.TouchImageView;

import com.google.android.material.button.MaterialButton;

public final class ImageViewerBinding implements ViewBinding {
  public final RelativeLayout root;


  public final MaterialButton closeButton;

  public final ImageView backImage;

  public final ImageView shareImage;

  /**
   * Set from the parameter named page.
   */
  public final TouchImageView zoomImage;

  public final ProgressBar loadingBar;

  /**
   * Set from the parameter named tryAgain.
   */
  public final ImageView errorImage;

  public final RecyclerView listView;

  public final FrameLayout contentFrame;

  /**
   * Set from descView, the first of two EditText parameters; linkView is the other, so their order
   * in a call decides which one lands here.
   */
  public final EditText searchEdit;
  public final LinearLayout bottomBar;

  public final RelativeLayout topBar;

  /**
   * Arguments are positional; btnLeft and btnRight, both ImageViews, become backImage and
   * shareImage in that order, and album and albumPane fill listView and contentFrame.
   */
  public ImageViewerBinding(RelativeLayout rootLayout, MaterialButton btnClose, ImageView btnLeft,
      ImageView btnRight, TouchImageView page, ProgressBar progressBar, ImageView tryAgain,
      RecyclerView album, FrameLayout albumPane, EditText descView, ImageView fab,
      EditText linkView, LinearLayout bottomBar, LinearLayout buttonPane,
      RelativeLayout topBar) {
    this.root = rootLayout;


    this.closeButton = btnClose;
    this.backImage = btnLeft;
    this.shareImage = btnRight;
    this.zoomImage = page;
    this.loadingBar = progressBar;
    this.errorImage = tryAgain;
    this.listView = album;
    this.contentFrame = albumPane;

    this.searchEdit = descView;

    this.bottomBar = bottomBar;

    this.topBar = topBar;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
