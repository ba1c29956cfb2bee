/*
 * A single shared client: get runs a blocking fetch on a cached thread pool and posts the result
 * or error back through a main-looper Handler, so callbacks always run on the UI thread.
 * ImageLoader reuses the same executor, Handler and fetch.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** GET requests off the main thread, answered on the main thread. */
public class HttpClient {

    private static final HttpClient INSTANCE = new HttpClient();
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler main = new Handler(Looper.getMainLooper());

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * requestCode comes back unchanged in either event, so one callback can tell its requests
     * apart.
     */
    public void get(int requestCode, String url, NetCallback callback) {
        executor.execute(() -> {
            try {
                String body = new String(fetch(url), StandardCharsets.UTF_8);
                main.post(() -> callback.onNetSuccess(new NetSuccessEvent(requestCode, body)));
            } catch (IOException e) {
                main.post(() -> callback.onNetError(new NetErrorEvent(requestCode, e.toString())));
            }
        });
    }

    /** The body of a 2xx answer; any other answer throws. */
    public static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Integer division maps 200 to 299 to 2, so any other status, such as 404 or 301, throws.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            // The whole body is read into memory, and try-with-resources closes the stream
            // afterwards.
            return in.readAllBytes();
        }
    }
}
