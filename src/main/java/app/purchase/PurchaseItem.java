/*
 * Fixed set of purchasable products, each carrying the store product id string it is sold under.
 */
package app.purchase;

// All purchase items, that our app contains.
public enum PurchaseItem {
    PERMANENT_REMOVE_WATERMARK("purchase.remove_watermark.permanent");

    public static final PurchaseItemCompanion companion = new PurchaseItemCompanion(null);

    /**
     * Set once from the constant's constructor argument and never changed.
     */
    public final String productId;

    PurchaseItem(String productId) {
        this.productId = productId;
    }

    public static final class PurchaseItemCompanion {
        public PurchaseItemCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
