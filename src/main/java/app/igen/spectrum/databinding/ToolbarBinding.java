package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for a toolbar screen whose content is the nested EditProfileBinding.
 */
public final class ToolbarBinding implements ViewBinding {
    public final EditProfileBinding contentBinding;
    public final RelativeLayout rootView;

    /**
     * appBarLayout and toolbar are accepted but not kept.
     */
    public ToolbarBinding(RelativeLayout rootView, AppBarLayout appBarLayout, EditProfileBinding contentBinding, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
