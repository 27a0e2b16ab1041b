package unnamed;

import android.app.Activity;

/**
 * What follows a step back from a screen: the keyboard of the screen left behind goes away.
 */
public class NavigationHelper {

    public static void afterBack(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
