package app.dashboard;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.igen.spectrum.R;

import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the image cropper with an oval crop shape and guidelines on. The result comes back to
 * this fragment with request code 203.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    public final MenuFragment fragment;

    public ImagePickClickListener(MenuFragment menuFragment) {
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CropImageView.CropShape cropShape = CropImageView.CropShape.OVAL;
        Context ctx = fragment.getContext();
        // If the fragment has no context, for example when it is detached, the tap does nothing.
        if (ctx != null) {
            h.g.a.a.e_2 builder = h.e.a.g_2.a();
            String selectTitle = fragment.getString(R.string.select);
            h.g.a.a.j_2 options = builder.a;
            options.K = selectTitle;
            options.k = CropImageView.Guidelines.ON;
            options.h = cropShape;
            options.t = 5;
            options.u = 5;
            options.s = true;
            String doneTitle = fragment.getString(R.string.done);
            builder.a.b0 = doneTitle;
            fragment.startActivityForResult(builder.a(ctx), 203);
        }
    }
}
