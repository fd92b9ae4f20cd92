/*
 * Handles the keyboard Done action on the maker's title field. On Done it clears focus, hides the
 * keyboard and builds request parameters from the user's credentials, the current app's GUID and
 * category, and the new name. It then updates the local app name right away and sends the change
 * to the backend. SaveAppNameCallback restores the old name if that call reports failure.
 */
package app.igen.spectrum.maker.actions

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.data.AppList
import app.igen.spectrum.data.BackendCommunicationControllerKt.getAPI
import app.igen.spectrum.data.UserDataKt.getUserInfo
import app.igen.spectrum.maker.MakerActivity
import app.dashboard.hideKeyboard

/** Listens for the user to hit the done button when editing
 * the app title
 *
 * @property activity The maker activity
 */
class MakerTitleEditorActionListener(
    val activity: MakerActivity
) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean
    {
        // Update app title
        if (i === EditorInfo.IME_ACTION_DONE)
        {
            textView.clearFocus()

            // Hide keyboard
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).let { imm ->
                val currentInputMethodListener =
                    (activity.applicationContext as SpectrumApplication).delegate?.currentFocus?.windowToken
                imm.hideSoftInputFromWindow(currentInputMethodListener, 0)
            }

            // Update app name remotely
            val oldName = AppList.sharedData.getApp()?.appName
            // oldName is read before the local name is overwritten below, so the callback can
            // revert to it.
            val parameters =
                getUserInfo().credentials.also { parameters ->
                    AppList.sharedData.getApp()?.let {
                        // Both IDs are force-unwrapped, so a current app lacking either throws
                        // here; with no current app, neither key is added.
                        parameters["UserAppGuid"] = it.userAppGuid!!
                        parameters["AppCategory"] = it.appCategory!!
                    }
                    parameters["AppName"] =
                        activity.binding.editTextTitleMaker.text.toString()
                    parameters["Language"] = "English"
                }.also {
                    // The local name changes before the remote call returns.
                    AppList.sharedData.getApp()?.appName =
                        activity.binding.editTextTitleMaker.text.toString()

                }

            getAPI().setAppInfo(
                parameters,
                completion = SaveAppNameCallback(oldName, activity)
            )

            activity.binding.editTextTitleMaker.apply {
                hideKeyboard()
            }

            // Returning true consumes Done; every other action returns false so default handling
            // runs.
            return true
        }

        return false
    }
}
