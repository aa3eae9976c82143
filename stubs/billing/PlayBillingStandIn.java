/*
 * Stand-in for Google Play in-app billing, which cannot be reached here. It takes no payment:
 * every purchase answers unpaid.
 */
package billing;

public final class PlayBillingStandIn {
    private PlayBillingStandIn() {
    }

    /** Returns whether the purchase of the product was paid. */
    public static boolean purchase(String productId) {
        return false;
    }
}
