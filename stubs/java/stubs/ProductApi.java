package stubs;

import java.util.Map;

/**
 * The stand-in backend's product endpoints (fund details, charts, buying, the 盈利宝 fund lists, deposit plans). Part of the stand-in for the app's backend, for the tests and the
 * start command; not the real one.
 */
final class ProductApi {

	private ProductApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
	}
}
