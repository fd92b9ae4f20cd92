/*
 * Runs once, after the ListTemplateFragment's view is laid out. It unregisters itself, then
 * reports the view and the list type's label to the fragment's callbacks through onItemSelected.
 * It reads the heights of top_bar_list and list_add_header_container, but it keeps neither value.
 */
package app.igen.spectrum.ui.listheader;

import android.view.View;
import android.view.ViewTreeObserver;

import app.igen.spectrum.R;
import app.dashboard.UiUtils;
import app.action.TemplateViewCallbacks;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final ListTemplateFragment fragment;

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removing the listener first stops it from firing on every later layout pass, so the
        // selection is reported once per registration.
        this.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ListTemplateFragment listTemplateFragment = this.fragment;
        this.view.findViewById(R.id.top_bar_list).getHeight();
        int requestCode = ListTemplateFragment.requestCode;
        Objects.requireNonNull(listTemplateFragment);
        ListTemplateFragment headerFragment = this.fragment;
        this.view.findViewById(R.id.list_add_header_container).getHeight();
        Objects.requireNonNull(headerFragment);
        ListTemplateFragment owner = this.fragment;
        TemplateViewCallbacks templateViewCallbacks = owner.callbacks;
        // With no callbacks nothing is reported, and mListTemplateParams is not checked at all.
        if (templateViewCallbacks != null) {
            View view = this.view;
            ListTypeParams listTypeParams = owner.mListTemplateParams;
            // When callbacks exist, mListTemplateParams must be set by the time layout finishes,
            // or UninitializedPropertyAccessException is thrown.
            if (listTypeParams != null) {
                // The third argument is always null here.
                templateViewCallbacks.onItemSelected(view, listTypeParams.listsType.label, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mListTemplateParams");
                throw null;
            }
        }
    }

    public HeaderLayoutListener(View view, ListTemplateFragment listTemplateFragment) {
        this.view = view;
        this.fragment = listTemplateFragment;
    }
}
