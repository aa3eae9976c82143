/*
 * Stand-in for Google Play in-app billing, which cannot be reached here. It takes no payment:
 * every purchase answers unpaid. Only a test's own call to setPaid may change that answer.
 */
package billing;

public final class PlayBillingStandIn {
    private static boolean paid = false;

    private PlayBillingStandIn() {
    }

    /** Returns whether the purchase of the product was paid. */
    public static boolean purchase(String productId) {
        return paid;
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
