/*
 * Immutable result of looking up a PurchaseItem: the item, its price text and its BillingState.
 * The constructor rejects a null item or state but accepts a null price, and equals, hashCode and
 * toString use all three fields.
 */
package app.purchase;

import g.o.c.h_2;

public final class PurchaseInfo {
    public final BillingState billingState;
    public final PurchaseItem item;
    public final String price;

    public enum BillingState {
        BOUGHT(0),
        AVAILABLE_FOR_PURCHASE(1),
        PENDING(2);

        public static final BillingStateCompanion companion = new BillingStateCompanion(null);

        /**
         * Numeric code per state: BOUGHT is 0, AVAILABLE_FOR_PURCHASE 1, PENDING 2; it comes from
         * the constructor argument, not from declaration order, though here both agree.
         */
        public final int code;

        BillingState(int code) {
            this.code = code;
        }

        public static final class BillingStateCompanion {
            public BillingStateCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            }
        }
    }

    public PurchaseInfo(PurchaseItem item, String price, BillingState billingState) {
        // Checks run on item first, then billingState; a null in either calls h_2.a with the field
        // name and throws before any field is set.
        if (item == null) {
            h_2.a("item");
            throw null;
        } else if (billingState != null) {
            this.item = item;
            this.price = price;
            this.billingState = billingState;
        } else {
            h_2.a("billingState");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PurchaseInfo) {
                PurchaseInfo purchaseInfo = (PurchaseInfo) other;
                if (h_2.a(this.item, purchaseInfo.item) && h_2.a((Object) this.price, (Object) purchaseInfo.price) && h_2.a(this.billingState, purchaseInfo.billingState)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PurchaseItem purchaseItem = this.item;
        int stateHash = 0;
        int hashCode = (purchaseItem != null ? purchaseItem.hashCode() : 0) * 31;
        String priceValue = this.price;
        // The hash is (item hash * 31 + price hash) * 31 + state hash, with a null price adding 0;
        // enum hashes come from object identity, so the value differs between runs.
        int withPrice = (hashCode + (priceValue != null ? priceValue.hashCode() : 0)) * 31;
        BillingState state = this.billingState;
        if (state != null) {
            stateHash = state.hashCode();
        }
        return withPrice + stateHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PurchaseInfo(item=");
        sb.append(this.item);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", billingState=");
        sb.append(this.billingState);
        sb.append(")");
        return sb.toString();
    }
}
