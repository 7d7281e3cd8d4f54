package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Store's billing service, which can't be had here. It connects, lists every
 * requested in-app product at one placeholder price, owns nothing and ends every purchase flow as
 * cancelled by the user. Only a test's own call to addPurchase gives it a purchase.
 * Like the real service it answers on the main thread.
 */
public final class PlayStoreStandIn extends BillingClient {

    public static final String PLACEHOLDER_PRICE = "0.99 USD";

    private static final List<Purchase> purchases = Collections.synchronizedList(new ArrayList<>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private volatile boolean ready;

    PlayStoreStandIn(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * For tests: the store owns the product from now on.
     */
    public static void addPurchase(String sku, boolean pending) throws JSONException {
        purchases.add(new Purchase(new JSONObject()
                .put("productId", sku)
                .put("purchaseState", pending ? 4 : 0)
                .toString()));
    }

    /**
     * For tests: the store owns nothing again.
     */
    public static void clearPurchases() {
        purchases.clear();
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(ok());
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        }
        // In Play Billing the flow shows a purchase screen, but here no screen is shown and every
        // flow ends as USER_CANCELED with a null purchase list. The call itself still returns OK.
        mainHandler.post(() -> listener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "Declined by the store stand-in"), null));
        return ok();
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        BillingResult result;
        if (!ready) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected");
        } else if (!BillingClient.SkuType.INAPP.equals(params.getSkuType())) {
            // Play Billing also lists subscriptions, but this stub answers DEVELOPER_ERROR for any
            // type other than in-app.
            result = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Only in-app products are sold");
        } else {
            result = ok();
            try {
                for (String sku : params.getSkusList()) {
                    // Every requested id gets a product at PLACEHOLDER_PRICE, whether or not a
                    // store would know it.
                    details.add(new SkuDetails(new JSONObject()
                            .put("productId", sku)
                            .put("type", params.getSkuType())
                            .put("price", PLACEHOLDER_PRICE)
                            .toString()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        mainHandler.post(() -> detailsListener.onSkuDetailsResponse(result, result.getResponseCode() == BillingResponseCode.OK ? details : null));
    }

    @Override
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service not connected"), null);
        }
        List<Purchase> owned;
        synchronized (purchases) {
            owned = new ArrayList<>(purchases);
        }
        return new Purchase.PurchasesResult(ok(), BillingClient.SkuType.INAPP.equals(skuType) ? owned : new ArrayList<>());
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
