/*
 * Fetches the device's advertising ID off the main thread and hands it to a callback.
 * doInBackground asks AdvertisingIdClient for the ID and turns any failure into null.
 * onPostExecute then runs on the main thread and invokes the callback held at that moment with the
 * ID or null, so a callback set through setAdvertisingIdClient before the lookup ends is the one
 * called.
 */
package app.igen.spectrum.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AdvertisingAsyncTask extends AsyncTask<String, Void, String> {
    @SuppressLint({"StaticFieldLeak"})
    private final Context appContext;
    private Function1<? super String, Unit> advertisingIdClient;

    public AdvertisingAsyncTask(Context appContext, Function1<? super String, Unit> advertisingIdClient) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(advertisingIdClient, "advertisingIdClient");
        this.appContext = appContext;
        this.advertisingIdClient = advertisingIdClient;
    }

    /**
     * The stored callback accepts some supertype of String, so reading it as taking String only
     * narrows the type.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getAdvertisingIdClient() {
        return (Function1<String, Unit>) this.advertisingIdClient;
    }

    @Override
    public String doInBackground(String... params) {
        String advertisingId = null;
        Intrinsics.checkNotNullParameter(params, "params");
        // The parameters are not used; an empty list is only logged.
        if (params.length == 0) {
            Log.d("AsyncTaskHandler", Intrinsics.stringPlus("Length:", Integer.valueOf(params.length)));
        }
        // Any exception from the lookup is printed and the result stays null.
        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(this.appContext).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return advertisingId;
    }

    @Override
    public void onPostExecute(String advertisingId) {
        super.onPostExecute(advertisingId);
        if (advertisingId == null) {
            this.advertisingIdClient.invoke(null);
            return;
        }
        Log.d("AsyncTaskHandler", advertisingId);
        this.advertisingIdClient.invoke(advertisingId);
    }

    public final void setAdvertisingIdClient(Function1<? super String, Unit> advertisingIdClient) {
        Intrinsics.checkNotNullParameter(advertisingIdClient, "<set-?>");
        this.advertisingIdClient = advertisingIdClient;
    }
}
