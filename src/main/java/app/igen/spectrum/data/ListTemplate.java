/*
 * Models a list-style template as TemplateData's attribute map plus a mutable list of ListSection
 * objects, two search flags and an ImageTemplate header. setJson first lets the superclass copy
 * the whole JSON object into its map, then builds sections from the "sections" array, reads the
 * flags and resolves the header through the shared manifest. getJson reverses this, starting from
 * the map and overwriting "_class", "sections" and "header". The no-argument constructor supplies
 * an empty ArrayList, so setJson can append to it without a null check.
 */
package app.igen.spectrum.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ListTemplate extends TemplateData {
    /**
     * setJson appends to this list in place, so it must be mutable; both setters store the given
     * list itself.
     */
    private List<ListSection> sections;
    /**
     * search and nameSearch are false after the default constructor and change in setJson only
     * when the matching key is present.
     */
    private Boolean search;
    private Boolean nameSearch;
    private ImageTemplate header;

    public final List<ListSection> getSections() {
        return this.sections;
    }

    public final Boolean getSearch() {
        return this.search;
    }

    public final Boolean getNameSearch() {
        return this.nameSearch;
    }

    public final void updateSections(List<ListSection> list) {
        this.sections = list;
    }

    public final void setSections(List<ListSection> list) {
        this.sections = list;
    }

    @Override
    public void setJson(JSONObject jSONObject) {
        try {
            super.setJson(jSONObject);
            // getJSONArray throws JSONException when "sections" is missing or not an array, and by
            // then super.setJson has already replaced the map.
            JSONArray jSONArray = jSONObject.getJSONArray("sections");
            int i2 = 0;
            int length = jSONArray.length();
            // Each element is appended after any sections already held, so calling setJson twice
            // on one object keeps the first call's sections too; an empty array adds nothing.
            if (length > 0) {
                while (true) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                    i2 = i2 + 1;
                    List list = this.sections;
                    list.add(new ListSection(jSONObject2));
                    if (i2 == length) {
                        break;
                    }
                }
            }
            if (jSONObject.has("search")) {
                this.search = Boolean.valueOf(jSONObject.getBoolean("search"));
            }
            // The "name" key, not "nameSearch", feeds nameSearch; org.json getBoolean also accepts
            // the strings "true" and "false".
            if (jSONObject.has("name")) {
                this.nameSearch = Boolean.valueOf(jSONObject.getBoolean("name"));
            }
            // Without a shared manifest the header becomes null, even if one was set before.
            Manifest shared = ManifestController.Companion.getShared().getManifest();
            this.header = shared != null ? shared.getImageTemplate(jSONObject) : null;
        } catch (Throwable th) {
            // Checked exceptions such as JSONException leave through rethrow unchanged, though
            // setJson declares none.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public JSONObject getJson() throws JSONException {
        JSONObject json = super.getJson();
        // Overwrites any "_class" value copied from the map with the simple name "ListTemplate".
        json.put("_class", ListTemplate.class.getSimpleName());
        JSONArray jSONArray = new JSONArray();
        for (ListSection json2 : getSections()) {
            jSONArray.put(json2.getJson());
        }
        json.put("sections", jSONArray);
        Object obj = null;
        // The header is written as the id string the manifest returns for it. With no header, no
        // manifest or a null id, the "header" key is removed, so a raw header value carried over
        // from the map by setJson is never emitted.
        if (this.header != null) {
            Manifest shared = ManifestController.Companion.getShared().getManifest();
            if (shared != null) {
                String str = (String) shared.getJsonIdImageTemplate(this.header);
                if (str != null) {
                    obj = json.put("header", str);
                }
                if (obj == null) {
                    obj = json.remove("header");
                }
            }
        }
        if (obj == null) {
            json.remove("header");
        }
        return json;
    }

    public final void setSearch(Boolean bool) {
        this.search = bool;
    }

    public final void setNameSearch(Boolean bool) {
        this.nameSearch = bool;
    }

    public final ImageTemplate getHeader() {
        return this.header;
    }

    public final void setHeader(ImageTemplate imageTemplate) {
        this.header = imageTemplate;
    }

    public ListTemplate() {
        // Mask 15 sets all four bits, giving an empty ArrayList, false, false and a null header.
        this(null, null, null, null, 15, null);
    }

    public ListTemplate(List<ListSection> list, Boolean bool, Boolean bool2, ImageTemplate imageTemplate) {
        // Mask 1 makes the superclass start with an empty LinkedHashMap.
        super(null, 1, null);
        this.sections = list;
        this.search = bool;
        this.nameSearch = bool2;
        this.header = imageTemplate;
    }

    // Substitutes defaults for the arguments flagged in the mask.
    public /* synthetic */ ListTemplate(List list, Boolean bool, Boolean bool2, ImageTemplate imageTemplate, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 keeps the given list and header but forces both flags to false.
        this((i2 & 1) != 0 ? new ArrayList() : list,
                (i2 & 2) != 0 ? Boolean.valueOf(false) : bool,
                (i2 & 4) != 0 ? Boolean.valueOf(false) : bool2,
                (i2 & 8) != 0 ? null : imageTemplate);
    }
}
