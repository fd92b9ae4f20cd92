/*
 * Runs the stored block each time billing setup finishes, whatever the result code. A disconnect
 * does nothing here; the next onConnected call in BillingClientWrapper sees the client not ready
 * and connects again.
 */
package app.igen.spectrum.data;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {
    public final Function0<Unit> block;

    public BillingSetupListener(Function0<Unit> block) {
        this.block = block;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.block.invoke();
    }
}
