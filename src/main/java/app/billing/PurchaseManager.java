package app.billing;

import android.content.SharedPreferences;

import java.util.Set;

import base.App;
import billing.BillingClient;
import util.Logger;

/**
 * Pro purchases through the billing service; keeps PAYMENT_IS_PRO and PAYMENT_SUB_SKU in step with
 * what the user owns.
 */
public final class PurchaseManager {
    public static final Logger logger = new Logger("PurchaseManager");
    public static final String PRO_SKU = "pro_lifetime";
    public static final String SUB_SKU = "pro_monthly";

    /** Buys sku; true when it was paid, after which the flags are stored. */
    public static boolean purchase(String sku) {
        if (!BillingClient.purchase(sku)) {
            logger.d("not paid: " + sku);
            return false;
        }
        // The flags are rebuilt from all owned purchases, not from the sku just bought.
        verifySignature();
        return true;
    }

    /** Re-checks the owned purchases and stores the flags they give. */
    public static void verifySignature() {
        Set<String> owned = BillingClient.queryPurchases();
        // Owning anything, either sku, makes the user pro; an empty set clears pro.
        SharedPreferences.Editor editor = App.getPrefs().edit().putBoolean("PAYMENT_IS_PRO", !owned.isEmpty());
        if (owned.contains(SUB_SKU)) {
            editor.putString("PAYMENT_SUB_SKU", SUB_SKU);
        } else {
            // Without the subscription owned the key is removed, so no old sku stays stored.
            editor.remove("PAYMENT_SUB_SKU");
        }
        editor.apply();
    }
}
