/*
 * Builds absolute request URLs from the ApiUrls formats.
 */
package http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ParamUtils {

    /**
     * Must be set before the first buildParams call, and it ends with a slash because the formats
     * have none at the start.
     */
    public static String baseUrl;

    /** Fills the URL-encoded values into the relative url format and prefixes the server address. */
    public static String buildParams(String url, Object... values) {
        Object[] encoded = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            // String.valueOf runs first, so 1 becomes "1" and "" stays empty; encoding keeps an &
            // or = inside a value from splitting the query.
            encoded[i] = URLEncoder.encode(String.valueOf(values[i]), StandardCharsets.UTF_8);
        }
        return baseUrl + String.format(url, encoded);
    }
}
