/*
 * Builds a list of sample template parameter objects for one category and shows the preview
 * fragment for one of them inside the host activity. `populateTemplates` picks the category from
 * `categoryIndex`, sets `currentType` and refills `templateList`, then calls
 * `loadCurrentTemplate`. `loadCurrentTemplate` reads the item at `templateIndex` and picks a
 * fragment factory from `currentType` and the item's own type. It then hands the fragment to
 * `showTemplate`, which swaps it into `containerId`. Every factory receives this object as its
 * `TemplateViewCallbacks`, so a fragment's `onItemSelected` call comes back here, and the given
 * view goes to `ViewCapture` for saving under "templates".
 */
package app.cache

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.action.TemplateCatalog
import app.action.TemplateViewCallbacks
import app.alert.sheet.CategoryKind
import app.alert.sheet.ViewCapture
import app.content.block.ContentBlock
import app.content.block.ContentBlockFragment
import app.content.block.ContentType
import app.feeds.link.FeedProviders
import app.feeds.link.LinkInputFragment
import app.feeds.link.LinkType
import app.feeds.link.WebViewTemplateParam
import app.gallery.images.GalleryFragment
import app.gallery.images.GalleryTemplateParam
import app.gallery.images.SlideshowFragment
import app.gallery.images.ViewMode
import app.igen.spectrum.R
import app.igen.spectrum.maps.MapsFragment
import app.igen.spectrum.maps.MapsTemplateParams
import app.igen.spectrum.maps.MapsType
import app.igen.spectrum.more.BarCodeFragment
import app.igen.spectrum.more.CounterMoreFragment
import app.igen.spectrum.more.MoreData
import app.igen.spectrum.more.MoreType
import app.igen.spectrum.ui.listheader.CellRenderer
import app.igen.spectrum.ui.listheader.ListTemplateFragment
import app.igen.spectrum.ui.listheader.ListTypeParams
import app.igen.spectrum.ui.listheader.ListsType
import app.media.v2.MediaSlideshowFragment
import app.media.v2.MediaTemplateParams
import app.media.v2.MediaType
import app.media.v2.MediaVideoTemplate
import app.promo.PromoData
import app.promo.PromoFragment
import app.promo.PromoType
import app.ui.compose.ActionTemplateParam
import app.ui.compose.ActionType
import app.ui.compose.ComposeFragment
import app.ui.compose.DialActionFragment
import app.ui.compose.PaymentFragment
import java.util.Locale

/**
 * Helper which goes through all templates and options and gets the screen grab and saves it.
 */
object TemplateLoader : TemplateViewCallbacks, Application.ActivityLifecycleCallbacks {

    /**
     * Must be assigned before `populateTemplates` or `loadCurrentTemplate` runs, since reading an
     * unset lateinit property throws `UninitializedPropertyAccessException`; it supplies string
     * resources, the fragment manager and the context passed to every fragment factory.
     */
    lateinit var context: FragmentActivity
    @JvmField var onProgress: ((Boolean, Float) -> Unit)? = null
    /**
     * Position read by `loadCurrentTemplate`; `populateTemplates` does not reset it, so the caller
     * must keep it below the size of the list built for the current category or the lookup throws
     * `IndexOutOfBoundsException`.
     */
    var templateIndex = 0
    /**
     * Index into the ten category names in `populateTemplates`, so the valid range is 0 to 9; for
     * example 2 selects "maps".
     */
    var categoryIndex = 0
    @JvmField var selectedIndex = 0
    var lastPosition = 0
    var stepIndex = 0
    /**
     * Written by `populateTemplates` and read by `loadCurrentTemplate` to decide how to cast each
     * item, so it must always describe the same category as `templateList`.
     */
    var currentType = CategoryKind.LISTS
    /**
     * Typed as `Any` because each category stores a different parameter class; it is replaced with
     * a new list on every `populateTemplates` call.
     */
    var templateList = arrayListOf<Any>()

    /**
     * View id of the container whose fragment `showTemplate` replaces, so the activity in
     * `context` must contain a view with this id.
     */
    val containerId = R.id.template_loader_fragment

