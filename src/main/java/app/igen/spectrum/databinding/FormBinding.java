/*
 * Holds a form layout's root and its name field. The constructor takes the form's views but keeps
 * only those two, and getRoot returns the root.
 */
package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FormBinding implements ViewBinding {
  public final RelativeLayout root;


  public final EditText nameEdit;

  /**
   * nameEdit comes from the fifth parameter, editText, which sits in a run of seven EditText
   * parameters; arguments are positional, so a caller must put the name field exactly there.
   */
  public FormBinding(RelativeLayout rootLayout, EditText addressEdit, EditText cadreEdit,
      EditText countryEdit, EditText editText, EditText zipEdit, EditText emailEdit,
      EditText memberEdit, ImageView btnCheck, ImageView btnInfo2, ImageView btnInfo5,
      ImageView btnInfo6, ImageView btnInfo7, FloatingActionButton btnOk,
      LinearLayout buttonPane, RelativeLayout errorPane, ImageView imageView,
      ImageView imageView2, MaterialButton loadButton, RelativeLayout relativeLayout,
      EditText phoneEdit, ImageView infoButton, ImageView logoCopy, RelativeLayout logoPane,
      LinearLayout memberHide, LinearLayout passwordDont, LinearLayout passwordHide,
      LinearLayout passwordPane, LinearLayout relativeLayout2,
      RelativeLayout treePane, TextView emptyLabel, TextView fireLabel, TextView sendLabel,
      TextView sendError) {
    this.root = rootLayout;


    this.nameEdit = editText;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
