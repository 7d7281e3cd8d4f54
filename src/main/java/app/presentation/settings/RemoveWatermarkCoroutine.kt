/*
 * Logs a remove-watermark click to analytics, then starts the billing flow for the permanent
 * watermark-removal item, both inside one presenter coroutine.
 */
package app.presentation.settings

import android.app.Activity
import app.analytics.event.EventConsumer
import app.purchase.ContextHolder
import app.purchase.PurchaseItem
import kotlinx.coroutines.launch

fun SettingsPresenter.onRemoveWatermark(context: ContextHolder<Activity>) {
    launch {
        analytics.consumer.send(
                EventConsumer.Event(
                        EventConsumer.EventType.APP,
                        "clicked_remove_watermark",
                        null
                )
        )
        // Runs only after send returns, since both calls share one coroutine.
        billingStore.buy(context, PurchaseItem.PERMANENT_REMOVE_WATERMARK)
    }
}
