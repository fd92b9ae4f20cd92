package app.feeds.link

/**
 * One provider entry of FeedProviders, built as the WebViewTemplateParam that the editor and the
 * template launcher read: link (or linkPrefix when given) is the prefix put before the user's
 * input, hint the input's placeholder, placeholder the tutorial text (or its string name), feed
 * the prefilled input, placeholder2 the provider's start URL, message2 the button title, name the
 * key the input is saved under and isAction a link opened as a web action. description names
 * what the user enters (account, tags, url) and has no field of its own.
 */
fun FeedUI(
    link: String,
    linkType: LinkType,
    name: String,
    hint: String = "",
    placeholder: String = "",
    message: String,
    placeholder2: String? = null,
    icon: Int? = null,
    label: String,
    description: String? = null,
    feed: String? = null,
    message2: String? = null,
    isAction: Boolean = false,
    linkPrefix: String? = null
): WebViewTemplateParam = WebViewTemplateParam(
    placeholder2, linkType, placeholder, hint, message, label, feed, linkPrefix ?: link,
    message2, link, icon, null, isAction, name
)
