/*
 * Connection and read timeouts in milliseconds, 15 s and 60 s by default.
 */
package unnamed;

public final class HttpTimeouts {
    public int connectTimeout;
    public int readTimeout;

    public HttpTimeouts() {
        connectTimeout = 15000;
        readTimeout = 60000;
    }
}
