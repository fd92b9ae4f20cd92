/*
 * Inflates or binds a list screen layout and holds typed references to its views, including a
 * RecyclerView. inflate creates the view tree, optionally attaches it, and then hands it to bind,
 * which looks each view up by id and passes the results to the constructor by position. bind does
 * not test for missing views, so an absent id leaves a null field. getRoot returns the
 * RelativeLayout root.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.igen.spectrum.R;

public final class ListBinding implements ViewBinding {
  public final RelativeLayout root;

  /**
   * Filled from the view at R.id.topBlur.
   */
  public final View topDivider;

  public final View bottomDivider;



  /**
   * Holds the view bind finds at R.id.deleteButtonList, passed in through the btnOk parameter.
   */
  public final MaterialButton primaryButton;

  /**
   * Holds the view at R.id.list_add_header_btn, passed in through btnSort.
   */
  public final MaterialButton secondaryButton;

  public final FrameLayout topFrame;

  public final RecyclerView itemList;

  public final LinearLayout bottomBar;

  public final FrameLayout bottomFrame;
  public final View footerDivider;

  /** Shown or hidden by VisibilityRunnable. */
  public final View toggleView;

  /**
   * bind passes null for overlayPane, overlayPane2 and treePane.
   */
  public ListBinding(RelativeLayout rootLayout, View albumDivider, View albumDividerBottom,
      ImageView btnEdit, MaterialButton btnHide, MaterialButton btnOk, MaterialButton btnSort,
      FrameLayout editEditBar, TextView editTitle, TextView emptyLabel,
      RelativeLayout errorPane, RecyclerView listView, RelativeLayout loadPane,
      LinearLayout mediaBar, FrameLayout overlayFrame, RelativeLayout overlayPane,
      EditText searchEdit, RelativeLayout overlayPane2, RelativeLayout treePane,
      View treeDivider, View toggleView) {
    this.root = rootLayout;

    this.topDivider = albumDivider;
    this.bottomDivider = albumDividerBottom;

    this.primaryButton = btnOk;
    this.secondaryButton = btnSort;
    this.topFrame = editEditBar;

    this.itemList = listView;
    this.bottomBar = mediaBar;
    this.bottomFrame = overlayFrame;
    this.footerDivider = treeDivider;
    this.toggleView = toggleView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root and not parent,
   * then adds it to parent only when attachToParent is true; parent must be non-null in that case.
   */
  public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the fragment_list_template layout (the contacts and events editor) by id. */
  public static ListBinding bind(View view) {
    // A missing id yields null, which the casts let through, so fields can be null without an
    // exception; a view of the wrong class throws ClassCastException. Each argument's position
    // fixes its field: for example, the sixth argument feeds primaryButton.
    return new ListBinding((RelativeLayout) view,
        view.findViewById(R.id.topBlur),
        view.findViewById(R.id.bottomBlur),
        (ImageView) view.findViewById(R.id.btnListBack),
        (MaterialButton) view.findViewById(R.id.btn_list_Done),
        (MaterialButton) view.findViewById(R.id.deleteButtonList),
        (MaterialButton) view.findViewById(R.id.list_add_header_btn),
        (FrameLayout) view.findViewById(R.id.list_add_header_container),
        (TextView) view.findViewById(R.id.list_contact_name_btn),
        (TextView) view.findViewById(R.id.list_contact_last_name_btn),
        (RelativeLayout) view.findViewById(R.id.top_bar_list),
        (RecyclerView) view.findViewById(R.id.list_recyclerView),
        (RelativeLayout) view.findViewById(R.id.section_shade_color_container),
        (LinearLayout) view.findViewById(R.id.lists_contact_sort_by_container),
        (FrameLayout) view.findViewById(R.id.list_blur),
        null,
        (EditText) view.findViewById(R.id.lists_sectioned_temp_edit_text_title_section),
        null,
        null,
        view.findViewById(R.id.list_footer_divider),
        view.findViewById(R.id.toggleView));
  }

}
