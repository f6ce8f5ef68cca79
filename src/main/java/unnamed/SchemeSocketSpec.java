/*
 * Pairs a protocol name with the socket factory that requests use for it.
 */
package unnamed;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

public final class SchemeSocketSpec {
    public String protocol;
    public SocketFactory socketFactory;
    private int port;

    public SchemeSocketSpec(String protocol, SocketFactory socketFactory, int port) {
        this.protocol = protocol;
        this.socketFactory = socketFactory;
        this.port = 80;
    }

    /**
     * Chosen over the first constructor whenever the argument's static type is SSLSocketFactory,
     * as for the https spec in HttpClientFactory.
     */
    public SchemeSocketSpec(String protocol, SSLSocketFactory sslSocketFactory, int port) {
        this.protocol = protocol;
        socketFactory = sslSocketFactory;
        this.port = 443;
    }
}
