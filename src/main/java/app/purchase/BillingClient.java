/*
 * Billing abstraction: listeners register through addListener and removeListener to hear
 * connection and purchase events, while retrieveInfo, buy and restorePurchases take a trailing
 * Continuation, the shape Kotlin uses for suspending calls.
 */
package app.purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// General billing abstraction within the app.
public interface BillingClient<T> {

    public interface BillingListener {
        void onConnected();

        void onPurchaseAccepted(PurchaseItem item);

        void onPurchasePending(PurchaseItem item);

        void onStateChanged(boolean isConnected, boolean isConnecting);
    }

    Object retrieveInfo(PurchaseItem item, Continuation<? super PurchaseInfo> continuation);

    Object buy(ContextHolder<? extends T> context, PurchaseItem item, Continuation<? super Unit> continuation);

    Object restorePurchases(Continuation<? super Unit> continuation);

    void addListener(BillingListener listener);

    void removeListener(BillingListener listener);
}
