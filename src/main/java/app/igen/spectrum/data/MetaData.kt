/*
 * Keyword list for metadata, starting as an empty mutable list.
 */
package app.igen.spectrum.data

data class MetaData(
    var keyword: MutableList<String> = ArrayList()
)
