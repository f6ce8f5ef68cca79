/*
 * Gson type token for Map<String, Object>, used when replaceJsonField parses generic JSON.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
