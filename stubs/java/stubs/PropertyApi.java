// Part of the STAND-IN for the app's backend (stubs/), used by the tests and the start command; not the real backend.
package stubs;

import static stubs.Backend.map;
import static stubs.Backend.nav;
import static stubs.Backend.num;
import static stubs.MoneyApi.money;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stubs.Backend.Fail;
import stubs.Backend.Ok;
import stubs.Backend.Req;

/**
 * The stand-in backend's asset endpoints (the asset overview, holdings, the 盈利宝 account, redemptions, transfers, income).
 */
final class PropertyApi {

	/** Trade kinds (biztype) of this area; the others are in MoneyApi and ProductApi. */
	static final int REDEEM = 6, BOOK = 7, DIVIDEND = 8;
	/** A trade still in progress (it counts as 交易中), and one withdrawn. */
	static final String PENDING = "0", CANCELLED = "2";
	static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("yyyy-MM-dd"), SHORT = DateTimeFormatter.ofPattern("MM.dd");

	private PropertyApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
		api.put("POST /api/account/myasset", PropertyApi::myAsset);
		api.put("GET /api/account/index/{userid}", PropertyApi::accountIndex);
		api.put("POST /api/user/xjbfundinfo", q -> MoneyApi.ylbFunds(q.user(), null));
		api.put("POST /api/money/home", PropertyApi::moneyHome);
		api.put("POST /api/prolive/home", q -> fundHome(q, "huoqi"));
		api.put("POST /api/fund/home", q -> fundHome(q, "fund"));
		api.put("POST /api/money/user/moneydetail", PropertyApi::moneyDetail);
		api.put("POST /api/prolive/user/prolivedetail", q -> fundDetail(q, "huoqi"));
		api.put("POST /api/fund/user/funddetail", q -> fundDetail(q, "fund"));
		api.put("POST /api/fund/changediv", PropertyApi::changeDiv);
		api.put("POST /api/money/presell", q -> preSell(q, "dingqi", null));
		api.put("POST /api/fund/presell", q -> preSell(q, "1".equals(q.param("type")) ? "huoqi" : "fund", null));
		api.put("POST /api/money/dosell", q -> doSell(q, "dingqi"));
		api.put("POST /api/fund/dosell", q -> doSell(q, null));
		api.put("POST /api/money/presellplan", q -> preSell(q, "dingqi", q.need("opendate")));
		api.put("POST /api/money/dosellplan", PropertyApi::doSellPlan);
		api.put("POST /api/money/preselllist", PropertyApi::preSellList);
		api.put("POST /api/money/cancelsellplan", PropertyApi::cancelSellPlan);
		api.put("GET /api/account/queryprofit", PropertyApi::accountProfit);
		api.put("POST /api/fund/queryprofit", PropertyApi::fundProfit);
	}

	// ------------------------------------------------------------------ overview, holdings

	/** The four parts of the user's assets and their sum, from the holdings. */
	static Object myAsset(Req q) {
		State.User u = q.user();
		double[] ylb = sums(u, "ylb"), money = sums(u, "dingqi"), live = sums(u, "huoqi"), fund = sums(u, "fund");
		return map("totalasset", money(ylb[0] + money[0] + live[0] + fund[0]), "xjbtotal", money(ylb[0]),
				"moneytotal", money(money[0]), "liveassert_total", money(live[0]), "fundtotal", money(fund[0]),
				"totalassetprofit", round(ylb[1] + money[1] + live[1] + fund[1]), "xjbtotalprofit", round(ylb[1]),
				"moneytotalprofit", round(money[1]), "livehistoryincome", round(live[1]), "fundtotalprofit", round(fund[1]));
	}

	/** The 盈利宝 account: balances, income, the last day's profit, yields weighted by balance, its funds. */
	static Object accountIndex(Req q) {
		State.User u = q.user();
		double[] ylb = sums(u, "ylb");
		double yield = 0, rate = 0;
		for (State.Holding h : holdings(u, "ylb")) {
			State.Product p = Backend.state().product(h.fundcode);
			yield += ylb[0] > 0 ? p.day7profitrate * h.vol / ylb[0] : 0;
			rate += ylb[0] > 0 ? p.profitrate * h.vol / ylb[0] : 0;
		}
		yield = Math.round(yield * 1000) / 1000.0;
		List<Object> funds = MoneyApi.ylbFunds(u, null);
		return map("cashtotal", round(ylb[0]), "cashincome", round(ylb[1]), "lastprofit", lastProfit(holdings(u, "ylb")),
				"accountyield", yield, "profitrate", Math.round(rate * 10000) / 10000.0, "tradingcount", trading(u, "ylb"),
				"xjbtotal", round(ylb[0]), "fundtotal", round(sums(u, "fund")[0]), "yearyield", yield, "xjbinfo", funds);
	}

	/** 定期 holdings: each with what matures today. */
	static Object moneyHome(Req q) {
		State.User u = q.user();
		List<Object> list = new ArrayList<>();
		for (State.Holding h : holdings(u, "dingqi")) {
			State.Product p = Backend.state().product(h.fundcode);
			double due = redeemable(u, h, p);
			list.add(map("fundcode", p.fundcode, "fundname", p.fundname, "sumincome", money(h.income),
					"fundvolbalance", money(h.vol), "opendate", nextDate(u, h, p), "avaibleassert", due,
					"sellamount", booked(u, h.fundcode), "statusdesc", status(p), "canbuy", p.canbuy,
					"cansell", due > 0 ? 1 : 0, "profitrate", nav(p.profitrate)));
		}
		double[] s = sums(u, "dingqi");
		return map("moneyAsset", money(s[0]), "moneyProfit", round(s[1]), "tradingcount", trading(u, "dingqi"), "moneyList", list);
	}

	/** 活期 or fund holdings. */
	static Object fundHome(Req q, String kind) {
		State.User u = q.user();
		List<Object> list = new ArrayList<>();
		for (State.Holding h : holdings(u, kind)) {
			State.Product p = Backend.state().product(h.fundcode);
			list.add(map("fundcode", p.fundcode, "fundname", p.fundname, "nav", nav(p.nav), "profitrate", nav(p.profitrate),
					"addincome", round(h.income), "fundvolbalance", money(h.vol), "fundmarketvalue", money(h.vol * p.nav),
					"availablevol", money(h.vol), "statusdesc", status(p), "canbuy", p.canbuy, "cansell", p.cansell));
		}
		double[] s = sums(u, kind);
		return map("fundAsset", money(s[0]), "fundProfit", round(s[1]), "tradingcount", trading(u, kind), "fundList", list);
	}

	/** One 定期 holding with its lots: due today → redeem now, later → book, booked → nothing. */
	static Object moneyDetail(Req q) {
		State.User u = q.user();
		State.Holding h = held(u, q.need("fundcode"), "dingqi");
		State.Product p = Backend.state().product(h.fundcode);
		List<Object> lots = new ArrayList<>();
		for (State.Lot l : lots(h, p)) {
			String key = date(l).format(State.YMD);
			State.Booking b = booking(u, h.fundcode, key);
			int op = b != null ? 0 : l.due <= 0 ? 1 : 2;
			lots.add(map("opendate", date(l).format(SHOW), "opendatestr", key, "totalassert", money(l.amount),
					"sellamount", money(b == null ? 0 : b.amount), "operate", op == 0 ? "已预约" : op == 1 ? "赎回" : "预约赎回",
					"opavailable", op));
		}
		double due = redeemable(u, h, p);
		return map("fundcode", p.fundcode, "fundname", p.fundname, "fundvolbalance", money(h.vol), "sumincome", money(h.income),
				"profitrate", nav(p.profitrate), "opendate", nextDate(u, h, p), "avaibleassert", due,
				"sellamount", booked(u, h.fundcode), "statusdesc", status(p), "canbuy", p.canbuy, "cansell", due > 0 ? 1 : 0,
				"maturityList", lots);
	}

	/** One 活期 or fund holding. */
	static Object fundDetail(Req q, String kind) {
		State.User u = q.user();
		State.Holding h = held(u, q.need("fundcode"), kind);
		State.Product p = Backend.state().product(h.fundcode);
		boolean fund = "fund".equals(kind);
		List<State.Holding> one = new ArrayList<>();
		one.add(h);
		return map("fundcode", p.fundcode, "fundname", p.fundname, "fundtype", p.fundtype, "nav", nav(p.nav),
				"profitrate", nav(p.profitrate), "day7profitrate", num(p.day7profitrate), "producttype", p.producttype(),
				"addincome", round(h.income), "fundvolbalance", money(h.vol), "fundmarketvalue", money(h.vol * p.nav),
				"availablevol", money(h.vol), "lastprofit", lastProfit(one), "defdividend", fund ? 1 : 0,
				"defdividendmethod", h.dividendmethod, "defdividendmethoddesc", h.dividendmethod == 1 ? "现金分红" : "红利转投",
				"statusdesc", status(p), "canbuy", p.canbuy, "cansell", p.cansell);
	}

	/** {passwd, fundcode, dividendmethod: 0 红利转投 | 1 现金分红}. */
	static Object changeDiv(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Holding h = held(u, q.need("fundcode"), "fund");
		String m = q.need("dividendmethod");
		if (!m.equals("0") && !m.equals("1")) throw new Fail(Backend.BAD_PARAM, "分红方式不正确");
		h.dividendmethod = Integer.parseInt(m);
		Backend.state().addTrade(u, h.fundcode, null, DIVIDEND, "修改分红方式", 0);
		return new Ok("修改成功", null);
	}

	// ------------------------------------------------------------------ redeem, book

	/**
	 * What may be sold and the ways to receive it (the user's cards, then the 盈利宝 funds): now (opendate null; for
	 * 定期 what matures today) or, for 定期, booked for the lot maturing on opendate.
	 */
	static Object preSell(Req q, String kind, String opendate) {
		State.User u = q.user();
		State.Holding h = held(u, q.need("fundcode"), kind);
		State.Product p = Backend.state().product(h.fundcode);
		double available;
		if (opendate == null) {
			available = "dingqi".equals(kind) ? redeemable(u, h, p) : h.vol;
		} else {
			State.Lot l = lot(h, p, opendate);
			if (l.due <= 0) throw new Fail(MoneyApi.REFUSED, "该笔资产今日到期，请直接赎回");
			if (booking(u, h.fundcode, opendate) != null) throw new Fail(MoneyApi.REFUSED, "该笔资产已预约赎回");
			available = l.amount;
		}
		String arrival = ProductApi.firstIncome(p).format(State.YMD);
		List<Object> methods = new ArrayList<>();
		for (State.Card c : u.cards) {
			State.Bank b = Backend.state().bank(c.channelno);
			methods.add(map("methodtype", 1, "methodname", b.sname + "（尾号" + c.tailno() + "）", "fundcode", null,
					"arrivaltime", arrival, "message", null, "tip", null, "bank", map("cardid", c.cardid,
							"channelno", c.channelno, "sname", b.sname, "tailno", c.tailno(), "t1available", money(available))));
		}
		for (State.Product y : Backend.state().products("ylb"))
			methods.add(map("methodtype", 0, "methodname", y.fundname, "fundcode", y.fundcode, "arrivaltime",
					State.today().format(State.YMD), "message", null, "tip", null, "bank", map("cardid", null, "channelno", null,
							"sname", y.fundname, "tailno", "", "t1available", money(available))));
		String date = opendate != null ? opendate : State.today().format(State.YMD);
		return map("knowmore", opendate != null ? 6 : 4, "fundPreSellItem", map("fundcode", p.fundcode, "fundname", p.fundname,
				"availablevol", money(available), "holdmin", money(holdMin(p)), "sellmin", money(sellMin(p)), "enddate", date,
				"tano", p.tano, "sharetype", p.sharetype, "opendate", date, "avaibleassert", money(available),
				"xjbBuyMin", num(p.buymin)), "sellmethods", methods);
	}

	/**
	 * {passwd, sellmethod: 1 to a card (cardid) | 0 into a 盈利宝 fund (basefundcode), fundcode, applicationamount}:
	 * sells now; to a card it is in progress, into 盈利宝 it is there at once.
	 */
	static Object doSell(Req q, String kind) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Product p = Backend.state().product(q.need("fundcode"));
		if (p == null || "ylb".equals(p.kind) || (kind != null && !kind.equals(p.kind)) || (kind == null && "dingqi".equals(p.kind)))
			throw new Fail(Backend.NOT_FOUND, "持有产品不存在");
		State.Holding h = held(u, p.fundcode, p.kind);
		boolean money = "dingqi".equals(p.kind);
		double amount = amount(q, p, money ? redeemable(u, h, p) : h.vol);
		String cardid = receiver(q, u);
		if (money) {
			double left = amount;
			for (State.Lot l : lots(h, p))
				if (l.due <= 0 && booking(u, h.fundcode, date(l).format(State.YMD)) == null) {
					double part = Math.min(left, l.amount);
					l.amount = round(l.amount - part);
					left = round(left - part);
				}
			h.lots.removeIf(l -> l.amount <= 0);
		}
		h.vol = round(h.vol - amount);
		if (h.vol <= 0) u.holdings.remove(h);
		if (cardid == null) MoneyApi.holding(u, q.need("basefundcode")).vol += round(amount * p.nav);
		State.Trade t = Backend.state().addTrade(u, p.fundcode, cardid, REDEEM, "赎回", amount);
		if (cardid != null) pending(t, "处理中");
		return liquidation(t);
	}

	/** {passwd, sellmethod, selldate, fundcode, applicationamount, cardid | basefundcode}: books the lot of selldate. */
	static Object doSellPlan(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Holding h = held(u, q.need("fundcode"), "dingqi");
		State.Product p = Backend.state().product(h.fundcode);
		String date = q.need("selldate");
		State.Lot l = lot(h, p, date);
		if (l.due <= 0) throw new Fail(MoneyApi.REFUSED, "该笔资产今日到期，请直接赎回");
		if (booking(u, h.fundcode, date) != null) throw new Fail(MoneyApi.REFUSED, "该笔资产已预约赎回");
		double amount = amount(q, p, l.amount);
		String cardid = receiver(q, u);
		State.Booking b = new State.Booking();
		for (State.Booking o : Backend.state().bookings) b.sellid = Math.max(b.sellid, o.sellid);
		b.sellid++;
		b.userid = u.userid;
		b.fundcode = h.fundcode;
		b.opendate = date;
		b.bizdate = State.today().format(State.YMD);
		b.cardid = cardid;
		b.basefundcode = cardid == null ? q.need("basefundcode") : null;
		b.amount = amount;
		State.Trade t = Backend.state().addTrade(u, h.fundcode, cardid, BOOK, "预约赎回", amount);
		pending(t, "已预约");
		b.tradeid = t.id;
		Backend.state().bookings.add(b);
		return liquidation(t);
	}

	/** {fundcode}: the user's bookings of the 定期 product. */
	static Object preSellList(Req q) {
		State.User u = q.user();
		State.Product p = Backend.state().product(q.need("fundcode"));
		if (p == null || !"dingqi".equals(p.kind)) throw new Fail(Backend.NOT_FOUND, "定期产品不存在");
		List<Object> list = new ArrayList<>();
		for (State.Booking b : Backend.state().bookings)
			if (b.userid.equals(u.userid) && b.fundcode.equals(p.fundcode)) {
				State.Card c = b.cardid == null ? null : MoneyApi.findCard(u, b.cardid);
				list.add(map("sellid", b.sellid, "opendate", b.opendate, "bizdate", b.bizdate, "sellamount", money(b.amount),
						"cancancel", 1, "bank", c == null ? null : map("sname", Backend.state().bank(c.channelno).sname,
								"tailno", c.tailno(), "channelno", c.channelno)));
			}
		return map("fundcode", p.fundcode, "fundname", p.fundname, "preSellList", list);
	}

	/** {passwd, sellid}: withdraws the booking; its lot may be booked again. */
	static Object cancelSellPlan(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		String id = q.need("sellid");
		for (Iterator<State.Booking> it = Backend.state().bookings.iterator(); it.hasNext(); ) {
			State.Booking b = it.next();
			if (b.userid.equals(u.userid) && String.valueOf(b.sellid).equals(id)) {
				it.remove();
				for (State.Trade t : Backend.state().trades)
					if (t.id == b.tradeid) {
						t.status = CANCELLED;
						t.statusName = "已撤销";
					}
				return new Ok("取消成功", null);
			}
		}
		throw new Fail(Backend.NOT_FOUND, "预约不存在");
	}

	// ------------------------------------------------------------------ income

	/** The 盈利宝 daily profits (all its funds' per day), newest first, and the total income. */
	static Object accountProfit(Req q) {
		State.User u = q.user();
		List<State.Holding> ylb = holdings(u, "ylb");
		int days = 0;
		for (State.Holding h : ylb) days = Math.max(days, h.profits.size());
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < days; i++) {
			double sum = 0;
			for (State.Holding h : ylb) sum += i < h.profits.size() ? h.profits.get(i) : 0;
			list.add(new Object[] {profitDate(i).format(State.YMD), round(sum)});
		}
		return map("xjbtotalprofit", money(sums(u, "ylb")[1]), "tradetip", tradeTip(), "profitList", list);
	}

	/** {fundcode}: one holding's daily profits, newest first, and its total income. */
	static Object fundProfit(Req q) {
		State.User u = q.user();
		State.Holding h = u.holding(q.need("fundcode"));
		if (h == null) throw new Fail(Backend.NOT_FOUND, "您未持有该产品");
		List<Object> list = new ArrayList<>();
		for (int i = 0; i < h.profits.size(); i++) list.add(new Object[] {profitDate(i).format(State.YMD), h.profits.get(i)});
		return map("totalprofit", money(h.income), "tradetip", tradeTip(), "profitList", list);
	}

	// ------------------------------------------------------------------ helpers

	static List<State.Holding> holdings(State.User u, String kind) {
		List<State.Holding> out = new ArrayList<>();
		for (State.Holding h : u.holdings) {
			State.Product p = Backend.state().product(h.fundcode);
			if (p != null && kind.equals(p.kind) && h.vol > 0) out.add(h);
		}
		return out;
	}

	/** {value, income} of the user's holdings of a kind. */
	static double[] sums(State.User u, String kind) {
		double[] s = new double[2];
		for (State.Holding h : holdings(u, kind)) {
			s[0] += h.vol * Backend.state().product(h.fundcode).nav;
			s[1] += h.income;
		}
		return s;
	}

	static State.Holding held(State.User u, String fundcode, String kind) {
		State.Holding h = u.holding(fundcode);
		State.Product p = Backend.state().product(fundcode);
		if (h == null || h.vol <= 0 || p == null || !kind.equals(p.kind)) throw new Fail(Backend.NOT_FOUND, "您未持有该产品");
		return h;
	}

	/** The user's trades in progress of a kind of product. */
	static int trading(State.User u, String kind) {
		int n = 0;
		for (State.Trade t : Backend.state().trades) {
			State.Product p = Backend.state().product(t.fundcode);
			if (t.userid.equals(u.userid) && PENDING.equals(t.status) && p != null && kind.equals(p.kind)) n++;
		}
		return n;
	}

	static void pending(State.Trade t, String name) {
		t.status = PENDING;
		t.statusName = name;
	}

	/** A 定期 holding's lots; an amount bought after the seed matures a term from now. */
	static List<State.Lot> lots(State.Holding h, State.Product p) {
		double lotted = 0;
		for (State.Lot l : h.lots) lotted += l.amount;
		if (round(h.vol - lotted) > 0) {
			State.Lot l = new State.Lot();
			l.due = p.productday;
			l.amount = round(h.vol - lotted);
			h.lots.add(l);
		}
		return h.lots;
	}

	static State.Lot lot(State.Holding h, State.Product p, String date) {
		for (State.Lot l : lots(h, p))
			if (date(l).format(State.YMD).equals(date)) return l;
		throw new Fail(Backend.NOT_FOUND, "该日没有到期资产");
	}

	static LocalDate date(State.Lot l) {
		return State.today().plusDays(l.due);
	}

	/** What of a 定期 holding matures today and is not booked. */
	static double redeemable(State.User u, State.Holding h, State.Product p) {
		double sum = 0;
		for (State.Lot l : lots(h, p))
			if (l.due <= 0 && booking(u, h.fundcode, date(l).format(State.YMD)) == null) sum += l.amount;
		return round(sum);
	}

	/** The display date of the holding's next maturity. */
	static String nextDate(State.User u, State.Holding h, State.Product p) {
		LocalDate next = null;
		for (State.Lot l : lots(h, p))
			if (next == null || date(l).isBefore(next)) next = date(l);
		return next == null ? "" : next.format(SHOW);
	}

	static State.Booking booking(State.User u, String fundcode, String opendate) {
		for (State.Booking b : Backend.state().bookings)
			if (b.userid.equals(u.userid) && b.fundcode.equals(fundcode) && b.opendate.equals(opendate)) return b;
		return null;
	}

	static double booked(State.User u, String fundcode) {
		double sum = 0;
		for (State.Booking b : Backend.state().bookings)
			if (b.userid.equals(u.userid) && b.fundcode.equals(fundcode)) sum += b.amount;
		return round(sum);
	}

	/** The amount asked: at least the product's least sale (unless it is all there is), at most what is available. */
	static double amount(Req q, State.Product p, double available) {
		double a = q.amount("applicationamount");
		if (!(a > 0)) throw new Fail(MoneyApi.REFUSED, "赎回数额应大于零");
		if (a > available + 0.001) throw new Fail(MoneyApi.REFUSED, "超过可赎回数额" + money(available));
		if (a < sellMin(p) && a < available - 0.001) throw new Fail(MoneyApi.REFUSED, "最低赎回" + money(sellMin(p)));
		return round(a);
	}

	/** The card of a sale to a card (sellmethod 1), or null for a sale into the 盈利宝 fund basefundcode. */
	static String receiver(Req q, State.User u) {
		if ("1".equals(q.need("sellmethod"))) return MoneyApi.card(u, q.need("cardid")).cardid;
		MoneyApi.ylbFund(q.need("basefundcode"));
		return null;
	}

	static Object liquidation(State.Trade t) {
		LocalDateTime now = LocalDateTime.now(State.ZONE);
		return map("appsheetserialno", String.format("%s%06d", now.format(State.YMD), t.id), "transactiondate",
				now.format(State.YMD), "liqdate", State.today().plusDays(1).format(State.YMD), "operdate",
				now.format(State.YMD), "opertime", now.format(DateTimeFormatter.ofPattern("HHmmss")));
	}

	/** The least sale: 10 shares of a fund, 1 元 of the others. */
	static double sellMin(State.Product p) {
		return "fund".equals(p.kind) ? 10 : 1;
	}

	static double holdMin(State.Product p) {
		return "fund".equals(p.kind) ? 10 : 0;
	}

	static String status(State.Product p) {
		return p.canbuy == 1 ? "可购买" : "暂停购买";
	}

	/** [date "MM.dd", amount] of the last profit day: the holdings' profits of navDate(). */
	static Object[] lastProfit(List<State.Holding> hs) {
		double sum = 0;
		for (State.Holding h : hs) sum += h.profits.isEmpty() ? 0 : h.profits.get(0);
		return new Object[] {State.navDate().format(SHORT), round(sum)};
	}

	/** The date of the i-th daily profit: navDate() and the working days before it. */
	static LocalDate profitDate(int i) {
		LocalDate d = State.navDate();
		for (int k = 0; k < i; k++) {
			d = d.minusDays(1);
			while (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) d = d.minusDays(1);
		}
		return d;
	}

	static String tradeTip() {
		return Backend.state().texts.get("tradetip");
	}

	static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}
}
