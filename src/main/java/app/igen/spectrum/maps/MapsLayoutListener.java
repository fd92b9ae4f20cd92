/*
 * Runs once after a layout pass of the root view. It picks a template for the fragment's map type
 * and reports that template's thumbnail name to the fragment's callbacks as the selected item,
 * passing the root view along.
 */
package app.igen.spectrum.maps;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.action.TemplateChooser;
import app.action.TemplateViewCallbacks;
import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MapsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final MapsFragment fragment;

    public MapsLayoutListener(View view, MapsFragment mapsFragment) {
        this.rootView = view;
        this.fragment = mapsFragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so that later layout passes do not select the item again.
        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        CategoryKind categoryKind = CategoryKind.MAPS;
        MapsTemplateParams mapsTemplateParams = this.fragment.config;
        MapsType mapsType = null;
        // The two action types look in the ACTIONS category and every other type in MAPS. For
        // example, ACTION_ROUTE asks for code 6 under ACTIONS, while ROUTE asks for code 1 under
        // MAPS.
        if ((mapsTemplateParams == null ? null : mapsTemplateParams.mapsType) == MapsType.ACTION_MAP || (mapsTemplateParams == null ? null : mapsTemplateParams.mapsType) == MapsType.ACTION_ROUTE) {
            categoryKind = CategoryKind.ACTIONS;
        }
        TemplateChooser templateChooser = TemplateCatalog.helper;
        if (mapsTemplateParams != null) {
            mapsType = mapsTemplateParams.mapsType;
        }
        // A missing config or type throws here, and a missing fragmentCreation throws just below.
        Intrinsics.checkNotNull(mapsType);
        String templateName = templateChooser.getTemplate(categoryKind, mapsType.code).thumbnail;
        TemplateViewCallbacks templateViewCallbacks = this.fragment.fragmentCreation;
        Intrinsics.checkNotNull(templateViewCallbacks);
        templateViewCallbacks.onItemSelected(this.rootView, templateName, null);
    }
}
