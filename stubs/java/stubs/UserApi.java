package stubs;

import java.util.Map;

/**
 * The stand-in backend's user account endpoints (login aside (in Backend): user info, help and legal texts, trade tips, register, passwords, mobile, real name). Part of the stand-in for the app's backend, for the tests and the
 * start command; not the real one.
 */
final class UserApi {

	private UserApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
	}
}
