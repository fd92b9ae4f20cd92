/*
 * ActionClickListener tests ordinals 28, 29 and 31 of this enum, so adding or reordering constants
 * ahead of messenger changes which types get the chat-app animation.
 */
package app.feeds.link;

public enum LinkType {
    facebookPage,
    instagram,
    youtube,
    twitter,
    flickr,
    pinterest,
    rss,
    tumblr,
    vimeo,
    wordpress,
    mixcloud,
    soundcloud,
    website,
    deeplink,
    pdf,
    surveyMonkey,
    eventbrite,
    googleForms,
    typeForms,
    setmore,
    issuu,
    shopify,
    ecwid,
    slido,
    calendly,
    sirvoy,
    telegram,
    ventusky,
    skype,
    wechat,
    whereby,
    messenger;
    
    public static final EnumCompanionHolder Companion = new EnumCompanionHolder(null);
}
