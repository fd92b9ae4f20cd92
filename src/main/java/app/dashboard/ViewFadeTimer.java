/*
 * Three-second timer that ends a cell's delete mode. Ticks every 100 ms are ignored. On finish it
 * hides the holder's delete button, cancels the running animation and clears the fragment's
 * isAnimating flag.
 */
package app.dashboard;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ui.AppViewHolder;

public final class ViewFadeTimer extends CountDownTimer {
    public final RecyclerView.ViewHolder holder;
    public final Animation animation;
    public final DashboardFragment fragment;

    public ViewFadeTimer(RecyclerView.ViewHolder viewHolder, Animation animation2, DashboardFragment dashboardFragment) {
        super(3000L, 100L);
        this.holder = viewHolder;
        this.animation = animation2;
        this.fragment = dashboardFragment;
    }

    @Override
    public void onTick(long millisToFinish) {
    }

    @Override
    public void onFinish() {
        ((AppViewHolder) this.holder).deleteButton.setVisibility(View.INVISIBLE);
        this.animation.cancel();
        this.fragment.isAnimating = false;
    }
}
