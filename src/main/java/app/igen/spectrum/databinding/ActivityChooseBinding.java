/*
 * Binds the activity_choose layout. inflate creates the views and hands the root to bind, which
 * looks up five child views by id in a fixed order and builds the binding only when every one of
 * them is found. The root itself is cast to RelativeLayout, and getRoot returns it with that type.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

/**
 * View binding for activity_choose (ChooseActivity): the category list, the back button, the
 * indicator and the containers its animations move.
 */
public final class ActivityChooseBinding implements ViewBinding {
  public final RelativeLayout rootView;
  public final ImageView chooserBackBtn;
  public final View indicator;
  public final RelativeLayout scaledContainer;
  public final RecyclerView screenChooserRC;
  public final View transitionOverlay;

  public ActivityChooseBinding(RelativeLayout rootView, ImageView chooserBackBtn, View indicator, RelativeLayout scaledContainer, RecyclerView screenChooserRC, View transitionOverlay) {
    this.rootView = rootView;
    this.chooserBackBtn = chooserBackBtn;
    this.indicator = indicator;
    this.scaledContainer = scaledContainer;
    this.screenChooserRC = screenChooserRC;
    this.transitionOverlay = transitionOverlay;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityChooseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChooseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so the returned root is the inflated
    // layout and not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChooseBinding bind(View rootView) {
    // id always holds the id being looked up. When a lookup returns null, the nested checks fall
    // through with id naming the first missing view. For example, if scaledContainer is absent, id
    // is R.id.scaledContainer and screenChooserRC and transitionOverlay are never looked up.
    int id = R.id.chooserBackBtn;
    ImageView chooserBackBtn = (ImageView) rootView.findViewById(id);
    if (chooserBackBtn != null) {
      id = R.id.indicator;
      View indicator = rootView.findViewById(id);
      if (indicator != null) {
        id = R.id.scaledContainer;
        RelativeLayout scaledContainer = (RelativeLayout) rootView.findViewById(id);
        if (scaledContainer != null) {
          id = R.id.screen_chooserRC;
          RecyclerView screenChooserRC = (RecyclerView) rootView.findViewById(id);
          if (screenChooserRC != null) {
            id = R.id.transitionOverlay;
            View transitionOverlay = rootView.findViewById(id);
            if (transitionOverlay != null) {
              return new ActivityChooseBinding((RelativeLayout) rootView, chooserBackBtn, indicator, scaledContainer, screenChooserRC, transitionOverlay);
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
