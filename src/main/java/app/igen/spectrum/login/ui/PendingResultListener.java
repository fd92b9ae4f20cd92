package app.igen.spectrum.login.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs the pending result only. The cast throws ClassCastException if the task yields another
 * type.
 */
public final class PendingResultListener implements OnSuccessListener {
    public static final PendingResultListener INSTANCE = new PendingResultListener();

    @Override
    public final void onSuccess(Object obj) {
        h.c.d.p.e_2 result = (h.c.d.p.e_2) obj;
        Log.d("TAG", "checkPending:onSuccess:" + result);
        h.c.d.p.h0.q0 pendingData = ((h.c.d.p.h0.l0) result).h_4;
    }
}
