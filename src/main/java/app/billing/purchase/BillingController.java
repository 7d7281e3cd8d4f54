/*
 * Wraps a Play Billing client for one-time (INAPP) products listed in PurchaseItem and relays its
 * events to PurchaseCallback listeners. The constructor registers this object as the client's
 * purchases-updated listener, so finished purchase flows come back to onPurchasesUpdated.
 * startConnection has to succeed before verifyRequest will launch anything, because that method
 * first checks that the client is ready. querySkuDetails suspends until QueryPurchasesCallback
 * resumes it with product details. launchPurchase maps one item's cached purchase to a
 * BillingState, and onPurchasesUpdated pushes the same mapping to every listener.
 */
package app.billing.purchase;

import app.purchase.PurchaseCallback;
import app.purchase.PurchaseFlow;
import app.purchase.PurchaseInfo;
import app.purchase.PurchaseItem;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import g.o.c.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingController implements PurchaseFlow<BillingClient, Activity>, PurchasesUpdatedListener {

  /**
   * The single client used for every call; its purchase updates reach onPurchasesUpdated because
   * the builder sets this object as listener.
   */
  public final BillingClient billingClient;

  /**
   * Public and mutable; every connection and purchase event is forwarded to each entry in list
   * order.
   */
  public final List<PurchaseCallback> listeners;

  public BillingController(Context context) {
    if (context == null) {
      h_2.a("context");
      throw null;
    }
    // enablePendingPurchases lets purchases arrive in the PENDING state, which launchPurchase and
    // onPurchasesUpdated both map to BillingState.PENDING.
    BillingClient build = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    h_2.a(build, "BillingClient.newBuilder…er(this)\n        .build()");
    this.billingClient = build;
    this.listeners = new ArrayList<>();
  }

  /**
   * Returns TRUE once a billing flow has been launched for the SkuDetails carried in the request's
   * extras. It returns FALSE without launching when the client is not connected. The result
   * reports only the launch, and the outcome of the purchase arrives later in onPurchasesUpdated;
   * the continuation is not used because the result is returned directly.
   */
  @Override
  public Object verifyRequest(PurchaseFlow.BuyRequest<Activity> buyRequest, Continuation<? super Boolean> continuation) {
    SkuDetails skuDetails = buyRequest.extras;
    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
    h_2.a(flowParams, "BillingFlowParams.newBui…ras)\n            .build()");
    if (!billingClient.isReady()) {
      return Boolean.FALSE;
    }
    Activity activity = buyRequest.context.getContext();
    billingClient.launchBillingFlow(activity, flowParams);
    return Boolean.TRUE;
  }

  /**
   * Asks for details of every PurchaseItem product id as INAPP SKUs and suspends until
   * QueryPurchasesCallback resumes the continuation; an error response yields an empty list, not
   * an exception.
   */
  public Object querySkuDetails(Continuation<? super List<? extends SkuDetails>> continuation) {
    try {
      // SafeContinuation lets getOrThrow return the list at once if the callback has already run,
      // or else return the suspension marker so the coroutine waits for resumeWith.
      SafeContinuation<List<? extends SkuDetails>> safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
      PurchaseItem[] values = PurchaseItem.values();
      ArrayList productIds = new ArrayList<>(values.length);
      for (PurchaseItem purchaseItem : values) {
        productIds.add(purchaseItem.productId);
      }
      ArrayList skuList = new ArrayList<>(productIds);
      QueryPurchasesCallback listener = new QueryPurchasesCallback(safeContinuation);
      billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build(), listener);
      return safeContinuation.getOrThrow();
    } catch (Throwable th) {
      // Passes any throwable on unchanged, checked ones included, without wrapping it.
      throw rethrow(th);
    }
  }

  /**
   * Reports one item's state from the client's cached INAPP purchases: BOUGHT for a matching
   * purchase that is not pending, PENDING for a pending one, and AVAILABLE_FOR_PURCHASE when
   * nothing matches or the query fails. For example, a matching purchase in PENDING state sets
   * purchaseState to 2, which returns PENDING.
   */
  @Override
  public Object launchPurchase(PurchaseItem purchaseItem, Continuation<? super PurchaseInfo.BillingState> continuation) {
    Object obj;
    PurchaseInfo.BillingState billingState = PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE;
    Purchase.PurchasesResult purchasesResult = this.billingClient.queryPurchases("inapp");
    h_2.a(purchasesResult, "client.queryPurchases(BillingClient.SkuType.INAPP)");
    Iterable purchasesList = purchasesResult.getPurchasesList();
    h_2.a(purchasesList, "purchasesResult.purchasesList");
    Iterator it = purchasesList.iterator();
    // Linear search that stops at the first purchase whose SKU equals the item's product id; obj
    // stays null when the list runs out.
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      Purchase purchase = (Purchase) obj;
      h_2.a(purchase, "it");
      Boolean matches = Boolean.valueOf(h_2.a((Object) purchase.getSku(), (Object) purchaseItem.productId));
      if (matches.booleanValue()) {
        break;
      }
    }
    // The response code is checked only after the search, so a failed query returns
    // AVAILABLE_FOR_PURCHASE even if a match was found.
    if (purchasesResult.getResponseCode() != 0) {
      return billingState;
    }
    // 0 means no matching purchase, 1 means bought and 2 means pending; these codes only choose
    // the state that is returned.
    int purchaseState = 0;
    if (obj != null) {
      // A pending purchase is reported as pending, anything else as bought
      purchaseState = ((Purchase) obj).getPurchaseState() != Purchase.PurchaseState.PENDING ? 1 : 2;
    }
    if (purchaseState == 1) {
      return PurchaseInfo.BillingState.BOUGHT;
    }
    if (purchaseState == 2) {
      return PurchaseInfo.BillingState.PENDING;
    }
    return billingState;
  }

  /**
   * Connects asynchronously, and listeners learn the result through onBillingReady or
   * onBillingUnavailable. If the service drops later, listeners are told it is unavailable;
   * nothing here reconnects.
   */
  public void startConnection() {
    BillingClient client = this.billingClient;
    BillingClientStateListener connectionListener = new BillingClientStateListener() {
      @Override
      public void onBillingServiceDisconnected() {
        for (PurchaseCallback listener : listeners) {
          listener.onBillingUnavailable();
        }
      }

      @Override
      public void onBillingSetupFinished(BillingResult billingResult) {
        Integer responseCode;
        if (billingResult != null) {
          responseCode = billingResult.getResponseCode();
        } else {
          responseCode = null;
        }
        // A null result counts as failure, so only response code 0 reports ready.
        if (responseCode == null || responseCode.intValue() != 0) {
          for (PurchaseCallback listener : listeners) {
            listener.onBillingUnavailable();
          }
        } else {
          for (PurchaseCallback listener : listeners) {
            listener.onBillingReady();
          }
        }
      }
    };
    client.startConnection(connectionListener);
  }

  /**
   * Called by the client when a purchase flow ends. A failure, a null result or an empty list
   * sends each listener a null item with AVAILABLE_FOR_PURCHASE. Otherwise each purchase is
   * matched to its PurchaseItem, and every listener gets BOUGHT or PENDING for it.
   */
  @Override
  public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    PurchaseInfo.BillingState billingState = PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE;
    if (!(billingResult != null && billingResult.getResponseCode() == 0) || list == null || list.isEmpty()) {
      Iterator<PurchaseCallback> it = this.listeners.iterator();
      while (it.hasNext()) {
        it.next().onPurchaseUpdated(null, billingState);
      }
      return;
    }
    for (Purchase purchase : list) {
      String sku = purchase.getSku();
      h_2.a(sku, "purchase.sku");
      PurchaseItem[] values = PurchaseItem.values();
      int length = values.length;
      int index = 0;
      PurchaseItem purchaseItem;
      while (true) {
        if (index >= length) {
          purchaseItem = null;
          break;
        }
        purchaseItem = values[index];
        if (h_2.a((Object) purchaseItem.productId, (Object) sku)) {
          break;
        }
        index++;
      }
      // A SKU with no PurchaseItem throws, so purchases after it in the list reach no listener.
      if (purchaseItem == null) {
        throw new IllegalArgumentException("Cannot find purchase with such an id");
      }
      Iterator<PurchaseCallback> it2 = this.listeners.iterator();
      while (it2.hasNext()) {
        // Recomputed for each listener but depends only on the purchase, so all listeners see the
        // same state.
        int purchaseState = purchase.getPurchaseState() != Purchase.PurchaseState.PENDING ? 1 : 2;
        it2.next().onPurchaseUpdated(purchaseItem, (purchaseState != 1) ? (purchaseState == 2 ? PurchaseInfo.BillingState.PENDING : billingState) : PurchaseInfo.BillingState.BOUGHT);
      }
    }
  }

  /**
   * Throws the given throwable as it is; the unchecked cast to T lets checked exceptions escape
   * undeclared. The RuntimeException return type lets callers write throw rethrow(th) so the
   * branch visibly ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
