/*
 * Waits for a header animation on a ListTemplateFragment to end, then shows an action sheet
 * offering to take a photo or choose from the gallery. The sheet's result goes to a new
 * HeaderCollapseAction, so picking an option collapses the header again. Only onAnimationEnd acts.
 * Android also calls onAnimationEnd after a cancel, so the sheet appears then too.
 */
package app.igen.spectrum.ui.listheader;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;

import app.alert.sheet.ActionSheetPicker;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickerAnimatorListener implements Animator.AnimatorListener {
    public final ListTemplateFragment fragment;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public PhotoPickerAnimatorListener(ListTemplateFragment listTemplateFragment) {
        this.fragment = listTemplateFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // The two labels are fixed English strings, added in this order to the list the sheet
        // receives.
        ArrayList arrayList = new ArrayList();
        arrayList.add("Take photo");
        arrayList.add("Choose from Gallery");
        ActionSheetPicker actionSheetPicker = new ActionSheetPicker();
        ListTemplateFragment listTemplateFragment = this.fragment;
        // showSheet takes an Activity, so mContext must be one. If mContext is null, the Kotlin
        // helper throws UninitializedPropertyAccessException.
        Context context = listTemplateFragment.mContext;
        if (context != null) {
            actionSheetPicker.showSheet((Activity) context, "Title", "message", arrayList, new HeaderCollapseAction(listTemplateFragment));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
