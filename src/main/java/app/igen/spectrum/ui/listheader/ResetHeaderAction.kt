/*
 * Acts as a (Boolean) -> Unit callback that returns a list header to its empty state. It clears
 * the image, shows the add button, and lets the header size to its content. It also sets the
 * header of the shared template data to null.
 */
package app.igen.spectrum.ui.listheader

import android.view.View
import android.view.ViewGroup
import app.igen.spectrum.data.ListTemplate
import app.igen.spectrum.data.ManifestController

class ResetHeaderAction(
    private val owner: CellRenderer
) : (Boolean) -> Unit {
    /**
     * The cancelled flag does not change anything that follows.
     */
    override fun invoke(cancelled: Boolean) {
        val binding = owner.binding
        binding.listCellsHeaderImage.setImageURI(null)
        binding.listAddHeaderBtn.visibility = View.VISIBLE
        val lp: ViewGroup.LayoutParams = binding.listCellsHeader.layoutParams
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.listCellsHeader.layoutParams = lp
        (ManifestController.shared.templateData as ListTemplate).header = null
    }
}
