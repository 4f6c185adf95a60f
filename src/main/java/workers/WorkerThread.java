/*
 * Thread that requests one URL and discards the response. run opens a connection, reads the status
 * code and then disconnects, so each started thread makes a single request.
 */
package workers;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends one GET to the URL; kind 2 is the only kind. */
public class WorkerThread extends Thread {
    private final String urlPath;

    public WorkerThread(int kind, String urlPath) {
        this.urlPath = urlPath;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urlPath).openConnection();
            // Reading the status code is what makes the connection send its GET and wait for the
            // reply.
            connection.getResponseCode();
            connection.disconnect();
        }
        catch(IOException exception) {
            // Network failures are only logged as warnings, so the thread ends quietly.
            Log.w("WorkerThread", "Unable to ping " + urlPath, exception);
        }
    }
}
