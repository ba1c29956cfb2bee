/*
 * One Gson instance reused by every parse in the app.
 */
package utils;

import com.google.gson.Gson;

public class JsonParser {

    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
