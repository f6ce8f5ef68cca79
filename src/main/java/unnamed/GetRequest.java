package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * GET over HttpURLConnection using the scheme's socket factory and the shared timeouts.
 */
public final class GetRequest extends ApiRequest {
    private static final String TAG = PostRequest.class.getName();
    private HttpClientFactory httpClient;
    private HttpURLConnection connection;
    private InputStream inputStream;
    private String charset;

    public GetRequest(String s, ResponseHandler responseHandler) {
        super(s, responseHandler);
        charset = "utf8";
    }

    /**
     * Returns null when cancelled mid-read, and a -2 response when cancelled after the body is
     * fully read. HTTP error statuses make getInputStream throw IOException, so they surface as
     * exceptions rather than responses.
     */
    @Override
    public final ResponseData execute() throws IOException {
        String s;
        ResponseData responseData;
        s = TAG;
        StringBuilder stringBuilder = new StringBuilder("GET url --> ");
        stringBuilder.append(url);

        SchemeSocketSpec scheme;
        HttpsURLConnection httpsurlconnection;

        try {
            URL url2 = new URL(url);
            scheme = httpClient.getScheme(url2);
            if (scheme == null)
                throw new RuntimeException((new StringBuilder("scheme '")).append(url2.getProtocol()).append("' not registed!!").toString());
            // For https, the scheme's factory replaces the default, so only the bundled trust
            // store applies.
            if (scheme.protocol.equals("https")) {
                SSLSocketFactory sslsocketfactory;
                httpsurlconnection = (HttpsURLConnection)url2.openConnection();
                httpsurlconnection.setRequestMethod("GET");
                sslsocketfactory = (SSLSocketFactory)scheme.socketFactory;
                httpsurlconnection.setSSLSocketFactory(sslsocketfactory);
                connection = httpsurlconnection;
			} else if (scheme.protocol.equals("http")) {
				connection = (HttpURLConnection) url2.openConnection();
				connection.setRequestMethod("GET");
			}
            connection.setConnectTimeout(httpClient.getConfig().connectTimeout);
            connection.setReadTimeout(httpClient.getConfig().readTimeout);
            // Headers must be set before getInputStream, which sends the request.
            for (HttpHeader httpheader : headers) {
                connection.setRequestProperty(httpheader.name, httpheader.value);
            }

            connection.setDoInput(true);
            inputStream = connection.getInputStream();
            byte abyte0[] = new byte[1024];
            ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
            HttpResponse httpresponse;
            // Reads in 1 KB chunks; cancellation is checked after each chunk is read.
            do {
                int j;
                if((j = inputStream.read(abyte0)) == -1)
                    break;
                if(isCanceled())
                    return null;
                bytearrayoutputstream.write(abyte0, 0, j);
            } while(true);
            inputStream.close();
            if(canceled) {
                httpresponse = new HttpResponse(-2, "\u8BF7\u6C42\u53D6\u6D88\uFF01");
            } else {
                abyte0 = bytearrayoutputstream.toByteArray();
                String s1 = TAG;
                StringBuilder stringbuilder3 = (new StringBuilder("response Data --> ")).append(new String(abyte0, "utf8"));
                // Status and headers are read after the body, once the exchange is complete.
                httpresponse = new HttpResponse(connection.getResponseCode(), abyte0, connection.getHeaderFields(), connection.getResponseMessage());
            }
            responseData = httpresponse;
            return responseData;

        } finally {
            // Runs on every exit, including the early null return and exceptions.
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
        // Can run on the RequestRunner thread while execute() is blocked; closing the stream and
        // disconnecting is what can end that read.
        canceled = true;
        if(inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                String s1 = TAG;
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
