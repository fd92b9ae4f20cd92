/*
 * Callback interface with two methods: onCancel, and onPurchase, which takes a boolean flag.
 */
package app.igen.spectrum.data;

public interface SubscriptionControllerDelegate {
    void onCancel();

    void onPurchase(boolean z);
}
