/*
 * Shows a language picker. The values of owner.languages become the items, in the map's iteration
 * order, and the entry equal to the language button's current text is preselected, or -1 when none
 * matches. LanguageSelectedCallback handles the choice.
 */
package app.dashboard

import android.view.View
import app.igen.spectrum.R

class LanguageClickListener(
    private val owner: MenuFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val languages = mutableListOf<String>()
        for ((_, value) in owner.languages) {
            languages.add(value)
        }
        val title = owner.getString(R.string.language)
        val items = languages.toTypedArray()
        val menuBtnLanguage = owner.bottomView.menuBtnLanguage
        val menuBtnLanguage2 = owner.bottomView.menuBtnLanguage
        val selectedIndex = languages.indexOf(menuBtnLanguage2.text)
        owner.showPickerDialog(
            title, items, menuBtnLanguage, selectedIndex, null, LanguageSelectedCallback
        )
    }
}
