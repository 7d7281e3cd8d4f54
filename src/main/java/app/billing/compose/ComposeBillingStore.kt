/*
 * Combines a Google store and a local store behind one BillingClient. Each call tries the Google
 * store first and falls back to the local store when it throws PurchaseException. The class also
 * listens to both stores and relays their events to its own listeners, so callers see one event
 * stream. Accepted purchases and Google lookups are copied into the local store, so a later
 * fallback returns the last known state.
 */
package app.billing.compose

import android.app.Activity
import app.purchase.BillingClient
import app.purchase.ContextHolder
import app.purchase.PurchaseFlow
import app.purchase.PurchaseInfo
import app.purchase.PurchaseItem
import app.log.Logger

// Uses the Google store and falls back to the local store when it fails
class ComposeBillingStore(
    private val localBillingStore: LocalBillingStore,
    private val googleBillingStore: GoogleBillingStore
) : BillingClient<Activity>, BillingClient.BillingListener {
    private val listeners: MutableList<BillingClient.BillingListener> = mutableListOf()

    init {
        // Registering here means events from either store reach this class's listeners through the
        // relay methods below.
        localBillingStore.addListener(this)
        googleBillingStore.addListener(this)
    }

    override suspend fun buy(context: ContextHolder<out Activity>, item: PurchaseItem) {
        try {
            googleBillingStore.buy(context, item)
        } catch (e: PurchaseFlow.PurchaseException) {
            Logger.broadcastTree.e(e, "Problem with buying data. Changing to local storage")
            // Only PurchaseException triggers the fallback; any other exception from the Google
            // store reaches the caller.
            localBillingStore.buy(context, item)
        }
    }

    override suspend fun restorePurchases() {
        try {
            googleBillingStore.restorePurchases()
        } catch (e: PurchaseFlow.PurchaseException) {
            Logger.broadcastTree.e(e, "Problem with restoring data. Changing to local storage")
            // The local store is never asked to restore; the failure is only logged and the call
            // returns normally.
            Logger.broadcastTree.i("Local strategy. Cannot restore purchases")
        }
    }

    override suspend fun retrieveInfo(item: PurchaseItem): PurchaseInfo =
        try {
            googleBillingStore.retrieveInfo(item).apply {
                // Each successful Google lookup overwrites the local state, which the catch branch
                // below then reads.
                localBillingStore.storePurchaseState(item, this.billingState)
            }
        } catch (e: PurchaseFlow.PurchaseException) {
            Logger.broadcastTree.e(e, "Problem with retrieving info for item $item. Changing to local storage")
            localBillingStore.retrieveInfo(item)
        }

    override fun addListener(listener: BillingClient.BillingListener) {
        listeners.add(listener)
    }

    override fun onStateChanged(connected: Boolean, busy: Boolean) {
        listeners.forEach { it.onStateChanged(connected, busy) }
    }

    override fun onPurchasePending(item: PurchaseItem) {
        Logger.broadcastTree.i("On pending purchase: $item")
        listeners.forEach { it.onPurchasePending(item) }
    }

    override fun onPurchaseAccepted(item: PurchaseItem) {
        Logger.broadcastTree.i("On accept purchase $item")
        // BOUGHT is stored locally before listeners are notified.
        localBillingStore.storePurchaseState(item, PurchaseInfo.BillingState.BOUGHT)
        listeners.forEach { it.onPurchaseAccepted(item) }
    }

    override fun onConnected() {
        Logger.broadcastTree.i("On decline purchase")
        listeners.forEach { it.onConnected() }
    }

    override fun removeListener(listener: BillingClient.BillingListener) {
        listeners.remove(listener)
    }

}
