package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StatsCardBinding implements ViewBinding {
    public final ConstraintLayout card1;
    public final TextView title1;
    public final TextView title2;
    public final TextView value2;
    public final TextView value3;
    public final TextView value4;
    public final ConstraintLayout card2;
    public final ConstraintLayout card4;
    public final ConstraintLayout card3;
    public final TextView label2;
    public final TextView label3;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final TextView title4;
    public final ImageView icon1;
    public final ImageView icon3;
    public final ImageView icon2;
    public final ImageView icon4;
    public final TextView title3;
    public final FrameLayout rootView;

    /**
     * Cards arrive in order, each as icon, card and title text, followed by any value and label
     * texts, so the first card takes arguments four to six. Most fields take the argument of the
     * same name, with two exceptions: label1 fills title1 and value5 fills value3.
     */
    public StatsCardBinding(FrameLayout rootView, LinearLayout row1, LinearLayout row2, ImageView icon1, ConstraintLayout card1, TextView label1, ImageView icon2, ConstraintLayout card2, TextView title2, TextView value2, TextView value7, TextView label2, ImageView icon3, ConstraintLayout card3, TextView title3, TextView value5, TextView value6, TextView value8, TextView label3, ImageView icon4, ConstraintLayout card4, TextView title4, TextView value4) {
        this.rootView = rootView;
        this.row1 = row1;
        this.row2 = row2;
        this.icon1 = icon1;
        this.card1 = card1;
        this.title1 = label1;
        this.icon2 = icon2;
        this.card2 = card2;
        this.title2 = title2;
        this.value2 = value2;
        this.label2 = label2;
        this.icon3 = icon3;
        this.card3 = card3;
        this.title3 = title3;
        this.value3 = value5;
        this.label3 = label3;
        this.icon4 = icon4;
        this.card4 = card4;
        this.title4 = title4;
        this.value4 = value4;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
