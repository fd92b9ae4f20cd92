/*
 * Binds activity_template_view to its root FrameLayout and its select button. inflate does the
 * whole lookup itself, with no separate bind step and never with a parent.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import app.igen.spectrum.R;

/**
 * View binding for activity_template_view (TemplateViewActivity): its select button.
 */
public final class ActivityTemplateViewBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final MaterialButton selectButton;

  public ActivityTemplateViewBinding(FrameLayout rootView, MaterialButton selectButton) {
    this.rootView = rootView;
    this.selectButton = selectButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityTemplateViewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_template_view, null, false);
    // selectButton holds the findViewById result unchanged, which is null if the layout has no
    // R.id.selectButton. A view of another class throws ClassCastException here.
    return new ActivityTemplateViewBinding((FrameLayout) root, (MaterialButton) root.findViewById(R.id.selectButton));
  }
}
