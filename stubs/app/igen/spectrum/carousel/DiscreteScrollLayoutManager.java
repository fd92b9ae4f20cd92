package app.igen.spectrum.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for the discrete-scrollview library's layout manager (not served by the registry): a
 * horizontal row that keeps the centred item's adapter position.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public int currentPosition = -1;

    /** An adapter that chooses where the carousel starts. */
    public interface InitialPositionProvider {
    }

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
    }
}
