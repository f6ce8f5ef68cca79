/*
 * Decodes a successful body as text in the charset named by the Content-Type header, defaulting to
 * UTF-8, and passes it to onSuccess; unsupported charsets and failures both go to onError with a
 * status and message.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class StringResponseHandler extends ResponseHandler {
    @Override
    public final void onSuccess(int statusCode, String message, Map<String, List<String>> headers, byte[] body) {
        String charsetName = "UTF8";
        if(headers != null) {
            // Looked up by the exact key, so a header stored under another letter case is not
            // found and UTF-8 is used.
            List list = headers.get("Content-Type");
            if(list == null || list.isEmpty())
                charsetName = "UTF8";
            else {
                charsetName = "UTF8";
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    String headerValue = (String) iterator.next();
                    String attrs[] = headerValue.split(";");
                    int count = attrs.length;

                    for (int index = 0; index < count; index++) {
                        String attr = attrs[index].trim();
                        // Strips the word, equals signs, quotes and whitespace; e.g. '
                        // charset="ISO-8859-1"' trims and reduces to ISO-8859-1. When several
                        // values carry a charset, the last one wins.
                        if (attr.startsWith("charset")) {
                            String regex = "charset";
                            String replacement = "";
                            charsetName = attr.replaceAll(regex, replacement);
                            regex = "=";
                            replacement = "";
                            charsetName = charsetName.replaceAll(regex, replacement);
                            regex = "\"";
                            replacement = "";
                            charsetName = charsetName.replaceAll(regex, replacement);
                            regex = "\\s+";
                            replacement = "";
                            charsetName = charsetName.replaceAll(regex, replacement);
                        }
                    }
                }

            }
        }
        try {
            onSuccess(new String(body, charsetName));
        } catch (UnsupportedEncodingException e) {
            // A charset name the JVM does not know reports the success status and message as an
            // error instead.
            onError(statusCode, message);
        }

    }

    @Override
    public final void handleFailure(ResponseData responseData, Exception ex) {
        onError(responseData.getStatusCode(), responseData.getMessage());
    }

    protected abstract void onError(int statusCode, String message);

    protected abstract void onSuccess(String response);
}
