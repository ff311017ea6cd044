/*
 * Logs an error at error level. When ConfigManager holds a report URL, it also sends the error as
 * a form POST from a new thread, so report returns without waiting on the network.
 */
package ir.tapsell.plus.report;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import ir.tapsell.plus.Logger;
import ir.tapsell.plus.Utils;
import ir.tapsell.plus.config.ConfigManager;

/**
 * Logs an error and posts it, form encoded, to ConfigManager's errorReportUrl.
 */
public class ErrorReporter {

    public static void report(Activity activity, String message, String type) {
        Logger.error("ErrorReporter", type + ": " + message);
        // Read on every call, so setting or clearing the URL takes effect from the next report on.
        final String url = ConfigManager.getInstance().errorReportUrl;
        // A null or empty URL stops after the log line, and the activity is never touched.
        if (Utils.isEmpty(url))
            return;

        // Read on the calling thread, before the background thread starts.
        final String packageName = activity.getPackageName();
        new Thread(() -> {
            try {
                // Each value is URL-encoded as UTF-8, so "applovin imp error" becomes
                // "applovin+imp+error" in the body.
                byte[] body = ("type=" + URLEncoder.encode(type, "UTF-8")
                        + "&message=" + URLEncoder.encode(message, "UTF-8")
                        + "&packageName=" + URLEncoder.encode(packageName, "UTF-8")).getBytes("UTF-8");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // try-with-resources closes the body stream before the response is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                // getResponseCode completes the exchange and waits for the server's status.
                Logger.log(false, "ErrorReporter", "report sent: HTTP " + connection.getResponseCode());
                connection.disconnect();
            } catch (IOException e) {
                // A failed send is only logged and is not retried.
                Logger.error("ErrorReporter", "report failed: " + e);
            }
        }).start();
    }
}
