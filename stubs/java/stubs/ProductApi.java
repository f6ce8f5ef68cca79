// Part of the STAND-IN for the app's backend (stubs/), used by the tests and the start command; not the real backend.
package stubs;

import static stubs.Backend.map;
import static stubs.Backend.nav;
import static stubs.Backend.num;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.Backend.Fail;
import stubs.Backend.Ok;
import stubs.Backend.Req;

/**
 * The stand-in backend's product endpoints (fund details, charts, buying, the 盈利宝 fund lists, deposit plans).
 */
final class ProductApi {

	/** Trade kind of a purchase (biztype), as in the seed's trades. */
	static final int BUY = 3;

	private ProductApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
		api.put("POST /api/fund/detail", ProductApi::detail);
		api.put("POST /api/fund/geninfo", ProductApi::genInfo);
		api.put("POST /api/fund/history", ProductApi::history);
		api.put("POST /api/fund/history/simple", ProductApi::historySimple);
		api.put("POST /api/fund/prebuy", q -> preBuy(q, "fundPreBuyItem"));
		api.put("POST /api/money/prebuy", q -> preBuy(q, "moneyPreBuyItem"));
		api.put("POST /api/fund/buyfee", ProductApi::buyFee);
		api.put("POST /api/fund/dobuy", ProductApi::doBuy);
		api.put("POST /api/money/dobuy", ProductApi::doBuy);
		api.put("POST /api/fund/xjbfundinfo", ProductApi::ylbFunds);
		api.put("GET /api/order/depositplan/list", ProductApi::plans);
		api.put("GET /api/order/depositplan/preadd", ProductApi::preAdd);
		api.put("GET /api/order/firstorderdate", ProductApi::firstOrderDate);
		api.put("POST /api/order/depositplan/add", ProductApi::addPlan);
		api.put("POST /api/order/depositplan/update", ProductApi::updatePlan);
		api.put("POST /api/order/depositplan/status", ProductApi::planStatus);
	}

	// ------------------------------------------------------------------ catalogue, charts

	static State.Product product(Req q) {
		State.Product p = Backend.state().product(q.need("fundcode"));
		if (p == null) throw new Fail(Backend.NOT_FOUND, "产品不存在");
		return p;
	}

	/** {fundcode} → {moneyDetail: MoneyFundDetail}. */
	static Object detail(Req q) {
		State.Product p = product(q);
		return map("moneyDetail", map("fundcode", p.fundcode, "fundname", p.fundname, "fundtype", p.fundtype,
				"fundtypename", p.fundtypename, "risklevel", p.risklevel, "risklevel2", p.risklevel2, "company", p.company,
				"fee", p.fee, "canbuy", p.canbuy, "cansell", p.cansell, "basefund", p.basefund(), "buymin", num(p.buymin),
				"buynum", p.buynum, "productday", p.productday, "rating", p.rating, "investtype", p.investtype,
				"day7profitrate", num(p.day7profitrate), "profitrate", num(p.profitrate), "nav", nav(p.nav),
				"totalnav", nav(p.totalnav), "dayrate1", num(p.dayrate1), "growthrate", num(p.growthrate),
				"weekrate1", num(p.weekrate1)));
	}

	/** {fundcode} → FundBaseInfo with the managers. */
	static Object genInfo(Req q) {
		State.Product p = product(q);
		return map("estabdate", p.estabdate, "rating", p.rating, "fundtype", p.fundtypename, "fundscale", p.fundscale,
				"investtype", p.investtype, "investstyle", p.investstyle, "company", p.company, "status", p.status,
				"trupname", p.trupname, "managers", p.managers);
	}

	/** The date of point i of a weekly series of n points that ends at the last NAV date. */
	static LocalDate pointDate(int i, int n) {
		return State.navDate().minusWeeks(n - 1 - i);
	}

	/** Column 2 of a point: the 7-day yield of a money product, the change (%) from the point before for a fund. */
	static double second(State.Product p, int i) {
		if (p.isMoney()) return p.yields[i];
		return i == 0 ? p.dayrate1 : round((p.navs[i] / p.navs[i - 1] - 1) * 100, 4);
	}

	/** The first point within the last months (at least two points stay). */
	static int from(State.Product p, int months) {
		int n = p.navs.length, i = 0;
		LocalDate since = State.navDate().minusMonths(months);
		while (i < n - 2 && pointDate(i, n).isBefore(since)) i++;
		return i;
	}

	static int months(Req q) {
		String m = q.need("resulttype");
		if (!m.matches("1|3|6|12")) throw new Fail(Backend.BAD_PARAM, "查询区间不正确");
		return Integer.parseInt(m);
	}

	static State.Product charted(Req q) {
		State.Product p = product(q);
		if (p.navs == null || p.navs.length < 2) throw new Fail(Backend.NOT_FOUND, "暂无业绩数据");
		return p;
	}

	/** {fundcode, resulttype (months), fundtype} → both columns over the range, their ranges and the period returns. */
	static Object history(Req q) {
		State.Product p = charted(q);
		int n = p.navs.length, start = from(p, months(q));
		List<Object> rows = new ArrayList<>();
		double max1 = Double.NEGATIVE_INFINITY, min1 = Double.POSITIVE_INFINITY, max2 = max1, min2 = min1;
		for (int i = start; i < n; i++) {
			double v2 = second(p, i);
			rows.add(new Object[] {pointDate(i, n).format(State.YMD), p.navs[i], v2});
			max1 = Math.max(max1, p.navs[i]);
			min1 = Math.min(min1, p.navs[i]);
			max2 = Math.max(max2, v2);
			min2 = Math.min(min2, v2);
		}
		LocalDate last = State.navDate();
		return map("rows", rows, "max1", max1, "min1", min1, "max2", max2, "min2", min2, "type", p.isMoney() ? 1 : 2,
				"totalrows", rows.size(), "profits", map("lastday", pct(p, 0, 1), "lastweek", pct(p, n - 2, 7),
						"lastmonth", pct(p, from(p, 1), 30), "lastthreemonth", pct(p, from(p, 3), 91),
						"lasthalfyear", pct(p, from(p, 6), 182), "lastyear", pct(p, from(p, 12), 365),
						"curryear", pct(p, since(p, last.withDayOfYear(1)), last.getDayOfYear()),
						"fromsetup", p.isMoney() ? pct(p, 0, 365) : String.format("%.2f", (p.totalnav - 1) * 100)));
	}

	static int since(State.Product p, LocalDate day) {
		int n = p.navs.length, i = 0;
		while (i < n - 2 && pointDate(i, n).isBefore(day)) i++;
		return i;
	}

	/** The return (%) from point i to the last: the NAV change of a fund, the income of the days for a money product. */
	static String pct(State.Product p, int i, int days) {
		int n = p.navs.length;
		if (!p.isMoney()) return String.format("%.2f", days == 1 ? p.dayrate1 : (p.navs[n - 1] / p.navs[i] - 1) * 100);
		double sum = 0;
		for (int k = i; k < n; k++) sum += p.navs[k];
		return String.format("%.2f", sum / (n - i) * days / 100);
	}

	/** {fundcode, resulttype (months), fundtype, valuetype 1|2} → one column over the range. */
	static Object historySimple(Req q) {
		State.Product p = charted(q);
		String column = q.need("valuetype");
		if (!column.matches("[12]")) throw new Fail(Backend.BAD_PARAM, "数据类型不正确");
		int n = p.navs.length;
		List<Object> rows = new ArrayList<>();
		double max = Double.NEGATIVE_INFINITY, min = Double.POSITIVE_INFINITY;
		for (int i = from(p, months(q)); i < n; i++) {
			double v = column.equals("1") ? p.navs[i] : second(p, i);
			rows.add(new Object[] {pointDate(i, n).format(State.YMD), v});
			max = Math.max(max, v);
			min = Math.min(min, v);
		}
		return map("rows", rows, "max", max, "min", min);
	}

	// ------------------------------------------------------------------ buying

	/** {userid, sessionid, fundcode[, type]} → {knowmore, <item>: {fundcode, fundname, tano, sharetype}, paymethods}. */
	static Object preBuy(Req q, String item) {
		State.User u = q.user();
		State.Product p = product(q);
		if (p.canbuy != 1) throw new Fail(MoneyApi.REFUSED, p.fundname + "暂不可购买");
		List<Object> methods = new ArrayList<>();
		String arrival = State.today().plusDays(1).format(State.YMD), income = firstIncome(p).format(State.YMD);
		for (State.Card c : u.cards) {
			State.Bank b = Backend.state().bank(c.channelno);
			double left = Math.min(b.singlelimit, cardLeft(c));
			methods.add(map("methodname", b.sname + "（尾号" + c.tailno() + "）", "methodtype", 1,
					"message", "该卡本次最多可付" + MoneyApi.money(left) + "元", "buymin", num(p.buymin), "arrivaltime", arrival,
					"enddate", income, "fundcode", null, "takeavailable", left, "tip", "", "buymessage", "",
					"bank", map("cardid", c.cardid, "channelno", c.channelno, "sname", b.sname, "tailno", c.tailno(),
							"bankname", b.bankname, "cardno", MoneyApi.masked(c), "channelid", String.valueOf(b.channelid),
							"status", "已开通快捷支付", "statucode", 1, "daylimit", b.daylimit)));
		}
		for (State.Product f : Backend.state().products("ylb")) {
			double vol = MoneyApi.vol(u, f.fundcode);
			if (vol > 0 && !f.fundcode.equals(p.fundcode))
				methods.add(map("methodname", f.fundname + "余额", "methodtype", 0,
						"message", "可用余额" + MoneyApi.money(vol) + "元", "buymin", num(p.buymin), "arrivaltime", arrival,
						"enddate", income, "fundcode", f.fundcode, "takeavailable", vol, "tip", "", "buymessage", "",
						"bank", map()));
		}
		return map("knowmore", p.isMoney() && !"dingqi".equals(p.kind) ? 2 : "dingqi".equals(p.kind) ? 3 : 1,
				item, map("fundcode", p.fundcode, "fundname", p.fundname, "tano", p.tano, "sharetype", p.sharetype),
				"paymethods", methods);
	}

	/** Income starts the working day after tomorrow's confirmation. */
	static LocalDate firstIncome(State.Product p) {
		LocalDate d = State.today().plusDays(1);
		while (d.getDayOfWeek().getValue() > 5) d = d.plusDays(1);
		return d;
	}

	/** What the card may still pay today: its day limit less today's deposits and purchases through it. */
	static double cardLeft(State.Card c) {
		return Math.max(0, Backend.state().bank(c.channelno).daylimit - MoneyApi.today(c, MoneyApi.DEPOSIT) - MoneyApi.today(c, BUY));
	}

	/** The purchase fee on an amount: the front-end rate (%) is taken out of the amount. */
	static double fee(State.Product p, double amount) {
		return round(amount - amount / (1 + p.chargerate / 100), 2);
	}

	/** {fundcode, tano, sharetype, applicationamount} → RateData. */
	static Object buyFee(Req q) {
		q.user();
		State.Product p = product(q);
		double amount = q.amount("applicationamount");
		if (amount < 0) throw new Fail(Backend.BAD_PARAM, "金额格式不正确");
		return map("charge", fee(p, amount), "chargerate", p.chargerate, "discount", 1, "benchmarkrates", p.chargerate,
				"executionrate", p.chargerate);
	}

	/** {passwd, paymethod, fundcode, applicationamount, cardid | basefundcode}: pays, adds the holding and the trade. */
	static Object doBuy(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Product p = product(q);
		if (p.canbuy != 1) throw new Fail(MoneyApi.REFUSED, p.fundname + "暂不可购买");
		double amount = q.amount("applicationamount");
		if (!(amount >= p.buymin)) throw new Fail(MoneyApi.REFUSED, "购买金额不能低于" + MoneyApi.money(p.buymin) + "元");
		String cardid = null;
		if ("1".equals(q.need("paymethod"))) {
			State.Card c = MoneyApi.card(u, q.need("cardid"));
			State.Bank b = Backend.state().bank(c.channelno);
			if (amount > b.singlelimit) throw new Fail(MoneyApi.REFUSED, "超过该卡单笔限额" + MoneyApi.money(b.singlelimit) + "元");
			if (amount > cardLeft(c)) throw new Fail(MoneyApi.REFUSED, "超过该卡本日剩余额度" + MoneyApi.money(cardLeft(c)) + "元");
			cardid = c.cardid;
		} else {
			State.Product from = MoneyApi.ylbFund(q.need("basefundcode"));
			if (amount > MoneyApi.vol(u, from.fundcode)) throw new Fail(MoneyApi.REFUSED, from.fundname + "可用余额不足");
			MoneyApi.holding(u, from.fundcode).vol -= amount;
		}
		State.Holding h = MoneyApi.holding(u, p.fundcode);
		h.vol += round((amount - fee(p, amount)) / p.nav, 2);
		if ("dingqi".equals(p.kind)) {
			State.Lot lot = new State.Lot();
			lot.due = p.productday;
			lot.amount = amount;
			h.lots.add(lot);
		}
		State.Trade t = Backend.state().addTrade(u, p.fundcode, cardid, BUY, "购买", amount);
		Backend.state().addNotice(u, "购买", "您已成功购买" + p.fundname + " " + MoneyApi.money(amount) + "元");
		LocalDateTime now = LocalDateTime.now(State.ZONE);
		return new Ok("购买成功", map("appsheetserialno", String.format("%s%06d", now.format(State.YMD), t.id),
				"transactiondate", now.format(State.YMD), "liqdate", firstIncome(p).format(State.YMD),
				"operdate", now.format(State.YMD), "opertime", now.format(DateTimeFormatter.ofPattern("HHmmss"))));
	}

	/** The 盈利宝 funds open for deposit, with the user's balance in each. */
	static Object ylbFunds(Req q) {
		State.User u = q.user();
		List<Object> list = new ArrayList<>();
		for (State.Product p : Backend.state().products("ylb")) {
			State.Holding h = u.holding(p.fundcode);
			double vol = h == null ? 0 : h.vol;
			list.add(map("availablevol", vol, "fundmarketvalue", vol * p.nav, "day7profitrate", p.day7profitrate,
					"sumincome", h == null ? 0 : h.income, "nav", p.nav, "profitrate", p.profitrate, "fundname", p.fundname,
					"fundcode", p.fundcode, "buymin", p.buymin, "expectdate", firstIncome(p).format(State.YMD)));
		}
		return list;
	}

	// ------------------------------------------------------------------ deposit plans

	/** The day of month 1..28 of a plan. */
	static int day(String date) {
		try {
			int d = (int) Double.parseDouble(date);
			if (d >= 1 && d <= 28) return d;
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Fail(Backend.BAD_PARAM, "扣款日应为每月1日至28日");
	}

	/** The first date after today that falls on the day of month. */
	static LocalDate firstDate(int day) {
		LocalDate d = State.today().withDayOfMonth(day);
		return d.isAfter(State.today()) ? d : d.plusMonths(1);
	}

	/** ?date=N → {date}: the first debit date for day N. */
	static Object firstOrderDate(Req q) {
		q.user();
		return map("date", firstDate(day(q.need("date"))).format(State.YMD));
	}

	static State.Plan plan(State.User u, String buyplanno) {
		for (State.Plan p : Backend.state().plans)
			if (p.userid.equals(u.userid) && p.buyplanno.equals(buyplanno)) return p;
		throw new Fail(Backend.NOT_FOUND, "存款计划不存在");
	}

	static Object planItem(State.User u, State.Plan p) {
		State.Card c = MoneyApi.findCard(u, p.cardid);
		State.Bank b = c == null ? null : Backend.state().bank(c.channelno);
		State.Product f = Backend.state().product(p.fundcode);
		return map("buyplanno", p.buyplanno, "buyplanname", p.buyplanname, "status", p.status,
				"nextinvestdate", firstDate(p.investperiodsvalue).format(State.YMD), "investperiodsvalue", p.investperiodsvalue,
				"investperiods", "0", "continueinvestamount", p.amount, "fundcode", p.fundcode, "fundname", f.fundname,
				"cardid", p.cardid, "channelno", c == null ? null : c.channelno, "channelname", b == null ? null : b.bankname,
				"sname", b == null ? null : b.sname, "tailno", c == null ? null : c.tailno(), "branchcode", "0001",
				"transactionaccountid", "T" + u.userid, "insertdt", p.insertdt);
	}

	/** ?userid&sessionid[&buyplanno] → the user's plans (that plan only, when given). */
	static Object plans(Req q) {
		State.User u = q.user();
		String no = q.param("buyplanno");
		List<Object> list = new ArrayList<>();
		if (no != null) list.add(planItem(u, plan(u, no)));
		else for (State.Plan p : Backend.state().plans)
			if (p.userid.equals(u.userid)) list.add(planItem(u, p));
		return map("knowmore", 5, "depositPlanList", list);
	}

	/** ?date=N → the 盈利宝 funds, the first debit date for day N and the default card. */
	static Object preAdd(Req q) {
		State.User u = q.user();
		int day = day(q.need("date"));
		State.Card c = MoneyApi.firstCard(u);
		State.Bank b = Backend.state().bank(c.channelno);
		List<State.Product> funds = Backend.state().products("ylb");
		String limit = "单笔限额" + MoneyApi.money(b.singlelimit) + "元，单日限额" + MoneyApi.money(b.daylimit) + "元";
		return map("xjbfundlist", ylbFunds(q), "knowmore", 5, "date", firstDate(day).format(State.YMD), "remind", "",
				"minorder", (int) funds.get(0).buymin, "bankInfo", map("cardid", c.cardid, "channelno", c.channelno,
						"sname", b.sname, "tailno", c.tailno(), "bankname", b.bankname, "cardno", MoneyApi.masked(c),
						"channelid", String.valueOf(b.channelid), "dayLimit", MoneyApi.money(b.daylimit),
						"daylimitwapper", MoneyApi.rich(limit, MoneyApi.money(b.singlelimit))));
	}

	/** The amount, day and card of a new or changed plan, checked. */
	static void fill(Req q, State.User u, State.Plan p) {
		double amount = q.amount("firstinvestamount");
		State.Product f = Backend.state().product(p.fundcode);
		if (!(amount >= f.buymin)) throw new Fail(MoneyApi.REFUSED, "每月存款金额不能低于" + MoneyApi.money(f.buymin) + "元");
		p.investperiodsvalue = day(q.need("investperiodsvalue"));
		p.cardid = MoneyApi.card(u, q.need("cardid")).cardid;
		p.amount = amount;
	}

	/** {passwd (trade), firstinvestamount, investperiods, investperiodsvalue, cardid, basefundcode}: a new plan. */
	static Object addPlan(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Plan p = new State.Plan();
		p.fundcode = MoneyApi.ylbFund(q.need("basefundcode")).fundcode;
		fill(q, u, p);
		int n = Backend.state().plans.size() + 1;
		while (exists("BP" + String.format("%04d", n))) n++;
		p.buyplanno = "BP" + String.format("%04d", n);
		p.userid = u.userid;
		p.buyplanname = "按月存款计划";
		p.status = "N";
		p.insertdt = State.today().format(State.YMD);
		Backend.state().plans.add(p);
		return new Ok("提交成功", null);
	}

	static boolean exists(String buyplanno) {
		for (State.Plan p : Backend.state().plans)
			if (p.buyplanno.equals(buyplanno)) return true;
		return false;
	}

	/** {passwd (trade), buyplanno, firstinvestamount, investperiodsvalue, cardid, ...}: changes the plan. */
	static Object updatePlan(Req q) {
		State.User u = q.user();
		MoneyApi.checkTradePassword(u, q.need("passwd"));
		State.Plan p = plan(u, q.need("buyplanno"));
		if ("W".equals(p.status)) throw new Fail(MoneyApi.REFUSED, "存款计划确认中，暂不能修改");
		fill(q, u, p);
		return new Ok("提交成功", null);
	}

	/** {passwd (login, checked by /api/user/chkpw before), buyplanno, status pause|resume}: N → P or P → N. */
	static Object planStatus(Req q) {
		State.User u = q.user();
		if (!q.need("passwd").equalsIgnoreCase(u.passwd)) throw new Fail(MoneyApi.REFUSED, "登录密码错误");
		State.Plan p = plan(u, q.need("buyplanno"));
		String action = q.need("status");
		if ("pause".equals(action) && "N".equals(p.status)) p.status = "P";
		else if ("resume".equals(action) && "P".equals(p.status)) p.status = "N";
		else throw new Fail(MoneyApi.REFUSED, "该存款计划当前不能" + ("pause".equals(action) ? "暂停" : "恢复"));
		return new Ok("操作成功", null);
	}

	static double round(double d, int digits) {
		double f = Math.pow(10, digits);
		return Math.round(d * f) / f;
	}
}
