package app.igen.spectrum.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.view.ParallaxScrollListener;

public final class ParallaxRecyclerView extends RecyclerView {
    public OnScrollListener userScrollListener;
    public final ParallaxScrollListener parallaxScrollListener;

    public ParallaxRecyclerView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        this.parallaxScrollListener = new ParallaxScrollListener(this);
        addOnScrollListener(this.parallaxScrollListener);
    }

    @Override
    public void
    setOnScrollListener(final OnScrollListener listener) {
        // Any other listener is only stored in userScrollListener and is not passed on. Only the
        // parallax listener is added.
        if (listener != parallaxScrollListener) userScrollListener = listener;
        else addOnScrollListener(listener);
    }
}
