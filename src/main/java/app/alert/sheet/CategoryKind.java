package app.alert.sheet;

/**
 * The template categories a user picks from. The order is the category index the manifest stores
 * (TemplateLauncher and ManifestController map an index to a kind by ordinal).
 */
public enum CategoryKind {
    LISTS, FEEDS, MAPS, IMAGES, MEDIA, ACTIONS, PROMO, SERVICES, CONTENT, MORE
}
