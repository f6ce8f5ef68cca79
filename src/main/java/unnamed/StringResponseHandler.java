package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class StringResponseHandler extends ResponseHandler {
    @Override
    public final void onSuccess(int i, String s, Map<String, List<String>> map, byte[] abyte0) {
        // The charset comes from the Content-Type header and defaults to UTF8 when the header is
        // missing or has no charset parameter.
        String s1 = "UTF8";
        if(map != null) {
            // The lookup is case-sensitive, so only the exact key "Content-Type" matches.
            List list = (List)map.get("Content-Type");
            if(list == null || list.isEmpty())
                s1 = "UTF8";
            else {
                s1 = "UTF8";
                // Every header value and every segment is scanned, so the last charset parameter
                // found wins.
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    String charset = (String) iterator.next();
                    String attrs[] = charset.split(";");
                    int k = attrs.length;

                    for (int i2 = 0; i2 < k; i2++) {
                        String attr = attrs[i2].trim();
                        if (attr.startsWith("charset")) {
                            // Example: ` charset = "UTF-8"` becomes `UTF-8`, because the word,
                            // '=', quotes and whitespace are all stripped.
                            String regex = "charset";
                            String replacement = "";
                            s1 = attr.replaceAll(regex, replacement);
                            regex = "=";
                            replacement = "";
                            s1 = s1.replaceAll(regex, replacement);
                            regex = "\"";
                            replacement = "";
                            s1 = s1.replaceAll(regex, replacement);
                            regex = "\\s+";
                            replacement = "";
                            s1 = s1.replaceAll(regex, replacement);
                        }
                    }
                }

            }
        }
        try {
            onSuccess(new String(abyte0, s1));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name reports an error carrying the success status and message.
            onError(i, s);
        }

    }

    @Override
    public final void handleFailure(ResponseData responseData, Exception ex) {
        onError(responseData.getStatusCode(), responseData.getMessage());
    }

    protected abstract void onError(int i, String s);

    protected abstract void onSuccess(String s);
}
