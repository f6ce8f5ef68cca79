/*
 * Sends the string body as a POST over HTTP or HTTPS and buffers the whole response into an
 * HttpResponse. execute resolves the socket factory and timeouts from the HttpClientFactory set
 * through setHttpClient, writes the body, then reads in 1 KB chunks. prepare may run on another
 * thread: it sets the canceled flag and closes the streams and connection that execute keeps in
 * fields, so a cancel stops the read loop or may make blocked I/O fail.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class PostRequest extends ApiRequest {
    private static final String TAG = PostRequest.class.getName();
    private HttpClientFactory httpClient;
    private HttpURLConnection connection;
    private String charset;
    private String body;
    private OutputStream outputStream;
    private InputStream inputStream;

    public PostRequest(String url, String body, ResponseHandler responseHandler) {
        super(url, responseHandler);
        charset = "utf8";
        outputStream = null;
        inputStream = null;
        this.body = body;
    }

    @Override
    public final ResponseData execute() throws IOException {
        HttpsURLConnection httpsurlconnection;
        ResponseData responseData;

        try {
            SchemeSocketSpec scheme;
            URL requestUrl = new URL(this.url);
            scheme = httpClient.getScheme(requestUrl);

            // getScheme returns null for a protocol not registered in HttpClientFactory, such as
            // ftp; that is turned into an unchecked exception.
            if(scheme == null)
                throw new RuntimeException((new StringBuilder("scheme '")).append(requestUrl.getProtocol()).append("' not registed!!").toString());
            if(scheme.protocol.equals("https")) {
                SSLSocketFactory sslsocketfactory;
                httpsurlconnection = (HttpsURLConnection)requestUrl.openConnection();
                httpsurlconnection.setRequestMethod("POST");
                // The https spec must hold an SSLSocketFactory, which carries the context built
                // from the bundled trust store.
                sslsocketfactory = (SSLSocketFactory)scheme.socketFactory;
                httpsurlconnection.setSSLSocketFactory(sslsocketfactory);
                connection = httpsurlconnection;
            } else if(scheme.protocol.equals("http")) {
                connection = (HttpURLConnection)requestUrl.openConnection();
                connection.setRequestMethod("POST");
            }
            connection.setConnectTimeout(httpClient.getConfig().connectTimeout);
            connection.setReadTimeout(httpClient.getConfig().readTimeout);
            for (HttpHeader httpheader : headers) {
                connection.setRequestProperty(httpheader.name, httpheader.value);
            }

            connection.setDoInput(true);
            // setDoOutput must precede getOutputStream; the body is sent and its stream closed
            // before the response is read.
            connection.setDoOutput(true);
            outputStream = connection.getOutputStream();
            // The body is encoded with the charset field, "utf8", which Java accepts as an alias
            // of UTF-8.
            outputStream.write(body.getBytes(charset));
            outputStream.flush();
            outputStream.close();
            // For statuses of 400 and above HttpURLConnection throws here, so those reach the
            // caller as an IOException, not an HttpResponse.
            inputStream = connection.getInputStream();
            byte buffer[] = new byte[1024];
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            do {
                int count;
                // The flag is checked before each read, so a cancel stops reading and yields the
                // -2 response below rather than null.
                if(canceled || (count = inputStream.read(buffer)) == -1)
                    break;
                bytearrayoutputstream.write(buffer, 0, count);
            } while(true);
            inputStream.close();
            if(canceled) {
                responseData = new HttpResponse(-2, "\u8BF7\u6C42\u53D6\u6D88\uFF01");
            } else {
                buffer = bytearrayoutputstream.toByteArray();
                responseData = new HttpResponse(connection.getResponseCode(), buffer, connection.getHeaderFields(), connection.getResponseMessage());
            }

        } finally {
            // Runs on every exit, including exceptions, so the streams and connection are released
            // even when prepare never ran.
            if(outputStream != null)
                outputStream.close();
            if(inputStream != null)
                inputStream.close();
            if(connection != null)
                connection.disconnect();
        }
        return responseData;
    }

    @Override
    public final String getMethod() {
        return "POST";
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    /** Marks the request as cancelled and releases the streams and connection. */
    @Override
    public final void prepare() {
        canceled = true;
        // Close failures are ignored so the output stream and connection are still released.
        if(inputStream != null) {
            try {
                inputStream.close();
            }
            catch(IOException e) {
            }
        }
        if(outputStream != null) {
            try {
                outputStream.close();
            }
            catch(IOException e) {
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
