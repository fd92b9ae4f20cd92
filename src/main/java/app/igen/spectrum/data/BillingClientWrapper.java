package app.igen.spectrum.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import h.a.a.a.m_2;
import h.a.a.a.n_2;
import h.a.a.a.o_2;
import h.a.a.a.p_2;
import h.a.a.a.t_2;
import h.a.a.a.u;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m.m.j_2;

/**
 * Queries subscription and in-app SKU details through one billing client. Purchase updates go to
 * the last listener given to queryProducts.
 */
public final class BillingClientWrapper implements PurchasesUpdatedListener {
    private final BillingClient billingClient;
    /**
     * Set by queryProducts; a purchase update that arrives before that call throws.
     */
    private OnQueryProductsListener listener;

    public interface OnQueryProductsListener {
        void onFailure(Error error);

        void onPurchase(BillingResult billingResult, List<Purchase> purchases);

        void onSuccess(List<? extends SkuDetails> products);
    }

    public BillingClientWrapper(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This wrapper is passed as the client's purchases listener.
        BillingClientImpl build = new BillingClientImpl(true, context, this);
        Intrinsics.checkNotNullExpressionValue(build, "newBuilder(context)\n    \u2026er(this)\n        .build()");
        this.billingClient = build;
    }

    // Connects to the billing service unless it is already connected, connecting or closed,
    // and runs the block once setup has finished.
    private final void onConnected(Function0<Unit> block) {
        BillingClient client = this.billingClient;
        BillingClientStateListener stateListener = new BillingClientWrapper$onConnected$1(block);
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        BillingResult result;
        if (!clientImpl.a()) {
            int state = clientImpl.a;
            if (state == 1) {
                h.c.b.b.h.m.i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                result = m_2.c;
            } else if (state == 3) {
                h.c.b.b.h.m.i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                result = m_2.i;
            } else {
                // The state is marked connecting (1) before binding and is reset to 0 if binding
                // cannot start, so a later call can try again.
                clientImpl.a = 1;
                p_2 broadcastManager = clientImpl.d;
                o_2 purchasesReceiver = broadcastManager.b;
                Context receiverContext = broadcastManager.a;
                IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The purchases receiver is registered at most once per client, guarded by its
                // flag.
                if (!purchasesReceiver.b) {
                    receiverContext.registerReceiver(purchasesReceiver.c.b, intentFilter);
                    purchasesReceiver.b = true;
                }
                h.c.b.b.h.m.i_2.e("BillingClient", "Starting in-app billing setup.");
                clientImpl.g = new h.a.a.a.l_2(clientImpl, stateListener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> queryIntentServices = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
                // Only the first resolved service is used, and it must belong to the Play Store
                // package.
                if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                    ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String serviceName = serviceInfo.name;
                        if ("com.android.vending".equals(packageName) && serviceName != null) {
                            ComponentName componentName = new ComponentName(packageName, serviceName);
                            Intent intent2 = new Intent(intent);
                            intent2.setComponent(componentName);
                            intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
                            // A successful bind returns without calling the listener here; the
                            // connection object built above holds the listener.
                            if (clientImpl.e.bindService(intent2, clientImpl.g, 1)) {
                                h.c.b.b.h.m.i_2.e("BillingClient", "Service was bonded successfully.");
                                return;
                            } else {
                                h.c.b.b.h.m.i_2.f("BillingClient", "Connection to Billing service is blocked.");
                            }
                        } else {
                            h.c.b.b.h.m.i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                clientImpl.a = 0;
                h.c.b.b.h.m.i_2.e("BillingClient", "Billing service unavailable on device.");
                result = m_2.b;
            }
        } else {
            h.c.b.b.h.m.i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = m_2.h;
        }
        // Every path except a successful bind reports to the listener at once, and the listener
        // runs the block whatever the result.
        stateListener.onBillingSetupFinished(result);
    }

    // Subscriptions are queried first; in-app products are then added to them.
    private static final void handleSubscriptionsResult(BillingClientWrapper billingClientWrapper, List list, OnQueryProductsListener onQueryProductsListener, BillingResult billingResult, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(billingClientWrapper, "this$0");
        Intrinsics.checkNotNullParameter(list, "$skusList");
        Intrinsics.checkNotNullParameter(onQueryProductsListener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a_3;
        // Only response code 0 goes on to the in-app query; any other code ends the chain with
        // onFailure.
        if (responseCode == 0) {
            // A null list is replaced by a new list because in-app results are appended to it.
            List products = skuDetailsList == null ? new ArrayList<>() : skuDetailsList;
            // The same SKU ids are queried again, this time as in-app products.
            billingClientWrapper.queryProductsForType(list, "inapp",
                    (inAppResult, inAppDetails) -> handleInAppResult(products, onQueryProductsListener, inAppResult, inAppDetails));
            return;
        }
        String debugMessage = billingResult.b;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        onQueryProductsListener.onFailure(new Error(responseCode, debugMessage));
    }

    private static final void handleInAppResult(List products, OnQueryProductsListener onQueryProductsListener, BillingResult billingResult, List skuDetailsList) {
        Intrinsics.checkNotNullParameter(products, "$products");
        Intrinsics.checkNotNullParameter(onQueryProductsListener, "$listener");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.a_3;
        if (responseCode == 0) {
            List inAppProducts = skuDetailsList;
            if (skuDetailsList == null) {
                inAppProducts = j_2.h_4;
            }
            products.addAll(inAppProducts);
            // onSuccess gets one list: subscriptions first, then in-app products.
            onQueryProductsListener.onSuccess(products);
            return;
        }
        String debugMessage = billingResult.b;
        Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
        onQueryProductsListener.onFailure(new Error(responseCode, debugMessage));
    }

    /**
     * Defers the query until the connection attempt has finished.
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
                // A null type throws at once, while an empty type is reported to the listener
                // below.
                if (requestedType == null) {
                    throw new IllegalArgumentException("SKU type must be set");
                }
                SkuDetailsResponseListener resultListener = detailsListener;
                BillingClientImpl clientImpl = (BillingClientImpl) client;
                BillingResult result;
                // When the connection is not valid, the listener is told at once with no details.
                if (!clientImpl.a()) {
                    result = m_2.i;
                } else if (!TextUtils.isEmpty(requestedType)) {
                    ArrayList<n_2> skuParams = new ArrayList<>();
                    for (String sku : skusCopy) {
                        // A single empty SKU id throws and aborts the whole query.
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        skuParams.add(new n_2(sku));
                    }
                    // Uses a handler on the calling thread's looper if it has one, else
                    // clientImpl.c. A non-null return ends here without calling the listener.
                    if (clientImpl.d(new t_2(clientImpl, requestedType, skuParams, resultListener), 30000L, new u(resultListener),
                            Looper.myLooper() == null ? clientImpl.c : new Handler(Looper.myLooper())) != null) {
                        return;
                    }
                    result = clientImpl.a != 0 && clientImpl.a != 3 ? m_2.g : m_2.i;
                } else {
                    h.c.b.b.h.m.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
                    result = m_2.e;
                }
                // Every path that does not start the request reports here, with null details.
                resultListener.onSkuDetailsResponse(result, null);
            }

            @Override
            public Object invoke() {
                queryDetails();
                return Unit.INSTANCE;
            }
        }
        // The block runs even when setup failed; the connection check in queryDetails then reports
        // the failure.
        onConnected(new QueryProductsBlock(list, skuType, responseListener));
    }

    public final BillingClient getBillingClient() {
        return this.billingClient;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
        OnQueryProductsListener onQueryProductsListener = this.listener;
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
        // Replaces any earlier listener, so purchase updates go to the latest one.
        this.listener = onQueryProductsListener;
        BillingClientWrapper wrapper = this;
        queryProductsForType(list, "subs",
                (billingResult, skuDetailsList) -> handleSubscriptionsResult(wrapper, list, onQueryProductsListener, billingResult, skuDetailsList));
    }

    /**
     * Response code and debug message of a failed query.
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
