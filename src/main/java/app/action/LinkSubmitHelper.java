/*
 * Puts a user-entered label on the link held by ManifestController's shared instance. When that
 * link has no icon, it copies a font icon from the template catalog. It then submits the link as
 * an index at level 0 or as a row at deeper levels. startRevealAnimation separately starts an
 * activity from the stored MakerActivity with the window point where a circular reveal should
 * begin. Link, category, template and location are read from the shared controller on each call.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.alert.sheet.CategoryKind;
import app.igen.spectrum.R;
import app.igen.spectrum.data.FontIcon;
import app.igen.spectrum.data.Link;
import app.igen.spectrum.data.Location;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.maker.MakerActivity;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

public final class LinkSubmitHelper {
    public static final LinkSubmitHelper Companion = null;
    /**
     * Kotlin's default lazy is synchronized: DefaultStateFactory builds the helper on the first
     * getInstance call, and later calls return that same instance.
     */
    public static final Lazy<LinkSubmitHelper> lazyInstance = kotlin.LazyKt.lazy(DefaultStateFactory.INSTANCE);
    /**
     * Must be assigned before startRevealAnimation, which throws
     * UninitializedPropertyAccessException while it is null.
     */
    public MakerActivity activity;

    public static final LinkSubmitHelper getInstance() {
        return (LinkSubmitHelper) lazyInstance.getValue();
    }

    public final void submitLink(Context context, String text, Function0<Unit> completion) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Pair<Location, Boolean> locationAndFlag = getLocationAndLevelFlag();
        Location location = locationAndFlag.getFirst();
        boolean hasLevel = locationAndFlag.getSecond().booleanValue();
        ManifestController.Companion companion = ManifestController.Companion;
        Integer category = companion.getShared().getCategory();
        companion.getShared().getTemplate();
        List categoryNames = kotlin.collections.CollectionsKt.listOf(new String[]{"lists", "feeds", "maps", "images", "media", "actions", "promo",
                "services", "content", "more"});
        // category must be non-null and in 0..9, or this throws NullPointerException or
        // IndexOutOfBoundsException; for example category 3 selects "images", which becomes
        // "IMAGES".
        Intrinsics.checkNotNull(category);
        String categoryName = (String) categoryNames.get(category);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String upperCase = categoryName.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
        // Only the check matters here: valueOf throws IllegalArgumentException when CategoryKind
        // has no constant of that name, so nothing is changed or submitted.
        CategoryKind.valueOf(upperCase);
        // At level 0, completion runs through ManifestSetupAction after submitIndex. At deeper
        // levels, completion runs first, before the label is applied and the row is submitted.
        if (!hasLevel) {
            ManifestSetupAction callback = new ManifestSetupAction(completion, this);
            applyLinkLabelAndIcon(text);
            companion.getShared().submitIndex(context, callback);
        } else {
            completion.invoke();
            applyLinkLabelAndIcon(text);
            companion.getShared().submitRow();
        }
    }

    /**
     * X is the horizontal middle, in window coordinates, of the whole item for "Horizontal" and
     * "Grid", or of its label view for "List" and "Side"; Y is the item's top edge. An item at x
     * 100 that is 200 wide gives X 200. Any other layout leaves X at 0, and a null layout throws
     * NullPointerException in the string switch.
     */
    public final void startRevealAnimation(View view, Intent intent, String layout) {
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        int revealX = 0;
        switch (layout) {
            case "Horizontal":
                revealX = viewLocation[0] + (view.getWidth() / 2);
                break;
            case "Grid":
                revealX = viewLocation[0] + (view.getWidth() / 2);
                break;
            case "List": {
                int[] labelLocation = new int[2];
                // The label view must exist inside this item, or findViewById returns null and the
                // call throws.
                view.findViewById(R.id.menu_vertical_label_textView).getLocationInWindow(labelLocation);
                revealX = labelLocation[0] + (view.findViewById(R.id.menu_vertical_label_textView).getWidth() / 2);
                break;
            }
            case "Side": {
                int[] labelLocation = new int[2];
                view.findViewById(R.id.side_menu_vertical_label_textView).getLocationInWindow(labelLocation);
                revealX = labelLocation[0] + (view.findViewById(R.id.side_menu_vertical_label_textView).getWidth() / 2);
                break;
            }
            default:
                break;
        }
        Log.e("Reveal X position", String.valueOf(revealX));
        int revealY = viewLocation[1];
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);
        MakerActivity makerActivity = this.activity;
        if (makerActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        androidx.core.content.ContextCompat.startActivity(makerActivity, intent, null);
    }

    /**
     * Sets the label on the shared link if there is one. Only when there is no link, or the link
     * has no icon, it looks up the template for the current category and template index and copies
     * its font icon onto the link. Category and template must be non-null and category in 0..9.
     * When a link exists, the template must have a font icon, or this throws.
     */
    public final void applyLinkLabelAndIcon(String label) {
        ManifestController.Companion companion = ManifestController.Companion;
        Link link = companion.getShared().getLink();
        if (link != null) {
            link.putLabel(label);
        }
        Link currentLink = companion.getShared().getLink();
        if ((currentLink == null ? null : currentLink.getIcon()) == null) {
            Integer category = companion.getShared().getCategory();
            Integer template = companion.getShared().getTemplate();
            TemplateChooser iconResolver = TemplateCatalog.helper;
            List categoryNames = kotlin.collections.CollectionsKt.listOf(new String[]{"lists", "feeds", "maps", "images", "media", "actions", "promo",
                    "services", "content", "more"});
            Intrinsics.checkNotNull(category);
            String categoryName = (String) categoryNames.get(category);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String upperCase = categoryName.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
            CategoryKind categoryKind = CategoryKind.valueOf(upperCase);
            Intrinsics.checkNotNull(template);
            FontIcon fontIcon = iconResolver.getTemplate(categoryKind, template).fontIcon;
            Link link2 = companion.getShared().getLink();
            if (link2 != null) {
                Intrinsics.checkNotNull(fontIcon);
                link2.putIcon(fontIcon);
            }
        }
    }

    /**
     * A missing level counts as 0, so the flag is true only for levels above zero.
     */
    public final Pair<Location, Boolean> getLocationAndLevelFlag() {
        Location whereAmI = ManifestController.Companion.getShared().whereAmI();
        Integer level = whereAmI.getLevel() == null ? 0 : whereAmI.getLevel();
        Intrinsics.checkNotNull(level);
        return new Pair<>(whereAmI, Boolean.valueOf(level.intValue() > 0));
    }
}
