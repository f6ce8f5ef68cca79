/*
 * Holds one response's status code, message, body and headers behind the ResponseData accessors.
 * The two-argument constructor makes a response without body or headers, used for cancellation
 * (-2) and for the synthetic failures -1, 408 and 601.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpResponse extends ResponseData {
    private static final String TAG = HttpResponse.class.getName();
    private Map<String, List<String>> headers;
    private int statusCode;
    private byte body[];
    private String message;

    public HttpResponse(int statusCode, byte[] body, Map<String, List<String>> headers, String message) {
        // Headers are copied into a map owned by this object, so later changes to the caller's map
        // do not show here; a null map leaves it empty.
        this.headers = new HashMap<String, List<String>>();
        this.statusCode = statusCode;
        this.body = body;
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.message = message;
    }

    public HttpResponse(int statusCode, String message) {
        this(statusCode, null, null, message);
    }

    @Override
    public final byte[] getBody() {
        return body;
    }

    @Override
    public final int getStatusCode() {
        return statusCode;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final List<String> getHeader(String header) {
        return headers.get(header);
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public final void copyFrom(ResponseData responseData) {
        statusCode = responseData.getStatusCode();
        message = responseData.getMessage();
        // The body is copied into a new array; when the source has no body, the existing body is
        // kept.
        if(responseData.getBody() != null) {
            body = new byte[responseData.getBody().length];
            System.arraycopy(responseData.getBody(), 0, body, 0, responseData.getBody().length);
        }
        headers.clear();
        headers.putAll(responseData.getHeaders());
    }

}
