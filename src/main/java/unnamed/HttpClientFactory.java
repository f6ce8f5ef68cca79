/*
 * Holds the networking setup shared by every request: timeouts and a registry mapping "https" and
 * "http" to socket factories. The constructor builds a TLS context from a bundled BKS trust store
 * for https and uses the default socket factory for http. Requests call getScheme and getConfig on
 * the single instance.
 */
package unnamed;

import android.content.Context;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.R;

import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class HttpClientFactory {
    private static HttpClientFactory instance;
    private static final String TAG = HttpClientFactory.class.getName();
    private HttpTimeouts config;
    private SchemeRegistry schemes;

    private HttpClientFactory(MyApplication application) {
        config = new HttpTimeouts();
        schemes = new SchemeRegistry();
        SSLContext sslcontext = createSslContext(application);
        SSLSocketFactory sslsocketfactory = sslcontext.getSocketFactory();
        schemes.register(new SchemeSocketSpec("https", sslsocketfactory, 443));
        SocketFactory socketfactory = SocketFactory.getDefault();
        schemes.register(new SchemeSocketSpec("http", socketfactory, 80));
    }

    /**
     * The first call creates the instance; later calls return it and ignore their argument.
     */
    public static HttpClientFactory getInstance(MyApplication application) {
        if (instance == null)
            instance = new HttpClientFactory(application);
        return instance;
    }

    public final HttpTimeouts getConfig() {
        return config;
    }

    /**
     * Looks up the URL's protocol, e.g. "https" for an https URL; returns null for a protocol not
     * registered in the constructor.
     */
    public final SchemeSocketSpec getScheme(URL url) {
        return schemes.schemes.get(url.getProtocol());

    }

    /** Builds a TLS context that trusts the certificates bundled in the raw BKS key store. */
    private static SSLContext createSslContext(Context context) {
        SSLContext sslcontext;
        try {
            KeyStore keystore = KeyStore.getInstance("BKS");
            InputStream inputstream = context.getResources().openRawResource(R.raw.origin_cacerts);
            keystore.load(inputstream, null);
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustmanagerfactory = TrustManagerFactory.getInstance(algorithm);
            trustmanagerfactory.init(keystore);
            sslcontext = SSLContext.getInstance("TLS");
            TrustManager[] trustManagers = trustmanagerfactory.getTrustManagers();
            // With no key managers the client presents no certificate of its own; the trust
            // managers check server certificates against the loaded store.
            sslcontext.init(null, trustManagers, null);
        } catch (Exception ex) {
            // Any failure loading the store or creating the context is rethrown unchecked, so the
            // first getInstance call fails with it.
            throw new RuntimeException(ex);
        }
        return sslcontext;
    }
}
