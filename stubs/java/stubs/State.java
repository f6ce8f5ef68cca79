/*
 * The STAND-IN for the app's backend (used by the tests and by the start command), not the real backend.
 * This is its state: seeded from stubs/seed.json, then kept and changed in memory by the endpoints.
 * Tests read it through Backend.state() (users, sessions, the last SMS code sent to a mobile, ...).
 */
package stubs;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class State {
	/** Seed fields keep the app's JSON names (Gson maps them by Java field name on both sides). */
	public static final class User {
		public String note, userid, username, mobileno, integralmobile, realname, idnumber, email, custno, ssoid;
		/** md5 hex of the login password, of the lower-cased login password, and of the trade password. */
		public String passwd, lowpassword, tradepasswd;
		public int hasidinfo, openstatus, needmobile, needidnumber, needMerge, needtradepassword;
		public List<Card> cards = new ArrayList<>();
		public List<Holding> holdings = new ArrayList<>();
		/** Failed login attempts in a row, and the time (ms) until which login is refused. */
		public transient int failtimes;
		public transient long frozenUntil;

		public Holding holding(String fundcode) {
			for (Holding h : holdings)
				if (h.fundcode.equals(fundcode)) return h;
			return null;
		}
	}

	public static final class Card {
		public String cardid, channelno, cardno, mobile, province, city;
		public String tailno() { return cardno.substring(cardno.length() - 4); }
	}

	public static final class Holding {
		public String fundcode;
		/** Shares; for money funds and 定期 products one share is one yuan. */
		public double vol, income;
	}

	public static final class Manager {
		public String name, from, to, resume;
		public int poststatus, gender;
	}

	public static final class Product {
		public String fundcode, fundname, fundtypename, risklevel, risklevel2, company, fee, tano, sharetype;
		public String investtype, fundscale, estabdate, trupname, investstyle, status;
		/** "ylb" = 盈利宝 base money fund, "huoqi" = other 活期 money fund, "dingqi" = 定期 product, "fund" = other fund. */
		public String kind;
		public boolean recommend;
		public int fundtype, productday, buynum, canbuy, cansell, rating;
		public double day7profitrate, profitrate, nav, totalnav, dayrate1, growthrate, weekrate1, chargerate, buymin;
		public List<Manager> managers = new ArrayList<>();

		/** The recommend list's numbering: 1 fund, 2 定期, 3 活期 (盈利宝 included). */
		public int producttype() { return "fund".equals(kind) ? 1 : "dingqi".equals(kind) ? 2 : 3; }
		public int basefund() { return "ylb".equals(kind) ? 1 : 0; }
		public boolean isMoney() { return !"fund".equals(kind); }
	}

	public static final class Bank {
		public String channelno, bankname, sname;
		public int channelid, quicksmstime;
		public double daylimit, singlelimit;
	}

	public static final class Region {
		public String code, regionname, simplename;
		public List<Region> cities = new ArrayList<>();
	}

	public static final class Update {
		/** The latest version offered, and the lowest version that may go on without updating. */
		public String version, minVersion, content;
	}

	public static final class App {
		public String productName, productDetailInfo, color, productDownUrl;
	}

	public List<User> users = new ArrayList<>();
	public List<Product> products = new ArrayList<>();
	public List<Bank> banks = new ArrayList<>();
	public List<Region> provinces = new ArrayList<>();
	public Update update = new Update();
	public List<App> apps = new ArrayList<>();

	/** sessionid → userid. */
	public final transient Map<String, String> sessions = new HashMap<>();
	/** mobile → the last SMS verification code generated for it. */
	public final transient Map<String, String> smsCodes = new HashMap<>();
	private final transient SecureRandom random = new SecureRandom();

	public static State load(Path seed) throws IOException {
		try (Reader in = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
			return new Gson().fromJson(in, State.class);
		}
	}

	// ---- users and sessions

	/** By user name or mobile number, as the login screen accepts either. */
	public User user(String loginname) {
		for (User u : users)
			if (loginname.equals(u.username) || loginname.equals(u.mobileno)) return u;
		return null;
	}

	public User userById(String userid) {
		for (User u : users)
			if (u.userid.equals(userid)) return u;
		return null;
	}

	public String newSession(User u) {
		String sid = hex(16);
		sessions.put(sid, u.userid);
		return sid;
	}

	/** The user of a session, or null when the session is unknown or expired. */
	public User session(String sessionid) {
		String userid = sessionid == null ? null : sessions.get(sessionid);
		return userid == null ? null : userById(userid);
	}

	/** Ends every session (the next session call answers 10004, and the app logs in again by itself). */
	public void expireSessions() { sessions.clear(); }

	// ---- SMS codes

	/** Makes a new six-digit code for the mobile and keeps it as that mobile's last code. */
	public String newSmsCode(String mobile) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(mobile, code);
		return code;
	}

	public String lastSmsCode(String mobile) { return smsCodes.get(mobile); }

	/** Checks a code against the mobile's last one; a matching code is used up. */
	public boolean useSmsCode(String mobile, String code) {
		if (code == null || !code.equals(smsCodes.get(mobile))) return false;
		smsCodes.remove(mobile);
		return true;
	}

	// ---- catalogue

	public Product product(String fundcode) {
		for (Product p : products)
			if (p.fundcode.equals(fundcode)) return p;
		return null;
	}

	public List<Product> products(String... kinds) {
		List<Product> out = new ArrayList<>();
		for (Product p : products)
			for (String k : kinds)
				if (k.equals(p.kind)) out.add(p);
		return out;
	}

	public Bank bank(String channelno) {
		for (Bank b : banks)
			if (b.channelno.equals(channelno)) return b;
		return null;
	}

	// ---- helpers

	public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	public static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

	public static LocalDate today() { return LocalDate.now(ZONE); }

	/** The last working day before today: the date of the latest published NAV / yield. */
	public static LocalDate navDate() {
		LocalDate d = today().minusDays(1);
		while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.minusDays(1);
		return d;
	}

	public String hex(int bytes) {
		byte[] b = new byte[bytes];
		random.nextBytes(b);
		return toHex(b);
	}

	public static String md5(byte[] data) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(data));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String md5(String s) { return md5(s.getBytes(StandardCharsets.UTF_8)); }

	private static String toHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x & 0xff));
		return sb.toString();
	}
}
