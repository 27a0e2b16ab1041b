package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the app store's billing service. Nothing can be bought here: every product reads
 * as unpaid and every purchase is declined.
 */
public class BillingStore {

    public static boolean isSubscribed(Context context, String productId) {
        return false;
    }

    public static boolean purchase(Activity activity, String productId) {
        return false;
    }
}
