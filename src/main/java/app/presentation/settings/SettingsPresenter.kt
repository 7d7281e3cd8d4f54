package app.presentation.settings

import app.platform.AppResolver
import app.platform.Localization
import app.platform.MailHelper
import app.platform.PackageInfoProvider
import app.util.TextFormatter
import app.ui.menu.MenuItemModels.HeaderMenuItem
import app.ui.menu.MenuItemModels.MenuItemType
import app.ui.menu.items.MenuConstants
import app.analytics.SocialFollowTracker
import app.mvp.base.BasePresenter
import app.purchase.BillingClient
import app.purchase.PurchaseInfo
import app.purchase.PurchaseItem
import app.resources.ColorProvider
import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import st235.com.github.slices.R
import app.log.Logger
import java.util.Locale

/**
 * All constructor dependencies are public vals, so extension functions in this package, such as
 * onRemoveWatermark, can reach billingStore and analytics.
 */
class SettingsPresenter(val localization: Localization,
                        val colorProvider: ColorProvider,
                        val mailHelper: MailHelper,
                        val appResolver: AppResolver,
                        val billingStore: BillingClient<Activity>,
                        val packageInfoProvider: PackageInfoProvider,
                        val analytics: SocialFollowTracker)
    : BasePresenter<SettingsView>(), BillingClient.BillingListener {

    /**
     * The listener is registered before the first rebuild, so a billing callback that arrives
     * during the initial load still triggers another refresh.
     */
    override fun onAttach(v: SettingsView) {
        super.onAttach(v)
        billingStore.addListener(this)
        updateMenuState()
    }

    /**
     * Unregisters from billing so that later purchase callbacks no longer rebuild the menu for
     * this presenter.
     */
    override fun onDetach(v: SettingsView) {
        billingStore.removeListener(this)
    }

    /**
     * Accepted and pending purchases both refresh the list, so the watermark row shows its new
     * description and focusability.
     */
    override fun onPurchaseAccepted(purchase: PurchaseItem) {
        updateMenuState()
    }

    override fun onPurchasePending(purchase: PurchaseItem) {
        updateMenuState()
    }

    override fun onStateChanged(connectionEstablished: Boolean, serviceConnected: Boolean) {
        // Only the serviceConnected flag gates the refresh; connectionEstablished is not read
        // here.
        if (!serviceConnected) return
        updateMenuState()
    }

    /**
     * Logs and shows the billing-declined string; the message is posted on the main dispatcher
     * because the launched coroutine may not run there.
     */
    override fun onConnected() {
        launch {
            Logger.broadcastTree.d("Purchase declined")
            withContext(Dispatchers.Main) {
                view?.showMessage(localization.getString(R.string.settings_billing_declined))
            }
        }
    }

    /**
     * Rebuilds the full item list from scratch on every call; nothing is cached between calls, so
     * concurrent calls each post their own complete list.
     */
    fun updateMenuState() {
        launch {
            // A null result means the billing client returned no info for this item; the watermark
            // row is then left out of the list entirely.
            val removeWatermarkPurchaseInfo = billingStore.retrieveInfo(PurchaseItem.PERMANENT_REMOVE_WATERMARK)
            val sectionTitleType = MenuItemType.H4
            // Example: a PENDING state yields the pending string, while AVAILABLE_FOR_PURCHASE and
            // any unmatched state fall back to the price text, which is null when the info itself
            // is null.
            val removeWatermarkDescription = when (removeWatermarkPurchaseInfo?.billingState) {
                PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE -> removeWatermarkPurchaseInfo?.price
                PurchaseInfo.BillingState.PENDING -> localization.getString(R.string.settings_buy_remove_watermark_description_pending)
                PurchaseInfo.BillingState.BOUGHT -> localization.getString(R.string.settings_buy_remove_watermark_description_bought)
                else -> removeWatermarkPurchaseInfo?.price
            }

            val copyrightTemplate = localization.context.getText(R.string.settings_footbar_copyright)
            val formatArgs = arrayOf<Any?>(packageInfoProvider.getVersionName())
            val locale = Locale.getDefault()
            val formattedCopyright = SpannableStringBuilder(copyrightTemplate)
            var argAt = -1
            var position = 0
            // Replaces format specifiers one by one, keeping the spans of the template and of Spanned arguments
            while (position < formattedCopyright.length) {
                // The matcher is recreated on each pass because the builder has been edited since
                // the previous match.
                val matcher = TextFormatter.FORMAT_SEQUENCE.matcher(formattedCopyright)
                if (!matcher.find(position)) break
                val start = matcher.start()
                val end = matcher.end()
                // Group 1 is the argument selector, group 2 holds the flag and width modifiers,
                // and group 3 is the conversion type.
                val argTerm = matcher.group(1)
                val modTerm = matcher.group(2)
                val typeTerm = matcher.group(3)
                val replacement: CharSequence = when (typeTerm) {
                    "%" -> "%"
                    "n" -> "\n"
                    else -> {
                        // Example: an empty selector makes the first %s take index 0, "<" reuses
                        // the previous index, and "1$" is stripped to "1" and becomes index 0.
                        // Only one argument exists here, the version name.
                        val argIndex = when (argTerm) {
                            "" -> ++argAt
                            "<" -> argAt
                            else -> Integer.parseInt(argTerm?.substring(0, argTerm.length - 1) ?: "0") - 1
                        }
                        val arg = formatArgs[argIndex]
                        // A Spanned argument for %s is inserted untouched to keep its spans; every
                        // other case is formatted on its own in the default locale using the
                        // rebuilt specifier.
                        if (typeTerm == "s" && arg is Spanned) arg else String.format(locale, "%$modTerm$typeTerm", arg)
                    }
                }
                formattedCopyright.replace(start, end, replacement)
                // Scanning resumes after the inserted text, so a percent sign produced by "%%" or
                // found inside the version name is never parsed as a new specifier.
                position = start + replacement.length
            }

            val items = listOf(
                    removeWatermarkPurchaseInfo?.let {
                        // Only the purchasable state makes the row focusable; pending, bought or
                        // unknown states produce a non-focusable row.
                        SettingsItemDelegate.SettingsItem(
                                id = "settings.item.remove_watermark",
                                iconResId = R.drawable.ic_watermark,
                                title = localization.getString(R.string.settings_buy_remove_watermark_title),
                                description = removeWatermarkDescription,
                                focusable = removeWatermarkPurchaseInfo.billingState == PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE
                        )
                    },
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.restore_purchases",
                            iconResId = R.drawable.ic_restore_24dp,
                            title = localization.getString(R.string.settings_restore_purchases)
                    ),
                    HeaderMenuItem(
                            id = "header.documents",
                            type = sectionTitleType,
                            color = colorProvider.getColor(R.color.colorAccent),
                            title = localization.getString(R.string.settings_documents),
                            marginBottom = MenuConstants.MARGIN_BOTTOM,
                            marginTop = MenuConstants.MARGIN_TOP
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.privacy_policy",
                            iconResId = R.drawable.ic_sharp_description_24dp_black,
                            title = localization.getString(R.string.settings_documents_privacy_policy)
                    ),
                    HeaderMenuItem(
                            id = "header.about",
                            type = sectionTitleType,
                            color = colorProvider.getColor(R.color.colorAccent),
                            title = localization.getString(R.string.settings_about),
                            marginBottom = MenuConstants.MARGIN_BOTTOM,
                            marginTop = MenuConstants.MARGIN_TOP
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.share",
                            iconResId = R.drawable.ic_share_24,
                            title = localization.getString(R.string.settings_items_share_app)
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.send_email",
                            iconResId = R.drawable.ic_message_24,
                            title = localization.getString(R.string.settings_items_write_to_us)
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.open_feedback",
                            iconResId = R.drawable.ic_feedback_24,
                            title = localization.getString(R.string.settings_items_leave_feedback)
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.rate_us",
                            iconResId = R.drawable.ic_stars_24,
                            title = localization.getString(R.string.settings_items_rate_us)
                    ),
                    HeaderMenuItem(
                            id = "header.follow_us",
                            type = sectionTitleType,
                            color = colorProvider.getColor(R.color.colorAccent),
                            title = localization.getString(R.string.settings_items_follow_us_section),
                            marginBottom = MenuConstants.MARGIN_BOTTOM,
                            marginTop = MenuConstants.MARGIN_TOP
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.follow_reddit",
                            iconResId = R.drawable.ic_reddit_24dp_black,
                            title = localization.getString(R.string.settings_items_follow_us_reddit)
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.follow_vk",
                            iconResId = R.drawable.ic_vk_24dp_black,
                            title = localization.getString(R.string.settings_items_follow_us_vk)
                    ),
                    SettingsItemDelegate.SettingsItem(
                            id = "settings.item.follow_facebook",
                            iconResId = R.drawable.ic_facebook_24dp,
                            title = localization.getString(R.string.settings_items_follow_us_facebook)
                    ),
                    HeaderMenuItem(
                            id = "footer.app",
                            type = MenuItemType.FOOTER,
                            color = colorProvider.getColor(R.color.colorAccent),
                            title = SpannedString(formattedCopyright),
                            paddingTop = MenuConstants.MARGIN_TOP,
                            marginBottom = MenuConstants.FOOTER_MARGIN_BOTTOM
                    )
            ).filterNotNull()
            // The view is touched only on the main dispatcher, and a detached view turns this into
            // a no-op through the null-safe call.
            withContext(Dispatchers.Main) {
                view?.showItems(items)
            }
        }
    }
}
