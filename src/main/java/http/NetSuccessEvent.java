/*
 * Success result of a request: the caller's request code and the answer body decoded as UTF-8.
 */
package http;

public class NetSuccessEvent {
    public final int requestCode;
    public final String body;

    public NetSuccessEvent(int requestCode, String body) {
        this.requestCode = requestCode;
        this.body = body;
    }
}
