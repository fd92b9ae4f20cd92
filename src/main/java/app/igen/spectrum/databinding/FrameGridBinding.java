package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameGridBinding implements ViewBinding {
    public final FrameLayout bottomFrame;
    public final FrameLayout centerFrame;
    public final FrameLayout leftFrame;
    public final FrameLayout rightFrame;
    public final RelativeLayout rootView;

    /**
     * Fields are filled by position from arguments with other names: baseFrame fills leftFrame,
     * headerFrame fills centerFrame, contentFrame fills rightFrame and footerFrame fills
     * bottomFrame.
     */
    public FrameGridBinding(RelativeLayout rootView, FrameLayout baseFrame, RelativeLayout layoutRoot, FrameLayout headerFrame, FrameLayout contentFrame, FrameLayout footerFrame) {
        this.rootView = rootView;
        this.leftFrame = baseFrame;
        this.centerFrame = headerFrame;
        this.rightFrame = contentFrame;
        this.bottomFrame = footerFrame;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
