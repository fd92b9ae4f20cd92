/*
 * A Fragment that stores a chosen CategoryKind, a TemplateViewCallbacks reference and a cache of
 * views keyed by integer. The cache is emptied when the view is destroyed, and the callbacks
 * reference is dropped on detach.
 */
package app.action;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.alert.sheet.CategoryKind;
import kotlin.jvm.internal.Intrinsics;

public class ChooseTypeFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public CategoryKind chooseType;
    public TemplateViewCallbacks callbacks;

    public final CategoryKind getChooseType() {
        CategoryKind value = chooseType;
        // Reading chooseType before it is set throws an uninitialized-property exception rather
        // than returning null, so the throw null after it is never reached.
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chooseType");
            throw null;
        } else {
            return value;
        }
    }
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