    /**
     * Replaces whatever fragment sits in `containerId` with the given one; `commit()` only
     * schedules the transaction, so the new fragment is not attached when this method returns.
     */
    fun showTemplate(fragment: Fragment, template: String) {
        val index =
            TemplateCatalog.helper.getVisibleTemplates(currentType).indexOfFirst { it.thumbnail.equals(template, ignoreCase = true) }
        context.supportFragmentManager.run {
            beginTransaction().replace(containerId, fragment).commit()
        }
    }

    /**
     * Turns `templateList[templateIndex]` into a preview fragment and a title, choosing the
     * factory from `currentType` and then from the item's type field, and finally passes both to
     * `showTemplate`.
     */
    fun loadCurrentTemplate() {
        val item: Any = templateList[templateIndex]
        var fragment: Fragment? = null
        var title = ""
        when (currentType) {
            CategoryKind.LISTS -> {
                // In the lists category an item of another class ends the method without showing
                // anything, while the other categories use hard casts.
                if (item !is ListTypeParams) {
                    return
                }
                title = item.listsType.label

                fragment = when (item.listsType) {
                    // Only event and sectionRounded use ListTemplateFragment; every other list type
                    // is shown with CellRenderer.
                    ListsType.event, ListsType.sectionRounded ->
                        ListTemplateFragment.newInstance(context, true, item, this)
                    else -> CellRenderer.create(context, true, item, this)
                }
            }

            CategoryKind.MEDIA -> {
                // Throws `ClassCastException` if `templateList` holds another category's items,
                // which is why `currentType` and the list must come from the same
                // `populateTemplates` call.
                item as MediaTemplateParams

                // This `when` is used as a value without an else branch, so it must cover every
                // `MediaType`; adding a constant there means adding a branch here.
                fragment = when (item.mediaType) {
                    MediaType.VIDEOSLIDESHOW -> MediaSlideshowFragment.companion.newInstance(context, item, true, this)
                    MediaType.MEDIA_YOUTUBE, MediaType.MEDIA_VIMEO
                    -> MediaVideoTemplate.factory.create(context, item, true, this)
                }

                // The title is the catalog thumbnail looked up by the media type's value, not the
                // label stored in the item.
                title = TemplateCatalog.helper.getTemplate(CategoryKind.MEDIA, item.mediaType.value).thumbnail
            }

            CategoryKind.FEEDS -> {
                item as WebViewTemplateParam

                // Feeds use `newFeedInstance`, while the services and web action branches call
                // `newInstance` with their own category.
                fragment = LinkInputFragment.newFeedInstance(
                    context, CategoryKind.FEEDS, item, true, this
                )

                // Kotlin's `uppercase()` is locale-invariant, so the title is the same on every
                // device locale.
                title = item.title.uppercase()
            }

            CategoryKind.SERVICES -> {
                item as WebViewTemplateParam

                fragment = LinkInputFragment.newInstance(
                    context, CategoryKind.SERVICES, item, true, this
                )

                title = item.title.uppercase()
            }

            CategoryKind.PROMO -> {
                item as PromoData
                title = TemplateCatalog.helper.getTemplate(CategoryKind.PROMO, item.promoType.code).thumbnail
                fragment = PromoFragment.FACTORY.create(context, item, true, this)
            }

            CategoryKind.MAPS -> {
                item as MapsTemplateParams

                fragment = MapsFragment.factory.create(context, item, true, this)
                // `MapsType` is an enum (its `values()` is used below), so this title is the
                // constant name, for example "LOCATION" or "ROUTE".
                title = item.mapsType.name
            }

            CategoryKind.ACTIONS -> {
                // The `when` yields the title, and each branch sets `fragment` as a side effect;
                // an item that is neither class gives an empty title and leaves `fragment` null.
                title =
                    when (item) {
                        is WebViewTemplateParam -> {
                            // Passes `currentType`, here always `ACTIONS`, so the web view
                            // fragment is created under the actions category rather than services.
                            fragment = LinkInputFragment.newInstance(
                                context, currentType, item, true, this
                            )

                            item.title.uppercase()
                        }

                        is ActionTemplateParam -> {
                            // `type!!` throws `NullPointerException` for an action parameter
                            // without a type; the thumbnail is looked up by the type's code.
                            val title = TemplateCatalog.helper.getTemplate(CategoryKind.ACTIONS, item.type!!.code).thumbnail
                            fragment = when (item.type) {
                                // WhatsApp, email and SMS actions all share the compose screen.
                                ActionType.ACTION_WHATSAPP, ActionType.ACTION_EMAIL, ActionType.ACTION_SMS -> ComposeFragment.create(context, item, true, this)
                                ActionType.ACTION_DIAL -> DialActionFragment.newInstance(context, item, true, this)
                                // Unlike the other factories, the third argument here is `true`
                                // only for `ACTION_DONATION` and `false` for `ACTION_PAYMENT`.
                                ActionType.ACTION_PAYMENT, ActionType.ACTION_DONATION -> PaymentFragment.COMPANION.newInstance(context, item, item.type == ActionType.ACTION_DONATION, this)
                                ActionType.ACTION_ROUTE, ActionType.ACTION_MAP -> {
                                    // The MapsType is chosen by sharing its code with the
                                    // ActionType. first throws NoSuchElementException if no
                                    // MapsType has that code. This local item shadows the outer
                                    // ActionTemplateParam, and title here is the third argument,
                                    // filled from the action's title or "" when that is null.
                                    val item = MapsTemplateParams(MapsType.values().first { it.code == item.type!!.code }, "", item.title ?: "")
                                    MapsFragment.factory.create(context, item, true, this)
                                }

                                else -> null
                            }

                            title
                        }

                        else -> ""
                    }
            }

            CategoryKind.MORE -> {
                item as MoreData

                // This exhaustive `when` maps QR codes and barcodes to one fragment and the
                // counter to another.
                fragment = when (item.moreType) {
                    MoreType.QRCODE, MoreType.BARCODE
                    -> BarCodeFragment.factory.create(context, item, true, this)
                    MoreType.COUNTER -> CounterMoreFragment.factory.create(context, item, true, this)
                }
                title = TemplateCatalog.helper.getTemplate(CategoryKind.MORE, item.moreType.value).thumbnail
            }

            CategoryKind.CONTENT -> {
                item as ContentBlock

                // The title comes from the catalog entry matched by the block's content type code.
                val block = TemplateCatalog.helper.getTemplate(currentType, item.contentType.code)
                title = block.thumbnail
                fragment = ContentBlockFragment.newInstance(
                    context, item, true, this
                )
            }

            CategoryKind.IMAGES -> {
                item as GalleryTemplateParam
                // Only `SLIDESHOW` gets the slideshow fragment; `SINGLE`, `ZOOMABLE` and `GALLERY`
                // all use `GalleryFragment`.
                if (item.type == ViewMode.SLIDESHOW) {
                    fragment = SlideshowFragment.factory.newInstance(context, item, true, this)
                } else {
                    fragment = GalleryFragment.create(context, item, true, this)
                }
                // Uses the enum constant name as the title, for example "GALLERY"; a null `type`
                // throws at this point.
                title = item.type!!.name
            }

            else -> return
        }

        // `fragment!!` throws `NullPointerException` when no branch assigned a fragment, which
        // only the actions category can cause, through an unmatched action type or item class.
        showTemplate(fragment!!, title)
    }

