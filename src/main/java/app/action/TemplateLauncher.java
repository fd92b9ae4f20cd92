/*
 * Starts one template editor activity through the selection activity's launcher, filling the
 * extras the chosen activity reads. The list, feeds and services branches use the shared
 * ManifestController template index. The maps, images, media, actions, promo, content and more
 * branches use the type given to the constructor. Feed and service screens get a
 * WebViewTemplateParam looked up by lower-case provider name in FeedProviders.providers, and some
 * action codes use the same lookup. Every branch that launches passes null options.
 */
package app.action;

import android.content.Intent;

import app.feeds.link.FeedProviders;
import app.feeds.link.LinkType;
import app.feeds.link.WebViewTemplateParam;
import app.ui.compose.ActionType;
import app.igen.spectrum.data.ManifestController;
import app.igen.spectrum.templates.TemplateSelectionActivity;
import app.igen.spectrum.templates.actions.ActionActivity;
import app.igen.spectrum.templates.content.ContentActivity;
import app.igen.spectrum.templates.feeds.FeedsActivity;
import app.igen.spectrum.templates.images.ImagesActivity;
import app.igen.spectrum.templates.lists.ListActivity;
import app.igen.spectrum.templates.maps.MapsActivity;
import app.igen.spectrum.templates.media.MediaActivity;
import app.igen.spectrum.templates.more.MoreActivity;
import app.igen.spectrum.templates.promo.PromoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Opens the editor screen for the current template category, chosen by the ordinal of
 * activity.selectedCategory. type is passed on as the screen's sub-type extra.
 */
public final class TemplateLauncher extends Lambda implements Function0 {
    /**
     * Supplies the category ordinal, the Context for each Intent and the launcher that starts it.
     */
    public final TemplateSelectionActivity activity;
    /**
     * Sub-type code read by every branch except 0, 1, 7 and the default; a null value throws
     * NullPointerException when unboxed there.
     */
    public final Integer type;

