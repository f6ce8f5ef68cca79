package stubs;

import java.util.Map;

/**
 * The stand-in backend's asset endpoints (the asset overview, holdings, the 盈利宝 account, redemptions, transfers, income). Part of the stand-in for the app's backend, for the tests and the
 * start command; not the real one.
 */
final class PropertyApi {

	private PropertyApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
	}
}
