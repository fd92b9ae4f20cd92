/*
 * Models one link entry as a FontIcon subclass: a category and template pair selects a
 * TemplateData value, shown with an icon string, an icon font and a label. A link is filled in two
 * steps: linkJson copies the plain fields out of the held json, then makeLinkReady builds the
 * TemplateData from category and template through TemplateData.Companion, resolving image
 * templates through the Manifest. getJson(Manifest) goes the other way and produces a JSON object
 * only when ready() holds, writing an image value as whatever the manifest returns for that
 * ImageTemplate. Two icon stores coexist: icon and iconFont here, and iconCode and fontName
 * inherited from FontIcon, each set separately.
 */
package app.igen.spectrum.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Link stores a TemplateData or a json, together with an icon and a label.
 *
 * @constructor Create empty Link
 */
public final class Link extends FontIcon {
    private String category;
    private String icon;
    private String label;
    /**
     * Set by makeLinkReady or setValue; may hold an ImageTemplate, which findImageTemplate picks
     * out.
     */
    private TemplateData value;
    private String _class;
    /**
     * Source object read by linkJson and makeLinkReady; transient, so it stays out of
     * serialization.
     */
    private transient JSONObject json;
    private transient String uid;
    /**
     * Cached result of isLinkEmpty, refreshed whenever that method or ready() runs.
     */
    private transient boolean isEmpty;
    private String template;
    private String iconFont;

    public Link() {
        this(null, null, null, null, null, null, null, null, false, null, 1023, null);
    }

    public Link(String _class, String uid, String category, String template, TemplateData value, String icon, String label, JSONObject json, boolean isEmpty, String iconFont) {
        // The inherited part starts with FontIcon's defaults, an empty iconCode and fontName
        // "Igenkit", until linkJson may overwrite them.
        super(null, null, 3, null);
        // label, json and iconFont must be non-null; the other arguments may be null.
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(iconFont, "iconFont");
        this._class = _class;
        this.uid = uid;
        this.category = category;
        this.template = template;
        this.value = value;
        this.icon = icon;
        this.label = label;
        this.json = json;
        this.isEmpty = isEmpty;
        this.iconFont = iconFont;
    }

