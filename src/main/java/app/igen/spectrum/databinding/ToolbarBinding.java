package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Null for bindings made by inflate, which passes null for this argument.
     */
    public final EditProfileBinding contentBinding;
    public final RelativeLayout rootView;
    /** The app info form of the info screen. */
    public InfoViewBinding infoView;
    /** The same form, as the category dialog reads it. */
    public InfoViewBinding details;

    public ToolbarBinding(RelativeLayout rootView, AppBarLayout appBarLayout, EditProfileBinding contentBinding, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.contentBinding = contentBinding;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /** Inflates the app info screen. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left unattached; the cast that follows requires the layout
        // root to be a RelativeLayout.
        View root = inflater.inflate(app.igen.spectrum.R.layout.activity_info, null, false);
        ToolbarBinding binding = new ToolbarBinding((RelativeLayout) root, root.findViewById(app.igen.spectrum.R.id.appBarLayout), null,
                root.findViewById(app.igen.spectrum.R.id.toolbar));
        binding.infoView = new InfoViewBinding(root);
        // Both fields refer to one object, not to copies.
        binding.details = binding.infoView;
        return binding;
    }

    /** The views of the app info form. */
    public static final class InfoViewBinding {
        public final View makerInfoDone;
        public final EditText infoAppTitleTv;
        public final EditText infoAppCreatorTv;
        public final TextView infoAppTag;
        public final TextView appCategory;
        public final ImageView imageView;

        /**
         * Each view is looked up under the given root, so an id missing from the layout leaves its
         * field null. appCategory ends up as the very TextView held in infoAppTag, so text set
         * through one shows through the other, and imageView is found under the infoAppIcon id.
         */
        public InfoViewBinding(View root) {
            this.makerInfoDone = root.findViewById(app.igen.spectrum.R.id.makerInfoDone);
            this.infoAppTitleTv = root.findViewById(app.igen.spectrum.R.id.infoAppTitleTv);
            this.infoAppCreatorTv = root.findViewById(app.igen.spectrum.R.id.infoAppCreatorTv);
            this.infoAppTag = root.findViewById(app.igen.spectrum.R.id.infoAppTag);
            // The category shown in the form is the one the dialog writes to the manifest.
            this.appCategory = this.infoAppTag;
            this.imageView = root.findViewById(app.igen.spectrum.R.id.infoAppIcon);
        }
    }
}
