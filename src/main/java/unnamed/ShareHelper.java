package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Offers the app to others through any app that shares text.
 */
public class ShareHelper {

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }
}
