/*
 * Read-only view of a response's status code, message, body and headers, plus copyFrom to
 * overwrite one response with another's values.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public abstract class ResponseData {

    public ResponseData() {
    }

    public abstract byte[] getBody();

    public abstract void copyFrom(ResponseData response);

    public abstract int getStatusCode();

    public abstract String getMessage();

    public abstract List<String> getHeader(String key);

    public abstract Map<String, List<String>> getHeaders();
}
