/*
 * Holds typed references to a few views of an entry layout. The constructor takes many views but
 * stores only the root, a divider, an edit field and a title, and getRoot returns the root.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class EntryBinding implements ViewBinding {
  public final RelativeLayout root;

  public final View dividerView;

  public final EditText editText;


  public final TextView titleText;

  /**
   * Several parameters share a type, among them two CardViews and four TextViews, so argument
   * order alone decides which TextView becomes titleText.
   */
  public EntryBinding(RelativeLayout rootLayout, CardView cardView, View dividerView,
      EditText editText, CardView cardView1, RelativeLayout relativeLayout,
      TextView titleText, TextView textView, TextView textView1,
      ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView1,
      TextView textView2) {
    this.root = rootLayout;

    this.dividerView = dividerView;
    this.editText = editText;

    this.titleText = titleText;

  }

  @Override
  public View getRoot() {
    return root;
  }

}
