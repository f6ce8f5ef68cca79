package stubs;

import java.util.Map;

/**
 * The stand-in backend's money endpoints (deposits, withdrawals, bank cards and binding, trade records, messages). Part of the stand-in for the app's backend, for the tests and the
 * start command; not the real one.
 */
final class MoneyApi {

	private MoneyApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
	}
}
