/*
 * Holds a template as a string-keyed attribute map and converts it to and from org.json objects by
 * round-tripping through Gson. The companion factory picks ListTemplate, ImageTemplate or this
 * base class from a category name. Subclasses such as ListTemplate extend setJson and getJson by
 * calling these versions first. setJson swaps in a new map, so attributes put before it are lost.
 */
package app.igen.spectrum.data;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateData implements Serializable {
    public static final Companion Companion = new Companion(null);
    // Kotlin callers reach the companion's factory as TemplateData.getInstance.
    public static TemplateData getInstance(String category, String template) {
        return Companion.getInstance(category, template);
    }
    private Map<String, Object> map;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final TemplateData getInstance(String category, String template) {
            Locale locale = Locale.ROOT;
            String lowerCase = category.toLowerCase(locale);
            // Lowercasing with Locale.ROOT keeps matching independent of the device locale.
            // "Lists" and "CONTENT" both yield a ListTemplate, "images" yields an ImageTemplate,
            // and anything else yields a base TemplateData with an empty map. A null category
            // throws NullPointerException.
            if ("lists".equals(lowerCase)) {
                return new ListTemplate(null, null, null, null, 15, null);
            }
            lowerCase = category.toLowerCase(locale);
            if ("content".equals(lowerCase)) {
                return new ListTemplate(null, null, null, null, 15, null);
            }
            lowerCase = category.toLowerCase(locale);
            if ("images".equals(lowerCase)) {
                return new ImageTemplate();
            }
            return new TemplateData(null, 1, null);
        }
    }

    public final Map<String, Object> getMap() {
        return this.map;
    }

    public final void setMap(Map<String, Object> map) {
        this.map = map;
    }

    public JSONObject getJson() throws JSONException {
        // Gson writes the map as JSON text, which org.json then parses, so nested maps and lists
        // come back as JSONObject and JSONArray.
        JSONObject jSONObject = new JSONObject(new Gson().toJson(this.map));
        return jSONObject;
    }

    public final Object getAttribute(String str) {
        return this.map.get(str);
    }

    public final void putAttribute(String str, Object obj) {
        this.map.put(str, obj);
    }

    public void setJson(JSONObject jSONObject) {
        // Gson reads untyped JSON numbers as Double, so an attribute 3 comes back as 3.0. The
        // result is a HashMap, which drops the insertion order that the default LinkedHashMap
        // keeps.
        Object c2 = new Gson().fromJson(jSONObject.toString(), new TemplateMapType().getType());
        this.map = (Map) c2;
    }

    public TemplateData() {
        this(null, 1, null);
    }

    public TemplateData(Map<String, Object> map) {
        this.map = map;
    }

    public /* synthetic */ TemplateData(Map map, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? new LinkedHashMap() : map);
    }

    public TemplateData(JSONObject jSONObject) {
        this(null, 1, null);
    }
}
