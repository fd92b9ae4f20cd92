/*
 * Sets up the layout chooser in three stages. onCreate takes the carousel items from the launching
 * intent and starts on the layout saved in the manifest, showing its screenshot. It then queues
 * three runnables on the phone frame: preview sizing, carousel setup and scale animation. As the
 * carousel settles, onCurrentItemChanged keeps the static selectedPosition and the preview image
 * in step. openSelectedItem reads selectedPosition when the middle item is tapped, and
 * onBackPressed starts the shrink animation. The public fields are state these runnables and the
 * listener can reach through the activity they are given.
 */
package app.igen.spectrum.maker;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.carousel.adapter.InfiniteCarouselAdapter;
import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.data.Manifest;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.databinding.MenuMakerBinding;
import app.igen.spectrum.maker.actions.LayoutType;
import app.igen.spectrum.maker.actions.MenuAnimatorListener;
import app.igen.spectrum.maker.actions.MenuCarouselSetupRunnable;
import app.igen.spectrum.maker.actions.MenuPreviewSizeRunnable;
import app.igen.spectrum.maker.actions.MenuScaleAnimationRunnable;
import app.model.CarouselItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Chooses the menu layout: a carousel of the grid, list, tabs and left panel previews under a
 * phone frame showing the one in the middle. Tapping the middle one sets it and goes back to the
 * maker.
 */
public class MenuMakerActivity extends AppCompatActivity
        implements DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>,
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    /** The layout in the middle of the carousel, by LayoutType ordinal. */
    public static int selectedPosition;

    private MenuMakerBinding binding;
    /**
     * Replaced by the intent's list when one is sent. Its index is taken as a LayoutType ordinal
     * by showPreview, so the items must follow that enum's order.
     */
    public ArrayList<CarouselItem> cellItems = new ArrayList<>();
    public InfiniteCarouselAdapter<?> carouselAdapter;
    public String imageUri;
    public String frameImage;
    public float containerWidth;
    public float containerHeight;
    /**
     * The scales onBackPressed animates mobileViewScaleContainer back to before leaving.
     */
    public float startScaleX;
    public float startScaleY;
    public float targetScaleX = 0.85f;
    public float targetScaleY = 0.85f;
    public ArgbEvaluator argbEvaluator;
    public int transparentColor;
    public int whiteTransparentColor;
    /**
     * Views found by id in findCachedView. A null lookup is not stored, so a later call for that
     * id searches again.
     */
    private final Map<Integer, View> viewCache = new HashMap<>();

    public MenuMakerBinding getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MenuMakerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no list under EXTRA_STREAM the empty list stays, and showPreview then shows
        // nothing.
        ArrayList<CarouselItem> items = getIntent().getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (items != null) {
            cellItems = items;
        }
        Manifest manifest = ManifestController.Companion.getShared().getManifest();
        LayoutType current = manifest == null ? null : manifest.getMenu_type();
        // With no manifest or no saved menu type, the chooser starts on ordinal 0, the first
        // LayoutType.
        selectedPosition = current == null ? 0 : current.ordinal();
        // Runs before the carousel exists, so the preview matches the saved layout from the first
        // frame.
        showPreview(selectedPosition);
        frameImage = binding.mobileFrame.getFrameImage();
        // The three posts run on the UI thread in the order they were posted, after onCreate has
        // returned. The carousel setup therefore comes after the preview sizing, and the scale
        // animation comes last.
        binding.mobileFrame.post(new MenuPreviewSizeRunnable(this));
        binding.mobileFrame.post(new MenuCarouselSetupRunnable(this));
        binding.mobileFrame.post(new MenuScaleAnimationRunnable(this));
    }

    private void showPreview(int position) {
        // Keeps the previous image when the position is past the list or the item has no
        // screenshot. For example, with two items, position 3 changes nothing.
        if (position < cellItems.size() && cellItems.get(position).screenShotUri != null) {
            imageUri = cellItems.get(position).screenShotUri.toString();
            binding.previewImage.setImageURI(Uri.parse(imageUri));
        }
    }

    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The infinite adapter repeats its items, so toRealPosition maps the raw adapter position
        // back to an item index. Until the setup runnable sets carouselAdapter, the raw position
        // is used as it is.
        selectedPosition = carouselAdapter == null ? adapterPosition : carouselAdapter.toRealPosition(adapterPosition);
        showPreview(selectedPosition);
    }

    /**
     * Needed by ScrollListener; nothing is done per scroll frame.
     */
    @Override
    public void onScroll(float scrollPosition, int currentPosition, int newPosition,
                         RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
    }

    /** Stores the chosen layout in the manifest and goes back to the maker. */
    public void openSelectedItem() {
        ManifestController controller = ManifestController.Companion.getShared();
        Manifest manifest = controller.getManifest();
        if (manifest != null) {
            // Indexes LayoutType by the carousel's real position, so the carousel's item order
            // must match the enum's declaration order.
            manifest.setMenu_type(LayoutType.values()[selectedPosition]);
            // Saving happens only when a manifest exists. Navigation back to the maker happens
            // either way.
            controller.saveManifest(this);
        }
        Intent intent = new Intent(this, MakerActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a MakerActivity already in the task, clearing the
        // activities above it and delivering this intent to it rather than creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** Shrinks the phone frame back, then leaves without changing the layout. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. What happens once the shrink ends is left to
        // MenuAnimatorListener.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(binding.mobileViewScaleContainer, View.SCALE_X, startScaleX),
                ObjectAnimator.ofFloat(binding.mobileViewScaleContainer, View.SCALE_Y, startScaleY));
        // Both scale animators share this 300 ms, so X and Y shrink in step.
        set.setDuration(300L);
        set.addListener(new MenuAnimatorListener(this));
        set.start();
    }
}
