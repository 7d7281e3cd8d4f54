package app.purchase;

// Purchase callback is used to indicate the start, the end, and the data of the purchase.
public interface PurchaseCallback {
    void onBillingUnavailable();

    /**
     * billingState is one of BOUGHT, AVAILABLE_FOR_PURCHASE or PENDING.
     */
    void onPurchaseUpdated(PurchaseItem item, PurchaseInfo.BillingState billingState);

    void onBillingReady();
}