    /**
     * Rebuilds `templateList` for the category at `categoryIndex` and then immediately shows the
     * item at `templateIndex`, so both indexes must be set before calling.
     */
    fun populateTemplates() {

        // Load template types based on category.
        val feedTypes = listOf(
            LinkType.facebookPage, LinkType.instagram, LinkType.youtube, LinkType.twitter, LinkType.pinterest,
            LinkType.flickr, LinkType.rss, LinkType.tumblr, LinkType.vimeo,
            LinkType.wordpress, LinkType.mixcloud, LinkType.soundcloud
        )
        // Looked up in `FeedProviders.providers` by lowercased name when the services category is
        // built.
        val serviceTypes = listOf(
            LinkType.surveyMonkey, LinkType.eventbrite, LinkType.googleForms, LinkType.typeForms,
            LinkType.setmore, LinkType.issuu, LinkType.shopify, LinkType.ecwid,
            LinkType.slido, LinkType.calendly, LinkType.sirvoy, LinkType.telegram,
            LinkType.ventusky, LinkType.whereby
        )
        // Appended after the native actions in the actions category; unlike feeds and services,
        // their names are used as keys without lowercasing.
        val webTypes = listOf(
            LinkType.website, LinkType.deeplink, LinkType.pdf, LinkType.skype,
            LinkType.wechat, LinkType.messenger
        )

        // Indexing with a value outside 0..9 throws `IndexOutOfBoundsException`; each of the ten
        // names matches one branch below, so `currentType` is always updated.
        val categoryName = listOf(
            "lists",
            "feeds",
            "maps",
            "images",
            "media",
            "actions",
            "promo",
            "services",
            "content",
            "more"
        )[categoryIndex]

        // A fresh list prevents items from a previously loaded category from staying in the list.
        templateList = ArrayList()

        // Ten list templates; in `loadCurrentTemplate`, `sectionRounded` and `event` go to
        // `ListTemplateFragment`, and the remaining eight go to `CellRenderer`.
        if (categoryName.lowercase(Locale.getDefault()) == "lists") {
            currentType = CategoryKind.LISTS
            // List
            templateList.add(
                ListTypeParams(
                    ListsType.simpleTodo, "Tasks",
                    context.resources.getString(R.string.list_simple_checkbox_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.simpleRounded, "Standard",
                    context.resources.getString(R.string.list_simple_round_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.productRounded, "Products",
                    context.resources.getString(R.string.lists_product_square_header_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.simpleDescription, "Descriptions",
                    context.resources.getString(R.string.list_description_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.fAQDescription, "FAQ",
                    context.resources.getString(R.string.list_faq_description_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.sortedRounded, "Sorted",
                    context.resources.getString(R.string.list_sorted_round_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.categoryRounded, "Groups",
                    context.resources.getString(R.string.list_grouped_round_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.sectionRounded, "Sections",
                    context.resources.getString(R.string.list_sorted_round_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.event, "Events",
                    context.resources.getString(R.string.list_category_rounded_description)
                )
            )
            templateList.add(
                ListTypeParams(
                    ListsType.contactRounded, "Contacts",
                    context.resources.getString(R.string.list_category_rounded_description)
                )
            )
        } else if (categoryName.lowercase(Locale.getDefault()) == "feeds") {
            // Each provider is fetched by its lowercased type name; the cast to the non-null
            // `WebViewTemplateParam` throws if the map has no entry for that key.
            currentType = CategoryKind.FEEDS
            //  Feed providers
            feedTypes.forEach { item ->
                templateList.add(
                    FeedProviders.providers[(item.name).lowercase()] as WebViewTemplateParam
                )
            }
        } else if (categoryName.lowercase(Locale.getDefault()) == "maps") {
            currentType = CategoryKind.MAPS
            // Two map templates whose third argument is empty; the actions branch of
            // `loadCurrentTemplate` builds the same class with the action's title in that
            // position.
            templateList.add(
                MapsTemplateParams(
                    MapsType.LOCATION, context.resources.getString(
                        R.string.map_location_description
                    ), ""
                )
            )
            templateList.add(
                MapsTemplateParams(
                    MapsType.ROUTE,
                    context.resources.getString(R.string.map_route_description), ""
                )
            )
        } else if (categoryName.lowercase(Locale.getDefault()) == "images") {
            currentType = CategoryKind.IMAGES

            // Nine drawable ids that only the `GALLERY` template receives; the other three image
            // templates get an empty list.
            val resList = listOf(R.drawable.gallery1,R.drawable.gallery2,
                R.drawable.gallery3,R.drawable.gallery4,R.drawable.gallery5,R.drawable.gallery6,
                R.drawable.gallery7,R.drawable.gallery8,R.drawable.gallery9)

            templateList.add(
                GalleryTemplateParam(
                    ViewMode.SLIDESHOW,
                    "Slideshow",
                    context.resources.getString(R.string.images_slideshow_description), emptyList()
                )
            )

            templateList.add(
                GalleryTemplateParam(
                    ViewMode.SINGLE,
                    "Single",
                    context.resources.getString(R.string.images_single_description), emptyList()
                )
            )

            templateList.add(
                GalleryTemplateParam(
                    ViewMode.ZOOMABLE,
                    "Zoomable",
                    context.resources.getString(R.string.image_zoomable_description), emptyList()
                )
            )

            templateList.add(
                GalleryTemplateParam(
                    ViewMode.GALLERY, "Gallery",
                    context.resources.getString(R.string.images_gallery_description),
                    resList
                )
            )
        } else if (categoryName.lowercase(Locale.getDefault()) == "media") {
            // Vimeo and YouTube both resolve to `MediaVideoTemplate` in `loadCurrentTemplate`, so
            // with `templateIndex` 0 the Vimeo sample is shown.
            currentType = CategoryKind.MEDIA

            templateList.add(MediaTemplateParams(
                MediaType.MEDIA_VIMEO, "Vimeo",
                "Video Id", context.resources.getString(R.string.media_vimeo_description)
            ))

            templateList.add(MediaTemplateParams(
                MediaType.MEDIA_YOUTUBE, "Youtube",
                "Video Id", context.resources.getString(R.string.media_youtube_description)
            ))
        } else if (categoryName.lowercase(Locale.getDefault()) == "services") {
            currentType = CategoryKind.SERVICES
            //  Extra providers
            serviceTypes.forEach { item ->
                var name = item.name
                // This one service is stored in the provider map under "survey" instead of its own
                // lowercased name; every other service uses the lowercased name.
                if (item == LinkType.surveyMonkey)
                    name = "survey"

                templateList.add(
                    FeedProviders.providers[name.lowercase()] as WebViewTemplateParam
                )
            }
        } else if (categoryName.lowercase(Locale.getDefault()) == "actions") {
            // Eight native action templates followed by six web view providers, so this category
            // holds fourteen items and `templateIndex` may range from 0 to 13.
            currentType = CategoryKind.ACTIONS

            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_DIAL, "Dial",
                    context.resources.getString(R.string.action_dial_title_desc)
                )
            )
            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_EMAIL, "Email",
                    context.resources.getString(R.string.action_email_description)
                )
            )

            // Map and route actions take their title from a string resource and have an empty
            // third argument; `loadCurrentTemplate` turns them into `MapsTemplateParams` through
            // the `MapsType` that shares their code.
            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_MAP,
                    context.resources.getString(R.string.map_location_title), ""
                )
            )

            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_PAYMENT, "Payment",
                    context.resources.getString(R.string.action_payment_description)
                )
            )

            // Donation reuses the payment fragment, and `loadCurrentTemplate` tells the two apart
            // only through the boolean it passes.
            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_DONATION, "Donation",
                    context.resources.getString(R.string.action_donation_description)
                )
            )

            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_ROUTE,
                    context.resources.getString(R.string.map_route_title), ""
                )
            )

            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_WHATSAPP, "WhatsApp",
                    context.resources.getString(R.string.action_whatsapp_description)
                )
            )

            templateList.add(
                ActionTemplateParam(
                    ActionType.ACTION_SMS, "Message",
                    context.resources.getString(R.string.action_sms_description)
                )
            )

            // Web View Actions

            webTypes.forEach { item ->
                templateList.add(
                    FeedProviders.providers[(item.name)] as WebViewTemplateParam
                )
            }
        } else if (categoryName.lowercase(Locale.getDefault()) == "promo") {
            currentType = CategoryKind.PROMO
            // Six promo templates in pairs of two variants each for barcode, QR code and loyalty;
            // the loyalty entries pass an empty input hint.
            templateList.add(
                PromoData(
                    PromoType.PROMO_BARCODE1, "Bar Code",
                    context.resources.getString(R.string.enter_bar_code),
                    context.resources.getString(R.string.more_barcode1_description)
                )
            )
            templateList.add(
                PromoData(
                    PromoType.PROMO_BARCODE2, "Bar Code",
                    context.resources.getString(R.string.enter_bar_code),
                    context.resources.getString(R.string.more_barcode1_description)
                )
            )
            templateList.add(
                PromoData(
                    PromoType.PROMO_QRCODE1, "QR Code",
                    context.resources.getString(R.string.enter_qr_code_url),
                    context.resources.getString(R.string.more_qrcode1_description)
                )
            )
            templateList.add(
                PromoData(
                    PromoType.PROMO_QRCODE2, "QR Code",
                    context.resources.getString(R.string.enter_qr_code_url),
                    context.resources.getString(R.string.more_qrcode1_description)
                )
            )
            templateList.add(
                PromoData(
                    PromoType.PROMO_LOYALTY1, "Loyalty", "",
                    context.resources.getString(R.string.promo_loyalty1_description)
                )
            )
            templateList.add(
                PromoData(
                    PromoType.PROMO_LOYALTY2, "Loyalty", "",
                    context.resources.getString(R.string.promo_loyalty1_description)
                )
            )
        } else if (categoryName.lowercase(Locale.getDefault()) == "more") {
            currentType = CategoryKind.MORE
            // Two entries, `BARCODE` and `QRCODE`, both of which `loadCurrentTemplate` sends to
            // `BarCodeFragment`.
            templateList.add(
                MoreData(
                    MoreType.BARCODE, "Barcode",
                    context.resources.getString(R.string.enter_bar_code),
                    context.resources.getString(R.string.more_barcode1_description)
                )
            )
            templateList.add(
                MoreData(
                    MoreType.QRCODE, "QR Code",
                    context.resources.getString(R.string.enter_qr_code_url),
                    context.resources.getString(R.string.more_qrcode1_description)
                )
            )
        } else if (categoryName.lowercase(Locale.getDefault()) == "content") {
            currentType = CategoryKind.CONTENT

            // Four content blocks with the same placeholder title, subtitle and body text,
            // differing in content type and description resource.
            templateList.add(
                ContentBlock(
                    ContentType.CONTENT_BLOCK1, "Content",
                    context.resources.getString(R.string.content_block1_description),
                    "Set title",
                    "Subtitles goes here", context.resources.getString(R.string.lorem_ipsum_complete)
                )
            )
            templateList.add(
                ContentBlock(
                    ContentType.CONTENT_BLOCK1_BUTTON2, "Content",
                    context.resources.getString(R.string.content_block2_description),
                    "Set title",
                    "Subtitles goes here", context.resources.getString(R.string.lorem_ipsum_complete)
                )
            )

            templateList.add(
                ContentBlock(
                    ContentType.CONTENT_BLOCK2, "Content",
                    context.resources.getString(R.string.content_block2_description),
                    "Set title",
                    "Subtitles goes here", context.resources.getString(R.string.lorem_ipsum_complete)
                )
            )
            templateList.add(
                ContentBlock(
                    ContentType.CONTENT_BLOCK2_BUTTON2, "Content",
                    context.resources.getString(R.string.content_block2_description),
                    "Set title",
                    "Subtitles goes here", context.resources.getString(R.string.lorem_ipsum_complete)
                )
            )
        }

        // Shows the item at the current `templateIndex` from the list just built, so the index
        // must already fit the new category; for example, index 5 fails for maps, which has two
        // items.
        loadCurrentTemplate()
    }

    override fun reloadContent() {
    }

    override fun clearSelection() {
    }

    /**
     * Called back by the preview fragments created above with the view to save and a name for it.
     */
    override fun onItemSelected(view: View, tempScreen: String, fragment: Fragment?) {
        val capture = ViewCapture.instance

        // Passes the name, the view, the activity, `NextTemplatePreviewStep.callback` and the
        // folder name "templates" to `saveViewAsImage`, then wraps the returned file in a file
        // `Uri`.
        Uri.fromFile(capture.saveViewAsImage(tempScreen, view, context, NextTemplatePreviewStep.callback, "templates"))
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onActivityDestroyed(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivityPaused(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivityResumed(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        TODO("Not yet implemented")
    }

    override fun onActivityStarted(activity: Activity) {
        TODO("Not yet implemented")
    }

    override fun onActivityStopped(activity: Activity) {
        TODO("Not yet implemented")
    }
}
