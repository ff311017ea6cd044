package ir.tapsell.plus;

import android.util.Log;

public class Logger {

    /**
     * Logs at info level what the user did (a click), at debug level everything else.
     */
    public static void log(boolean userAction, String tag, String message) {
        if (userAction) {
            Log.i(tag, message);
        } else {
            Log.d(tag, message);
        }
    }

    /**
     * Errors skip the userAction switch and always log at error level.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
