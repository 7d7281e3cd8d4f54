/*
 * Offline BillingClient that never buys or restores anything: purchase state is read from and
 * written to a preferences-backed delegate instead of a store. buy only logs and notifies
 * listeners, retrieveInfo returns no price, and storePurchaseState writes the state's code under
 * the item's product id.
 */
package app.billing.compose

import android.app.Activity
import app.purchase.BillingClient
import app.purchase.BillingClient.BillingListener
import app.purchase.ContextHolder
import app.purchase.PurchaseInfo
import app.purchase.PurchaseInfo.BillingState
import app.purchase.PurchaseItem
import app.billing.purchase.PreferencesBillingStore
import app.log.Logger

class LocalBillingStore(
    private val localBillingStoreDelegate: PreferencesBillingStore
) : BillingClient<Activity> {
    private val listeners = mutableListOf<BillingListener>()

    override suspend fun buy(holder: ContextHolder<out Activity>, item: PurchaseItem) {
        Logger.broadcastTree.i("Local strategy. Cannot buy items")
        // Listeners still get onConnected even though nothing is bought.
        listeners.forEach { it.onConnected() }
    }

    override suspend fun restorePurchases() {
        Logger.broadcastTree.i("Local strategy. Cannot restore purchases")
    }

    override suspend fun retrieveInfo(item: PurchaseItem): PurchaseInfo {
        val purchaseState = localBillingStoreDelegate.launchPurchase(item)
        // The price is null because this strategy has no store details to take it from.
        return PurchaseInfo(item, null, purchaseState)
    }

    fun storePurchaseState(item: PurchaseItem, billingState: BillingState) {
        Logger.broadcastTree.i("Storing item: $item with state: $billingState")
        // The key is the product id and the value the state's integer code; apply commits the edit
        // asynchronously.
        localBillingStoreDelegate.preferences.edit().putInt(item.productId, billingState.code).apply()
    }

    override fun addListener(listener: BillingListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: BillingListener) {
        listeners.remove(listener)
    }

}
