/*
 * Shows an alert sheet by building its views in code and adding them straight to the activity's
 * decor view. newInstance or the static show pack the alert type, texts and flags into the
 * arguments; show(FragmentManager, String) posts the fragment's addition, and onCreateView reads
 * those arguments to build the overlay, the content card, an optional bottom button, a blurred
 * snapshot of the screen and a confetti layer. onClick reports taps to the AlertListener and posts
 * the detach; onDestroyView animates the views out and removes them. isDismissed, saved across
 * recreation, makes each show and dismiss happen once.
 */
package app.alert.sheet;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.cache.ParallaxStyles;
import app.igen.spectrum.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import jp.wasabeef.blurry.Blurry;
import nl.dionsegijn.konfetti.core.Party;
import nl.dionsegijn.konfetti.core.PartyFactory;
import nl.dionsegijn.konfetti.core.PartySystem;
import nl.dionsegijn.konfetti.core.Position;
import nl.dionsegijn.konfetti.core.emitter.Emitter;
import nl.dionsegijn.konfetti.core.emitter.EmitterConfig;
import nl.dionsegijn.konfetti.core.models.Shape;
import nl.dionsegijn.konfetti.xml.KonfettiView;
import nl.dionsegijn.konfetti.xml.listeners.OnParticleSystemUpdateListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AlertFragment extends Fragment implements View.OnClickListener
{
    /**
     * Default "alert_image" value that newInstance stores, since it takes no badge image.
     */
    public static final int defaultCode = 0;
    /**
     * Window's decor view, captured in onCreateView; the blurred snapshot and rootView are added
     * to it there and removed from it in onDestroyView.
     */
    public ViewGroup decorView;
    /**
     * Full-screen FrameLayout holding overlay, card column and confetti, bottom-padded by the
     * navigation bar height when a bar is shown.
     */
    public View rootView;
    /**
     * Full-screen view behind the card; its id 10 is how onClick tells a tap outside the card from
     * a button press.
     */
    public View overlayView;
    /**
     * Vertical column pinned to the bottom that holds the card and the bottom button; it is the
     * view that slides in and out.
     */
    public LinearLayout contentLayout;
    /** prevents dismissing more than once */
    public boolean isDismissed = true;
    /**
     * Passed to onDismiss; stays true unless a button other than the bottom one was tapped, so
     * outside taps and the bottom button count as cancel.
     */
    public boolean dismissByCancel = true;
    /**
     * Created only for CHANGE_COLOR sheets and null for every other type.
     */
    public PinEditText pinInput;
    /**
     * Rebuilt with defaults on each onCreateView and then overridden by any theme attributes that
     * are set.
     */
    public AlertStyle style;

    /**
     * Added last to rootView so particles draw above the card; onResume starts the burst.
     */
    public KonfettiView confettiView;

    /**
     * Set by both factories; every call on it is null-checked, so a sheet works without one.
     */
    public AlertListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Restores isDismissed so a recreated sheet keeps its shown or dismissed state; without
        // saved state the initial true stays.
        if(savedInstanceState != null)
            isDismissed = savedInstanceState.getBoolean("extra_dismissed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Hide the soft keyboard before the sheet is shown
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With the input method active, the keyboard is hidden through the focused view's window
        // token; with no focused view the window is put in pan mode instead, so a keyboard would
        // shift rather than resize the layout.
        if (imm.isActive()) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
        FragmentActivity currCtx = getActivity();
        this.style = new AlertStyle(currCtx);
        // Getting values of theme's attributes
        Context context = this.getActivity();
        Resources.Theme theme = context.getTheme();
        // The numeric indexes below are positions in ParallaxStyles.ACTION_SHEET_STYLEABLE; each
        // read value replaces an AlertStyle default only when the theme defines it.
        TypedArray ta = theme.obtainStyledAttributes(null, ParallaxStyles.ACTION_SHEET_STYLEABLE, R.attr.actionSheetStyle, 0);
        Drawable dialogBackground = ta.getDrawable(1);
        if (dialogBackground != null)
            this.style.dialogBackground = dialogBackground;
        Drawable contentBackground = ta.getDrawable(4);
        if (contentBackground != null)
            this.style.contentBackground = contentBackground;
        Drawable cancelButtonBackground = ta.getDrawable(12);
        Drawable buttonBackground = ta.getDrawable(8);
        Drawable buttonSelector = ta.getDrawable(7);
        Drawable buttonBackgroundPressed = ta.getDrawable(9);
        // getColor and getDimension return the passed default when the attribute is unset, so the
        // AlertStyle defaults survive; dimensions are truncated to whole pixels by the casts.
        style.primaryTextColor = ta.getColor(6, style.primaryTextColor);
        style.buttonTextColor = ta.getColor(11, style.buttonTextColor);
        style.padding = (int) ta.getDimension(2, style.padding);
        style.dividerHeight = (int) ta.getDimension(10, style.dividerHeight);
        style.cancelMarginTop = (int) ta.getDimension(5, style.cancelMarginTop);
        // The text size always comes from the _15ssp dimension, replacing both the AlertStyle
        // default and any theme value.
        style.textSize = this.requireContext().getResources().getDimension(R.dimen._15ssp);
        // Must follow the last read, because the TypedArray cannot be used after it is recycled.
        ta.recycle();
        FragmentActivity mCtx = getActivity();
        FrameLayout rootLayout = new FrameLayout(mCtx);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCtx = getActivity();
        this.overlayView = new View(mCtx);
        this.overlayView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // onClick treats id 10 as a tap outside the card.
        this.overlayView.setId(10);
        this.overlayView.setOnClickListener(this);
        mCtx = getActivity();
        this.confettiView = new KonfettiView(mCtx);
        ViewGroup.LayoutParams confettiParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCtx = getActivity();
        this.contentLayout = new LinearLayout(mCtx);
        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Bottom gravity with a wrap-content height keeps the column at the screen bottom, sized
        // to its content.
        contentLayoutParams.gravity = Gravity.BOTTOM;
        this.contentLayout.setLayoutParams(contentLayoutParams);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        Context ctx = getActivity();
        Resources resources = ctx.getResources();
        // getIdentifier returns 0 when the platform has no such dimen, and then no bottom padding
        // is applied.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int contentMargin = 0;
        if (resourceId > 0)
        {
            boolean hasNavBar = false;
            Resources res = ctx.getResources();
            // Starting point is the platform's config_showNavigationBar flag, false if the
            // resource is missing.
            int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0)
            {
                hasNavBar = res.getBoolean(id);
            }
            try
            {
                // android.os.SystemProperties is hidden API, so it is reached by reflection; a
                // qemu.hw.mainkeys value of "1" clears the flag, "0" sets it, and any other value
                // or a failed lookup leaves the resource value.
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride))
                {
                    hasNavBar = false;
                } else if ("0".equals(navBarOverride))
                {
                    hasNavBar = true;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            if (hasNavBar)
            {
                // Example: a 48-pixel navigation bar height gives rootLayout 48 pixels of bottom
                // padding, lifting the card above the bar.
                contentMargin = resources.getDimensionPixelSize(resourceId);
            }
        }
        rootLayout.setPadding(0, 0, 0, contentMargin);
        // Child order fixes drawing order: overlay at the back, then the card column, then
        // confetti on top.
        rootLayout.addView(overlayView);
        rootLayout.addView(contentLayout);
        rootLayout.addView(confettiView, confettiParams);
        this.rootView = rootLayout;
        // The sheet lives in this view rather than in a fragment container.
        this.decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        // content view
        FragmentActivity mContext = getActivity();
        LinearLayout.LayoutParams contentBtnParams = null;
        LinearLayout graphicsLayout = new LinearLayout(mContext);
        graphicsLayout.setBackgroundDrawable(this.style.contentBackground);
        graphicsLayout.setOrientation(LinearLayout.VERTICAL);
        graphicsLayout.setElevation(8);
        this.contentLayout.setClipToPadding(false);
        // Default card padding; ACTION_SHEET resets it to zero so its buttons reach the card
        // edges.
        graphicsLayout.setPadding(
                dimenToPx(R.dimen._6sdp),
                dimenToPx(R.dimen._20sdp),
                dimenToPx(R.dimen._6sdp),
                dimenToPx(R.dimen._20sdp)
        );
        LinearLayout.LayoutParams contentLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentLayout.addView(graphicsLayout, contentLayoutParams2);
        ArrayList<Integer> tmpICON_STRINGS = new ArrayList<>();
        // The type set by the factory decides what goes into the card; ERROR adds nothing, leaving
        // the card empty apart from its padding.
        switch (((AlertFragment.AlertType) getArguments().get("alert_type")))
        {
            case ACTION_SHEET:
                graphicsLayout.setPadding(0, 0, 0, 0);
                this.contentLayout.setBackgroundDrawable(style.buttonBackground);
                if (getArguments().getStringArray("other_button_titles") != null)
                {
                    // One button per title, with a 1-pixel grey divider before every button except
                    // the first; three titles give buttons 101, 102 and 103 with two dividers.
                    for (int i = 0; i < getArguments().getStringArray("other_button_titles").length; ++i)
                    {
                        if (i > 0)
                        {
                            mCtx = getActivity();
                            View divider = new View(mCtx);
                            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
                            divider.setBackgroundColor(0xFFCCCCCC);
                            graphicsLayout.addView(divider, dividerParams);
                        }
                        mCtx = getActivity();
                        Button otherBtn = new Button(mCtx);
                        // Starting at 101 keeps id 100 free for the bottom button; onClick
                        // subtracts 101 to get the index i back.
                        otherBtn.setId(100 + i + 1);
                        otherBtn.setOnClickListener(this);
                        otherBtn.setTypeface(getDrawableResIdFont(Boolean.FALSE));
                        // Color 0 is fully transparent, so the button draws no background of its
                        // own.
                        otherBtn.setBackgroundDrawable(new ColorDrawable(0));
                        otherBtn.setText(getArguments().getStringArray("other_button_titles")[i]);
                        otherBtn.setAllCaps(false);
                        otherBtn.setTextColor(style.buttonTextColor);
                        otherBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
                        contentBtnParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        );
                        contentBtnParams.topMargin = dimenToPx(R.dimen._8sdp);
                        contentBtnParams.bottomMargin = contentBtnParams.topMargin;
                        graphicsLayout.addView(otherBtn, contentBtnParams);
                    }
                }
                break;
            case WARNING:
                // addIconRow stacks both icons in one FrameLayout cell, the second drawn over the
                // first.
                tmpICON_STRINGS.add(getDrawableResId("alert_warning"));
                tmpICON_STRINGS.add(getDrawableResId("alert_warning_dark"));
                addIconRow(graphicsLayout, tmpICON_STRINGS, Boolean.TRUE);
                addTitleAndDescription(graphicsLayout);
                break;
            case ERROR:
                break;
            case EMAIL_CHECK:
                tmpICON_STRINGS.add(getDrawableResId("alert_useremailcheck"));
                tmpICON_STRINGS.add(getDrawableResId("alert_useremailcheck_dark"));
                addIconRow(graphicsLayout, tmpICON_STRINGS, Boolean.TRUE);
                addTitleAndDescription(graphicsLayout);
                break;
            case CHANGE_COLOR:
                tmpICON_STRINGS.add(getDrawableResId("hex_color"));
                // The color sheet's icon is shown untinted.
                addIconRow(graphicsLayout, tmpICON_STRINGS, Boolean.FALSE);
                addTitleAndDescription(graphicsLayout);
                Context currCtxt = this.requireContext();
                // display custom PinEditText layout for user to enter an hex-color value
                pinInput = new PinEditText(currCtxt);
                // Text input with capital letters forced on; the IME Done action set below is
                // handled by the PinEditorActionListener registered after the view is added.
                pinInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                pinInput.setPinBackground(ContextCompat.getDrawable(this.requireContext(), R.drawable.bg_pin_round));
                pinInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                LinearLayout.LayoutParams pinParams = new LinearLayout.LayoutParams(
                        dimenToPx(R.dimen._210sdp),
                        dimenToPx(R.dimen._48sdp)
                );
                pinParams.topMargin = dimenToPx(R.dimen._9sdp);
                pinParams.gravity = Gravity.CENTER;
                pinInput.setLayoutParams(pinParams);
                graphicsLayout.addView(pinInput);
                pinInput.setOnEditorActionListener(new PinEditorActionListener(this));
                // text informing the user about the purpose of the PinEditText control
                LinearLayout.LayoutParams addHintDescTxt = createCenteredLayoutParams();
                addHintDescTxt.setMargins(
                        dimenToPx(R.dimen._12sdp),
                        dimenToPx(R.dimen._4sdp),
                        dimenToPx(R.dimen._12sdp),
                        0
                );
                graphicsLayout.addView(
                        createTextView(
                                currCtxt.getResources().getString(R.string.alertview_color_desc),
                                getDrawableResIdFont(Boolean.FALSE),
                                getDimensionValue(R.dimen._10ssp),
                                Color.GRAY
                        ),
                        addHintDescTxt
                );
                break;
            case BADGES:
                mCtx = getActivity();
                // declare a new ImageView design badge
                ImageView designBadge = new ImageView(mCtx);
                mCtx = getActivity();
                // The badge drawable id comes from the "alert_image" argument passed to the static
                // show.
                int imgId = Integer.valueOf(getArguments().getInt("alert_image"));
                designBadge.setImageDrawable(ContextCompat.getDrawable(mCtx, imgId));
                // Size and margins are raw pixels, not dimension resources, so the badge's
                // on-screen size varies with screen density.
                LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(410, 410);
                imgParams.gravity = Gravity.CENTER;
                imgParams.topMargin = 20;
                imgParams.bottomMargin = 20;
                graphicsLayout.addView(designBadge, imgParams);
                addTitleAndDescription(graphicsLayout);
                break;
        }
        // cancel button
        currCtx = getActivity();
        // Bottom button with id 100, which onClick reports through onBottomClick.
        Button btnCancel = new Button(currCtx);
        btnCancel.getPaint().setFakeBoldText(true);
        btnCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.textSize);
        btnCancel.setId(100);
        btnCancel.setBackgroundDrawable(style.buttonBackground);
        btnCancel.setText(getArguments().getString("cancel_button_title"));
        btnCancel.setElevation(dipToPx(4));
        btnCancel.setTypeface(getDrawableResIdFont(Boolean.TRUE));
        btnCancel.setInputType(InputType.TYPE_CLASS_TEXT);
        btnCancel.setTextColor(Color.parseColor("#ffffff"));
        // The black tint list is applied over buttonBackground, so the button draws in black
        // within that drawable's shape.
        btnCancel.setBackgroundTintList(AppCompatResources.getColorStateList(this.requireContext(), R.color.black));
        btnCancel.setOnClickListener(this);
        ViewGroup.LayoutParams cancelLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dimenToPx(R.dimen._46sdp)
        );
        ((LinearLayout.LayoutParams) cancelLayoutParams).topMargin = style.cancelMarginTop;
        // An empty title leaves the sheet without a bottom button.
        if (!getArguments().getString("cancel_button_title").isEmpty())
        {
            this.contentLayout.addView(btnCancel, cancelLayoutParams);
        }
        // dialogBackground is transparent unless the theme sets one; the same padding goes on all
        // four sides.
        contentLayout.setBackgroundDrawable(style.dialogBackground);
        contentLayout.setPadding(style.padding, style.padding, style.padding, style.padding);
        graphicsLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ContentGlobalLayoutListener(this, graphicsLayout));
        Context blurContext = requireContext();
        // in app blur effect
        ImageView viewBlur = new ImageView(blurContext);
        // The tag is the only handle onDestroyView has to find and remove this blurred view.
        viewBlur.setTag(Blurry.class.getSimpleName());

        // blur options
        Blurry.Composer optionsBlur = Blurry.with(blurContext);
        // A black_alpha color is laid over the blur, radius 25 sets its strength, and sampling 2
        // downscales the capture by two before blurring.
        optionsBlur.color(ContextCompat.getColor(blurContext, R.color.black_alpha));
        optionsBlur.radius(25);
        optionsBlur.sampling(2);
        // The blur bitmap takes the captured bitmap's size, the decor view's measured size.

        Resources blurResources = blurContext.getResources();
        // Enabling the cache and destroying the old one makes getDrawingCache capture the screen
        // as it is now, before rootView is added.
        this.decorView.setDrawingCacheEnabled(true);
        this.decorView.destroyDrawingCache();
        this.decorView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        Bitmap temp = this.decorView.getDrawingCache();
        optionsBlur.from(temp).into(viewBlur);
        temp.recycle();
        // Added before rootView, so the sheet stays above the blur in the decor view.
        this.decorView.addView(viewBlur);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        // The blur fades in over 300 ms, the same time as the overlay.
        viewBlur.startAnimation(animation);

        // add the root view to the decorView
        this.decorView.addView(rootView);
        // fade in the overlay view
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(300);
        overlayView.startAnimation(alphaAnim);
        // slide in the contentLayout
        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        // The column starts one full own-height below its place and slides up to it in 200 ms,
        // while the overlay fades in over 300 ms.
        slideIn.setDuration(200);
        contentLayout.startAnimation(slideIn);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        // Reverse of the entry animation; fillAfter keeps the column below the screen and the
        // overlay invisible after they end, until the delayed removal.
        TranslateAnimation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        slideOut.setDuration(200);
        slideOut.setFillAfter(true);
        contentLayout.startAnimation(slideOut);
        AlphaAnimation alphaOut = new AlphaAnimation(1f, 0f);
        alphaOut.setDuration(300);
        alphaOut.setFillAfter(true);
        overlayView.startAnimation(alphaOut);
        // Removal waits 300 ms, the length of the longer fade, so both animations finish before
        // rootView leaves the decor view.
        rootView.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                decorView.removeView(rootView);
            }
        }, 300);
        // onDismiss fires here on every view teardown, with dismissByCancel false only after a
        // button other than the bottom one.
        if (listener != null)
        {
            listener.onDismiss(this, this.dismissByCancel);
        }
        // The blur view goes at once, without waiting for the animations.
        View blurView = this.decorView.findViewWithTag(Blurry.class.getSimpleName());
        if (blurView != null)
        {
            this.decorView.removeView(blurView);
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v)
    {
        // Outside taps do nothing at all when cancelable_ontouchoutside is false; both factories
        // set it to true.
        if (v.getId() == 10 && !getArguments().getBoolean("cancelable_ontouchoutside"))
        {
            return;
        }
        // Any id other than 100 and 10 is an action-sheet button: id 103 reports position 103 -
        // 100 - 1 = 2, and the dismissal is marked as not a cancel.
        if (v.getId() != 100 && v.getId() != 10)
        {
            if (listener != null)
            {
                listener.onOtherButtonClick(this, v.getId() - 100 - 1);
            }
            this.dismissByCancel = false;
        }
        // The bottom button gets onBottomClick, then dismisses like every other accepted click.
        if (v.getId() == 100 && listener != null)
        {
            listener.onBottomClick(this);
        }
        // Only the first accepted click after show() posts the detach; later clicks still reach
        // the listener but do not dismiss again.
        if (!isDismissed)
        {
            isDismissed = true;
            // new Handler() binds to the calling thread's looper, so the detach runs on a later
            // pass, after this click returns.
            Handler handler = new Handler();
            handler.post(new DetachFragmentRunnable(this));
        }

    }

    /**
     * Builds the sheet with the arguments onCreateView reads ("other_button_titles" become the
     * action-sheet buttons).
     */
    public static AlertFragment newInstance(Context context, AlertType alertType, AlertListener alertListener,
                                            String cancelButtonTitle, String[] otherButtonsArr)
    {
        // Unlike the static show, this only creates the fragment; the caller must still call
        // show(FragmentManager, String). Title and description are null, animation is off and
        // alert_image is defaultCode.
        Bundle bundle = new Bundle();
        bundle.putSerializable("alert_type", alertType);
        bundle.putInt("alert_image", defaultCode);
        bundle.putString("alert_title", null);
        bundle.putBoolean("alert_with_animation", false);
        bundle.putString("alert_description", null);
        bundle.putString("cancel_button_title", cancelButtonTitle);
        bundle.putStringArray("other_button_titles", otherButtonsArr);
        bundle.putBoolean("cancelable_ontouchoutside", true);
        // Fragment.instantiate creates the instance by class name and attaches the bundle as its
        // arguments.
        AlertFragment alertFragment = (AlertFragment) Fragment.instantiate(context, AlertFragment.class.getName(), bundle);
        alertFragment.listener = alertListener;
        return alertFragment;
    }

    /**
     * Builds an alert with a title, description and one bottom button, and shows it.
     */
    public static AlertFragment show(AlertType alertType, FragmentManager fragmentManager, int alertImage, String title,
                                     boolean withAnimation, String description, String cancelButtonTitle,
                                     AlertListener alertListener)
    {
        // No other button titles are passed, so an ACTION_SHEET shown this way gets an empty card.
        Bundle bundle = new Bundle();
        bundle.putSerializable("alert_type", alertType);
        bundle.putInt("alert_image", alertImage);
        bundle.putString("alert_title", title);
        bundle.putBoolean("alert_with_animation", withAnimation);
        bundle.putString("alert_description", description);
        bundle.putString("cancel_button_title", cancelButtonTitle);
        bundle.putStringArray("other_button_titles", null);
        bundle.putBoolean("cancelable_ontouchoutside", true);
        AlertFragment alertFragment = new AlertFragment();
        alertFragment.setArguments(bundle);
        alertFragment.listener = alertListener;
        alertFragment.show(fragmentManager, "actionSheet");
        return alertFragment;
    }

    /**
     * Shows the sheet once: only while it is dismissed and the manager has not saved its state.
     */
    public void show(FragmentManager fragmentManager, String tag)
    {
        // isStateSaved keeps the add from being committed after the activity saved its state;
        // clearing isDismissed before the post makes a second call ignored even before the add
        // runs.
        if (isDismissed && !fragmentManager.isStateSaved())
        {
            isDismissed = false;
            new Handler().post(new AddFragmentRunnable(this, fragmentManager, tag));
        }
    }

    /**
     * Each value selects one branch of the switch in onCreateView.
     */
    public enum AlertType
    {
        WARNING, ERROR, EMAIL_CHECK, ACTION_SHEET, BADGES, CHANGE_COLOR
    }

    /*for holding alert/dialog style*/
    public static class AlertStyle
    {
        public Drawable dialogBackground;
        public Drawable buttonBackground;
        public Drawable contentBackground;
        public int primaryTextColor;
        public int buttonTextColor;
        public int padding;
        public int dividerHeight;
        public int cancelMarginTop;
        public float textSize;
        public Context context;

        /**
         * Defaults for when the theme leaves an attribute unset: transparent dialog background,
         * simple_round_bg for buttons and content, 8 dp padding, 1 dp divider and a 10 dp gap
         * above the bottom button.
         */
        public AlertStyle(Context ctx)
        {
            this.context = ctx;
            this.dialogBackground = new ColorDrawable(Color.TRANSPARENT);
            this.buttonBackground = ContextCompat.getDrawable(context, R.drawable.simple_round_bg);
            // content background
            this.contentBackground = ContextCompat.getDrawable(context, R.drawable.simple_round_bg);
            Drawable buttonBackgroundPressed = ContextCompat.getDrawable(context, R.drawable.badge01);
            Drawable buttonSelector = new ColorDrawable(Color.GRAY);
            this.primaryTextColor = Color.WHITE;
            this.buttonTextColor = Color.BLACK;
            this.padding = dpToPx(8);
            this.dividerHeight = dpToPx(1);
            this.cancelMarginTop = dpToPx(10);
            // onCreateView replaces this with the _15ssp dimension.
            this.textSize = dpToPx(21);
        }

        // Convert dp to pixel
        public final int dpToPx(int dp)
        {
            Resources r = context.getResources();
            // applyDimension multiplies by display density and the cast truncates: 21 dp at
            // density 2.625 is 55.125, giving 55.
            int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
            return px;
        }
    }

    /**
     * Adds one centered FrameLayout row with an ImageView per drawable id in the list; every icon
     * is a 55sdp square in the same centered spot, so later ones draw over earlier ones. When tint
     * is true each drawable is tinted with main_color before display.
     */
    public final void addIconRow(LinearLayout graphicsLayout, ArrayList<Integer> tmpICON_STRINGS, Boolean tint)
    {
        FragmentActivity mCtx = getActivity();
        FrameLayout graphicsRow = new FrameLayout(mCtx);
        FrameLayout.LayoutParams graphicsParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        graphicsRow.setLayoutParams(graphicsParams);
        for (int id : tmpICON_STRINGS)
        {
            mCtx = getActivity();
            ImageView alert_warningICON = new ImageView(mCtx);
            Drawable iconOptions = AppCompatResources.getDrawable(this.getActivity(), id);
            // Tint with the main color
            if (tint)
            {
                DrawableCompat.setTint(iconOptions, this.getActivity().getColor(R.color.main_color));
            }
            alert_warningICON.setImageDrawable(iconOptions);
            FrameLayout.LayoutParams alert_warningICONParams =
                    new FrameLayout.LayoutParams(dimenToPx(R.dimen._55sdp), dimenToPx(R.dimen._55sdp));
            alert_warningICONParams.gravity = Gravity.CENTER;
            alert_warningICONParams.topMargin = dimenToPx(R.dimen._4sdp);
            graphicsRow.addView(alert_warningICON, alert_warningICONParams);
        }

        // graphicsParams is used both on the row itself and when adding it to the card.
        graphicsLayout.addView(graphicsRow, graphicsParams);
    }

    /**
     * define default dialog title and Description' text-Views
     * apply a custom font on the current dialog title and Description
     */
    public final void addTitleAndDescription(LinearLayout graphicsLayout)
    {
        // Title: bold font, _15ssp, black, taken from "alert_title"; a null title gives an empty
        // TextView that still keeps its margins.
        LinearLayout.LayoutParams addDefTitle = createCenteredLayoutParams();
        addDefTitle.topMargin = dimenToPx(R.dimen._11sdp);
        addDefTitle.bottomMargin = dimenToPx(R.dimen._6sdp);
        graphicsLayout.addView(
                createTextView(
                        getArguments().getString("alert_title"),
                        getDrawableResIdFont(Boolean.TRUE),
                        getDimensionValue(R.dimen._15ssp),
                        Color.BLACK
                ), addDefTitle);

        LinearLayout.LayoutParams addDefDescTxt = createCenteredLayoutParams();
        // The description gets 15 dp side margins so long text wraps inside the card.
        addDefDescTxt.setMargins(dipToPx(15), 0, dipToPx(15), 0);
        graphicsLayout.addView(
                createTextView(
                        getArguments().getString("alert_description"),
                        getDrawableResIdFont(Boolean.FALSE),
                        getDimensionValue(R.dimen._12ssp),
                        Color.GRAY
                ), addDefDescTxt);
    }

    /**
     * Returns a centered TextView; unit 0 in setTextSize is TypedValue.COMPLEX_UNIT_PX, so
     * textSize must already be in pixels, as getDimensionValue returns.
     */
    public final TextView createTextView(String text, Typeface tfv, float textSize, int textColor)
    {
        TextView descTxt = new TextView(getActivity());
        descTxt.setText(text);
        descTxt.setTypeface(tfv);
        descTxt.setTextSize(0, textSize);
        descTxt.setGravity(Gravity.CENTER);
        descTxt.setTextColor(textColor);
        return descTxt;
    }

    /**
     * Looks up a drawable by name in the app package at run time; getIdentifier gives 0 when no
     * drawable has that name.
     */
    public final Integer getDrawableResId(String resName)
    {
        FragmentActivity mCtx = getActivity();
        String pkgname = mCtx.getPackageName();
        int newResId = getActivity().getResources().getIdentifier(resName, "drawable", pkgname);
        return newResId;
    }

    /**
     * Wrap-content params centered in a vertical LinearLayout; each call returns a new instance,
     * so callers can set margins without affecting other views.
     */
    public LinearLayout.LayoutParams createCenteredLayoutParams()
    {
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.gravity = Gravity.CENTER;

        return ll;
    }

    /**
     * True selects roboto_bold, false roboto_medium; the font is loaded from resources on every
     * call.
     */
    public final Typeface getDrawableResIdFont(Boolean z)
    {
        Typeface tf;
        if (z)
        {
            tf = ResourcesCompat.getFont(this.requireContext(), R.font.roboto_bold);
        } else
        {
            tf = ResourcesCompat.getFont(this.requireContext(), R.font.roboto_medium);
        }
        return tf;
    }

    /**
     * Resolves a dimension resource to density-scaled pixels and truncates the fraction: 10.8 px
     * becomes 10.
     */
    public final int dimenToPx(int prop)
    {
        return (int) requireContext().getResources().getDimension(prop);
    }

    /**
     * Same lookup without truncation, used for text sizes in pixels.
     */
    public final float getDimensionValue(int prop)
    {
        return requireContext().getResources().getDimension(prop);
    }

    // Convert dp to pixel
    public final int dipToPx(int dp)
    {
        // getResources needs the fragment to be attached, so this is usable only while it is.
        Resources r = getResources();
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Only isDismissed is saved; onCreate reads it back under the same key.
        outState.putBoolean("extra_dismissed", isDismissed);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Confetti starts on every resume while "alert_with_animation" is true, not only the
        // first; newInstance always stores false.
        if (this.confettiView != null && (Boolean.valueOf(getArguments().getBoolean("alert_with_animation"))))
        {
            KonfettiView confetti = this.confettiView;
            // emit for 5 seconds
            Emitter emitter = new Emitter(5L, TimeUnit.SECONDS);
            EmitterConfig emitterConfig = new EmitterConfig(emitter);
            // 1/500 particles per millisecond is 2 per second, so the 5-second emitter releases
            // about 10 particles.
            emitterConfig.setAmountPerMs(1.0F / 500);
            PartyFactory partyBuilder = new PartyFactory(emitterConfig);
            // Angle 90 with a 360-degree spread sends particles in every direction, at speeds from
            // 0 to 15.
            partyBuilder.angle(90);
            partyBuilder.spread(360);
            List shapes = Arrays.asList(new Shape[]{Shape.Square.INSTANCE, Shape.Circle.INSTANCE});
            partyBuilder.shapes(shapes);
            List colors = Arrays.asList(new Integer[]{0xfce18a, 0xff726d, 0xf4306d, 0xb48def});
            partyBuilder.colors(colors);
            partyBuilder.setSpeedBetween(0.0F, 15.0F);
            // emit along the top edge
            Position.Relative startPosition = new Position.Relative(0.0, 0.0);
            Position.Relative endPosition = new Position.Relative(1.0, 0.0);
            Position.between position = new Position.between(startPosition, endPosition);
            partyBuilder.position(position);
            Party party = partyBuilder.build();
            // adds the party's system, tells the view's listener and redraws
            confetti.start(party);
        }
    }

    public interface AlertListener
    {
        void onBottomClick(AlertFragment o);

        void onDismiss(AlertFragment o, boolean dismissedByCancel);

        void onOtherButtonClick(AlertFragment o, int position);
    }
}
