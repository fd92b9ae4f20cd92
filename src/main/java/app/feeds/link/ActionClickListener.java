/*
 * Reacts to a tap by hiding the keyboard, then choosing a branch from the fragment's mode ordinal
 * or, for other modes, from its LinkType ordinal. Each handled branch fades one image view to full
 * opacity over 200 ms and gives the fade's listener a shrink action. That action scales backButton
 * and doneButton to zero and finishes by calling clearSelection on the fragment's
 * fragmentCreation. All state read here comes from the owner fragment.
 */
package app.feeds.link;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.alert.sheet.AnimatorEndAction;
import app.dashboard.UiUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the action button: hides the keyboard, then fades one icon to full opacity and passes a
 * button-shrink chain to the fade's listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    public ActionClickListener(LinkInputFragment owner) {
        this.owner = owner;
    }

    public final void onClick(View $noName_0) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Runs for every mode, so a tap that matches no branch below still dismisses the keyboard.
        UiUtils.hideKeyboard(this.owner.getBinding().root);
        // Routing is by ordinal, so reordering the mode enum's constants changes which branch a
        // mode takes.
        switch (this.owner.getMode().ordinal()) {
            case 1:
                ImageView imageView = this.owner.getBinding().feedImageView;
                ShrinkFeedButtonsAction shrinkFeedButtonsAction = new ShrinkFeedButtonsAction(this.owner);
                Intrinsics.checkNotNullParameter(shrinkFeedButtonsAction, "completion");
                AnimatorSet animatorSet = new AnimatorSet();
                // With one target value the animator starts from the view's current alpha; if the
                // icon is already at 1.0 it looks unchanged, but the set still runs its 200 ms.
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imageView, View.ALPHA, new float[]{1.0f});
                alphaAnimator.setDuration(200L);
                animatorSet.playTogether(new ObjectAnimator[]{alphaAnimator});
                // Linear timing: starting from alpha 0, the icon is at 0.5 after 100 ms.
                animatorSet.setInterpolator(new LinearInterpolator());
                // The shrink chain is not run here; it starts only through this listener.
                animatorSet.addListener(new AnimatorEndAction(shrinkFeedButtonsAction));
                animatorSet.start();
                return;
            case 7:
                // Mode ordinal 7 fades serviceImageView rather than feedImageView.
                ImageView imageView2 = this.owner.getBinding().serviceImageView;
                ShrinkServiceButtonsAction shrinkServiceButtonsAction = new ShrinkServiceButtonsAction(this.owner);
                Intrinsics.checkNotNullParameter(shrinkServiceButtonsAction, "completion");
                AnimatorSet animatorSet2 = new AnimatorSet();
                ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(imageView2, View.ALPHA, new float[]{1.0f});
                alphaAnimator2.setDuration(200L);
                animatorSet2.playTogether(new ObjectAnimator[]{alphaAnimator2});
                animatorSet2.setInterpolator(new LinearInterpolator());
                animatorSet2.addListener(new AnimatorEndAction(shrinkServiceButtonsAction));
                animatorSet2.start();
                return;
            default:
                // type is read only here, so modes 1 and 7 work even while it is still unset.
                LinkType linkType = this.owner.type;
                if (linkType == null) {
                    // An unset type throws UninitializedPropertyAccessException, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                int ordinal = linkType.ordinal();
                // skype, wechat and messenger
                if (ordinal == 28 || ordinal == 29 || ordinal == 31) {
                    // The chat-app branch fades the same serviceImageView as mode 7 but ends in
                    // ChatAppClearSelectionAction.
                    ImageView imageView3 = this.owner.getBinding().serviceImageView;
                    ShrinkChatAppButtonsAction shrinkChatAppButtonsAction = new ShrinkChatAppButtonsAction(this.owner);
                    Intrinsics.checkNotNullParameter(shrinkChatAppButtonsAction, "completion");
                    AnimatorSet animatorSet3 = new AnimatorSet();
                    ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat(imageView3, View.ALPHA, new float[]{1.0f});
                    alphaAnimator3.setDuration(200L);
                    animatorSet3.playTogether(new ObjectAnimator[]{alphaAnimator3});
                    animatorSet3.setInterpolator(new LinearInterpolator());
                    animatorSet3.addListener(new AnimatorEndAction(shrinkChatAppButtonsAction));
                    animatorSet3.start();
                    return;
                }
                // Other link types, for example youtube with ordinal 2, get only the keyboard
                // dismissal.
                return;
        }
    }

    public final LinkInputFragment owner;
}
