/*
 * Holds the views of the side menu's bottom view, each passed in already resolved through the
 * constructor instead of looked up here. The caller therefore decides how every view is found.
 * Each parameter is a @JvmField val, so Java code reads them as public final fields without
 * getters, and nothing can be reassigned after construction. The views cover account text and edit
 * fields, statistic label and count pairs, eight badge images, and the menu buttons and their
 * containers. bottomView serves as the root.
 */
package app.igen.spectrum.databinding

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * The side menu's bottom view (bottom_view in fragment_menu): account fields, stats, badges and
 * buttons. MenuFragment builds it by id; MainBinding holds it as its toolbar.
 */
class ToolbarBinding2(
    @JvmField val bottomView: RelativeLayout,
    @JvmField val appVersionTextView: TextView,
    @JvmField val badgesContainer: LinearLayout,
    @JvmField val imageBadge1: ImageView,
    @JvmField val imageBadge2: ImageView,
    @JvmField val imageBadge3: ImageView,
    @JvmField val imageBadge4: ImageView,
    @JvmField val imageBadge5: ImageView,
    @JvmField val imageBadge6: ImageView,
    @JvmField val imageBadge7: ImageView,
    @JvmField val imageBadge8: ImageView,
    @JvmField val menuAccount: TextView,
    @JvmField val menuApplications: TextView,
    @JvmField val menuApplicationsContainer: LinearLayout,
    @JvmField val menuBtnCountry: TextView,
    @JvmField val menuBtnDateOfBirth: TextView,
    @JvmField val menuBtnFaq: TextView,
    @JvmField val menuBtnGender: TextView,
    @JvmField val menuBtnLanguage: TextView,
    @JvmField val menuBtnLogout: TextView,
    @JvmField val menuBtnRestore: TextView,
    @JvmField val menuBtnTutorial: TextView,
    @JvmField val menuContainerAccount: LinearLayout,
    @JvmField val menuContainerFaq: LinearLayout,
    @JvmField val menuContainerRestore: LinearLayout,
    @JvmField val menuContainerScores: LinearLayout,
    @JvmField val menuContainerSettings: LinearLayout,
    @JvmField val menuEditTextCity: EditText,
    @JvmField val menuEditTextEmail: EditText,
    @JvmField val menuEditTextFullName: EditText,
    @JvmField val menuEditTextPhone: EditText,
    @JvmField val menuScore: TextView,
    @JvmField val menuSettings: TextView,
    @JvmField val menuSupport: TextView,
    @JvmField val menuTextCity: TextView,
    @JvmField val menuTextCountry: TextView,
    @JvmField val menuTextDateOfBirth: TextView,
    @JvmField val menuTextEmail: TextView,
    @JvmField val menuTextFaq: TextView,
    @JvmField val menuTextGender: TextView,
    @JvmField val menuTextLanguage: TextView,
    @JvmField val menuTextPhone: TextView,
    @JvmField val menuTextScreenUsed: TextView,
    @JvmField val menuTextScreenUsedCount: TextView,
    @JvmField val menuTextTotalShares: TextView,
    @JvmField val menuTextTotalSharesCount: TextView,
    @JvmField val menuTextTotalViews: TextView,
    @JvmField val menuTextTotalViewsCount: TextView,
    @JvmField val menuTextTutorial: TextView,
    @JvmField val menuTextUser: TextView,
    @JvmField val menuTextUserId: TextView,
    @JvmField val menuTextUserName: TextView,
    @JvmField val menuTotalInCompleteTextView: TextView,
    @JvmField val menuTotalInCompleteTextViewCount: TextView,
    @JvmField val menuTotalPublishTextView: TextView,
    @JvmField val menuTotalPublishTextViewCount: TextView,
    @JvmField val menuTotalUnPublishTextView: TextView,
    @JvmField val menuTotalUnPublishTextViewCount: TextView
) : ViewBinding {
    // getRoot returns bottomView, the first constructor argument. Whoever builds this binding must
    // pass the enclosing RelativeLayout there, not one of its children, because anything that
    // attaches or measures the binding through ViewBinding works on that view.
    override fun getRoot(): View = bottomView
}
