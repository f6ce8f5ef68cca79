/*
 * Builds absolute request URLs by prefixing a path with the fixed https host and port 443,
 * optionally followed by a query string.
 */
package unnamed;

import java.util.Map;

public final class UrlBuilder {
    public static String buildUrl(String url) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://")
                .append("backend.example:")
                .append(443)
                .append(url);
        return stringBuilder.toString();
    }

    public static String buildUrl(String url, Map<String, Object> params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://")
                .append("backend.example:")
                .append(443)
                .append(url);
        // A null or empty map adds no '?'; otherwise entries are joined with '&' in the map's
        // iteration order, e.g. {page=2, size=10} gives '?page=2&size=10'. Keys and values are
        // appended as is, without URL encoding.
        if (params != null && !params.isEmpty()) {
            stringBuilder.append("?");
            boolean first = true;
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (!first) {
                    stringBuilder.append("&");
                } else {
                    first = false;
                }
                stringBuilder.append(param.getKey()).append("=").append(param.getValue().toString());
            }
        }
        return stringBuilder.toString();
    }
}
