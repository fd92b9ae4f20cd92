/*
 * Maps a list row between JSON and a data class of nullable text fields, keywords and an
 * avatar/icon type. The JSON constructor fills the fields through setJson, and getJson writes them
 * back. Two keys are renamed on the way: "day" is read into timeFormat and written back from it.
 * For circle and square avatars, the shared ManifestController manifest must be loaded so the
 * image template can be resolved; on the way out it is turned into its JSON id. Fields that
 * setJson never reads, such as color, link, image and the flags, keep their defaults after
 * parsing.
 */
package app.igen.spectrum.data

import android.graphics.Color

import app.igen.spectrum.ui.listheader.CircleImageType
import app.igen.spectrum.ui.listheader.FontIconType
import app.igen.spectrum.ui.listheader.ListIconType
import app.igen.spectrum.ui.listheader.NoneImageType
import app.igen.spectrum.ui.listheader.SquareImageType

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class ListRecord(
        var title: String? = null,
        var description: String? = null,
        var name: String? = null,
        var lastname: String? = null,
        var date: String? = null,
        var timeFormat: String? = null,
        var category: String? = null,
        var detail: String? = null,
        var price: String? = null,
        var color: Color? = null,
        var avatarType: ListIconType? = null,
        var link: Any? = null,
        var image: String? = null,
        var SVGicon: String? = null,
        var metaData: MetaData? = null,
        var imageTemplate: ImageTemplate? = null,
        var isExpanded: Boolean = false,
        var isDefaultData: Boolean = false,
        var isBlur: Boolean = false,
        var isContact: Boolean = false

) {

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        setJson(json)
    }

    @Throws(JSONException::class)
    private fun setJson(`object`: JSONObject) {
        // Each key is copied only when present; absent keys leave the field null. Android's
        // getString coerces non-string values to text.
        if (`object`.has("title")) title = `object`.getString("title")
        // The JSON key is "day", not "timeFormat"; getJson writes it back under "day".
        if (`object`.has("day")) timeFormat = `object`.getString("day")
        if (`object`.has("date")) date = `object`.getString("date")
        if (`object`.has("name")) name = `object`.getString("name")
        if (`object`.has("lastname")) lastname = `object`.getString("lastname")
        if (`object`.has("category")) category = `object`.getString("category")
        if (`object`.has("detail")) detail = `object`.getString("detail")
        if (`object`.has("price")) price = `object`.getString("price")

        // Throws JSONException if "metadata" exists but is not an object. Metadata without
        // "keywords" leaves metaData null.
        if (`object`.has("metadata") && `object`.getJSONObject("metadata").has("keywords")) {
            `object`.getJSONObject("metadata").getJSONArray("keywords").apply {
                // Keywords are kept in array order; an empty array still yields a MetaData with an
                // empty list.
                metaData = MetaData(ArrayList<String>().apply {
                    var str: String?
                    for (i in 0 until length()) {
                        str = getString(i)
                        add(str!!)
                    }
                })
            }
        }

        // An "icon" entry takes priority, so a record with both "icon" and "avatarType" becomes
        // FontIconType.
        avatarType = if (`object`.has("icon")) {
            val icon: JSONObject = `object`.getJSONObject("icon")
            if (icon.has("value") && icon.has("iconFont")) {
                // Fails if either entry is not a JSON object
                icon.getJSONObject("value")
                icon.getJSONObject("iconFont")
            }
            FontIconType()

        } else {
            /** AVATAR  */
            if (`object`.has("avatarType") && `object`.get("avatarType") is String) {
                val typeImage: String = `object`.getString("avatarType")

                // The manifest builds the template from the whole record object. It is null when
                // no manifest is loaded, and it goes only into the image type, not into this
                // record's imageTemplate field.
                val imageTemplate = ManifestController.shared.manifest?.getImageTemplate(`object`)

                when {
                    // The match is exact and case-sensitive, so "Circle" or any other value yields
                    // NoneImageType.
                    typeImage.contentEquals("circle") -> CircleImageType(null, imageTemplate, 1)
                    typeImage.contentEquals("square") -> SquareImageType(null, imageTemplate, 1)
                    else -> NoneImageType()
                }

            } else NoneImageType()

        }
    }

    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        // Only non-null fields are written; description is never read by setJson, so it appears
        // here only when set in code.
        val obj = JSONObject();

        obj.remove("title")
        title?.apply {
            obj.put("title", this)
        }

        obj.remove("description")
        description?.apply {
            obj.put("description", this)
        }

        obj.remove("name")
        this.name?.apply {
            obj.put("name", this)
        }

        obj.remove("lastname")
        this.lastname?.apply {
            obj.put("lastname", this)
        }

        obj.remove("category")
        this.category?.apply {
            obj.put("category", this)
        }

        obj.remove("detail")
        this.detail?.apply {
            obj.put("detail", this)
        }

        obj.remove("price")
        this.price?.apply {
            obj.put("price", this)
        }

        obj.remove("timeFormat")
        this.timeFormat?.apply {
            obj.put("day", this)
        }

        obj.remove("date")
        this.date?.apply {
            obj.put("date", this)
        }

        obj.remove("metadata")
        metaData?.apply {
            obj.put("metadata", JSONObject().put("keywords", JSONArray(keyword)))
        }
        // A null avatarType writes no avatar keys at all.
        this.avatarType?.apply {
            if (this is NoneImageType) {
                // No image to write
            } else if (this is FontIconType) {
                // No image to write; an "icon" entry makes the reader restore FontIconType
                obj.put("icon", JSONObject())
            } else if (this is CircleImageType) {
                // The image type's template is converted back into the manifest's JSON id and
                // stored as a string under "image". A non-null template with no loaded manifest
                // throws at the !!.
                val manifest = ManifestController.shared.manifest
                this.imageTemplate?.let {
                    manifest!!.getJsonIdImageTemplate(it)?.let { json ->
                        obj.put("image", json.toString())
                    }
                }

            } else if (this is SquareImageType) {
                val manifest = ManifestController.shared.manifest
                this.imageTemplate?.let {
                    manifest!!.getJsonIdImageTemplate(it)?.let { json ->
                        obj.put("image", json.toString())
                    }
                }
            }

            // None and font types return here, so "avatarType" is omitted; the reader maps None
            // back to NoneImageType and the "icon" entry back to FontIconType.
            avatarType?.let {
                // Only circle and square reach the put below, because the else branch returns the
                // finished object from getJson itself.
                val type = when (it) {
                    is CircleImageType -> "circle"
                    is SquareImageType -> "square"
                    else -> {return obj}
                }
                obj.put("avatarType", type)
            }
        }


        return obj;
    }
}
