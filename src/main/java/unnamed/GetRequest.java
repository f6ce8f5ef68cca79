/*
 * Performs an HTTP or HTTPS GET and buffers the whole response body into an HttpResponse. execute
 * picks the connection type from the scheme registered in the HttpClientFactory, which
 * setHttpClient must supply beforehand, then applies its timeouts and the request headers and
 * reads in 1 KB chunks. prepare may be called from another thread: it sets the shared canceled
 * flag and closes the stream and connection that execute keeps in fields, so the two methods share
 * that state.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class GetRequest extends ApiRequest {
    private static final String TAG = PostRequest.class.getName();
    private HttpClientFactory httpClient;
    private HttpURLConnection connection;
    private InputStream inputStream;
    private String charset;

    public GetRequest(String url, ResponseHandler responseHandler) {
        super(url, responseHandler);
        charset = "utf8";
    }

    @Override
    public final ResponseData execute() throws IOException {
        SchemeSocketSpec scheme;
        HttpsURLConnection httpsurlconnection;

        try {
            URL requestUrl = new URL(url);
            scheme = httpClient.getScheme(requestUrl);
            // An unregistered protocol such as ftp makes getScheme return null, which is turned
            // into an unchecked exception here.
            if (scheme == null)
                throw new RuntimeException((new StringBuilder("scheme '")).append(requestUrl.getProtocol()).append("' not registed!!").toString());
            if (scheme.protocol.equals("https")) {
                SSLSocketFactory sslsocketfactory;
                httpsurlconnection = (HttpsURLConnection)requestUrl.openConnection();
                httpsurlconnection.setRequestMethod("GET");
                // The https spec must hold an SSLSocketFactory; it carries the context built in
                // HttpClientFactory, so server certificates are checked against the bundled store.
                sslsocketfactory = (SSLSocketFactory)scheme.socketFactory;
                httpsurlconnection.setSSLSocketFactory(sslsocketfactory);
                connection = httpsurlconnection;
			} else if (scheme.protocol.equals("http")) {
				connection = (HttpURLConnection) requestUrl.openConnection();
				connection.setRequestMethod("GET");
			}
            connection.setConnectTimeout(httpClient.getConfig().connectTimeout);
            connection.setReadTimeout(httpClient.getConfig().readTimeout);
            for (HttpHeader httpheader : headers) {
                connection.setRequestProperty(httpheader.name, httpheader.value);
            }

            connection.setDoInput(true);
            // HttpURLConnection throws from getInputStream for statuses of 400 and above, so those
            // responses reach the caller as an IOException rather than an HttpResponse.
            inputStream = connection.getInputStream();
            byte buffer[] = new byte[1024];
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            HttpResponse httpresponse;
            do {
                int count;
                if((count = inputStream.read(buffer)) == -1)
                    break;
                // A cancel seen between reads returns null instead of a response; a cancel seen
                // only after the last read is reported below as status -2 with a fixed message.
                if(isCanceled())
                    return null;
                bytearrayoutputstream.write(buffer, 0, count);
            } while(true);
            inputStream.close();
            if(canceled) {
                httpresponse = new HttpResponse(-2, "\u8BF7\u6C42\u53D6\u6D88\uFF01");
            } else {
                buffer = bytearrayoutputstream.toByteArray();
                httpresponse = new HttpResponse(connection.getResponseCode(), buffer, connection.getHeaderFields(), connection.getResponseMessage());
            }
            return httpresponse;

        } finally {
            // Runs on every exit, including exceptions and the cancelled null return, so the
            // stream and connection are released in each case.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    public final String getMethod() {
        return "GET";
    }

    /** Marks the request as cancelled and releases the stream and connection. */
    @Override
    public final void prepare() {
        canceled = true;
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
        if(connection != null)
            connection.disconnect();
    }

    @Override
    public final void setHttpClient(HttpClientFactory httpclientfactory) {
        httpClient = httpclientfactory;
    }
}
