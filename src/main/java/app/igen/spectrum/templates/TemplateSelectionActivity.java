package app.igen.spectrum.templates;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.action.BackClickListener;
import app.action.TemplateAdapterRunnable;
import app.action.TemplateAnimationListener;
import app.action.TemplateCatalog;
import app.action.TemplateFrameAnimatorListener;
import app.action.TemplateResultListener;
import app.action.TemplateViewTranslationListener;
import app.alert.sheet.CategoryKind;
import app.carousel.adapter.InfiniteCarouselAdapter;
import app.igen.spectrum.R;
import app.igen.spectrum.carousel.DiscreteScrollView;
import app.igen.spectrum.databinding.CarouselPanelBinding;
import app.igen.spectrum.views.MobileView;

import kotlin.jvm.functions.Function0;

/**
 * The templates of one category in a carousel (extras "label", "desc" and "choose_type" from the
 * chooser). Tapping the centred template opens its editor through TemplateLauncher; an editor that
 * returns RESULT_OK closes this screen with OK.
 */
public final class TemplateSelectionActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {
    public static final int MARKER = 0;

    public CarouselPanelBinding binding;
    public CategoryKind selectedCategory;
    /** How many templates the carousel shows: the category's visible ones. */
    public int adapterMode;
    public InfiniteCarouselAdapter carouselAdapter;
    /** Real index of the centred template among the visible ones. */
    public Integer selectedPosition = 0;
    public boolean resultReceived;
    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TemplateResultListener(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.carousel_panel, null);
        binding = new CarouselPanelBinding((RelativeLayout) root,
                (DiscreteScrollView) root.findViewById(R.id.carousel),
                (ImageView) root.findViewById(R.id.coverImage),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.subtitleText),
                (MobileView) root.findViewById(R.id.mobileCard),
                null,
                (FrameLayout) root.findViewById(R.id.mobileFrameTemplateFrameLayout),
                (FrameLayout) root.findViewById(R.id.footerContainer),
                (RelativeLayout) root.findViewById(R.id.emptyState));
        setContentView(root);

        Intent intent = getIntent();
        selectedCategory = CategoryKind.valueOf(intent.getStringExtra("choose_type"));
        adapterMode = TemplateCatalog.helper.getVisibleTemplates(selectedCategory).size();
        binding.titleText.setText(intent.getStringExtra("label"));
        binding.subtitleText.setText(intent.getStringExtra("desc"));
        binding.coverImage.setOnClickListener(new BackClickListener(this));
        binding.carousel.onItemChangedListeners.add(this);
        // The carousel pages take the mobile card's inner frame size, known after the first layout;
        // a chosen template's frame grows to the screen's width.
        root.post(new TemplateAdapterRunnable(this, getResources().getDisplayMetrics().widthPixels));
    }

    @Override
    public void onCurrentItemChanged(RecyclerView.ViewHolder holder, int adapterPosition) {
        if (carouselAdapter != null) {
            selectedPosition = carouselAdapter.toRealPosition(adapterPosition);
        }
    }

    /**
     * Scales the frame and moves it up by translationY together; endAction runs when both end.
     */
    public void animateFrame(View frame, float scaleX, float scaleY, long duration, float translationY, Function0 endAction) {
        ValueAnimator move = ValueAnimator.ofFloat(frame.getTranslationY(), translationY);
        move.addUpdateListener(new TemplateViewTranslationListener(frame));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(frame, View.SCALE_X, scaleX),
                ObjectAnimator.ofFloat(frame, View.SCALE_Y, scaleY), move);
        set.setDuration(duration);
        set.addListener(new TemplateAnimationListener(endAction, this));
        set.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from an editor without OK: the frame returns from the editor-sized state.
        if (resultReceived) {
            resultReceived = false;
            ValueAnimator move = ValueAnimator.ofFloat(binding.mobileFrameTemplateFrameLayout.getTranslationY(), 0f);
            move.addUpdateListener(new TemplateFrameAnimatorListener(this));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(binding.mobileFrameTemplateFrameLayout, View.SCALE_X, 1f),
                    ObjectAnimator.ofFloat(binding.mobileFrameTemplateFrameLayout, View.SCALE_Y, 1f), move);
            set.setDuration(300);
            set.start();
            binding.mobileCard.setBitmapAlpha(0);
            binding.titleText.animate().alpha(1f).setDuration(100).start();
            binding.subtitleText.animate().alpha(1f).setDuration(100).start();
            binding.coverImage.animate().translationX(0f).setDuration(300).start();
        }
    }
}
