/*
 * Position snapshot of level, index, category and template, all nullable.
 */
package app.igen.spectrum.data

data class Location(
    val level: Int?,
    val index: Int?,
    val category: Int?,
    val template: Int?
)
