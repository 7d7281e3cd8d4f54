/*
 * Offline PurchaseFlow that never launches a purchase. It reads each item's state from
 * SharedPreferences, keyed by product id and stored as the BillingState code. launchPurchase turns
 * the stored int back into a BillingState by scanning the enum values for a matching code.
 */
package app.billing.purchase;

import app.purchase.PurchaseFlow;
import app.purchase.PurchaseInfo;
import app.purchase.PurchaseItem;

import android.app.Activity;
import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import g.o.c.h_2;

public final class PreferencesBillingStore implements PurchaseFlow<SharedPreferences, Activity> {

  public final SharedPreferences preferences;

  public PreferencesBillingStore(SharedPreferences sharedPreferences) {
    if (sharedPreferences != null) {
      this.preferences = sharedPreferences;
    } else {
      h_2.a("sharedPreferences");
      throw null;
    }
  }

  /**
   * Always returns false, so this store never starts a purchase.
   */
  @Override
  public Object verifyRequest(PurchaseFlow.BuyRequest<Activity> buyRequest, Continuation<? super Boolean> continuation) {
    return false;
  }

  @Override
  public Object launchPurchase(PurchaseItem purchaseItem, Continuation<? super PurchaseInfo.BillingState> continuation) {

    PurchaseInfo.BillingState state;

    // A key that was never written defaults to AVAILABLE_FOR_PURCHASE's code, so that item reads
    // as available.
    int storedCode = this.preferences.getInt(purchaseItem.productId, PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE.code);
    PurchaseInfo.BillingState[] values = PurchaseInfo.BillingState.values();
    int length = values.length;
    int index = 0;
    while (true) {
      if (index >= length) {
        state = null;
        break;
      }
      state = values[index];
      if (state.code == storedCode) {
        break;
      } else {
        ++index;
      }
    }
    // A stored code that matches no BillingState throws IllegalStateException instead of falling
    // back to a default state.
    if (state != null) {
      return state;
    }
    throw new IllegalStateException("cannot find state with id");
  }
}
