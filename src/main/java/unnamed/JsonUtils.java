/*
 * Wraps Gson to read, write and patch JSON, building a new Gson on each call. Exceptions are
 * turned into fallback values rather than thrown.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Map;

/**
 * JSON工具类
 * 
 */
public final class JsonUtils {
	private static final String TAG = JsonUtils.class.getName();

	/**
	 * Any parse failure returns the fixed ret -2 error JSON parsed into clazz instead of
	 * throwing. Fields that clazz lacks are dropped.
	 */
	public static final <T> T fromJson(String json, Class<T> clazz) {
		Gson gson = new Gson();
		T object = null;
		try {
			object = gson.fromJson(json, clazz);
		} catch (Exception e) {
			String tempJson = "{\"ret\":-2,\"msg\":\"JSON解析异常!\"}";
			object = gson.fromJson(tempJson,
					clazz);
		}
		return object;
	}

	public static String toJson(Object object) {
		Gson gson = new Gson();
		String json;
		try {
			json = gson.toJson(object);
		} catch (Exception e) {
			// The fallback uses the key retcode, while fromJson's fallback uses ret.
			json = "{\"retcode\":-2,\"msg\":\"JSON解析异常!\"}";
		}
		return json;
	}

	public static String replaceJsonField(String json, String field, Object value) {
		String result = json;
		Gson gson = new Gson();
		try {
			Map<String, Object> map = gson.fromJson(json, new MapTypeToken().getType());
			// Only an existing top-level key is replaced, so a missing field leaves the content as
			// it was. Gson reads numbers into this Object map as Double, so an integer 1 is
			// written back as 1.0.
			if (map.containsKey(field)) {
				map.put(field, value);
			}
			
			result = gson.toJson(map);
 		}catch (Exception e) {
		}
		return result;
	}
}
