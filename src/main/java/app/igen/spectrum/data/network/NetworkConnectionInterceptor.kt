/*
 * Stops outgoing OkHttp calls early when the device has no connected network, by throwing
 * NoConnectivityException before the chain proceeds. Otherwise it forwards a rebuilt copy of the
 * current request.
 */
package app.igen.spectrum.data.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor(private val mContext: Context) : Interceptor {

    /**
     * Re-read from ConnectivityManager on every access, so each call sees the current network
     * state.
     */
    val isConnected: Boolean
        get() {
            val connectivityManager = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            return activeNetwork != null && activeNetwork.isConnected
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected)
            throw NoConnectivityException()

        return chain.proceed(chain.request().newBuilder().build())
    }
}
