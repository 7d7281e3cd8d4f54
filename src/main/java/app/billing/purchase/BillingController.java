package app.billing.purchase;

import app.purchase.PurchaseCallback;
import app.purchase.PurchaseFlow;
import app.purchase.PurchaseInfo;
import app.purchase.PurchaseItem;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;

import d.a.a.a.b_2;
import d.a.a.a.e_2;
import d.a.a.a.f_2;
import d.a.a.a.i_2;
import d.a.a.a.j_2;
import d.a.a.a.k_2;
import d.a.a.a.l_2;
import d.a.a.a.m;
import d.a.a.a.n;
import d.a.a.a.o;
import d.a.a.a.p;
import d.d.a.b.a0.d_2;

import g.m.c_2;
import g.o.c.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class BillingController implements PurchaseFlow<b_2, Activity>, o {

  public final b_2 billingClient;

  public final List<PurchaseCallback> listeners;

  public BillingController(Context context) {
    if (context == null) {
      h_2.a("context");
      throw null;
    }
    b_2 build = new f_2(context, 0, 0, true, this);
    h_2.a(build, "BillingClient.newBuilder…er(this)\n        .build()");
    this.billingClient = build;
    this.listeners = new ArrayList<>();
  }

  @Override
  public Object launchPurchase(PurchaseFlow.BuyRequest<Activity> buyRequest, c_2<? super Boolean> continuation) {
    p skuDetails = buyRequest.skuDetails;
    k_2 flowParams = new k_2();
    flowParams.a = skuDetails;
    flowParams.b = null;
    flowParams.c = null;
    flowParams.d = null;
    flowParams.e = false;
    flowParams.f = 0;
    flowParams.g = null;
    h_2.a(flowParams, "BillingFlowParams.newBui…ras)\n            .build()");
    if (!billingClient.a()) {
      return Boolean.FALSE;
    }
    b_2 client = billingClient;
    Activity activity = buyRequest.activityProvider.get();
    f_2 clientImpl = (f_2) client;
    l_2 error = null;
    if (clientImpl.a()) {
      String skuType;
      if (flowParams.a == null) {
        skuType = null;
      } else {
        skuType = flowParams.a.b.optString("type");
      }
      String sku;
      if (flowParams.a == null) {
        sku = null;
      } else {
        sku = flowParams.a.b.optString("productId");
      }
      boolean hasRewardToken = flowParams.a != null && flowParams.a.b.has("rewardToken");
      if (sku == null) {
        d.a.a.c.a_2.b("BillingClient", "Please fix the input params. SKU can't be null.");
        error = m.h;
      } else if (skuType == null) {
        d.a.a.c.a_2.b("BillingClient", "Please fix the input params. SkuType can't be null.");
        error = m.i;
      } else if (!skuType.equals("subs") || clientImpl.j) {
        boolean isSubscriptionUpdate = flowParams.b != null;
        if (isSubscriptionUpdate && !clientImpl.k) {
          d.a.a.c.a_2.b("BillingClient", "Current client doesn't support subscriptions update.");
          error = m.n;
        } else {
          boolean hasExtraParams = flowParams.e || flowParams.d != null || flowParams.g != null || flowParams.f != 0;
          if ((hasExtraParams && !clientImpl.l) || (hasRewardToken && !clientImpl.l)) {
            d.a.a.c.a_2.b("BillingClient", "Current client doesn't support extra params for buy intent.");
            error = m.f;
          } else {
            d.a.a.c.a_2.a("BillingClient", new StringBuilder(sku.length() + 41 + skuType.length()).append("Constructing buy intent for ").append(sku).append(", item type: ").append(skuType).toString());
            Future future;
            if (clientImpl.l) {
              Bundle extras = new Bundle();
              extras.putString("playBillingLibraryVersion", clientImpl.b);
              if (flowParams.f != 0) {
                extras.putInt("prorationMode", flowParams.f);
              }
              if (!TextUtils.isEmpty(flowParams.d)) {
                extras.putString("accountId", flowParams.d);
              }
              if (flowParams.e) {
                extras.putBoolean("vr", true);
              }
              if (!TextUtils.isEmpty(flowParams.b)) {
                extras.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{flowParams.b})));
              }
              if (!TextUtils.isEmpty(flowParams.c)) {
                extras.putString("oldSkuPurchaseToken", flowParams.c);
              }
              if (!TextUtils.isEmpty(flowParams.g)) {
                extras.putString("developerId", flowParams.g);
              }
              if (clientImpl.n && clientImpl.p) {
                extras.putBoolean("enablePendingPurchases", true);
              }
              if (!flowParams.a.b.optString("skuDetailsToken").isEmpty()) {
                extras.putString("skuDetailsToken", flowParams.a.b.optString("skuDetailsToken"));
              }
              if (hasRewardToken) {
                extras.putString("rewardToken", flowParams.a.b.optString("rewardToken"));
                if (clientImpl.f != 0) {
                  extras.putInt("childDirected", clientImpl.f);
                }
                if (clientImpl.g != 0) {
                  extras.putInt("underAgeOfConsent", clientImpl.g);
                }
              }
              int apiVersion = clientImpl.n ? 9 : flowParams.e ? 7 : 6;
              future = clientImpl.a(new d.a.a.a.g_2(clientImpl, apiVersion, sku, skuType, extras), 5000L, null);
            } else {
              future = clientImpl.a(isSubscriptionUpdate ? new d.a.a.a.h_2(clientImpl, flowParams, sku) : new i_2(clientImpl, sku, skuType), 5000L, null);
            }
            try {
              Bundle bundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
              int responseCode = d.a.a.c.a_2.b(bundle, "BillingClient");
              String debugMessage = d.a.a.c.a_2.a(bundle, "BillingClient");
              if (responseCode != 0) {
                d.a.a.c.a_2.b("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode).toString());
                l_2.b_2 resultBuilder = l_2.a();
                resultBuilder.a = responseCode;
                resultBuilder.b = debugMessage;
                l_2 result = resultBuilder.a();
                clientImpl.d_4.b.a.a(result, null);
              } else {
                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                intent.putExtra("result_receiver", clientImpl.r);
                intent.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                activity.startActivity(intent);
              }
            } catch (TimeoutException | CancellationException e) {
              d.a.a.c.a_2.b("BillingClient", new StringBuilder(sku.length() + 68).append("Time out while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
              error = m.l;
            } catch (Exception e) {
              d.a.a.c.a_2.b("BillingClient", new StringBuilder(sku.length() + 69).append("Exception while launching billing flow: ; for sku: ").append(sku).append("; try to reconnect").toString());
              error = m.k;
            }
          }
        }
      } else {
        d.a.a.c.a_2.b("BillingClient", "Current client doesn't support subscriptions.");
        error = m.m;
      }
    } else {
      error = m.k;
    }
    if (error != null) {
      clientImpl.a(error);
    }
    return Boolean.TRUE;
  }

  public Object querySkuDetails(c_2<? super List<? extends p>> continuation) {
    try {
      Object outcome = g.m.i.a_2.COROUTINE_SUSPENDED;
      g.m.h_2 safeContinuation = new g.m.h_2<>(d_2.a(continuation));
      PurchaseItem[] values = PurchaseItem.values();
      ArrayList productIds = new ArrayList<>(values.length);
      for (PurchaseItem purchaseItem : values) {
        productIds.add(purchaseItem.productId);
      }
      ArrayList skuList = new ArrayList<>(productIds);
      b_2 client = this.billingClient;
      QueryPurchasesCallback listener = new QueryPurchasesCallback(safeContinuation);
      f_2 clientImpl = (f_2) client;
      l_2 result;
      if (!clientImpl.a()) {
        result = m.k;
        listener.a(result, null);
      } else if (TextUtils.isEmpty("inapp")) {
        d.a.a.c.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
        result = m.e;
        listener.a(result, null);
      } else if ((Future) clientImpl.a(new d.a.a.a.d_2(clientImpl, "inapp", skuList, listener), 30000L, new e_2(listener)) == null) {
        int connectionState = clientImpl.a;
        result = connectionState != 0 && connectionState != 3 ? m.g : m.k;
        listener.a(result, null);
      }
      // Suspend unless the listener has already delivered its result
      Object current = safeContinuation.g_4;
      g.m.i.a_2 undecided = g.m.i.a_2.UNDECIDED;
      if (current == undecided) {
        if (g.m.h_2.i.compareAndSet(safeContinuation, undecided, outcome)) {
          return outcome;
        }
        current = safeContinuation.g_4;
      }
      if (current != g.m.i.a_2.RESUMED) {
        if (current instanceof g.e_2) {
          throw ((g.e_2) current).g_4;
        }
        outcome = current;
      }
      return outcome;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  @Override
  public Object getBillingState(PurchaseItem purchaseItem, c_2<? super PurchaseInfo.BillingState> continuation) {
    Object obj;
    PurchaseInfo.BillingState billingState = PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE;
    n.a_2 purchasesResult = this.billingClient.a("inapp");
    h_2.a(purchasesResult, "client.queryPurchases(BillingClient.SkuType.INAPP)");
    Iterable purchasesList = purchasesResult.a;
    h_2.a(purchasesList, "purchasesResult.purchasesList");
    Iterator it = purchasesList.iterator();
    while (true) {
      if (!it.hasNext()) {
        obj = null;
        break;
      }
      obj = it.next();
      n purchase = (n) obj;
      h_2.a(purchase, "it");
      Boolean matches = Boolean.valueOf(h_2.a((Object) purchase.a(), (Object) purchaseItem.productId));
      if (matches.booleanValue()) {
        break;
      }
    }
    if (purchasesResult.b.a != 0) {
      return billingState;
    }
    int purchaseState = 0;
    if (obj != null) {
      // A raw purchase state of 4 is reported as pending, anything else as bought
      purchaseState = ((n) obj).c.optInt("purchaseState", 1) != 4 ? 1 : 2;
    }
    if (purchaseState == 1) {
      return PurchaseInfo.BillingState.BOUGHT;
    }
    if (purchaseState == 2) {
      return PurchaseInfo.BillingState.PENDING;
    }
    return billingState;
  }

  public void startConnection() {
    b_2 client = this.billingClient;
    j_2 connectionListener = new j_2() {
      @Override
      public void a() {
        for (PurchaseCallback listener : listeners) {
          listener.onBillingUnavailable();
        }
      }

      @Override
      public void a(l_2 billingResult) {
        Integer responseCode;
        if (billingResult != null) {
          responseCode = billingResult.a;
        } else {
          responseCode = null;
        }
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
    f_2 clientImpl = (f_2) client;
    l_2 result;
    if (clientImpl.a()) {
      d.a.a.c.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
      result = m.j;
    } else {
      int connectionState = clientImpl.a;
      if (connectionState == 1) {
        d.a.a.c.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
        result = m.c;
      } else if (connectionState == 3) {
        d.a.a.c.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
        result = m.k;
      } else {
        clientImpl.a = 1;
        d.a.a.a.a_2 broadcastManager = clientImpl.d_4;
        d.a.a.a.a_2.b_2 receiver = broadcastManager.b;
        Context context = broadcastManager.a;
        IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        if (!receiver.b) {
          context.registerReceiver(broadcastManager.b, intentFilter);
          receiver.b = true;
        }
        d.a.a.c.a_2.a("BillingClient", "Starting in-app billing setup.");
        clientImpl.i = clientImpl.new d_2(connectionListener, null);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        List<ResolveInfo> queryIntentServices = clientImpl.e.getPackageManager().queryIntentServices(intent, 0);
        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
          ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
          if (serviceInfo != null) {
            String packageName = serviceInfo.packageName;
            String serviceName = serviceInfo.name;
            if ("com.android.vending".equals(packageName) && serviceName != null) {
              ComponentName componentName = new ComponentName(packageName, serviceName);
              Intent intent2 = new Intent(intent);
              intent2.setComponent(componentName);
              intent2.putExtra("playBillingLibraryVersion", clientImpl.b);
              if (clientImpl.e.bindService(intent2, clientImpl.i, 1)) {
                d.a.a.c.a_2.a("BillingClient", "Service was bonded successfully.");
                return;
              }
              d.a.a.c.a_2.b("BillingClient", "Connection to Billing service is blocked.");
            } else {
              d.a.a.c.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
            }
          }
        }
        clientImpl.a = 0;
        d.a.a.c.a_2.a("BillingClient", "Billing service unavailable on device.");
        result = m.b;
      }
    }
    connectionListener.a(result);
  }

  @Override
  public void a(l_2 billingResult, List<n> list) {
    PurchaseInfo.BillingState billingState = PurchaseInfo.BillingState.AVAILABLE_FOR_PURCHASE;
    if (!(billingResult != null && billingResult.a == 0) || list == null || list.isEmpty()) {
      Iterator<PurchaseCallback> it = this.listeners.iterator();
      while (it.hasNext()) {
        it.next().onPurchaseUpdated(null, billingState);
      }
      return;
    }
    for (n purchase : list) {
      String sku = purchase.a();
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
      if (purchaseItem == null) {
        throw new IllegalArgumentException("Cannot find purchase with such an id");
      }
      Iterator<PurchaseCallback> it2 = this.listeners.iterator();
      while (it2.hasNext()) {
        int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        it2.next().onPurchaseUpdated(purchaseItem, (purchaseState != 1) ? (purchaseState == 2 ? PurchaseInfo.BillingState.PENDING : billingState) : PurchaseInfo.BillingState.BOUGHT);
      }
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
