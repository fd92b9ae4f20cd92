/*
 * Click handler that closes icon editing in the maker. It hides the swatch container and tools,
 * clears the selected index and the preview view, turns off grid edit mode, and removes the icon
 * picker fragment when one is present. It resets the same selection state that
 * MakerTitleCallback.onEditorDone resets.
 */
package app.igen.spectrum.maker.actions;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.igen.spectrum.R;
import app.igen.spectrum.databinding.ThemeEditorBinding;
import app.lists.ui.MenuAdapter;
import app.igen.spectrum.maker.MakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MakerIconPickerCloseListener implements View.OnClickListener {

    public final MakerActivity activity;

    public MakerIconPickerCloseListener(MakerActivity makerActivity) {
        this.activity = makerActivity;
    }

    @Override
    public final void onClick(View view) {
        MakerActivity makerActivity = this.activity;
        ThemeEditorBinding themeEditorBinding = makerActivity.binding;
        if (themeEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        themeEditorBinding.swatchContainer.setVisibility(View.GONE);
        makerActivity.hideTools(false);
        // -1 marks no selected item, and a null screenView turns the title callback's view lookups
        // into no-ops. Code that indexes mArrItems must not run until a new selection is made.
        makerActivity.mSelectedIndexInt = -1;
        makerActivity.screenView = null;
        MenuAdapter appsGrid = makerActivity.mAppsGrid;
        if (appsGrid == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAppsGrid");
            throw null;
        }
        appsGrid.editMode = false;
        // The fragment is looked up by its container id; when none is there, hideIconPicker is not
        // called.
        Fragment fragment = makerActivity.getSupportFragmentManager().findFragmentById(R.id.iconPicker);
        if (fragment != null) {
            FragmentManager fragmentManager = makerActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            // commit is asynchronous, so the fragment can still be found until the transaction
            // executes.
            transaction.commit();
            makerActivity.hideIconPicker();
        }
    }
}