    /**
     * Kotlin default-argument bridge: each set bit in mask swaps that argument for its default,
     * from bit 1 for _class ("Link") to bit 512 for iconFont ("Igenkit"). The no-arg constructor
     * passes 1023, all ten bits set, so every default applies, and bit 256 makes isEmpty true.
     */
    public /* synthetic */ Link(String _class, String uid, String category, String template, TemplateData value, String icon, String label, JSONObject json, boolean isEmpty, String iconFont, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "Link" : _class, (mask & 2) != 0 ? "" : uid, (mask & 4) != 0 ? "" : category, (mask & 8) != 0 ? "" : template, (mask & 16) != 0 ? null : value, (mask & 32) != 0 ? "" : icon, (mask & 64) != 0 ? "" : label, (mask & 128) != 0 ? new JSONObject() : json, (mask & 256) == 0 ? isEmpty : true, (mask & 512) != 0 ? "Igenkit" : iconFont);
    }

    public final ImageTemplate findImageTemplate() {
        TemplateData result;
        TemplateData current = this.value;
        // Only an ImageTemplate value is returned; any other TemplateData, or no value, yields
        // null.
        if (current == null || !(current instanceof ImageTemplate)) {
            result = null;
        } else {
            result = this.value;
            Intrinsics.checkNotNull(result, "null cannot be cast to non-null type app.igen.spectrum.data.ImageTemplate");
        }
        return (ImageTemplate) result;
    }

    public final String getCategory() {
        return this.category;
    }

    /**
     * Built from the icon string and iconFont; null when that string is null or empty.
     */
    public final FontIcon getIcon() {
        boolean empty;
        String icon = this.icon;
        if (icon != null) {
            Intrinsics.checkNotNull(icon);
            if (icon.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (!empty) {
                // Built fresh on each call, pairing the icon string with iconFont rather than with
                // the inherited fontName.
                return new FontIcon(icon, this.iconFont);
            }
        }
        return null;
    }

    public final String getIconString() {
        return this.icon;
    }

    public final String getIconFont() {
        return this.iconFont;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final JSONObject getJson(Manifest manifest) throws JSONException {
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        // A link that is empty or lacks a template serializes to null, so callers must handle a
        // null result.
        if (!ready()) {
            return null;
        }
        JSONObject result = new JSONObject();
        // getSimpleName gives "Link", the same string the no-arg constructor puts in _class.
        result.put("_class", Link.class.getSimpleName());
        result.put("icon", this.icon);
        result.put("iconFont", this.iconFont);
        result.put("category", this.category);
        result.put("template", this.template);
        result.put("icon", this.icon);
        result.put("label", this.label);
        // A non-image value embeds its own JSON; with no value, put with null removes the key in
        // org.json, so "value" is left out.
        if (findImageTemplate() == null) {
            TemplateData templateData = this.value;
            result.put("value", templateData != null ? templateData.getJson() : null);
            return result;
        }
        ImageTemplate imageTemplate = findImageTemplate();
        Intrinsics.checkNotNull(imageTemplate);
        // An image value is written as the manifest's JSON for that template; when the manifest
        // returns null, the "value" key is left out.
        if (manifest.getJsonIdImageTemplate(imageTemplate) == null) {
            result.put("value", null);
        } else {
            ImageTemplate imageTemplate2 = findImageTemplate();
            Intrinsics.checkNotNull(imageTemplate2);
            result.put("value", manifest.getJsonIdImageTemplate(imageTemplate2));
        }
        return result;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getTemplate() {
        return this.template;
    }

    public final String getUid() {
        return this.uid;
    }

    public final TemplateData getValue() {
        return this.value;
    }

    public final String get_class() {
        return this._class;
    }

    public final boolean isEmpty() {
        return this.isEmpty;
    }

    /**
     * Emptiness depends only on the icon string: null or "" counts as empty whatever label or
     * template hold. For example, icon "" with label "Home" gives true. The result is also stored
     * in isEmpty.
     */
    public final boolean isLinkEmpty() {
        String icon = this.icon;
        boolean empty = true;
        if (icon != null && !Intrinsics.areEqual(icon, "")) {
            empty = false;
        }
        this.isEmpty = empty;
        return empty;
    }

    public final boolean isTemplateReady() {
        String template = this.template;
        return !(template == null || template.length() == 0);
    }

    /**
     * Copies fields out of json, defaulting each absent key to "" except fontName, which defaults
     * to "Igenkit". value and _class are read later by makeLinkReady, which relies on the category
     * and template set here.
     */
    public final void linkJson() throws JSONException {
        String iconFontValue;
        String labelValue;
        this.icon = this.json.has("icon") ? this.json.getString("icon") : "";
        if (this.json.has("iconFont")) {
            iconFontValue = this.json.getString("iconFont");
            Intrinsics.checkNotNullExpressionValue(iconFontValue, "json.getString(\"iconFont\")");
        } else {
            iconFontValue = "";
        }
        this.iconFont = iconFontValue;
        // The inherited iconCode and fontName come from their own keys, independent of icon and
        // iconFont.
        setIconCode(this.json.has("iconCode") ? this.json.getString("iconCode") : "");
        setFontName(this.json.has("fontName") ? this.json.getString("fontName") : "Igenkit");
        this.category = this.json.has("category") ? this.json.getString("category") : "";
        this.template = this.json.has("template") ? this.json.getString("template") : "";
        this.uid = this.json.has("uid") ? this.json.getString("uid") : "";
        if (this.json.has("label")) {
            labelValue = this.json.getString("label");
            Intrinsics.checkNotNullExpressionValue(labelValue, "json.getString(\"label\")");
        } else {
            labelValue = "";
        }
        this.label = labelValue;
    }

    public final void makeLinkReady(Manifest manifest) throws JSONException {
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        String category = this.category;
        // If either field is null, value is left unchanged; an empty string still reaches
        // getInstance.
        if (category != null && this.template != null) {
            TemplateData.Companion companion = TemplateData.Companion;
            Intrinsics.checkNotNull(category);
            String template = this.template;
            Intrinsics.checkNotNull(template);
            TemplateData instance = companion.getInstance(category, template);
            if (instance instanceof ImageTemplate) {
                ImageTemplate imageTemplate = (ImageTemplate) instance;
                // json must contain a _class key here, because JSONObject.get throws JSONException
                // when the key is missing.
                imageTemplate.set_class(this.json.get("_class").toString());
                // When json has a value key, the manifest builds the image template from the whole
                // json and replaces the instance just prepared; without that key, the fresh
                // instance carrying _class is kept.
                if (this.json.has("value")) {
                    instance = manifest.getImageTemplate(this.json);
                }
            } else {
                // getJSONObject requires value to be a JSON object; otherwise JSONException
                // propagates to the caller.
                if (this.json.has("value")) {
                    JSONObject valueJson = this.json.getJSONObject("value");
                    Intrinsics.checkNotNullExpressionValue(valueJson, "json.getJSONObject(\"value\")");
                    instance.setJson(valueJson);
                }
                this.value = instance;
                return;
            }
            this.value = instance;
        }
    }

    public final void putIcon(FontIcon fontIcon) {
        Intrinsics.checkNotNullParameter(fontIcon, "icon");
        // Copies the FontIcon's code and font into icon and iconFont, not into this object's
        // inherited fields; fontIcon must carry a non-null font name.
        this.icon = fontIcon.getIconCode();
        String fontName = fontIcon.getFontName();
        Intrinsics.checkNotNull(fontName);
        this.iconFont = fontName;
    }

    public final void putLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
    }

    public final boolean ready() {
        // Ready means a non-empty icon and a non-empty template, and the label is not checked. For
        // example, icon "x" with template "" gives false. isEmpty is refreshed as a side effect.
        if (isLinkEmpty() || !isTemplateReady()) {
            return false;
        }
        return true;
    }

    public final void removeContent() {
        // Clears the inherited icon fields and the label and nulls template, so ready() turns
        // false; icon, iconFont, category and value keep their contents.
        setIconCode(null);
        setFontName("Igenkit");
        this.label = "";
        this.template = null;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setIconFont(String iconFont) {
        Intrinsics.checkNotNullParameter(iconFont, "<set-?>");
        this.iconFont = iconFont;
    }

    public final void setJson(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "<set-?>");
        this.json = json;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    public final void setTemplate(String template) {
        this.template = template;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final void setValue(TemplateData value) {
        this.value = value;
    }

    public final void set_class(String _class) {
        this._class = _class;
    }
}
