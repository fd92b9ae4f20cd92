package common.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import java.io.Serializable;
import java.util.Map;

import app.alert.sheet.AddFragmentRunnable;
import app.alert.sheet.AlertFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared code the compiler lifted out of many classes (string building, hash steps, checked
 * view lookups, alert-sheet arguments). The callers name the same step under several names.
 */
public final class AnimationValueHelper {
    private AnimationValueHelper() {
    }

    /** a + b + c */
    public static String d(String a, String b, String c) {
        return a + b + c;
    }

    public static String checkParameter(String a, String b, String c) {
        return d(a, b, c);
    }

    public static String concat(String a, String b, String c) {
        return d(a, b, c);
    }

    /** sb + a + b + c */
    public static String appendPath(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder F(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return F(start);
    }

    public static StringBuilder newBuilder(String start) {
        return F(start);
    }

    /** One step of a data class's hashCode: (value's hash + hash so far) * factor. */
    public static int R(String value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    public static int addHash(String value, int hash, int factor) {
        return R(value, hash, factor);
    }

    public static int accumulateHash(String value, int hash, int factor) {
        return R(value, hash, factor);
    }

    /** Checks a lambda's captured host and view, then finds the child view by id and checks it. */
    public static View requireView(Object host, String hostName, View view, String viewName, int id, String expression) {
        Intrinsics.checkNotNullParameter(host, hostName);
        Intrinsics.checkNotNullParameter(view, viewName);
        View found = view.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(found, expression);
        return found;
    }

    public static View findCheckedView(Object host, String hostName, View view, String viewName, int id, String expression) {
        return requireView(host, hostName, view, viewName, id, expression);
    }

    public static View findViewChecked(Object host, String hostName, View view, String viewName, int id, String expression) {
        return requireView(host, hostName, view, viewName, id, expression);
    }

    public static DisplayMetrics requireDisplayMetrics(Context context, String name) {
        Intrinsics.checkNotNullExpressionValue(context, name);
        return context.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics displayMetrics(Context context, String name) {
        return requireDisplayMetrics(context, name);
    }

    public static DisplayMetrics getCheckedDisplayMetrics(Context context, String name) {
        return requireDisplayMetrics(context, name);
    }

    /** Puts the field's text under key, then finds the next field by id. */
    public static View putTextAndFind(EditText field, Map<String, Object> map, String key, View parent, int nextId) {
        putEditTextValue(field, map, key);
        return parent.findViewById(nextId);
    }

    public static void putEditTextValue(EditText field, Map<String, Object> map, String key) {
        map.put(key, field.getText().toString());
    }

    public static Bundle bundleOf(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }

    public static void putImageAndTitle(Integer image, Bundle bundle, String imageKey, String titleKey, String title) {
        bundle.putInt(imageKey, image.intValue());
        bundle.putString(titleKey, title);
    }

    /** Posts the adding of the alert sheet under tag to the handler's thread. */
    public static void showSheet(AlertFragment fragment, FragmentManager manager, String tag, Handler handler) {
        handler.post(new AddFragmentRunnable(fragment, manager, tag));
    }

    public static void showDialog(AlertFragment fragment, FragmentManager manager, String tag, Handler handler) {
        showSheet(fragment, manager, tag, handler);
    }

    public static void showFragment(AlertFragment fragment, FragmentManager manager, String tag, Handler handler) {
        showSheet(fragment, manager, tag, handler);
    }
}
