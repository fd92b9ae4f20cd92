/*
 * Keeps the application's delegate pointing at the foreground activity: each subclass registers
 * itself on resume and clears the delegate on pause or destroy, but only while it is still the one
 * registered.
 */
package app.cache

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.igen.spectrum.SpectrumApplication

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mApp : SpectrumApplication

    fun detachFromApp() {
        // The identity check stops a closing activity from clearing a delegate already taken over
        // by the next one.
        if (this == mApp.delegate) {
            mApp.delegate = null
        }
    }

    override fun onResume() {
        super.onResume()
        mApp.delegate = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mApp is lateinit, so any member that reads it before this assignment throws.
        mApp = applicationContext as SpectrumApplication
    }

    override fun onDestroy() {
        detachFromApp()
        super.onDestroy()
    }

    override fun onPause() {
        detachFromApp()
        super.onPause()
    }

}
