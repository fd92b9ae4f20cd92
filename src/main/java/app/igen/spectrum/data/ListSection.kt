/*
 * Groups ListRecords under an optional title, parsing them from a required "rows" array and
 * serializing them back. Sections order by index, highest first. index and showBlur are never read
 * from or written to JSON.
 */
package app.igen.spectrum.data

import app.menu.model.ChildItemsOwner

import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class ListSection(
    var title: String? = null,
    var section: String? = null,
    var rows: MutableList<ListRecord> = ArrayList(),
    var index: Int = 0,
    var showBlur: Boolean = false
) : ChildItemsOwner<ListRecord>,
    Comparable<ListSection> {

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this() {
        setJson(json)
    }

    @Throws(JSONException::class)
    fun setJson(json: JSONObject) {


        if (json.has("title")) title = json.getString("title")

        // getJSONArray throws JSONException when "rows" is missing or not an array.
        val rows = json.getJSONArray("rows")

        val newRows = ArrayList<ListRecord>()
        // rows is replaced before the loop, so earlier rows are discarded. If a record fails to
        // parse, the section keeps the rows parsed before it.
        this.rows = newRows
        for (i in 0 until rows.length()) {

            val record = rows.getJSONObject(i)

            newRows.add(ListRecord(json = record))

        }


    }

    /**
     * Returns the live mutable list, not a copy.
     */
    override fun getChildItems(): List<ListRecord> = rows

    /**
     * The comparison is reversed, so higher indexes sort first: indexes 1 and 3 sort as 3, 1.
     */
    override fun compareTo(other: ListSection) = other.index.compareTo(this.index)

    @Throws(JSONException::class)
    fun getJson(): JSONObject {
        val rows: JSONArray = JSONArray().apply {
            for (i in this@ListSection.rows) {
                put(i.getJson())
            }
        }
        val map = mutableMapOf<String, Any>(
            "rows" to rows
        )
        map.remove("title")
        this.title?.let {
            // The title is uppercased with Locale.ROOT, so a round trip turns "News" into "NEWS"
            // regardless of device locale.
            map.put("title", it.uppercase(Locale.ROOT))
        }

        return JSONObject(map as Map<*, *>)
    }
}
