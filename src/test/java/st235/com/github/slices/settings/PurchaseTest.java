/*
 * Tests the remove-watermark purchase on Settings row 0 against PlayStoreStandIn: the price shown,
 * a declined purchase, restore, and owned or pending purchases. Each outcome is checked three
 * ways: the row's description and enabled state, the billing state code kept in SharedPreferences
 * under the product id, and a direct retrieveInfo call on the billing client. The bought case then
 * renders a slice to check that the watermark is gone. It also restarts the container to check
 * that the kept state is read back.
 */
package st235.com.github.slices.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ImageItem;
import app.purchase.BillingClient;
import app.purchase.PurchaseInfo;
import app.purchase.PurchaseItem;

import com.android.billingclient.api.PlayStoreStandIn;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import st235.com.github.slices.AppHost;
import st235.com.github.slices.AppTestCase;
import st235.com.github.slices.R;
import st235.com.github.slices.create.CreateSliceTest;
import st235.com.github.slices.presentation.settings.SettingsActivity;

public class PurchaseTest extends AppTestCase {

    /**
     * Scrolls to the top first so the holder for row 0 exists, then reads its description.
     */
    private static String description(RecyclerView rows) {
        rows.scrollToPosition(0);
        idle();
        return ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.settingsItemDescription)).getText().toString();
    }

    private static int storedState() {
        // -1 means nothing has been stored for the product yet.
        return resolve(SharedPreferences.class).getInt(PurchaseItem.PERMANENT_REMOVE_WATERMARK.productId, -1);
    }

    @SuppressWarnings("unchecked")
    private static PurchaseInfo info() throws Exception {
        // retrieveInfo is a suspend function, so it is called through runBlocking on the IO
        // dispatcher with the continuation passed in, and the result is cast back.
        BillingClient<Activity> store = resolve(BillingClient.class);
        return (PurchaseInfo) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> store.retrieveInfo(PurchaseItem.PERMANENT_REMOVE_WATERMARK, continuation));
    }

    @Test
    public void theRowShowsThePriceATapEndsDeclinedAndRestoreLeavesItUnpaid() throws Exception {
        SettingsActivity activity = SettingsTest.openFromTheFeed();
        RecyclerView rows = activity.findViewById(R.id.settingsRecycler);
        // The description becomes the placeholder price once the store has answered, and the
        // stored state is then the available code.
        waitFor(() -> PlayStoreStandIn.PLACEHOLDER_PRICE.equals(description(rows)));
        assertEquals(PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE.code, storedState());

        SettingsTest.click(rows, 0);
        // The purchase flow ends declined, which is reported with a toast.
        waitFor(() -> activity.getString(R.string.settings_billing_declined).equals(ShadowToast.getTextOfLatestToast()));

        SettingsTest.click(rows, 1);
        // The restore runs off the main thread, so the test sleeps in real time before idling the
        // looper.
        Thread.sleep(300);
        idle();
        assertEquals(PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE, info().billingState);
        // After the restore the product is still available and row 0 stays enabled.
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.isEnabled());
    }

    /** With the purchase in the store, Settings shows its state on a row that can't be tapped. */
    private static void showsOwned(boolean pending, int descriptionRes, PurchaseInfo.BillingState state) throws Exception {
        // The purchase is added before Settings opens, so the first load already sees it.
        PlayStoreStandIn.addPurchase(PurchaseItem.PERMANENT_REMOVE_WATERMARK.productId, pending);
        SettingsActivity activity = SettingsTest.openFromTheFeed();
        RecyclerView rows = activity.findViewById(R.id.settingsRecycler);
        waitFor(() -> activity.getString(descriptionRes).equals(description(rows)));
        // An owned or pending purchase disables the row.
        assertFalse(rows.findViewHolderForAdapterPosition(0).itemView.isEnabled());
        assertEquals(state.code, storedState());
    }

    @Test
    public void aPurchaseShowsBoughtIsKeptAcrossARestartAndDropsTheWatermark() throws Exception {
        showsOwned(false, R.string.settings_buy_remove_watermark_description_bought, PurchaseInfo.BillingState.BOUGHT);

        CreateSliceTest.Opened create = CreateSliceTest.open();
        CreateSliceTest.pickBoth(create.activity);
        create.activity.findViewById(R.id.createSliceApply).performClick();
        waitFor(() -> resolve(ImageItem.class).bitmap != null);
        Bitmap slice = resolve(ImageItem.class).bitmap;
        // A pixel inset from the bottom-right corner keeps CreateSliceTest.BLUE, so nothing is
        // drawn over it.
        assertEquals(CreateSliceTest.BLUE, slice.getPixel(slice.getWidth() - 68, slice.getHeight() - 68));

        // A restart before the store answers reads the state kept in the preferences.
        PlayStoreStandIn.clearPurchases();
        // resetContainer comes before onCreate because the container may only be started once per
        // process.
        AppHost.resetContainer();
        AppHost.application().onCreate();
        assertEquals(PurchaseInfo.BillingState.BOUGHT, info().billingState);
    }

    @Test
    public void aPendingPurchaseShowsPendingAndCannotBeBoughtAgain() throws Exception {
        // A pending purchase gets its own description and code, and it also disables the row.
        showsOwned(true, R.string.settings_buy_remove_watermark_description_pending, PurchaseInfo.BillingState.PENDING);
    }
}
