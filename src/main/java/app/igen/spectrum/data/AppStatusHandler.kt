/*
 * Maps a (success flag, apps response) callback to delegate calls on a SubscriptionController:
 * failure reports cancel, success reports a purchase unless the response has an error code, which
 * is shown as a toast instead.
 */
package app.igen.spectrum.data

import android.util.Log
import android.widget.Toast

import app.igen.spectrum.SpectrumApplication
import app.igen.spectrum.data.responseModels.AppsResponse

class AppStatusHandler (private val controller: SubscriptionController) :       Function2<Boolean, AppsResponse?, Unit> {

    override fun invoke(p1: Boolean, p2: AppsResponse?) {
        if(p1){
            Log.d("appStatus", p2?.getAppStatusId().toString())

            // A null response makes this null, so it counts as no error and reaches
            // onPurchase(true).
            if(p2?.getErrorCode() !== null) {
                Toast.makeText(SpectrumApplication.getAppContext(), "ErrorCode: " + p2.getErrorCode() + " ErrorMessage: " + p2.getErrorMessage(), Toast.LENGTH_LONG).show()
                return
            }

            controller.delegate?.onPurchase(true)
            return
        }

        controller.delegate?.onCancel()
    }
}
