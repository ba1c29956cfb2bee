/*
 * Failure result of a request: the caller's request code and the exception text.
 */
package http;

public class NetErrorEvent {
    public final int requestCode;
    public final String message;

    public NetErrorEvent(int requestCode, String message) {
        this.requestCode = requestCode;
        this.message = message;
    }
}
