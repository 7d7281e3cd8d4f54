/*
 * Purchase entry contract: launchPurchase resolves a PurchaseItem to its BillingState, and
 * verifyRequest answers true or false for a BuyRequest, which pairs the caller's ContextHolder
 * with the SkuDetails of the product. Both take a trailing Continuation. PurchaseException carries
 * a message as an IllegalStateException.
 */
package app.purchase;

import com.android.billingclient.api.SkuDetails;

import kotlin.coroutines.Continuation;
import g.o.c.h_2;

// Entry point for making purchases.
public interface PurchaseFlow<T, C> {

    public final class BuyRequest<C> {
        public final ContextHolder<C> context;
        public final SkuDetails extras;

        @SuppressWarnings("unchecked")
        public BuyRequest(ContextHolder<? extends C> context, SkuDetails extras) {
            if (context == null) {
                h_2.a("context");
                throw null;
            } else if (extras != null) {
                // The unchecked cast widens a holder of a subtype of C to ContextHolder<C>; since
                // the interface only hands its value out through getContext, callers read it as C.
                this.context = (ContextHolder<C>) context;
                this.extras = extras;
            } else {
                h_2.a("extras");
                throw null;
            }
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BuyRequest) {
                    BuyRequest buyRequest = (BuyRequest) other;
                    if (h_2.a(this.context, buyRequest.context) && h_2.a(this.extras, buyRequest.extras)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            ContextHolder<C> contextHolder = this.context;
            int extrasHash = 0;
            // The context hash times 31 plus the extras hash, covering the same two fields that
            // equals compares.
            int hashCode = (contextHolder != null ? contextHolder.hashCode() : 0) * 31;
            SkuDetails extrasValue = this.extras;
            if (extrasValue != null) {
                extrasHash = extrasValue.hashCode();
            }
            return hashCode + extrasHash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("BuyRequest(context=");
            sb.append(this.context);
            sb.append(", extras=");
            sb.append(this.extras);
            sb.append(")");
            return sb.toString();
        }
    }

    public final class PurchaseException extends IllegalStateException {
        public PurchaseException(String s) {
            super(s);
        }
    }

    Object launchPurchase(PurchaseItem item, Continuation<? super PurchaseInfo.BillingState> continuation);

    Object verifyRequest(BuyRequest<C> buyRequest, Continuation<? super Boolean> continuation);
}
