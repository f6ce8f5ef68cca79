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
		public String note, userid, username, mobileno, integralmobile, realname, idnumber, custno, ssoid;
		/** The friend's invite code given with the real name. */
		public String invitecode;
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
		public String cardid, channelno, cardno, city;
		public String tailno() { return cardno.substring(cardno.length() - 4); }
	}

	public static final class Holding {
		public String fundcode;
		/** Shares; for money funds and 定期 products one share is one yuan. */
		public double vol, income;
		/** Funds: the dividend method, 0 红利转投 or 1 现金分红. */
		public int dividendmethod;
		/** The daily profits, newest first: of navDate() and the working days before it. */
		public List<Double> profits = new ArrayList<>();
		/** 定期: the lots by maturity (their amounts add up to vol). */
		public List<Lot> lots = new ArrayList<>();
	}

	/** A 定期 lot: the amount that matures `due` days from today (0 = today, when it may be redeemed). */
	public static final class Lot {
		public int due;
		public double amount;
	}

	/** A booked redemption of a 定期 lot on its maturity date (opendate yyyyMMdd), to a card or a 盈利宝 fund. */
	public static final class Booking {
		/** Its own id, and the id of the trade that records it. */
		public int sellid, tradeid;
		public String userid, fundcode, opendate, bizdate, cardid, basefundcode;
		public double amount;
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
		/** Weekly history, oldest first, the last one at navDate(): NAV (万份收益 for money products) and 7-day yield %. */
		public double[] navs, yields;

		/** The recommend list's numbering: 1 fund, 2 定期, 3 活期 (盈利宝 included). */
		public int producttype() { return "fund".equals(kind) ? 1 : "dingqi".equals(kind) ? 2 : 3; }
		public int basefund() { return "ylb".equals(kind) ? 1 : 0; }
		public boolean isMoney() { return !"fund".equals(kind); }
	}

	public static final class Bank {
		public String channelno, bankname, sname, custel;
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

	/** A trade record of a user (deposit, withdrawal, transfer, purchase, redemption, ...); its kind is its fund's. */
	public static final class Trade {
		public int id;
		public String userid, fundcode, cardid, tradename, biztypename, status, statusName, operdate;
		public int biztype;
		public double applicationamount;
	}

	/** A message of the messages tab. */
	public static final class Notice {
		public String userid, notifydate, notifyname, notifytext;
		public int notifyid, notifytype;
	}

	/** A monthly deposit plan: status N (running), P (paused) or W (waiting); the amount goes on day investperiodsvalue. */
	public static final class Plan {
		public String buyplanno, userid, buyplanname, status, fundcode, cardid, insertdt;
		public int investperiodsvalue;
		public double amount;
	}

	/** A card binding in progress: its channel, card, mobile and the SMS code sent for it. */
	public static final class Bind {
		public String userid, channelno, card, mobile, code;
	}

	public List<User> users = new ArrayList<>();
	public List<Product> products = new ArrayList<>();
	public List<Bank> banks = new ArrayList<>();
	public List<Region> provinces = new ArrayList<>();
	public Update update = new Update();
	public List<App> apps = new ArrayList<>();
	/** The HTML texts (help, knowmore, needknow, protocol, jrjuserProtocol), the profit pages' trade tip and the trade tips by type. */
	public Map<String, String> texts = new HashMap<>(), tips = new HashMap<>();
	public List<Trade> trades = new ArrayList<>();
	public List<Booking> bookings = new ArrayList<>();
	public List<Notice> notices = new ArrayList<>();
	public List<Plan> plans = new ArrayList<>();
	/** requestid → the card binding it started. */
	public final transient Map<String, Bind> binds = new HashMap<>();

	/** sessionid → userid. */
	public final transient Map<String, String> sessions = new HashMap<>();
	/** mobile → the last SMS verification code generated for it. */
	public final transient Map<String, String> smsCodes = new HashMap<>();
	/** Picture captchas: uuId → the answer. */
	public final transient Map<String, String> captchas = new HashMap<>();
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

	// ---- trades and messages

	public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** Records a trade of the user, done now with status "1" (成功), and returns it. */
	public Trade addTrade(User u, String fundcode, String cardid, int biztype, String biztypename, double amount) {
		Trade t = new Trade();
		for (Trade o : trades) t.id = Math.max(t.id, o.id);
		t.id++;
		t.userid = u.userid;
		t.fundcode = fundcode;
		t.cardid = cardid;
		t.biztype = biztype;
		t.biztypename = biztypename;
		Product p = product(fundcode);
		t.tradename = biztypename + (p == null ? "" : p.fundname);
		t.status = "1";
		t.statusName = "成功";
		t.operdate = java.time.LocalDateTime.now(ZONE).format(TIME);
		t.applicationamount = amount;
		trades.add(t);
		return t;
	}

	/** Adds a message for the user, dated today. */
	public Notice addNotice(User u, String name, String text) {
		Notice n = new Notice();
		for (Notice o : notices) n.notifyid = Math.max(n.notifyid, o.notifyid);
		n.notifyid++;
		n.userid = u.userid;
		n.notifydate = today().format(YMD);
		n.notifyname = name;
		n.notifytext = text;
		notices.add(n);
		return n;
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
