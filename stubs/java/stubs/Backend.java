/*
 * The STAND-IN for the app's backend (used by the tests and by the start command), not the real backend.
 * The real one can't be had, so this small NanoHTTPD server answers what the app asks, computed from the
 * in-memory State seeded from stubs/seed.json:
 *   - https://backend.example:443/api/...  (127.0.0.1:443, TLS with stubs/backend.p12, whose certificate is
 *     the one in src/main/res/raw/origin_cacerts);
 *   - http://update.example/... and http://mobilead.example/...  (127.0.0.1:80, plain HTTP).
 * stubs/hosts maps those names to 127.0.0.1 (surefire passes -Djdk.net.hosts.file=stubs/hosts).
 * Backend.start() starts it once per JVM; main() runs it alone until killed.
 * To add an endpoint: write a method "static Object name(Req q)" and register it in the static block.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {
	/** Spelled exactly so: the app looks the header up case-sensitively and reads the charset from it. */
	public static final String JSON = "application/json;charset=UTF-8";
	public static final String HOST = "127.0.0.1";
	public static final int HTTPS_PORT = 443, HTTP_PORT = 80;

	/** ret values: 0 success; 10004 session missing or expired (the app then logs in again by itself). */
	public static final int OK = 0, SESSION = 10004, BAD_PARAM = 1001, BAD_LOGIN = 1002, FROZEN = 1003,
			NOT_FOUND = 1004, NO_ROUTE = 404, INTERNAL = 9999;
	static final int MAX_FAILS = 5;
	static final long FREEZE_MS = 30 * 60 * 1000L;

	/** Directory of seed.json and backend.p12 (the tests and the start command run in the project root). */
	static final Path DIR = Paths.get(System.getProperty("stubs.dir", "stubs"));
	static final char[] KEY_PASS = "stubpass".toCharArray();
	static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private static State state;
	private static NanoHTTPD https, http;

	// ------------------------------------------------------------------ routes

	public interface Handler {
		Object handle(Req q) throws Exception;
	}

	/** "METHOD /path" → handler; a path segment "{name}" matches any segment and is read by q.param(name). */
	static final Map<String, Handler> API = new LinkedHashMap<>(), WEB = new LinkedHashMap<>();

	static {
		// backend.example (https, replies wrapped in {ret,msg,data})
		API.put("POST /api/user/login", Backend::login);
		API.put("GET /api/fund/recommendlist", Backend::recommendList);
		API.put("POST /api/fund/fundlist", Backend::fundList);
		API.put("POST /api/money/moneylist", Backend::moneyList);
		API.put("GET /image/banks/m/{file}", Backend::bankLogo);
		// update.example and mobilead.example (plain http, replies as they are)
		WEB.put("GET /update", Backend::updateInfo);
		WEB.put("GET /apk", Backend::apk);
		WEB.put("GET /showAppList", Backend::appList);
		WEB.put("GET /icon/{file}", Backend::appIcon);
		// each area's endpoints
		UserApi.register(API);
		ProductApi.register(API);
		PropertyApi.register(API);
		MoneyApi.register(API);
	}

	// ------------------------------------------------------------------ start, state

	/** Starts both servers once per JVM (later calls do nothing). */
	public static synchronized void start() {
		if (https != null) return;
		try {
			state = State.load(DIR.resolve("seed.json"));
			KeyStore ks = KeyStore.getInstance("PKCS12");
			try (InputStream in = Files.newInputStream(DIR.resolve("backend.p12"))) {
				ks.load(in, KEY_PASS);
			}
			// the first TLS provider: Conscrypt under Robolectric (the JDK's own then fails on its EC parameters)
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, KEY_PASS);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			Server secure = new Server(HTTPS_PORT, API, true);
			secure.makeSecure(tls.getServerSocketFactory(), null);
			secure.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
			Server plain = new Server(HTTP_PORT, WEB, false);
			try {
				plain.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
			} catch (IOException e) {
				secure.stop();
				throw e;
			}
			https = secure;
			http = plain;
			log("listening on https://" + HOST + ":" + HTTPS_PORT + " and http://" + HOST + ":" + HTTP_PORT);
		} catch (IOException | GeneralSecurityException e) {
			throw new IllegalStateException("stand-in backend failed to start: " + e, e);
		}
	}

	/** Stops both servers (start() may then be called again). */
	public static synchronized void stop() {
		if (https != null) https.stop();
		if (http != null) http.stop();
		https = http = null;
	}

	/** Puts the state back to the seed (sessions and SMS codes are dropped too). */
	public static synchronized void reset() {
		try {
			state = State.load(DIR.resolve("seed.json"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The live state, for tests: users, sessions, state().lastSmsCode(mobile), ... Lock on Backend.class to change it. */
	public static synchronized State state() {
		return state;
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		Thread.currentThread().join();
	}

	// ------------------------------------------------------------------ backend.example endpoints

	/** {loginname, passwd: md5, lowpassword: md5 of the lower-cased password} → UserInfoData. */
	static Object login(Req q) {
		String name = q.need("loginname"), passwd = q.need("passwd"), low = q.param("lowpassword");
		State.User u = state.user(name);
		if (u == null) throw new Fail(BAD_LOGIN, "用户名或密码错误");
		long now = System.currentTimeMillis();
		if (u.frozenUntil > now) {
			long secs = (u.frozenUntil - now + 999) / 1000;
			throw new Fail(FROZEN, "登录密码错误次数过多，账户已锁定，请" + ((secs + 59) / 60) + "分钟后再试",
					map("failtimes", u.failtimes, "frozenremainseconds", secs));
		}
		// Older accounts took passwords without regard to case: their lower-cased md5 is accepted too.
		boolean ok = passwd.equalsIgnoreCase(u.passwd) || (low != null && low.equalsIgnoreCase(u.lowpassword));
		if (!ok) {
			u.failtimes++;
			if (u.failtimes >= MAX_FAILS) {
				u.frozenUntil = now + FREEZE_MS;
				throw new Fail(FROZEN, "登录密码错误次数过多，账户已锁定，请" + (FREEZE_MS / 60000) + "分钟后再试",
						map("failtimes", u.failtimes, "frozenremainseconds", FREEZE_MS / 1000));
			}
			throw new Fail(BAD_LOGIN, "登录密码错误，您还可以尝试" + (MAX_FAILS - u.failtimes) + "次",
					map("failtimes", u.failtimes, "frozenremainseconds", 0));
		}
		u.failtimes = 0;
		u.frozenUntil = 0;
		return map("userid", u.userid, "username", u.username, "sessionid", state.newSession(u),
				"mobileno", u.mobileno, "integralmobile", u.integralmobile, "custno", u.custno, "ssoid", u.ssoid,
				"hasidinfo", u.hasidinfo, "needmobile", u.needmobile, "needidnumber", u.needidnumber,
				"needMerge", u.needMerge, "needtradepassword", u.needtradepassword, "openstatus", u.openstatus,
				"failtimes", u.failtimes, "frozenremainseconds", 0);
	}

	/** The carousel of the product tab: the products marked recommend → {funds:[FundProduct]}. */
	static Object recommendList(Req q) {
		String navdate = State.navDate().format(State.YMD);
		List<Object> funds = new ArrayList<>();
		for (State.Product p : state.products)
			if (p.recommend)
				funds.add(map("fundname", p.fundname, "fundcode", p.fundcode, "producttype", p.producttype(),
						"day7profitrate", p.day7profitrate, "chargerate", p.chargerate, "basefund", p.basefund(),
						"profitrate", p.profitrate, "navdate", navdate));
		return map("funds", funds);
	}

	/** 活期: the money funds, 盈利宝 base funds included → {funds:[MoneyFundItem]}. */
	static Object fundList(Req q) {
		return map("funds", moneyFundItems(state.products("ylb", "huoqi")));
	}

	/** 定期: the fixed-term products → {moneylist:[MoneyFundItem]}. */
	static Object moneyList(Req q) {
		return map("moneylist", moneyFundItems(state.products("dingqi")));
	}

	static List<Object> moneyFundItems(List<State.Product> products) {
		List<Object> out = new ArrayList<>();
		for (State.Product p : products)
			out.add(map("fundcode", p.fundcode, "fundname", p.fundname, "fundtype", p.fundtype,
					"fundtypename", p.fundtypename, "risklevel", p.risklevel, "productday", p.productday,
					"day7profitrate", num(p.day7profitrate), "profitrate", num(p.profitrate),
					"nav", nav(p.nav), "totalnav", nav(p.totalnav), "dayrate1", num(p.dayrate1),
					"growthrate", num(p.growthrate), "weekrate1", num(p.weekrate1),
					"buymin", num(p.buymin), "buynum", p.buynum));
		return out;
	}

	/** /image/banks/m/{channelno}.png: a small logo in the bank's own colour. */
	static Object bankLogo(Req q) throws IOException {
		String channelno = q.param("file").replaceFirst("\\.png$", "");
		if (state.bank(channelno) == null) throw new Fail(NOT_FOUND, "银行不存在");
		return new Raw("image/png", png(32, new Color(channelno.hashCode() & 0xffffff)));
	}

	// ------------------------------------------------------------------ update.example, mobilead.example

	/** ?productId=&productVer=&device=&platform= → UpdateInfo, from the version sent vs the seed's latest. */
	static Object updateInfo(Req q) {
		State.Update up = state.update;
		String ver = q.param("productVer");
		if (ver == null || ver.isEmpty())
			return new Raw(JSON, GSON.toJson(map("retCode", 0, "isNeedUpdate", 0, "isNeedForceUpdate", 0)));
		boolean need = compareVersions(ver, up.version) < 0;
		boolean force = need && up.minVersion != null && compareVersions(ver, up.minVersion) < 0;
		byte[] apk = apkBytes(up.version);
		return new Raw(JSON, GSON.toJson(map("retCode", 1, "isNeedUpdate", need ? 1 : 0,
				"isNeedForceUpdate", force ? 1 : 0, "apkMd5", State.md5(apk), "apkSize", String.valueOf(apk.length),
				"updateUrl", "http://update.example/apk?productname=ylb_" + up.version + ".apk",
				"updateContent", up.content, "updateVersion", up.version)));
	}

	/** The package of the latest version (its md5 and size are the ones updateInfo announces). */
	static Object apk(Req q) throws IOException {
		return new Raw("application/vnd.android.package-archive", apkBytes(state.update.version));
	}

	/** {"retCode":1,"productList":[{productName, productDetailInfo, productIconUrl, productDownUrl}]} */
	static Object appList(Req q) {
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < state.apps.size(); i++) {
			State.App a = state.apps.get(i);
			list.add(map("productName", a.productName, "productDetailInfo", a.productDetailInfo,
					"productIconUrl", "http://mobilead.example/icon/" + i + ".png", "productDownUrl", a.productDownUrl));
		}
		// no app to recommend: retCode 0, which the app shows as a data error
		return new Raw(JSON, GSON.toJson(map("retCode", list.isEmpty() ? 0 : 1, "productList", list)));
	}

	static Object appIcon(Req q) throws IOException {
		String file = q.param("file");
		int i = file.matches("\\d+\\.png") ? Integer.parseInt(file.substring(0, file.length() - 4)) : -1;
		if (i < 0 || i >= state.apps.size()) return new Raw(404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
		return new Raw("image/png", png(48, Color.decode(state.apps.get(i).color)));
	}

	// ------------------------------------------------------------------ request, replies

	/** One request: the JSON body's top-level keys, the query parameters and the path's {name} segments. */
	public static final class Req {
		public final String method, path;
		public final JsonObject body;
		public final Map<String, String> query = new HashMap<>(), vars = new HashMap<>();

		Req(NanoHTTPD.IHTTPSession s, Map<String, String> vars) throws IOException {
			method = s.getMethod().name();
			path = s.getUri();
			this.vars.putAll(vars);
			for (Map.Entry<String, List<String>> e : s.getParameters().entrySet())
				if (!e.getValue().isEmpty()) query.put(e.getKey(), e.getValue().get(0));
			String len = s.getHeaders().get("content-length");
			JsonObject b = new JsonObject();
			if (len != null && Integer.parseInt(len.trim()) > 0) {
				byte[] raw = new byte[Integer.parseInt(len.trim())];
				int n = 0;
				for (int r; n < raw.length && (r = s.getInputStream().read(raw, n, raw.length - n)) > 0; ) n += r;
				String text = new String(raw, 0, n, StandardCharsets.UTF_8).trim();
				if (text.startsWith("{")) b = JsonParser.parseString(text).getAsJsonObject();
			}
			body = b;
		}

		/** A parameter from the JSON body, else the query, else the path; null when absent. */
		public String param(String key) {
			JsonElement e = body.get(key);
			if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
			String v = query.get(key);
			return v != null ? v : vars.get(key);
		}

		public String need(String key) {
			String v = param(key);
			if (v == null || v.trim().isEmpty()) throw new Fail(BAD_PARAM, "缺少参数：" + key);
			return v.trim();
		}

		public double amount(String key) {
			try {
				return Double.parseDouble(need(key));
			} catch (NumberFormatException e) {
				throw new Fail(BAD_PARAM, "金额格式不正确");
			}
		}

		/** The user of the request's sessionid (and userid, when sent); 10004 when missing or unknown. */
		public State.User user() {
			State.User u = state.session(param("sessionid"));
			String userid = param("userid");
			if (u == null || (userid != null && !userid.isEmpty() && !userid.equals(u.userid)))
				throw new Fail(SESSION, "您的安全登录已经到期，为了保护您的账户安全，请重新登录");
			return u;
		}
	}

	/** A failure reply {ret (non-zero), msg, data}. */
	public static final class Fail extends RuntimeException {
		public final int ret;
		public final Object data;

		public Fail(int ret, String msg) { this(ret, msg, null); }

		public Fail(int ret, String msg, Object data) {
			super(msg);
			this.ret = ret;
			this.data = data;
		}
	}

	/** A success reply with its own msg (a handler may also just return its data: msg is then "成功"). */
	public static final class Ok {
		final String msg;
		final Object data;

		public Ok(String msg, Object data) {
			this.msg = msg;
			this.data = data;
		}
	}

	/** A reply sent as it is, outside the {ret,msg,data} envelope (images, the apk, the plain-http JSON). */
	public static final class Raw {
		final int status;
		final String mime;
		final byte[] bytes;

		public Raw(String mime, byte[] bytes) { this(200, mime, bytes); }
		public Raw(String mime, String text) { this(200, mime, text.getBytes(StandardCharsets.UTF_8)); }

		public Raw(int status, String mime, byte[] bytes) {
			this.status = status;
			this.mime = mime;
			this.bytes = bytes;
		}
	}

	static final class Server extends NanoHTTPD {
		final Map<String, Handler> routes;
		final boolean envelope;

		Server(int port, Map<String, Handler> routes, boolean envelope) {
			super(HOST, port);
			this.routes = routes;
			this.envelope = envelope;
		}

		@Override
		protected boolean useGzipWhenAccepted(Response r) {
			return false;
		}

		@Override
		public Response serve(IHTTPSession s) {
			String method = s.getMethod().name(), path = s.getUri();
			Map<String, String> vars = new HashMap<>();
			Handler h = match(routes, method, path, vars);
			Object out;
			int status = 200;
			if (h == null) {
				status = 404;
				out = new Fail(NO_ROUTE, "接口不存在：" + method + " " + path);
			} else {
				try {
					Req q = new Req(s, vars);
					synchronized (Backend.class) {
						out = h.handle(q);
					}
				} catch (Fail f) {
					out = f;
				} catch (Exception e) {
					e.printStackTrace();
					status = 500;
					out = new Fail(INTERNAL, "系统繁忙，请稍后再试");
				}
			}
			Raw raw;
			if (out instanceof Raw) {
				raw = (Raw) out;
			} else {
				Map<String, Object> env = new LinkedHashMap<>();
				if (out instanceof Fail) {
					Fail f = (Fail) out;
					env.put("ret", f.ret);
					env.put("msg", f.getMessage());
					env.put("data", f.data);
				} else {
					env.put("ret", OK);
					env.put("msg", out instanceof Ok ? ((Ok) out).msg : "成功");
					env.put("data", out instanceof Ok ? ((Ok) out).data : out);
				}
				raw = new Raw(status, JSON, GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
			}
			log(method + " " + s.getHeaders().get("host") + path + " -> " + raw.status
					+ (out instanceof Fail ? " ret " + ((Fail) out).ret + " " + ((Fail) out).getMessage() : ""));
			return newFixedLengthResponse(Response.Status.lookup(raw.status), raw.mime,
					new ByteArrayInputStream(raw.bytes), raw.bytes.length);
		}
	}

	static Handler match(Map<String, Handler> routes, String method, String path, Map<String, String> vars) {
		Handler h = routes.get(method + " " + path);
		if (h != null) return h;
		String[] got = path.split("/");
		for (Map.Entry<String, Handler> e : routes.entrySet()) {
			String[] mp = e.getKey().split(" ", 2);
			if (!mp[0].equals(method) || !mp[1].contains("{")) continue;
			String[] want = mp[1].split("/");
			if (want.length != got.length) continue;
			Map<String, String> found = new HashMap<>();
			boolean ok = true;
			for (int i = 0; i < want.length && ok; i++) {
				if (want[i].startsWith("{") && want[i].endsWith("}"))
					found.put(want[i].substring(1, want[i].length() - 1), got[i]);
				else
					ok = want[i].equals(got[i]);
			}
			if (ok) {
				vars.putAll(found);
				return e.getValue();
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ helpers

	/** map("a", 1, "b", "x") → an ordered map for a JSON object. */
	public static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	/** A number as the app's string fields show it: 4.215 → "4.215", 100.0 → "100". */
	public static String num(double d) {
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	/** A net value with four decimals: 1.0 → "1.0000". */
	public static String nav(double d) {
		return String.format("%.4f", d);
	}

	/** Compares dotted versions number by number: "1.0.0" < "1.0.10" < "1.1". */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Integer.compare(part(x, i), part(y, i));
			if (c != 0) return c;
		}
		return 0;
	}

	private static int part(String[] v, int i) {
		String digits = i < v.length ? v[i].replaceAll("\\D", "") : "";
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/** A small zip (an apk is one) that depends only on the version, so its md5 and size stay stable. */
	static byte[] apkBytes(String version) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
				ZipEntry e = new ZipEntry("assets/version.txt");
				e.setTime(0L);
				zip.putNextEntry(e);
				zip.write(("stand-in package of com.zenvivik.ylb " + version + "\n").getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] png(int size, Color color) throws IOException {
		BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < size; y++)
			for (int x = 0; x < size; x++) img.setRGB(x, y, color.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static void log(String line) {
		System.err.println("[stand-in backend] " + line);
	}
}
