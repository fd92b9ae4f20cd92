/*
 * Alert-sheet callbacks for the slideshow: the bottom button removes the image at the fragment's
 * selectedIndex and refreshes the pager, while the other buttons pick an image source, 0 for the
 * gallery and 1 for the camera. For either source it first sets the matching pending flag, then
 * opens the source at once if the camera permission is held, or asks for it with request code 1 so
 * SlideshowFragment.onRequestPermissionsResult can resume it. Dismissal does nothing.
 */
package app.gallery.images;

import android.content.Context;

import androidx.viewpager.widget.PagerAdapter;
import pub.devrel.easypermissions.EasyPermissions;

import app.alert.sheet.AlertFragment;
import app.igen.spectrum.databinding.TabsBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SlideshowDialogListener implements AlertFragment.AlertListener {

    public final SlideshowFragment fragment;

    public SlideshowDialogListener(SlideshowFragment slideshowFragment) {
        this.fragment = slideshowFragment;
    }

    @Override
    public void onBottomClick(AlertFragment alertFragment) {
        SlideshowFragment slideshowFragment = this.fragment;
        // The index is read before removal and reused afterwards to put the pager back on the same
        // position; removeImages gets the index one lower, e.g. 2 for selectedIndex 3.
        int index = slideshowFragment.selectedIndex;
        SlideshowFragment.SlideshowFactory slideshowFactory = SlideshowFragment.factory;
        // With exactly 11 images the selected image is removed the same way as in any other case.
        if (slideshowFragment.mImageList.size() == 11) {
            slideshowFragment.removeImages(false, index - 1);
        } else {
            slideshowFragment.removeImages(false, index - 1);
        }
        // With one page left after the removal, the done button is dimmed to 0.6 opacity.
        if (slideshowFragment.getAdapter().getCount() == 1) {
            TabsBinding tabsBinding = slideshowFragment.binding;
            Intrinsics.checkNotNull(tabsBinding);
            tabsBinding.doneButton.setAlpha(0.6f);
        }
        TabsBinding tabsBinding2 = slideshowFragment.binding;
        Intrinsics.checkNotNull(tabsBinding2);
        PagerAdapter adapter = tabsBinding2.pager.getAdapter();
        // The pager may have no adapter, in which case the refresh is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        TabsBinding tabsBinding3 = slideshowFragment.binding;
        Intrinsics.checkNotNull(tabsBinding3);
        // If the index is now past the last page, ViewPager clamps it to the last one.
        tabsBinding3.pager.setCurrentItem(index);
    }

    @Override
    public void onDismiss(AlertFragment alertFragment, boolean z) {
    }

    @Override
    public void onOtherButtonClick(AlertFragment alertFragment, int index) {
        // Indices other than 0 and 1 are ignored.
        if (index != 0) {
            if (index == 1) {
                SlideshowFragment slideshowFragment = this.fragment;
                slideshowFragment.cameraPending = true;
                Context context = slideshowFragment.context;
                Intrinsics.checkNotNull(context);
                // Both the camera and the gallery branch check only the camera permission string
                // held by the fragment.
                if (EasyPermissions.hasPermissions(context, this.fragment.cameraPermission)) {
                    this.fragment.openCamera();
                    return;
                }
                EasyPermissions.requestPermissions(this.fragment, "Camera and Storage Permission.", 1, this.fragment.cameraPermission);
                return;
            }
            return;
        }
        SlideshowFragment slideshowFragment2 = this.fragment;
        slideshowFragment2.galleryPending = true;
        Context context2 = slideshowFragment2.context;
        Intrinsics.checkNotNull(context2);
        if (EasyPermissions.hasPermissions(context2, this.fragment.cameraPermission)) {
            this.fragment.openGallery();
            return;
        }
        EasyPermissions.requestPermissions(this.fragment, "Camera and Storage Permission.", 1, this.fragment.cameraPermission);
    }
}
