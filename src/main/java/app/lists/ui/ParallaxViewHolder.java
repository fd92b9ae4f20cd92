/*
 * Caches a row view's label, parallax background image and loading indicator, each found once by
 * id at construction, and registers the holder as the image's ParallaxListener.
 */
package app.lists.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;
import app.igen.spectrum.views.ParallaxImageView;
import app.igen.spectrum.views.ParallaxListener;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Holds onto a View that contains a ParallaxImageView as the child with the id "backgroundImage".
 */
public final class ParallaxViewHolder extends RecyclerView.ViewHolder implements ParallaxListener {
    public final TextView label;
    public final ParallaxImageView backgroundImage;

    public final AVLoadingIndicatorView loader;

    public ParallaxViewHolder(View v) {
        super(v);
        View imageView = v.findViewById(R.id.backgroundImage);
        this.backgroundImage = (ParallaxImageView)imageView;
        // The holder is set as the image's listener before the other lookups. Each cast throws a
        // ClassCastException if the view under that id has another type.
        this.backgroundImage.setListener(this);

        this.label = (TextView)v.findViewById(R.id.label);
        this.loader = (AVLoadingIndicatorView)v.findViewById(R.id.avi);
    }
}
