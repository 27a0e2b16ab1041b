package unnamed;

import android.util.Log;

/**
 * The app's error log: messages and exceptions that the screens and managers only report.
 */
public class Logger {

    private static final String TAG = "Manicure";

    public static void log(String message) {
        Log.w(TAG, message);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
