/*
 * Adapts a Play billing controller to the app's BillingClient interface. At construction it
 * registers itself as the controller's purchase callback and starts the connection, then relays
 * purchase and connection events to its own listeners. When the controller reports billing ready,
 * a coroutine reloads the SKU-details cache under the mutex and marks the store connected. buy and
 * retrieveInfo go through requestDelegate, which reads that flag under the same mutex, so they
 * only succeed after onBillingReady has run. Both look up the cache with getValue, so an item
 * whose product id the query did not return throws.
 */
package app.billing.compose

import android.app.Activity
import app.purchase.BillingClient
import app.purchase.BillingClient.BillingListener
import app.purchase.ContextHolder
import app.purchase.PurchaseCallback
import app.purchase.PurchaseFlow
import app.purchase.PurchaseInfo
import app.purchase.PurchaseInfo.BillingState
import app.purchase.PurchaseItem
import app.billing.purchase.BillingController
import kotlinx.coroutines.Dispatchers
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class GoogleBillingStore(
    private val storeDelegate: BillingController
) : BillingClient<Activity>, PurchaseCallback, CoroutineScope {

    /**
     * Coroutines started with launch in this class run on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO

    /**
     * Orders the cache reload and the connected-flag updates against the flag check in
     * requestDelegate.
     */
    private val mutex = Mutex()

    /**
     * Volatile so a value written on an IO thread is visible to callers on other threads.
     */
    @Volatile
    private var connected = false
    /**
     * Keyed by SKU string, which buy and retrieveInfo match against PurchaseItem.productId.
     */
    private val productsBySku = mutableMapOf<String, SkuDetails>()
    private val listeners = mutableListOf<BillingListener>()

    /**
     * Registers before starting the connection so the controller's readiness callback can reach
     * this store.
     */
    init {
        storeDelegate.listeners += this
        storeDelegate.startConnection()
    }

    override suspend fun buy(holder: ContextHolder<out Activity>, item: PurchaseItem) {
        val delegate = requestDelegate()
        // getValue throws NoSuchElementException if the product id was not in the last SKU query.
        val purchaseRequest = PurchaseFlow.BuyRequest(holder, productsBySku.getValue(item.productId))
        delegate.verifyRequest(purchaseRequest)
    }

    // Restarts the connection and fails while the store is not connected yet.
    private suspend fun requestDelegate(): PurchaseFlow<com.android.billingclient.api.BillingClient, Activity> {
        return mutex.withLock {
            if (connected) {
                storeDelegate
            } else {
                storeDelegate.startConnection()
                throw PurchaseFlow.PurchaseException("Store initialization exception. Is initialized: $connected")
            }
        }
    }

    /**
     * A listener call matching the state is made only for BOUGHT or PENDING with a non-null item;
     * any other state, or a null item, goes to notifyError.
     */
    override fun onPurchaseUpdated(item: PurchaseItem?, purchaseState: BillingState?) {
        when {
            purchaseState == BillingState.BOUGHT && item != null -> {
                notifyPurchased(item)
            }
            purchaseState == BillingState.PENDING && item != null -> {
                listeners.forEach { it.onPurchasePending(item) }
            }
            else -> {
                notifyError()
            }
        }
    }

    override suspend fun restorePurchases() {
        // Queries in-app purchases only; a null list is treated as empty, so nothing is notified.
        val purchasesResult = storeDelegate.billingClient.queryPurchases("inapp")

        val responseCode = purchasesResult.billingResult.responseCode
        val purchases = purchasesResult.purchasesList ?: emptyList()

        purchases.forEach {
            // The response code is checked for each purchase, so each purchase gives one
            // notification: accepted on OK, error otherwise.
            if (responseCode == BillingResponseCode.OK) {
                // A SKU that matches no PurchaseItem throws and stops notification of the
                // remaining purchases.
                val purchaseItem =
                    PurchaseItem.values().firstOrNull { purchaseItem -> purchaseItem.productId == it.sku }
                        ?: throw IllegalArgumentException("Cannot find purchase with such an id")
                notifyPurchased(purchaseItem)
            } else {
                notifyError()
            }
        }
    }

    override suspend fun retrieveInfo(item: PurchaseItem): PurchaseInfo {
        val delegate = requestDelegate()
        val purchaseState = delegate.launchPurchase(item)
        // The price comes from the cached SkuDetails, so this also needs the item's SKU in the
        // cache.
        return PurchaseInfo(item, productsBySku.getValue(item.productId).price, purchaseState)
    }

    override fun onBillingReady() {
        launch {
            mutex.withLock {
                // Clearing first drops SKUs that the new query no longer returns.
                productsBySku.clear()
                productsBySku += storeDelegate.querySkuDetails().associateBy { it.sku }
                connected = true

                // Reports the move from connecting to connected; onBillingUnavailable reports the
                // reverse pair.
                notifyConnectionChanged(false, true)
            }
        }
    }

    override fun onBillingUnavailable() {
        launch {
            mutex.withLock {
                connected = false
                notifyConnectionChanged(true, false)
            }
        }
    }

    private fun notifyError() {
        listeners.forEach { it.onConnected() }
    }

    private fun notifyPurchased(item: PurchaseItem) {
        listeners.forEach { it.onPurchaseAccepted(item) }
    }

    private fun notifyConnectionChanged(connecting: Boolean, connected: Boolean) {
        listeners.forEach { it.onStateChanged(connecting, connected) }
    }

    override fun addListener(listener: BillingClient.BillingListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BillingClient.BillingListener) {
        listeners.remove(listener)
    }

}
