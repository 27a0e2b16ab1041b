package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * The paid subscription: the store tells whether it is paid, and the answer is kept in the
 * default preferences under SUBSCRIBED.
 */
public class MonetizationHelper {

    public static final String SUBSCRIBED = "SUBSCRIBED";

    public static void refresh(Activity activity, String productId) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(SUBSCRIBED, BillingStore.isSubscribed(activity, productId)).apply();
    }

    public static void subscribe(Activity activity, String productName, SharedPreferences.Editor editor) {
        boolean paid = BillingStore.purchase(activity, productName);
        editor.putBoolean(SUBSCRIBED, paid).apply();
        if (!paid) {
            Toast.makeText(activity, R.string.subscription_unavailable, Toast.LENGTH_LONG).show();
        }
    }
}
