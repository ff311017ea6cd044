package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Runs the task at once when called on the main thread, else posts it to the main looper.
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs before this returns; from any other thread it runs
        // later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            postOnUiThread(runnable);
        }
    }

    public static void postOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
