/*
 * Looks up product details through the Play billing client and forwards purchase updates.
 * queryProducts stores the listener and queries subscription details. On success it queries in-app
 * details for the same SKU ids, then hands the combined list to onSuccess; the first failing query
 * ends the chain with onFailure instead. Each query runs through onConnected, which connects the
 * client first when it is not ready. The billing client reports purchases to this object, which
 * passes them to the listener saved by the last queryProducts call.
 */
package app.igen.spectrum.data;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BillingClientWrapper implements PurchasesUpdatedListener {
    private final BillingClient billingClient;
    /**
     * Set by queryProducts and read by onPurchasesUpdated; it stays unset until the first query.
     */
    private OnQueryProductsListener listener;

    public interface OnQueryProductsListener {
        void onFailure(Error error);

        void onPurchase(BillingResult billingResult, List<Purchase> purchases);

        void onSuccess(List<? extends SkuDetails> products);
    }

    public BillingClientWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // setListener(this) routes the client's purchase updates to onPurchasesUpdated.
        BillingClient build = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context)\n    \u2026er(this)\n        .build()");
        this.billingClient = build;
    }

    // Connects to the billing service unless it is already connected, connecting or closed,
    // and runs the block once setup has finished.
    private final void onConnected(Function0<Unit> block) {
        BillingClient client = this.billingClient;
        BillingClientStateListener stateListener = new BillingSetupListener(block);
        // A ready client runs the block at once; otherwise the connection attempt reports to the
        // listener, and the listener runs the block whatever the result.
        if (client.isReady()) {
            // A ready client has no setup event to wait for, so a built OK result is passed
            // straight to the listener.
            stateListener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
            return;
        }
        // While the connection is being set up, the block waits for the listener's
        // onBillingSetupFinished.
        client.startConnection(stateListener);
    }

    // Subscriptions are queried first; in-app products are then added to them.
    private static final void handleSubscriptionsResult(BillingClientWrapper billingClientWrapper, List list, OnQueryProductsListener onQueryProductsListener, BillingResult billingResult, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingClientWrapper, "this$0");
        Intrinsics.checkNotNullParameter(list, "$skusList");
        Intrinsics.checkNotNullParameter(onQueryProductsListener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Code 0 is OK. Only then are the in-app details queried, so a failed subscription query
        // never reaches the in-app step.
        if (responseCode == 0) {
            // A null list becomes an empty, growable list so the in-app results can be appended to
            // it.
            List products = skuDetailsList == null ? new ArrayList<>() : skuDetailsList;
            billingClientWrapper.queryProductsForType(list, "inapp",
                    (inAppResult, inAppDetails) -> handleInAppResult(products, onQueryProductsListener, inAppResult, inAppDetails));
            return;
        }
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        onQueryProductsListener.onFailure(new Error(responseCode, debugMessage));
    }

    private static final void handleInAppResult(List products, OnQueryProductsListener onQueryProductsListener, BillingResult billingResult, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(products, "$products");
        Intrinsics.checkNotNullParameter(onQueryProductsListener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            // With 2 subscription details and 1 in-app detail, onSuccess gets 3 items,
            // subscriptions first; a null in-app list adds nothing.
            List inAppProducts = skuDetailsList;
            if (skuDetailsList == null) {
                inAppProducts = CollectionsKt.emptyList();
            }
            products.addAll(inAppProducts);
            onQueryProductsListener.onSuccess(products);
            return;
        }
        // The failing query's code and debug message go to onFailure, and the subscriptions
        // already found are dropped.
        String debugMessage = billingResult.getDebugMessage();
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        onQueryProductsListener.onFailure(new Error(responseCode, debugMessage));
    }

    /**
     * Nothing is queried until onConnected runs the block. The caller's list is copied only then,
     * so changes made before the connection completes are included and later ones stay out of the
     * request.
     */
    private final void queryProductsForType(List<String> list, String skuType, SkuDetailsResponseListener responseListener) {
        // Queries the SKU details of the given type once the service is connected.
        final class QueryProductsBlock extends Lambda implements Function0 {
            public final List<String> skusList;
            public final String type;
            public final SkuDetailsResponseListener detailsListener;

            public QueryProductsBlock(List<String> skusList, String type, SkuDetailsResponseListener detailsListener) {
                super(0);
                this.skusList = skusList;
                this.type = type;
                this.detailsListener = detailsListener;
            }

            public final void queryDetails() {
                BillingClient client = BillingClientWrapper.this.getBillingClient();
                List<String> skus = skusList;
                List<String> skusCopy = new ArrayList<>(skus);
                String requestedType = type;
                // The shown callers pass only "subs" or "inapp", so this check does not fire for
                // them.
                if (requestedType == null) {
                    throw new IllegalArgumentException("SKU type must be set");
                }
                SkuDetailsResponseListener resultListener = detailsListener;
                // The client reports to the listener, with null details when the service is not
                // connected.
                SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skusCopy).setType(requestedType).build();
                client.querySkuDetailsAsync(params, resultListener);
            }

            @Override
            public Object invoke() {
                queryDetails();
                return Unit.INSTANCE;
            }
        }
        onConnected(new QueryProductsBlock(list, skuType, responseListener));
    }

    public final BillingClient getBillingClient() {
        return this.billingClient;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        OnQueryProductsListener onQueryProductsListener = this.listener;
        // A purchase update before any queryProducts call finds no listener and throws
        // UninitializedPropertyAccessException.
        if (onQueryProductsListener != null) {
            onQueryProductsListener.onPurchase(billingResult, purchases);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    public final void queryProducts(OnQueryProductsListener onQueryProductsListener, List<String> list) {
        Intrinsics.checkNotNullParameter(onQueryProductsListener, "listener");
        Intrinsics.checkNotNullParameter(list, "list");
        // Each call replaces the listener used for purchase updates; the query results of this
        // call still go to the listener it captured.
        this.listener = onQueryProductsListener;
        BillingClientWrapper wrapper = this;
        queryProductsForType(list, "subs",
                (billingResult, skuDetailsList) -> handleSubscriptionsResult(wrapper, list, onQueryProductsListener, billingResult, skuDetailsList));
    }

    /**
     * Carries the response code and debug message of a failed billing query.
     */
    public static final class Error {
        private final String debugMessage;
        private final int responseCode;

        public Error(int responseCode, String debugMessage) {
            Intrinsics.checkNotNullParameter(debugMessage, "debugMessage");
            this.responseCode = responseCode;
            this.debugMessage = debugMessage;
        }

        public final String getDebugMessage() {
            return this.debugMessage;
        }

        public final int getResponseCode() {
            return this.responseCode;
        }
    }
}
