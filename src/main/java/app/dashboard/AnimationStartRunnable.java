/*
 * Runnable that shows the delete button of an app row and starts the given animation on that row's
 * item view. The holder must be an AppViewHolder, or the cast throws ClassCastException.
 */
package app.dashboard;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import app.lists.ui.AppViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationStartRunnable implements Runnable {
    public final Animation animation;
    public final RecyclerView.ViewHolder viewHolder;

    public AnimationStartRunnable(RecyclerView.ViewHolder viewHolder, Animation animation) {
        this.viewHolder = viewHolder;
        this.animation = animation;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        Animation animation = this.animation;
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        ((AppViewHolder) viewHolder).deleteButton.setVisibility(View.VISIBLE);
        viewHolder.itemView.setAnimation(animation);
        // Reads back the animation set on the line above and starts it.
        viewHolder.itemView.getAnimation().start();
    }
}
