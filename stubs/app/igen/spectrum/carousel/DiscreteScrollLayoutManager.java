package app.igen.spectrum.carousel;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the discrete-scrollview library's layout manager (not served by the registry): a
 * horizontal row that keeps the centred item's adapter position.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {
    public int currentPosition = -1;
    private RecyclerView view;

    /** An adapter that chooses where the carousel starts. */
    public interface InitialPositionProvider {
        int getInitialPosition();
    }

    public DiscreteScrollLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = position;
        super.scrollToPosition(position);
        // A scroll asked for while the row is laid out (an adapter re-centring as it binds) is
        // dropped when that layout completes: it is asked for again after it.
        if (view != null && view.isComputingLayout()) {
            view.post(() -> super.scrollToPosition(currentPosition));
        }
    }

    /** The first layout starts where the adapter asks, when it is an InitialPositionProvider. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (currentPosition == -1 && view != null && view.getAdapter() instanceof InitialPositionProvider) {
            currentPosition = ((InitialPositionProvider) view.getAdapter()).getInitialPosition();
            super.scrollToPosition(currentPosition);
        }
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.view = view;
    }
}
