/*
 * Completes the coroutine suspended in BillingController.querySkuDetails with the SKU details
 * returned by the billing client, resuming it once per response.
 */
package app.billing.purchase;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import g.o.c.h_2;

import java.util.List;

public final class QueryPurchasesCallback implements SkuDetailsResponseListener {
    public final Continuation continuation;

    public QueryPurchasesCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        h_2.a(billingResult, "billingResult");
        // Any non-OK response code resumes with an empty list, so the caller never sees the error
        // code; on success the list is passed on as received.
        if (billingResult.getResponseCode() != 0) {
            this.continuation.resumeWith(CollectionsKt.emptyList());
        } else {
            this.continuation.resumeWith(list);
        }
    }
}
