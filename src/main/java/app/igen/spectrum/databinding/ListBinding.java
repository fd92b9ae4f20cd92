package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of the list layout. Fields are final and set once.
 */
public final class ListBinding implements ViewBinding {
  public final RelativeLayout root;

  public final View topDivider;

  public final View bottomDivider;



  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final FrameLayout topFrame;

  public final RecyclerView itemList;

  public final LinearLayout bottomBar;

  public final FrameLayout bottomFrame;
  public final View footerDivider;

  /**
   * Many parameters share a type, including four Views, three MaterialButtons and several
   * RelativeLayouts, so argument order must be kept exactly.
   */
  public ListBinding(RelativeLayout rootLayout, View albumDivider, View albumDividerBottom,
      ImageView btnEdit, MaterialButton btnHide, MaterialButton btnOk, MaterialButton btnSort,
      FrameLayout editEditBar, TextView editTitle, TextView emptyLabel,
      RelativeLayout errorPane, RecyclerView listView, RelativeLayout loadPane,
      LinearLayout mediaBar, FrameLayout overlayFrame, RelativeLayout overlayPane,
      EditText searchEdit, RelativeLayout overlayPane2, RelativeLayout treePane,
      View treeDivider) {
    this.root = rootLayout;

    this.topDivider = albumDivider;
    this.bottomDivider = albumDividerBottom;

    // primaryButton is btnOk and secondaryButton is btnSort, not btnHide.
    this.primaryButton = btnOk;
    this.secondaryButton = btnSort;
    // topFrame comes from editEditBar.
    this.topFrame = editEditBar;

    this.itemList = listView;
    this.bottomBar = mediaBar;
    // bottomFrame is overlayFrame and footerDivider is treeDivider.
    this.bottomFrame = overlayFrame;
    this.footerDivider = treeDivider;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
