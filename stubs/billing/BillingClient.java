// Stand-in for the Play billing service: answers unpaid; only a test's own setPaid(true) makes purchases go through.
package billing;

import java.util.HashSet;
import java.util.Set;

public final class BillingClient {
    private static boolean paid;
    private static final Set<String> owned = new HashSet<>();

    /** For tests only. false also forgets what was bought. */
    public static void setPaid(boolean paid) {
        BillingClient.paid = paid;
        if (!paid) {
            owned.clear();
        }
    }

    public static boolean purchase(String sku) {
        if (paid) {
            owned.add(sku);
        }
        return paid;
    }

    public static Set<String> queryPurchases() {
        return new HashSet<>(owned);
    }
}
