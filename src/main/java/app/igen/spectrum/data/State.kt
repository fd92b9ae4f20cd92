/*
 * One level's saved selection: index path, optional link and record.
 */
package app.igen.spectrum.data

data class State(
    val indexPath: Int,
    val link: Link?,
    val record: ListRecord?
)
