/*
 * Holds typed references to a tabbed layout's views, including a ViewPager and a TabLayout. The
 * constructor stores views it is handed, and getRoot returns the outer RelativeLayout.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
  public final RelativeLayout root;


  public final MaterialButton doneButton;

  public final ImageView backImage;

  public final EditText titleEdit;



  public final ViewPager pager;


  public final TabLayout tabs;

  public final RelativeLayout headerLayout;

  /**
   * tabTitle and editText2 are both EditTexts, and only tabTitle becomes titleEdit; the last
   * parameter, relativeLayout2, fills headerLayout, while the parameter named relativeLayout is
   * typed LinearLayout.
   */
  public TabsBinding(RelativeLayout rootLayout, MaterialButton btnDone, ImageView btnLeft,
      EditText tabTitle, EditText editText2, ViewPager tabsPager, TabLayout tabsTabs,
      LinearLayout relativeLayout, RelativeLayout relativeLayout2) {
    this.root = rootLayout;


    this.doneButton = btnDone;
    this.backImage = btnLeft;
    this.titleEdit = tabTitle;

    this.pager = tabsPager;
    this.tabs = tabsTabs;

    this.headerLayout = relativeLayout2;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
