/*
 * Binds fragment_msg_compose. inflate creates the layout, optionally attaches it, and passes the
 * root, together with the one EditText found by id on it, to the private constructor.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

/**
 * Binding of fragment_msg_compose (the e-mail, WhatsApp and SMS compose editor).
 */
public final class FragmentMsgComposeBinding implements ViewBinding {
  private final RelativeLayout rootView;
  public final EditText actionBodySubjectEditText;

  private FragmentMsgComposeBinding(RelativeLayout rootView, EditText actionBodySubjectEditText) {
    this.rootView = rootView;
    this.actionBodySubjectEditText = actionBodySubjectEditText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMsgComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The EditText is looked up on the inflated root, not on parent, so it is found whether or not
    // the root was attached. It is null if the layout lacks action_compose_temp_edit_text_title.
    return new FragmentMsgComposeBinding((RelativeLayout) root, (EditText) root.findViewById(R.id.action_compose_temp_edit_text_title));
  }
}
