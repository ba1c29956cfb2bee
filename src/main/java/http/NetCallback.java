/*
 * Receives HttpClient results; for each request, one of the two methods is called on the main
 * thread.
 */
package http;

public interface NetCallback {
    void onNetSuccess(NetSuccessEvent event);

    void onNetError(NetErrorEvent event);
}
