/*
 * Forwards a click to owner.toggleHeader, passing the clicked view's tag as the open flag.
 */
package app.igen.spectrum.ui.listheader

import android.view.View

class ToggleClickListener(
    private val owner: CellRenderer
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The tag must already hold a Boolean; a null tag or a tag of another type throws here.
        val openTag: Boolean = v.tag as Boolean
        owner.toggleHeader(openTag)
    }
}
