/*
 * Holds the CoordinatorLayout root of a main layout together with a toolbar object, a
 * RoundedImageView and two containers, and returns the root from getRoot.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class MainBinding implements ViewBinding {
  public final CoordinatorLayout root;

  /**
   * The ToolbarBinding2 object passed in as appBar, held as is and not as a view.
   */
  public final ToolbarBinding2 toolbar;



  public final RoundedImageView avatarImage;

  public final LinearLayout bodyLayout;


  public final RelativeLayout footerLayout;

  public MainBinding(CoordinatorLayout rootLayout, ToolbarBinding2 appBar,
      RoundedImageView blockImage, LinearLayout box, RelativeLayout relativeLayout) {
    this.root = rootLayout;

    this.toolbar = appBar;
    this.avatarImage = blockImage;
    this.bodyLayout = box;

    this.footerLayout = relativeLayout;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
