/*
 * Holds a fixed catalogue that maps a lowercase string key to a FeedUI entry, one for each
 * supported feed, action or service link type. Each entry bundles a base link, its LinkType, input
 * field name and hint, resource-style text keys, an optional icon drawable and a label. Callers
 * look an entry up by key rather than by LinkType, and the two do not always match: "survey" maps
 * to LinkType.surveyMonkey, for example. The whole table is built in one expression when the
 * object is first used, so it never changes afterwards.
 */
package app.feeds.link

import app.igen.spectrum.R
import app.igen.spectrum.data.AppList

/**
 * Groups the entries by the arguments they pass. The first twelve entries, facebookpage through
 * soundcloud, pass a description and never pass isAction. They use labels prefixed Feed_. Every
 * entry from website onward passes isAction = true and uses an Action_ or Service_ label. The
 * fourteen entries from survey to whereby also pass message2 and placeholder2. Only skype and
 * messenger pass a linkPrefix. Website, deeplink and pdf pass no icon. The instagram placeholder2
 * reads AppList.sharedData.getApp() once, while this object initialises. If that call returns null
 * then, the template writes the text "null" into the URL. A later change of app is not picked up.
 */
object FeedProviders {
    /**
     * Exposes providers to Java as a static field, FeedProviders.providers, with no getter call.
     * mapOf gives a read-only map whose iteration follows the order written here, so anything that
     * lists entries sees the feeds first and the actions and services after. Each key appears
     * once. If a key were repeated, mapOf would keep the last pair. Looking up a key that is not
     * listed returns null, so callers must handle a missing entry.
     */
    @JvmField
    val providers = mapOf(
            "facebookpage"  to FeedUI(
                    link = "https://www.facebook.com/",
                    linkType = LinkType.facebookPage,
                    name = "page_id",
                    hint = "page_id",
                    placeholder = "<br>For Example<br><k>https://www.facebook.com/<b><u>SampleCo</u></b></k>",
                    message = "facebook",
                    icon = R.drawable.feeds_facebookpage,
                    label = "Feed_FacebookPage",
                    description = "account"
            ),
            "flickr"        to FeedUI(
                    link = "https://flickr.com/photos/",
                    linkType = LinkType.flickr,
                    name = "flickr_id",
                    hint = "flickr_id",
                    placeholder = "flickr_feeds_tutorial",
                    message = "flickr",
                    icon = R.drawable.feeds_flickr,
                    label = "Feed_Flickr",
                    description = "tags"
            ),
            "instagram"     to FeedUI(
                    link = "https://www.instagram.com/",
                    linkType = LinkType.instagram,
                    name = "username",
                    hint = "username",
                    placeholder = "insta_message",
                    message = "instagram",
                    // Authorization start URL; the app's GUID is passed as the state
                    placeholder2 = "https://api.sampleco.example/instagram/start?state=${AppList.sharedData.getApp()?.userAppGuid}",
                    icon = R.drawable.feeds_instagram,
                    label = "Feed_Instagram",
                    description = "account"
            ),
            "pinterest"     to FeedUI(
                    link = "https://pinterest.com/",
                    linkType = LinkType.pinterest,
                    name = "username",
                    hint = "username",
                    placeholder = "pinterest_message",
                    message = "pinterest",
                    icon = R.drawable.feeds_pinterest,
                    label = "Feed_Pinterest",
                    description = "account"
            ),
            "rss"           to FeedUI(
                    link = "https://example.com/",
                    linkType = LinkType.rss,
                    name = "feed",
                    hint = "https://",
                    placeholder = "rss_message",
                    message = "rss",
                    feed = "https://",
                    icon = R.drawable.feeds_rss,
                    label = "Feed_RSS",
                    description = "url"

            ),
            "tumblr"        to FeedUI(
                    link = "https://username.tumblr.com/",
                    linkType = LinkType.tumblr,
                    name = "username",
                    hint = "username",
                    placeholder = "tumblr_message",
                    message = "tumblr",
                    icon = R.drawable.feeds_tumblr,
                    label = "Feed_Tumblr",
                    description = "account"
            ),
            "twitter"       to FeedUI(
                    link = "https://twitter.com/",
                    linkType = LinkType.twitter,
                    name = "username",
                    hint = "username",
                    placeholder = "twitter_message",
                    message = "twitter",
                    icon = R.drawable.feeds_twitter,
                    label = "Feed_Twitter",
                    description = "account"
            ),
            "vimeo"         to FeedUI(
                    link = "https://vimeo.com/",
                    linkType = LinkType.vimeo,
                    name = "hint_user_id",
                    hint = "hint_user_id",
                    placeholder = "vimeo_message",
                    message = "vimeo",
                    icon = R.drawable.feeds_vimeo,
                    label = "Feed_Vimeo",
                    description = "account"
            ),
            "wordpress"     to FeedUI(
                    link = "https://wordpress.com/",
                    linkType = LinkType.wordpress,
                    name = "Should Be Removed",
                    hint = "http://",
                    placeholder = "wordpress_message",
                    message = "wordpress",
                    feed = "http://",
                    icon = R.drawable.feeds_wordpress,
                    label = "Feed_Wordpress",
                    description = "account"
            ),
            "youtube"       to FeedUI(
                    link = "https://m.youtube.com/user/",
                    linkType = LinkType.youtube,
                    name = "username",
                    hint = "username",
                    placeholder = "youtube_message",
                    message = "youtube",
                    icon = R.drawable.feeds_youtube,
                    label = "Feed_Youtube",
                    description = "account"
            ),
            "mixcloud"      to FeedUI(
                    link = "https://m.mixcloud.com/",
                    linkType = LinkType.mixcloud,
                    name = "username",
                    hint = "username",
                    placeholder = "mixcloud_feeds_tutorial",
                    message = "mixcloud",
                    icon = R.drawable.feeds_mixcloud,
                    label = "Feed_Mixcloud",
                    description = "account"
            ),
            "soundcloud"    to FeedUI(
                    link = "https://m.soundcloud.com/",
                    linkType = LinkType.soundcloud,
                    name = "username",
                    hint = "username",
                    placeholder = "soundcloud_feeds_tutorial",
                    message = "soundcloud",
                    icon = R.drawable.feeds_soundcloud,
                    label = "Feed_Soundcloud",
                    description = "account"
            ),
            "website"       to FeedUI(
                    link = "https://example.com/",
                    linkType = LinkType.website,
                    name = "",
                    hint = "https://",
                    placeholder = "website_tip",
                    message = "website",
                    feed = "https://",
                    label = "Action_Website",
                    isAction = true
            ),
            "deeplink"      to FeedUI(
                    link = "link://",
                    linkType = LinkType.deeplink,
                    name = "",
                    hint = "link://",
                    placeholder = "website_tip",
                    message = "action_deeplink",
                    feed = "",
                    label = "Action_Deeplink",
                    isAction = true
            ),
            "wechat"        to FeedUI(
                    link = "",
                    linkType = LinkType.wechat,
                    name = "",
                    hint = "username",
                    placeholder = "wechat_feeds_tutorial",
                    message = "wechat",
                    feed = "",
                    icon = R.drawable.feeds_wechat,
                    label = "Action_WeChat",
                    isAction = true
            ),
            "skype"        to FeedUI(
                    link = "",
                    linkType = LinkType.skype,
                    name = "",
                    hint = "username",
                    placeholder = "skype_feeds_tutorial",
                    message = "skype",
                    feed = "",
                    linkPrefix = "skype:",
                    icon = R.drawable.feeds_skype,
                    label = "Action_Skype",
                    isAction = true
            ),
            "messenger"        to FeedUI(
                    link = "",
                    linkType = LinkType.messenger,
                    name = "",
                    hint = "username",
                    placeholder = "messenger_feeds_tutorial",
                    message = "action_messenger_title",
                    feed = "",
                    linkPrefix = "https://m.me/",
                    icon = R.drawable.action_messenger_image,
                    label = "Action_Messenger",
                    isAction = true
            ),
            "pdf"   to FeedUI(
                     link = "https://www.sampleco.example/downloads/",
                     linkType = LinkType.pdf,
                     name = "sampleco.pdf",
                     hint = "https://",
                     placeholder = "pdf_feeds_tutorial",
                     message = "action_pdf_title",
                     feed = "https://",
                     label = "Action_PDF",
                     isAction = true

            ),

            "survey"   to FeedUI(
                    link = "https://surveymonkey.com/r/",
                    linkType = LinkType.surveyMonkey,
                    name = "5URV3Y1D",
                    hint = "https://",
                    placeholder = "surveymonkey_tip",
                    message = "action_survey_title",
                    feed = "https://surveymonkey.com/r/?sm=",
                    label = "Service_Survey",
                    message2 = "SurveyMonkey_btn_title",
                    placeholder2 = "https://surveymonkey.com",
                    icon = R.drawable.services_survey,
                    isAction = true

            ),

            "eventbrite"   to FeedUI(
                    link = "https://eventbrite.com/e/",
                    linkType = LinkType.eventbrite,
                    name = "event-name-1234567890",
                    hint = "https://",
                    placeholder = "eventbrite_tip",
                    message = "action_event_title",
                    feed = "https:eventbrite.com/e/",
                    label = "Service_Tickets",
                    message2 = "eventbrite_btn_title",
                    placeholder2 = "https://eventbrite.com",
                    icon = R.drawable.services_tickets,
                    isAction = true

            ),
            "googleforms"   to FeedUI(
                    link = "https://docs.google.com/forms/d/",
                    linkType = LinkType.googleForms,
                    name = "L0nG1dOFtH3F0rMg035H3r3",
                    hint = "https://",
                    placeholder = "googleForms_tip",
                    message = "google_forms",
                    feed = "https://docs.google.com/forms/u/0/",
                    label = "Service_GoogleForms",
                    message2 = "google_form_btn_title",
                    placeholder2 = "https://docs.google.com/forms/u/0/",
                    icon = R.drawable.services_googleforms,
                    isAction = true

            ),
            "typeforms" to FeedUI(
                    link = "https://username.typeform.com/to/5uRV3y",
                    linkType = LinkType.typeForms,
                    name = "username",
                    hint = "https://",
                    placeholder = "type_forms_tip",
                    message = "type_forms",
                    feed = "https://www.typeform.com",
                    label = "Service_TypeForms",
                    message2 = "type_forms_btn_title",
                    placeholder2 = "https://www.typeform.com",
                    icon = R.drawable.services_typefroms,
                    isAction = true
            ),
            "setmore"   to FeedUI(
                    link = "https://www.setmore.com/",
                    linkType = LinkType.setmore,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "setmore_tip",
                    message = "service_setmore_linkto",
                    feed = "https://www.setmore.com",
                    label = "Service_Setmore",
                    message2 = "setmore_btn_title",
                    placeholder2 = "https://www.setmore.com",
                    icon = R.drawable.services_setmore,
                    isAction = true

            ),
            "issuu" to FeedUI(
                    link = "https://issuu.com/",
                    linkType = LinkType.issuu,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "issuu_tip",
                    message = "action_issuu_title",
                    feed = "https://issuu.com",
                    label = "Service_Issuu",
                    message2 = "issuu_btn_title",
                    placeholder2 = "https://issuu.com",
                    icon = R.drawable.services_issuu,
                    isAction = true

            ),
            "shopify"   to FeedUI(
                    link = "https://username.myshopify.com/",
                    linkType = LinkType.shopify,
                    name = "username",
                    hint = "https://",
                    placeholder = "shopify_tip",
                    message = "action_shopify_title",
                    feed = "https://www.shopify.com",
                    label = "Service_Shopify",
                    message2 = "shopify_btn_title",
                    placeholder2 = "https://www.shopify.com",
                    icon = R.drawable.services_shopify,
                    isAction = true

            ),
            "ecwid" to FeedUI(
                    link = "https://www.ecwid.com/",
                    linkType = LinkType.ecwid,
                    name = "sampleco.html",
                    hint = "https://",
                    placeholder = "ecwid_tip",
                    message = "ecwid_title",
                    feed = "https://www.ecwid.com/",
                    label = "Service_Ecwid",
                    message2 = "Setup your Ecwid",
                    placeholder2 = "https://www.ecwid.com/",
                    icon = R.drawable.services_ecwid,
                    isAction = true

            ),
            "slido" to FeedUI(
                    link = "https://www.sli.do/",
                    linkType = LinkType.slido,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "slido_tip",
                    message = "services_slido_title",
                    feed = "https://www.sli.do",
                    label = "Service_Slido",
                    message2 = "slido_btn_title",
                    placeholder2 = "https://admin2.sli.do/signup",
                    icon = R.drawable.services_slido,
                    isAction = true

            ),
            "calendly"  to FeedUI(
                    link = "https://calendly.com/",
                    linkType = LinkType.calendly,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "calendly_tip",
                    message = "calendly_title",
                    feed = "https://calendly.com",
                    label = "Service_Calendly",
                    message2 = "calendly_btn_title",
                    placeholder2 = "https://calendly.com",
                    icon = R.drawable.services_calendly,
                    isAction = true

            ),
            "sirvoy"         to FeedUI(
                    link = "https://sirvoy.com/",
                    linkType = LinkType.sirvoy,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "sirvoy_feeds_tutorial",
                    message = "sirvoy_title",
                    feed = "https://sirvoy.com",
                    label = "Service_Sirvoy",
                    message2 = "sirvoy_btn_title",
                    placeholder2 = "https://sirvoy.com",
                    icon = R.drawable.services_sirvoy,
                    isAction = true

            ),

            "telegram"  to FeedUI(
                    link = "https://telegram.org/",
                    linkType = LinkType.telegram,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "telegram_tip",
                    message = "services_telegram_title",
                    feed = "https://telegram.org/",
                    label = "Service_Telegram",
                    message2 = "telegram_btn_title",
                    placeholder2 = "https://telegram.org/",
                    icon = R.drawable.services_telegram,
                    isAction = true

            ),
            "ventusky"  to FeedUI(
                    link = "https://www.ventusky.com/",
                    linkType = LinkType.ventusky,
                    name = "sampleco",
                    hint = "https://",
                    placeholder = "ventusky_feeds_tutorial",
                    message = "services_ventusky_title",
                    feed = "https://www.ventusky.com",
                    label = "Service_Ventusky",
                    message2 = "ventusky_btn_title",
                    placeholder2 = "https://www.ventusky.com",
                    icon = R.drawable.services_ventusky,
                    isAction = true

            ),
            "whereby"   to FeedUI(
                    link = "https://whereby.com/",
                    linkType = LinkType.whereby,
                    name = "sampleco",
                    hint = "https://whereby.com/",
                    placeholder = "whereby_feeds_tutorial",
                    message = "services_whereby_title",
                    feed = "https://www.whereby.com",
                    label = "Service_Whereby",
                    message2 = "whereby_btn_title",
                    placeholder2 = "https://whereby.com/user/login",
                    icon = R.drawable.services_whereby,
                    isAction = true

            )
    )
}
