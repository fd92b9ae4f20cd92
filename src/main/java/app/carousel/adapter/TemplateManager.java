/*
 * Holds no state; the constructor ignores its Context argument.
 */
package app.carousel.adapter;

import android.content.Context;

public final class TemplateManager {

    public static TemplateManager instance;

    public TemplateManager(Context context) {
        super();
    }
}
