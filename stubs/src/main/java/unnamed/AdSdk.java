package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK. No ad is fetched: the banner is a grey strip that reads "Anúncio",
 * and the interstitial is a full dialog with the same word that closes on a tap.
 */
public class AdSdk {

    public static void initialize(Context context, String applicationId) {
        // Nothing to set up: no ad network is reached.
    }

    public static View banner(Context context) {
        TextView banner = label(context);
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return banner;
    }

    public static void showInterstitial(Activity activity) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = label(activity);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(ad);
        dialog.show();
    }

    private static TextView label(Context context) {
        TextView label = new TextView(context);
        label.setText("Anúncio");
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.LTGRAY);
        label.setTextColor(Color.DKGRAY);
        return label;
    }
}
