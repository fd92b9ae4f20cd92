package app.igen.spectrum.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    public final FrameLayout cardContainer;
    public final ImageView cardImage;
    public final CardView primaryCard;
    public final CardView secondaryCard;

    public CardPairBinding(CardView primaryCard, CardView secondaryCard, ImageView cardImage, FrameLayout cardContainer) {
        this.primaryCard = primaryCard;
        this.secondaryCard = secondaryCard;
        this.cardImage = cardImage;
        this.cardContainer = cardContainer;
    }

    @Override
    public View getRoot() {
        // The primary card, not a separate layout, is the view callers attach to a parent.
        return this.primaryCard;
    }
}
