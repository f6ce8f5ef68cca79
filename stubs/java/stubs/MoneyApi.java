// Part of the STAND-IN for the app's backend (stubs/), used by the tests and the start command; not the real backend.
package stubs;

import static stubs.Backend.map;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import stubs.Backend.Fail;
import stubs.Backend.Ok;
import stubs.Backend.Req;

/**
 * The stand-in backend's money endpoints (deposits, withdrawals, bank cards and binding, trade records, messages).
 */
final class MoneyApi {

	/** ret values of this area: no card bound (the app then offers binding), and other refusals. */
	static final int NO_CARD = 10124, REFUSED = 2001, BAD_CODE = 2002;
	/** Trade kinds (biztype). */
	static final int DEPOSIT = 1, TAKE = 2, TRANSFER_OUT = 4, TRANSFER_IN = 5;

	private MoneyApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
		api.put("GET /api/account/recharge/{userid}", MoneyApi::rechargePage);
		api.put("POST /api/account/doRecharge", MoneyApi::doRecharge);
		api.put("GET /api/account/take/{userid}", MoneyApi::takePage);
		api.put("POST /api/account/doTake", MoneyApi::doTake);
		api.put("POST /api/fund/transfertime", MoneyApi::transferTime);
		api.put("POST /api/fund/assettransfer", MoneyApi::assetTransfer);
		api.put("POST /api/bank/mybanklist", q -> bankList(q, 0));
		api.put("POST /api/bank/rechargebanks", q -> bankList(q, 1));
		api.put("POST /api/bank/takebanks", q -> bankList(q, 2));
		api.put("POST /api/bank/fastbind/list", MoneyApi::bindChannels);
		api.put("POST /api/bank/fastbind/getprovinces", MoneyApi::provinces);
		api.put("POST /api/bank/fastbind/getcities", MoneyApi::cities);
		api.put("POST /api/bank/fastbind/sendvcode", MoneyApi::sendBindCode);
		api.put("POST /api/bank/fastbind/save", MoneyApi::saveBind);
		api.put("GET /api/account/tradelist", q -> trades(q, q.param("gen") == null ? "ylb" : null));
		api.put("POST /api/money/tradelog", q -> trades(q, "dingqi"));
		api.put("POST /api/prolive/tradelog", q -> trades(q, "huoqi"));
		api.put("POST /api/fund/tradelog", q -> trades(q, "fund"));
		api.put("GET /api/account/tradeinfo", MoneyApi::tradeInfo);
		api.put("GET /api/user/remind/{userid}", MoneyApi::reminds);
	}

	// ------------------------------------------------------------------ deposit, withdrawal, transfer

	/** The deposit page of a 盈利宝 fund: the user's first card with today's remaining limit, and the other funds to transfer from. */
	static Object rechargePage(Req q) {
		State.User u = q.user();
		State.Product p = ylbFund(q.need("basefundcode"));
		State.Card c = firstCard(u);
		State.Bank b = Backend.state().bank(c.channelno);
		double left = depositLeft(c);
		String limit = "该卡本日还可存入" + money(left) + "元";
		String date = "预计" + State.today().plusDays(1).format(State.YMD) + "开始计算收益";
		return map("bankinfo", map("cardid", c.cardid, "accountbalance", vol(u, p.fundcode), "daylimit", left,
				"buymin", p.buymin, "interestdate", date, "channelno", c.channelno, "bankname", b.bankname,
				"cardno", masked(c), "sname", b.sname, "norm", left, "tailno", c.tailno(), "remind", "",
				"knowmore", 1, "daylimitwapper", rich(limit, money(left)), "interestdatewapper", rich(date, "")),
				"transferxjbfund", ylbFunds(u, p.fundcode));
	}

	/** {passwd, num, cardid, basefundcode}: money from the card into the 盈利宝 fund. */
	static Object doRecharge(Req q) {
		State.User u = q.user();
		checkTradePassword(u, q.need("passwd"));
		State.Card c = card(u, q.need("cardid"));
		State.Product p = ylbFund(q.need("basefundcode"));
		double num = positive(q);
		if (num < p.buymin) throw new Fail(REFUSED, "存入金额不能低于" + money(p.buymin) + "元");
		State.Bank b = Backend.state().bank(c.channelno);
		if (num > b.singlelimit) throw new Fail(REFUSED, "超过该卡单笔限额" + money(b.singlelimit) + "元");
		if (num > depositLeft(c)) throw new Fail(REFUSED, "超过该卡本日剩余额度" + money(depositLeft(c)) + "元");
		holding(u, p.fundcode).vol += num;
		Backend.state().addTrade(u, p.fundcode, c.cardid, DEPOSIT, "存入", num);
		Backend.state().addNotice(u, "存款", "您已从" + b.sname + "（尾号" + c.tailno() + "）存入" + p.fundname + " " + money(num) + "元");
		return new Ok("存款成功", null);
	}

	/** The withdrawal page of a 盈利宝 fund: its balance and what can go to the user's first card today. */
	static Object takePage(Req q) {
		State.User u = q.user();
		State.Product p = ylbFund(q.need("basefundcode"));
		State.Card c = firstCard(u);
		State.Bank b = Backend.state().bank(c.channelno);
		double balance = vol(u, p.fundcode), available = takeAvailable(u, c, p.fundcode);
		if (balance <= 0) throw new Fail(10010, p.fundname + "暂无可取金额");
		String tip = "取款预计" + State.today().plusDays(1).format(State.YMD) + "到账，单笔最多" + money(b.singlelimit) + "元";
		return map("bankinfo", map("cardid", c.cardid, "accountbalance", balance, "realincome", available,
				"sellmin", 0, "interestdate", "", "channelno", c.channelno, "bankname", b.bankname,
				"cardno", masked(c), "sname", b.sname, "takeLimit", b.singlelimit, "tailno", c.tailno(), "remind", "",
				"cardtakeavailable", available, "knowmore", 2, "takeTip", rich(tip, money(b.singlelimit))),
				"transferxjbfund", ylbFunds(u, p.fundcode));
	}

	/** {passwd, num, cardid, basefundcode}: money from the 盈利宝 fund back to the card. */
	static Object doTake(Req q) {
		State.User u = q.user();
		checkTradePassword(u, q.need("passwd"));
		State.Card c = card(u, q.need("cardid"));
		State.Product p = ylbFund(q.need("basefundcode"));
		double num = positive(q);
		State.Bank b = Backend.state().bank(c.channelno);
		if (num > b.singlelimit) throw new Fail(REFUSED, "超过单笔取款限额" + money(b.singlelimit) + "元");
		if (num > takeAvailable(u, c, p.fundcode))
			throw new Fail(REFUSED, "取款金额超过可取金额" + money(takeAvailable(u, c, p.fundcode)) + "元");
		holding(u, p.fundcode).vol -= num;
		Backend.state().addTrade(u, p.fundcode, c.cardid, TAKE, "取出", num);
		Backend.state().addNotice(u, "取款", "您已从" + p.fundname + "取出" + money(num) + "元到" + b.sname + "（尾号" + c.tailno() + "）");
		return new Ok("取款成功", null);
	}

	/** {fundcode (target), basefundcode (source)}: when a transfer made now is confirmed. */
	static Object transferTime(Req q) {
		q.user();
		ylbFund(q.need("fundcode"));
		ylbFund(q.need("basefundcode"));
		return State.today().plusDays(1).format(State.YMD);
	}

	/** {passwd, fundcode (target), basefundcode (source), applicationamount}: moves money between two 盈利宝 funds. */
	static Object assetTransfer(Req q) {
		State.User u = q.user();
		checkTradePassword(u, q.need("passwd"));
		State.Product to = ylbFund(q.need("fundcode")), from = ylbFund(q.need("basefundcode"));
		if (to == from) throw new Fail(REFUSED, "转出和转入基金不能相同");
		double num = q.amount("applicationamount");
		if (!(num > 0)) throw new Fail(REFUSED, "转换金额应大于零");
		if (num > vol(u, from.fundcode)) throw new Fail(REFUSED, from.fundname + "可用余额不足");
		holding(u, from.fundcode).vol -= num;
		holding(u, to.fundcode).vol += num;
		Backend.state().addTrade(u, from.fundcode, null, TRANSFER_OUT, "转出", num);
		Backend.state().addTrade(u, to.fundcode, null, TRANSFER_IN, "转入", num);
		Backend.state().addNotice(u, "资产互转", "您已从" + from.fundname + "转入" + to.fundname + " " + money(num) + "元");
		return new Ok("操作成功", ylbFunds(u, null));
	}

	// ------------------------------------------------------------------ cards

	/** mode 0: my cards (10124 without any); 1: cards to deposit from, with today's remaining limit; 2: cards to withdraw to. */
	static Object bankList(Req q, int mode) {
		State.User u = q.user();
		if (u.cards.isEmpty()) throw new Fail(NO_CARD, "您还没有绑定银行卡");
		String fundcode = mode == 2 ? ylbFund(q.need("basefundcode")).fundcode : null;
		List<Object> list = new ArrayList<>();
		for (State.Card c : u.cards) {
			State.Bank b = Backend.state().bank(c.channelno);
			double left = depositLeft(c), take = mode == 2 ? takeAvailable(u, c, fundcode) : 0;
			list.add(map("cardid", c.cardid, "sname", b.sname, "tailno", c.tailno(), "channelno", c.channelno,
					"channelid", String.valueOf(b.channelid), "bankname", b.bankname, "cardno", masked(c),
					"dayLimit", money(b.daylimit), "custel", b.custel, "status", "已开通快捷支付", "statucode", 1,
					"daylimit", b.daylimit, "daylimitwapper", mode == 1 ? "本日还可存入" + money(left) + "元"
							: "单笔限额" + money(b.singlelimit) + "元，单日限额" + money(b.daylimit) + "元",
					"takeavailable", take, "takeavailablewapper", "可取" + money(take) + "元"));
		}
		return map("tip", mode == 2 ? "取款到银行卡" : "银行卡", "bankList", list);
	}

	/** Starts a binding: a new requestid and the banks that can be bound. */
	static Object bindChannels(Req q) {
		State.User u = q.user();
		State.Bind bind = new State.Bind();
		bind.userid = u.userid;
		String requestid = Backend.state().hex(8);
		Backend.state().binds.put(requestid, bind);
		List<Object> list = new ArrayList<>();
		for (State.Bank b : Backend.state().banks)
			list.add(map("channelId", b.channelid, "channelno", b.channelno, "sname", b.sname, "fundname", b.bankname,
					"quickopentips", "开通快捷支付，存取实时到账", "paycentername", "快捷支付",
					"quicksinglemoney", b.singlelimit, "quickmonthmoney", b.daylimit * 30, "quickdaymoney", b.daylimit,
					"singlemoneymax", b.singlelimit, "quicksmstime", b.quicksmstime));
		return map("requestid", requestid, "list", list);
	}

	static Object provinces(Req q) {
		q.user();
		channel(q.need("channelid"));
		List<Object> list = new ArrayList<>();
		for (State.Region p : Backend.state().provinces) list.add(map("name", p.regionname));
		return list;
	}

	static Object cities(Req q) {
		q.user();
		channel(q.need("channelid"));
		String name = q.need("province");
		for (State.Region p : Backend.state().provinces)
			if (p.regionname.equals(name)) {
				List<Object> list = new ArrayList<>();
				for (State.Region c : p.cities) list.add(map("regionname", c.regionname, "simplename", c.simplename));
				return list;
			}
		throw new Fail(Backend.NOT_FOUND, "省份不存在");
	}

	/** {card, mobileno, channelid, requestid}: checks them and sends a new code (kept in the binding and as the mobile's last code). */
	static Object sendBindCode(Req q) {
		State.Bind bind = bind(q);
		State.Bank b = channel(q.need("channelid"));
		String card = q.need("card"), mobile = q.need("mobileno");
		if (!card.matches("\\d{16,19}")) throw new Fail(REFUSED, "银行卡号格式不正确");
		if (!mobile.matches("1\\d{10}")) throw new Fail(REFUSED, "手机号格式不正确");
		for (State.User o : Backend.state().users)
			for (State.Card c : o.cards)
				if (c.cardno.equals(card)) throw new Fail(REFUSED, "该银行卡已绑定");
		bind.channelno = b.channelno;
		bind.card = card;
		bind.mobile = mobile;
		bind.code = Backend.state().newSmsCode(mobile);
		Backend.log("bind code for " + mobile + ": " + bind.code);
		return map("quicksmstime", b.quicksmstime, "expiredtime", System.currentTimeMillis() + b.quicksmstime * 1000L);
	}

	/** {card, mobileno, channelid, vcode, requestid, depositcity}: the code must be the one sent for this card and mobile. */
	static Object saveBind(Req q) {
		State.User u = q.user();
		State.Bind bind = bind(q);
		State.Bank b = channel(q.need("channelid"));
		String card = q.need("card"), mobile = q.need("mobileno"), vcode = q.need("vcode"), city = q.need("depositcity");
		if (bind.code == null || !card.equals(bind.card) || !mobile.equals(bind.mobile) || !b.channelno.equals(bind.channelno))
			throw new Fail(REFUSED, "请先获取短信校验码");
		if (!vcode.equals(bind.code)) throw new Fail(BAD_CODE, "短信校验码错误");
		State.Card c = new State.Card();
		for (State.Region p : Backend.state().provinces)
			for (State.Region r : p.cities)
				if (r.regionname.equals(city) && c.city == null) c.city = r.code;
		if (c.city == null) throw new Fail(REFUSED, "请选择开户行所在地");
		bind.code = null;
		Backend.state().smsCodes.remove(mobile);
		int n = u.cards.size() + 1;
		while (hasCard(u, "K" + u.userid + n)) n++;
		c.cardid = "K" + u.userid + n;
		c.channelno = b.channelno;
		c.cardno = card;
		u.cards.add(c);
		u.openstatus = 1;
		Backend.state().addNotice(u, "绑卡", "您已成功绑定" + b.sname + "（尾号" + c.tailno() + "）");
		return new Ok("绑卡成功", null);
	}

	// ------------------------------------------------------------------ records, messages

	/** The user's trades, newest first: of one kind of product (its State.Product.kind), or all when kind is null. */
	static Object trades(Req q, String kind) {
		State.User u = q.user();
		List<State.Trade> mine = new ArrayList<>();
		for (State.Trade t : Backend.state().trades) {
			State.Product p = Backend.state().product(t.fundcode);
			if (t.userid.equals(u.userid) && (kind == null || (p != null && kind.equals(p.kind)))) mine.add(t);
		}
		mine.sort(Comparator.comparing((State.Trade t) -> t.operdate).thenComparingInt(t -> t.id).reversed());
		List<Object> list = new ArrayList<>();
		for (State.Trade t : mine)
			list.add(map("id", t.id, "businesscode", String.valueOf(t.biztype), "operdate", t.operdate,
					"busText", t.tradename, "biztype", t.biztype, "biztypename", t.biztypename, "tradename", t.tradename,
					"statusName", t.statusName, "status", t.status, "applicationamount", t.applicationamount,
					"stringAmount", money(t.applicationamount) + "元"));
		return map("tradeList", list);
	}

	/** ?tradeid: one trade of the user, with its rows. */
	static Object tradeInfo(Req q) {
		State.User u = q.user();
		String id = q.need("tradeid");
		for (State.Trade t : Backend.state().trades)
			if (t.userid.equals(u.userid) && String.valueOf(t.id).equals(id)) {
				State.Product p = Backend.state().product(t.fundcode);
				List<Object> items = new ArrayList<>();
				items.add(map("key", "交易类型", "value", t.biztypename));
				items.add(map("key", "产品名称", "value", p == null ? t.fundcode : p.fundname));
				State.Card c = t.cardid == null ? null : findCard(u, t.cardid);
				if (c != null) {
					State.Bank b = Backend.state().bank(c.channelno);
					items.add(map("key", "银行卡", "value", b.sname + "（尾号" + c.tailno() + "）", "icon", c.channelno));
				}
				items.add(map("key", "交易时间", "value", t.operdate));
				return map("id", t.id, "businesscode", String.valueOf(t.biztype), "operdate", t.operdate, "charge", "0.00",
						"applicationamount", t.applicationamount, "status", t.status, "statusName", t.statusName,
						"busText", t.tradename, "inDate", "", "biztype", t.biztype, "biztypename", t.biztypename,
						"tradename", t.tradename, "stringAmount", money(t.applicationamount), "unit", "元",
						"displaystatus", 1, "displaytradevalue", 1, "afterstatus", "交易" + t.statusName,
						"beforeamount", t.biztypename + "金额", "items", items);
			}
		throw new Fail(Backend.NOT_FOUND, "交易记录不存在");
	}

	/** The user's messages, newest first. */
	static Object reminds(Req q) {
		State.User u = q.user();
		List<State.Notice> mine = new ArrayList<>();
		for (State.Notice n : Backend.state().notices)
			if (n.userid.equals(u.userid)) mine.add(n);
		mine.sort(Comparator.comparing((State.Notice n) -> n.notifydate).thenComparingInt(n -> n.notifyid).reversed());
		List<Object> list = new ArrayList<>();
		for (State.Notice n : mine)
			list.add(map("notifydate", n.notifydate, "notifyid", n.notifyid, "notifyname", n.notifyname,
					"notifystatus", 0, "notifytext", n.notifytext, "notifytype", n.notifytype, "appsheetserialno", ""));
		return map("notifys", list);
	}

	// ------------------------------------------------------------------ helpers

	static State.Product ylbFund(String fundcode) {
		State.Product p = Backend.state().product(fundcode);
		if (p == null || !"ylb".equals(p.kind)) throw new Fail(Backend.NOT_FOUND, "盈利宝基金不存在");
		return p;
	}

	static State.Card firstCard(State.User u) {
		if (u.cards.isEmpty()) throw new Fail(NO_CARD, "您还没有绑定银行卡");
		return u.cards.get(0);
	}

	static State.Card findCard(State.User u, String cardid) {
		for (State.Card c : u.cards)
			if (c.cardid.equals(cardid)) return c;
		return null;
	}

	static boolean hasCard(State.User u, String cardid) {
		return findCard(u, cardid) != null;
	}

	static State.Card card(State.User u, String cardid) {
		State.Card c = findCard(u, cardid);
		if (c == null) throw new Fail(REFUSED, "银行卡不存在");
		return c;
	}

	static State.Bank channel(String channelid) {
		for (State.Bank b : Backend.state().banks)
			if (String.valueOf(b.channelid).equals(channelid)) return b;
		throw new Fail(Backend.NOT_FOUND, "银行不存在");
	}

	/** The binding of the request's requestid, started by this user. */
	static State.Bind bind(Req q) {
		State.User u = q.user();
		State.Bind bind = Backend.state().binds.get(q.need("requestid"));
		if (bind == null || !bind.userid.equals(u.userid)) throw new Fail(REFUSED, "绑卡请求已失效，请重新选择银行");
		return bind;
	}

	static void checkTradePassword(State.User u, String passwd) {
		if (u.tradepasswd == null || u.tradepasswd.isEmpty()) throw new Fail(REFUSED, "请先设置交易密码");
		if (!passwd.equalsIgnoreCase(u.tradepasswd)) throw new Fail(REFUSED, "交易密码错误");
	}

	static double positive(Req q) {
		double num = q.amount("num");
		if (!(num > 0)) throw new Fail(REFUSED, "金额应大于零");
		return num;
	}

	static State.Holding holding(State.User u, String fundcode) {
		State.Holding h = u.holding(fundcode);
		if (h == null) {
			h = new State.Holding();
			h.fundcode = fundcode;
			u.holdings.add(h);
		}
		return h;
	}

	static double vol(State.User u, String fundcode) {
		State.Holding h = u.holding(fundcode);
		return h == null ? 0 : h.vol;
	}

	/** The sum of today's trades of one kind through the card. */
	static double today(State.Card c, int biztype) {
		String day = State.today().toString();
		double sum = 0;
		for (State.Trade t : Backend.state().trades)
			if (c.cardid.equals(t.cardid) && t.biztype == biztype && t.operdate.startsWith(day)) sum += t.applicationamount;
		return sum;
	}

	/** Today's remaining day limit of the card: deposits and purchases paid by it count. */
	static double depositLeft(State.Card c) {
		return Math.max(0, Backend.state().bank(c.channelno).daylimit - today(c, DEPOSIT) - today(c, ProductApi.BUY));
	}

	/** What can go from the fund to the card today: the fund's balance, within the card's day limit. */
	static double takeAvailable(State.User u, State.Card c, String fundcode) {
		return Math.max(0, Math.min(vol(u, fundcode), Backend.state().bank(c.channelno).daylimit - today(c, TAKE)));
	}

	/** The user's 盈利宝 funds with a balance, but the given one. */
	static List<Object> ylbFunds(State.User u, String except) {
		List<Object> list = new ArrayList<>();
		for (State.Product p : Backend.state().products("ylb"))
			if (!p.fundcode.equals(except) && vol(u, p.fundcode) > 0) {
				State.Holding h = u.holding(p.fundcode);
				list.add(map("availablevol", h.vol, "fundmarketvalue", h.vol * p.nav, "day7profitrate", p.day7profitrate,
						"sumincome", h.income, "nav", p.nav, "profitrate", p.profitrate, "fundname", p.fundname,
						"fundcode", p.fundcode, "buymin", p.buymin, "expectdate", State.today().plusDays(1).format(State.YMD)));
			}
		return list;
	}

	static Map<String, Object> rich(String content, String highlight) {
		int i = highlight.isEmpty() ? -1 : content.indexOf(highlight);
		List<int[]> indexes = new ArrayList<>();
		if (i >= 0) indexes.add(new int[] {i, i + highlight.length()});
		return map("content", content, "indexes", indexes);
	}

	static String masked(State.Card c) {
		return c.cardno.substring(0, 4) + " **** **** " + c.tailno();
	}

	static String money(double d) {
		return String.format("%.2f", d);
	}
}
