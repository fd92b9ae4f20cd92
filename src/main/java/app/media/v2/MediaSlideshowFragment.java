/*
 * Inflates a pager and a tab strip bound to it. The pager is backed by a video-type
 * SlideshowAdapter that starts with an empty image list and a no-op index callback. withVideo is
 * read only in onCreateView, so Companion.newInstance must set it before the view is created,
 * which it does.
 */
package app.media.v2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.action.TemplateViewCallbacks;
import app.gallery.images.GalleryImage;
import app.igen.spectrum.R;
import app.lists.ui.NoOpIntLambda;
import app.lists.ui.SlideType;
import app.lists.ui.SlideshowAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Fragment that shows the video slideshow pager with its tab indicator.
 */
public final class MediaSlideshowFragment extends Fragment {
    public static final MediaSlideshowFragment.Companion companion = new MediaSlideshowFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Cleared in onDestroyView so cached views do not outlive the fragment's view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public boolean withVideo;

    public SlideshowAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_media_slide_show_, container, false);
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.mediaSlideshowtab_layout);
        View pagerView = view.findViewById(R.id.MediaSlideshowPager);

        // The second argument turns on auto-refresh, so the tabs follow the adapter's page count
        // when it changes.
        tabLayout.setupWithViewPager((ViewPager) pagerView, true);

        Context context = this.requireContext();

        SlideshowAdapter newAdapter = new SlideshowAdapter(context, this.withVideo , SlideType.VideoSlide, new ArrayList<GalleryImage>(), NoOpIntLambda.INSTANCE);
        this.adapter = newAdapter;
        ((ViewPager) view.findViewById(R.id.MediaSlideshowPager)).setAdapter(this.adapter);
        // Notifying right after setAdapter makes the pager and the auto-refreshing tabs pick up
        // the adapter's initial pages.
        this.adapter.notifyDataSetChanged();
        // This listener only unregisters itself on the first layout and does no other work.
        view.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new SelfRemovingLayoutListener(view)));
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        viewCache.clear();
    }

    public static final class Companion {

        public Companion( DefaultConstructorMarker marker) {}

        /**
         * The video slideshow MediaActivity opens (MediaType.VIDEOSLIDESHOW): its pager starts with
         * the add-video tile.
         */
        public final MediaSlideshowFragment newInstance(Context context, MediaTemplateParams params, boolean readOnly, TemplateViewCallbacks fragmentCreation) {
            MediaSlideshowFragment fragment = new MediaSlideshowFragment();
            // Every fragment built here has withVideo true, so its adapter is always created with
            // video enabled.
            fragment.withVideo = true;
            return fragment;
        }
    }
}
