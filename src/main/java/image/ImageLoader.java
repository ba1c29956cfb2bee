/*
 * Loads an image from a URL into an ImageView off the main thread, using HttpClient's pool and
 * fetch, then sets the result on the main thread. A failed fetch or undecodable bytes end with the
 * error drawable, or with the view unchanged when errorId is 0.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;

import http.HttpClient;

public class ImageLoader {

    public static void display(String url, ImageView view) {
        displayWithPlaceholder(url, view, 0, 0);
    }

    /** Shows placeholderId while loading and errorId when the image can't be had; 0 shows none. */
    public static void displayWithPlaceholder(String url, ImageView view, int placeholderId, int errorId) {
        // With 0, the view keeps whatever it showed before, as it does through display.
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        HttpClient client = HttpClient.getInstance();
        client.executor.execute(() -> {
            Bitmap bitmap = null;
            try {
                byte[] data = HttpClient.fetch(url);
                // decodeByteArray returns null for bytes that are not an image, and that case is
                // handled like a failed fetch.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (IOException ignored) {
            }
            // A final copy, because the lambda cannot capture bitmap, which is reassigned.
            Bitmap result = bitmap;
            client.main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            });
        });
    }
}
