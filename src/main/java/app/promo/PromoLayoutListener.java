/*
 * Waits for the promo root view's first layout, then resolves the PROMO template for the
 * fragment's promo type. It hands that template's thumbnail, the root view and the creation
 * callbacks to UiUtils.onViewUpdated.
 */
package app.promo;

import android.view.View;
import android.view.ViewTreeObserver;

import app.action.TemplateCatalog;
import app.action.TemplateChooser;
import app.action.TemplateViewCallbacks;
import app.alert.sheet.CategoryKind;
import app.dashboard.UiUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PromoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final View rootView;
        public final PromoFragment fragment;

        public PromoLayoutListener(View rootView, PromoFragment promoFragment) {
            this.rootView = rootView;
            this.fragment = promoFragment;
        }


        @Override
        public void onGlobalLayout() {
            // Removing itself first makes this run once; if it stayed registered, it would repeat
            // on every later layout pass.
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            TemplateChooser helper = TemplateCatalog.helper;
            CategoryKind category = CategoryKind.PROMO;
            PromoData params = fragment.params;
            PromoType promoType = params == null ? null : params.promoType;
            Intrinsics.checkNotNull(promoType);
            // The lookup uses the type's code field (0-5), not its ordinal. Missing params, a
            // missing type or missing creation callbacks make checkNotNull throw first.
            String templateId = helper.getTemplate(category, promoType.code).thumbnail;
            TemplateViewCallbacks creation = fragment.creation;
            Intrinsics.checkNotNull(creation);
            // mask 4: the last argument takes its default value
            UiUtils.onViewUpdated(creation, rootView, templateId);
        }
    }
