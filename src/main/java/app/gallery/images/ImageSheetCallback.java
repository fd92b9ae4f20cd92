/*
 * Handles the image bottom sheet's buttons for the gallery fragment. The bottom button removes an
 * image and refreshes the list. Button 0 opens the gallery and button 1 opens the camera, and each
 * first checks that the required permissions are granted. When permissions are missing, it
 * requests them with request code 1, and the pending flags set here let the fragment resume the
 * chosen action afterwards. Dismissing the sheet is ignored.
 */
package app.gallery.images;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.databinding.FragmentImagesBinding;
import app.alert.sheet.AlertFragment;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSheetCallback implements AlertFragment.AlertListener {
    public final GalleryFragment fragment;

    public ImageSheetCallback(GalleryFragment galleryFragment) {
        this.fragment = galleryFragment;
    }

    /**
     * Closing the sheet needs no cleanup, so nothing happens here.
     */
    @Override 
    public void onDismiss(AlertFragment alert, boolean cancelled) {
    }

    @Override 
    public void onBottomClick(AlertFragment alert) {
        GalleryFragment fragment = this.fragment;
        // selectedIndex is read before the removal and passed minus one, so a selectedIndex of 3
        // removes at position 2.
        int index = fragment.selectedIndex;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        Objects.requireNonNull(fragment);
        fragment.removeImages(false, index - 1);
        // The size is read after the removal. When no entry remains, Done is dimmed and
        // mHasImages cleared, so saving asks for images again.
        if (fragment.mImageList.size() == 0) {
            FragmentImagesBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            binding.btnActionComposeDone.setAlpha(0.6F);
            fragment.canDone = false;
        }
        // The adapter must be assigned before the sheet is used; otherwise the
        // uninitialized-property exception is thrown before the list is notified.
        RecyclerView.Adapter adapter = fragment.mGalleryAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGalleryAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override 
    public void onOtherButtonClick(AlertFragment alert, int which) {
        // A which value other than 0 or 1 does nothing.
        if (which != 0) {
            if (which == 1) {
                GalleryFragment fragment = this.fragment;
                // capturePending is set before the permission check, so it is true whether the
                // camera opens now or a permission request is made instead.
                fragment.capturePending = true;
                Context context = fragment.requireContext();
                String[] permissions = this.fragment.requiredPermissions;
                // The camera opens at once only when every entry in requiredPermissions is
                // granted. Otherwise a request with code 1 is made and the camera is not opened
                // here.
                if (EasyPermissions.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
                    this.fragment.openCamera();
                } else {
                    String[] requested = this.fragment.requiredPermissions;
                    EasyPermissions.requestPermissions(this.fragment, "Camera and Storage Permission.", 1, Arrays.copyOf(requested, requested.length));
                }
            }
        } else {
            GalleryFragment fragment = this.fragment;
            // If ImagePickerSetupClick has not set pickPending, the gallery button does nothing.
            if (fragment.pickPending) {
                // Lets onRequestPermissionsResult open the gallery after a grant.
                fragment.setPickerPending(true);
                Context context = fragment.requireContext();
                String[] permissions = this.fragment.requiredPermissions;
                if (EasyPermissions.hasPermissions(context, Arrays.copyOf(permissions, permissions.length))) {
                    this.fragment.openGallery();
                } else {
                    String[] requested = this.fragment.requiredPermissions;
                    EasyPermissions.requestPermissions(this.fragment, "Camera and Storage Permission.", 1, Arrays.copyOf(requested, requested.length));
                }
            }
        }
    }
}
