package unnamed;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

/**
 * The constructor that runs depends on the argument's static type; an SSLSocketFactory selects the
 * second one.
 */
public final class SchemeSocketSpec {
    public String protocol;
    public SocketFactory socketFactory;
    private int port;

    public SchemeSocketSpec(String protocol, SocketFactory socketFactory, int i) {
        this.protocol = protocol;
        this.socketFactory = socketFactory;
        port = 80;
    }

    public SchemeSocketSpec(String protocol, SSLSocketFactory sslsocketfactory, int i) {
        this.protocol = protocol;
        socketFactory = sslsocketfactory;
        port = 443;
    }
}
