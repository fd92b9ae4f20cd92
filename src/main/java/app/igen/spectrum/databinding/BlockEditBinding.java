/*
 * Holds typed references to the views of one edit-block layout, so callers reach them without a
 * lookup by id. The constructor only stores the views it is handed, and getRoot hands back the
 * outer RelativeLayout to whatever attaches this binding.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class BlockEditBinding implements ViewBinding {
  public final RelativeLayout root;

  public final MaterialButton actionButton;

  public final ImageView imageView;


  public final RelativeLayout container;


  public final EditText titleEditText;

  public final EditText bodyEditText;

  public final TextView labelText;

  public final FrameLayout frameContainer;


  public final RelativeLayout footerLayout;

  public BlockEditBinding(RelativeLayout rootLayout, RelativeLayout blockLayout,
      MaterialButton blockButton, ImageView closeImage, RelativeLayout bodyLayout,
      EditText blockTitleEdit, EditText blockTextEdit, TextView blockLabel,
      FrameLayout relativeLayout, RelativeLayout relativeLayout2) {
    // Every field is final and set once here, so the binding never switches to other views later;
    // a null argument is stored as is and only fails when that field is used.
    this.root = rootLayout;

    this.actionButton = blockButton;
    this.imageView = closeImage;
    this.container = bodyLayout;

    this.titleEditText = blockTitleEdit;
    this.bodyEditText = blockTextEdit;
    this.labelText = blockLabel;
    // frameContainer is filled from the FrameLayout parameter named relativeLayout.
    this.frameContainer = relativeLayout;

    this.footerLayout = relativeLayout2;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
