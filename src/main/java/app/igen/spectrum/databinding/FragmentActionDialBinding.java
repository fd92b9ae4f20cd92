/*
 * Binds fragment_action_dial. inflate creates the layout and optionally attaches it, the
 * constructor looks up the top bar, the two buttons and the two inputs on that root, and getRoot
 * hands the root back.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding of fragment_action_dial (the dial action editor).
 */
public final class FragmentActionDialBinding implements ViewBinding {
  public final RelativeLayout root;
  public final RelativeLayout topBar;
  public final ImageView backButton;
  public final MaterialButton doneButton;
  public final EditText titleInput;
  public final EditText numberInput;

  /**
   * The constructor is private, so only inflate builds the binding. Each field holds its
   * findViewById result unchecked, null when the id is absent. Because the generic result is cast
   * on assignment, a view of another type throws ClassCastException during construction.
   */
  private FragmentActionDialBinding(RelativeLayout root) {
    this.root = root;
    this.topBar = root.findViewById(R.id.top_bar_dial_container);
    this.backButton = root.findViewById(R.id.btn_feeds_back);
    this.doneButton = root.findViewById(R.id.btn_dial_Done);
    this.titleInput = root.findViewById(R.id.dial_title_input);
    this.numberInput = root.findViewById(R.id.dial_number_input);
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The binding's root is the inflated view whether or not it was added to parent. parent must be
   * non-null when attachToParent is true.
   */
  public static FragmentActionDialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_action_dial, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return new FragmentActionDialBinding((RelativeLayout) view);
  }
}
