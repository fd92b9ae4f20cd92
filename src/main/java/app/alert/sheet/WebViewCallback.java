package app.alert.sheet;

/**
 * Notified by {@link ActionSheetWebClient} when a page has finished loading.
 */
public interface WebViewCallback {
}
