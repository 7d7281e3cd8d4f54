package app.purchase;

import g.j_2;
import g.m.c_2;

// General billing abstraction within the app.
public interface BillingClient<T> {

    public interface BillingListener {
        void onConnected();

        void onPurchaseAdded(PurchaseItem item);

        void onPurchaseRemoved(PurchaseItem item);

        void onStateChanged(boolean isConnected, boolean isConnecting);
    }

    Object getPurchaseInfo(PurchaseItem item, c_2<? super PurchaseInfo> continuation);

    /**
     * Accepts a holder of any subtype of T, since a holder only hands its context out.
     */
    Object purchase(ContextHolder<? extends T> context, PurchaseItem item, c_2<? super j_2> continuation);

    Object restorePurchases(c_2<? super j_2> continuation);

    void addListener(BillingListener listener);

    void removeListener(BillingListener listener);
}
