/*
 * Binds the subscription_controller layout: a dismissable alert, three plan rows, a get-started
 * button and two link texts. inflate creates the FrameLayout root and can add it to a parent. The
 * private constructor then resolves each child by id once, so callers use fields instead of
 * repeated lookups. The three plan rows (yearly, monthly, regular) are parallel groups of fields
 * with the same four parts.
 */
package app.igen.spectrum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.igen.spectrum.R;

/**
 * The plan picker of SubscriptionController (subscription_controller): three plan rows, the get
 * started button and the policy and terms links.
 */
public final class SubscriptionControllerBinding implements ViewBinding {
    /**
     * getRoot returns this view. Because the constructor is private, only inflate creates
     * instances, and inflate does the cast to FrameLayout.
     */
    public final FrameLayout root;
    public final LinearLayout alertContainer;
    public final ImageView cancelAlert;
    /**
     * Each plan row is a container, a discount text, a subscription text and a check image. The
     * field names carry the plan as a prefix: yearly, monthly or regular.
     */
    public final ConstraintLayout yearlyContainer;
    public final TextView yearlyTextDiscount;
    public final TextView yearlyTextSubscription;
    public final ImageView yearlyCheckImage;
    public final ConstraintLayout monthlyContainer;
    public final TextView monthlyTextDiscount;
    public final TextView monthlyTextSubscription;
    public final ImageView monthlyCheckImage;
    public final ConstraintLayout regularContainer;
    public final TextView regularTextDiscount;
    public final TextView regularTextSubscription;
    public final ImageView regularCheckImage;
    public final LinearLayout getStarted;
    public final TextView getStartedText;
    public final TextView policyBtn;
    public final TextView termsBtn;

    /**
     * Each lookup is a single findViewById on root. An id missing from the layout leaves its field
     * null rather than failing here.
     */
    private SubscriptionControllerBinding(FrameLayout root) {
        this.root = root;
        this.alertContainer = root.findViewById(R.id.alert_container);
        this.cancelAlert = root.findViewById(R.id.cancel_alert);
        this.yearlyContainer = root.findViewById(R.id.yearly_container);
        this.yearlyTextDiscount = root.findViewById(R.id.yearly_text_discount);
        this.yearlyTextSubscription = root.findViewById(R.id.yearly_text_subscription);
        this.yearlyCheckImage = root.findViewById(R.id.yearly_check_image);
        this.monthlyContainer = root.findViewById(R.id.monthly_container);
        this.monthlyTextDiscount = root.findViewById(R.id.monthly_text_discount);
        this.monthlyTextSubscription = root.findViewById(R.id.monthly_text_subscription);
        this.monthlyCheckImage = root.findViewById(R.id.monthly_check_image);
        this.regularContainer = root.findViewById(R.id.regular_container);
        this.regularTextDiscount = root.findViewById(R.id.regular_text_discount);
        this.regularTextSubscription = root.findViewById(R.id.regular_text_subscription);
        this.regularCheckImage = root.findViewById(R.id.regular_check_image);
        this.getStarted = root.findViewById(R.id.get_started);
        this.getStartedText = root.findViewById(R.id.get_started_text);
        this.policyBtn = root.findViewById(R.id.policy_btn);
        this.termsBtn = root.findViewById(R.id.terms_btn);
    }

    public static SubscriptionControllerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still gives root LayoutParams generated from
        // that parent. The optional addView below then attaches it with those params.
        View root = inflater.inflate(R.layout.subscription_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast expects the layout's root element to be a FrameLayout; any other root type
        // throws ClassCastException.
        return new SubscriptionControllerBinding((FrameLayout) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