    @Override
    public Object invoke() {
        LinkType surveyMonkey = LinkType.surveyMonkey;
        // Read only by cases 0, 1 and 7; cases 1 and 7 require it non-null and within their list.
        Integer template = ManifestController.Companion.getShared().getTemplate();
        Intent intent;
        int value;
        String key;
        // Branches on the enum declaration order of selectedCategory, so reordering its constants
        // changes which screen opens.
        switch (this.activity.selectedCategory.ordinal()) {
            // Opens the list editor with the shared template index as current_index.
            case 0: {
                intent = new Intent(this.activity, ListActivity.class);
                intent.putExtra("current_index", template);
                this.activity.launcher.launch(intent, null);
                return Unit.INSTANCE;
            }
            // The template index picks one of twelve feed providers: for example 6 gives rss,
            // looked up as "rss". An index outside 0..11 throws IndexOutOfBoundsException, and an
            // unknown provider key puts a null extra.
            case 1: {
                intent = new Intent(this.activity, FeedsActivity.class);
                List feedTypes = kotlin.collections.CollectionsKt.listOf(new LinkType[]{LinkType.facebookPage, LinkType.instagram,
                        LinkType.youtube, LinkType.twitter, LinkType.pinterest,
                        LinkType.flickr, LinkType.rss, LinkType.tumblr, LinkType.vimeo,
                        LinkType.wordpress, LinkType.mixcloud, LinkType.soundcloud});
                Intrinsics.checkNotNull(template);
                LinkType linkType = (LinkType) feedTypes.get(template);
                Map<String, WebViewTemplateParam> map = FeedProviders.providers;
                String lowerCase = linkType.name().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                intent.putExtra("feed_params", map.get(lowerCase));
                this.activity.launcher.launch(intent, null);
                return Unit.INSTANCE;
            }
            // Maps send type as map_type, the same extra that action codes 3 and 6 use below.
            case 2: {
                intent = new Intent(this.activity, MapsActivity.class);
                intent.putExtra("map_type", this.type.intValue());
                this.activity.launcher.launch(intent, null);
                return Unit.INSTANCE;
            }
            case 3:
                intent = new Intent(this.activity, ImagesActivity.class);
                value = this.type;
                key = "image_temp_type";
                break;
            case 4:
                intent = new Intent(this.activity, MediaActivity.class);
                value = this.type;
                key = "media_type";
                break;
            case 5: {
                int actionCode = this.type;
                // Action codes take three routes. Codes 3 and 6 open MapsActivity with map_type.
                // Codes 0, 8, 9, 10, 12 and 13 fall through to the feed lookup below. Any other
                // code opens ActionActivity with action_type.
                if (actionCode != 0) {
                    if (actionCode == 3 || actionCode == 6) {
                        intent = new Intent(this.activity, MapsActivity.class);
                        intent.putExtra("map_type", this.type.intValue());
                        this.activity.launcher.launch(intent, null);
                        return Unit.INSTANCE;
                    }
                    if (actionCode != 12 && actionCode != 13 && actionCode != 8 && actionCode != 9 && actionCode != 10) {
                        intent = new Intent(this.activity, ActionActivity.class);
                        int actionValue = this.type;
                        intent.putExtra("action_type", actionValue);
                        this.activity.launcher.launch(intent, null);
                        return Unit.INSTANCE;
                    }
                }
                // The remaining action codes open a feed named after the action type's suffix
                int code = this.type;
                ActionType[] values = ActionType.values();
                // Scans the first 14 ActionType constants for the one whose code equals type;
                // values[index] throws ArrayIndexOutOfBoundsException if the enum has fewer.
                for (int index = 0; index < 14; index++) {
                    ActionType actionType = values[index];
                    if (actionType.code == code) {
                        String name = actionType.name();
                        // Keeps the part after the first underscore, so a name like PREFIX_TAIL
                        // gives TAIL and then "tail". A name without an underscore is kept whole,
                        // since indexOf returns -1 and the substring starts at 0.
                        String suffix = name.substring(kotlin.text.StringsKt.indexOf(name, "_", 0, false) + 1);
                        Intrinsics.checkNotNullExpressionValue(suffix, "this as java.lang.String).substring(startIndex)");
                        Locale locale = Locale.ROOT;
                        String lowerCase = suffix.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        intent = new Intent(this.activity, FeedsActivity.class);
                        Map<String, WebViewTemplateParam> map = FeedProviders.providers;
                        String feedKey = lowerCase.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(feedKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        intent.putExtra("feed_params", map.get(feedKey));
                        this.activity.launcher.launch(intent, null);
                        return Unit.INSTANCE;
                    }
                }
                // Reached when no scanned ActionType has this code; then no screen is launched.
                throw new NoSuchElementException("Array contains no element matching the predicate.");
            }
            case 6:
                intent = new Intent(this.activity, PromoActivity.class);
                value = this.type;
                key = "promo_type";
                break;
            case 7: {
                // Same lookup as case 1 over fourteen service providers, except that surveyMonkey,
                // index 0, is looked up as "survey" instead of its own name.
                Intent serviceIntent = new Intent(this.activity, FeedsActivity.class);
                List serviceTypes = kotlin.collections.CollectionsKt.listOf(new LinkType[]{surveyMonkey, LinkType.eventbrite,
                        LinkType.googleForms, LinkType.typeForms, LinkType.setmore,
                        LinkType.issuu, LinkType.shopify, LinkType.ecwid, LinkType.slido,
                        LinkType.calendly, LinkType.sirvoy, LinkType.telegram,
                        LinkType.ventusky, LinkType.whereby});
                Intrinsics.checkNotNull(template);
                LinkType linkType = (LinkType) serviceTypes.get(template);
                String name = linkType.name();
                if (linkType == surveyMonkey) {
                    name = "survey";
                }
                Map<String, WebViewTemplateParam> map = FeedProviders.providers;
                String lowerCase = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                serviceIntent.putExtra("feed_params", map.get(lowerCase));
                this.activity.launcher.launch(serviceIntent, null);
                return Unit.INSTANCE;
            }
            case 8:
                intent = new Intent(this.activity, ContentActivity.class);
                value = this.type;
                key = "content_type";
                break;
            case 9:
                intent = new Intent(this.activity, MoreActivity.class);
                value = this.type;
                key = "more_type";
                break;
            // An ordinal above 9 launches nothing.
            default:
                return Unit.INSTANCE;
        }
        // Shared ending for cases 3, 4, 6, 8 and 9, which differ only in target class and extra
        // key; each puts type under its key.
        intent.putExtra(key, value);
        this.activity.launcher.launch(intent, null);
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 for the Kotlin Lambda base, matching Function0.invoke.
     */
    public TemplateLauncher(TemplateSelectionActivity activity, Integer type) {
        super(0);
        this.activity = activity;
        this.type = type;
    }
}
