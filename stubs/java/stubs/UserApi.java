// Part of the STAND-IN for the app's backend (stubs/), used by the tests and the start command; not the real backend.
package stubs;

import java.util.Map;

/**
 * The stand-in backend's user account endpoints (login aside (in Backend): user info, help and legal texts, trade tips, register, passwords, mobile, real name).
 */
final class UserApi {

	private UserApi() {
	}

	static void register(Map<String, Backend.Handler> api) {
		api.put("POST /api/user/regist/getvcode", UserApi::registCode);
		api.put("POST /api/user/regist", UserApi::regist);
		api.put("POST /api/user/regist/update", UserApi::registUpdate);
		api.put("POST /api/user/pwd/sendcode", UserApi::sendCode);
		api.put("POST /api/user/pwd/validcode", UserApi::validCode);
		api.put("POST /api/user/pwd/modifypwd", UserApi::modifyPwd);
		api.put("POST /api/user/check/mobile/idnumber", UserApi::checkIdNumber);
		api.put("POST /api/user/add/mobile", UserApi::addMobile);
		api.put("POST /api/user/up/password", UserApi::upPassword);
		api.put("POST /api/user/up/idnumber", UserApi::upIdNumber);
		api.put("POST /api/user/chkpw", UserApi::checkPassword);
		api.put("GET /api/user/findpwd/getImgcode", UserApi::captcha);
		api.put("POST /api/user/findpwd/userInfo", UserApi::findUser);
		api.put("POST /api/user/findpwd/getcode", UserApi::findCode);
		api.put("POST /api/user/findpwd/modifypwd", UserApi::findModifyPwd);
		api.put("GET /api/user/info/{userid}", UserApi::info);
		api.put("GET /api/user/help/{userid}", UserApi::help);
		api.put("GET /api/user/start/knowmore", q -> text("knowmore"));
		api.put("GET /api/user/regist/needknow", q -> text("needknow"));
		api.put("GET /api/user/regist/protocol", q -> text("protocol"));
		api.put("GET /api/user/regist/jrjuser/protocol", q -> text("jrjuserProtocol"));
		api.put("POST /api/user/trade/knowmore", UserApi::tradeTip);
	}

	/** The account profile of the session's user → AccountInfo (the fields the app reads). */
	static Object info(Backend.Req q) {
		State.User u = q.user();
		return Backend.map("userId", u.userid, "realName", u.realname == null ? "" : u.realname, "mobile", u.mobileno, "prmobile", u.mobileno,
				"needidnumber", u.needidnumber, "needtradepassword", u.needtradepassword);
	}

	/** The help page, for a logged-in user → {content}. */
	static Object help(Backend.Req q) {
		q.user();
		return text("help");
	}

	/** One of the state's HTML texts → {content}. */
	static Object text(String key) {
		return Backend.map("content", Backend.state().texts.get(key));
	}

	/** {userid, sessionid, type} → the trade tip of that type {content}. */
	static Object tradeTip(Backend.Req q) {
		q.user();
		String tip = Backend.state().tips.get(q.need("type"));
		if (tip == null) throw new Backend.Fail(Backend.NOT_FOUND, "暂无该交易提示");
		return Backend.map("content", tip);
	}

	// ------------------------------------------------------------------ register, passwords, mobile, real name

	/** {mobileno} → an SMS code for a mobile not yet registered (tests read it: state().lastSmsCode(mobile)). */
	static Object registCode(Backend.Req q) {
		String mobile = mobile(q);
		if (Backend.state().user(mobile) != null) throw new Backend.Fail(2001, "该手机号已注册，请直接登录");
		Backend.state().newSmsCode(mobile);
		return new Backend.Ok("验证码已发送", null);
	}

	/** {mobileno, username, vcode, passwd, lowPassword} → a new user, logged in: {userid, sessionid, username, mobileno}. */
	static Object regist(Backend.Req q) {
		State st = Backend.state();
		String mobile = mobile(q), name = q.need("username");
		if (st.user(mobile) != null) throw new Backend.Fail(2001, "该手机号已注册，请直接登录");
		if (st.user(name) != null) throw new Backend.Fail(2002, "用户名已存在");
		code(mobile, q.need("vcode"), true);
		State.User u = new State.User();
		int id = 10000;
		for (State.User o : st.users) id = Math.max(id, Integer.parseInt(o.userid));
		u.userid = String.valueOf(id + 1);
		u.username = name;
		u.mobileno = mobile;
		u.integralmobile = mobile;
		u.ssoid = "S" + u.userid;
		u.passwd = q.need("passwd");
		u.lowpassword = q.param("lowPassword");
		u.needidnumber = 1;
		u.needtradepassword = 1;
		st.users.add(u);
		return Backend.map("userid", u.userid, "sessionid", st.newSession(u), "username", u.username, "mobileno", u.mobileno);
	}

	/** {userid, sessionid, realname, idnomber} → the real name and ID number of a new user. */
	static Object registUpdate(Backend.Req q) {
		return realName(q.user(), q.need("realname"), q.need("idnomber"));
	}

	/** {mobileno, type: 0 find / 1 change / 2 trade password / 3 bind; userid, sessionid for 1 and 2} → an SMS code. */
	static Object sendCode(Backend.Req q) {
		String mobile = mobile(q);
		int type = type(q);
		State.User owner = Backend.state().user(mobile);
		if (type == 0 && owner == null) throw new Backend.Fail(Backend.NOT_FOUND, "该手机号未注册");
		if ((type == 1 || type == 2) && !mobile.equals(q.user().mobileno)) throw new Backend.Fail(2003, "手机号与账户不符");
		if (type == 3 && owner != null) throw new Backend.Fail(2001, "该手机号已被其他账户绑定");
		Backend.state().newSmsCode(mobile);
		return new Backend.Ok("验证码已发送", Backend.map("expiredtime", "120"));
	}

	/** {mobileno, validcode, type} → ret 0 when the code is right (kept for modifypwd); top-level needidnumber. */
	static Object validCode(Backend.Req q) {
		String mobile = mobile(q);
		int type = type(q);
		if (type == 1 || type == 2) q.user();
		code(mobile, q.need("validcode"), false);
		State.User u = Backend.state().user(mobile);
		int need = type == 0 && u != null && u.idnumber != null && !u.idnumber.isEmpty() ? 1 : 0;
		return new Backend.Raw(Backend.JSON, Backend.GSON.toJson(Backend.map("ret", Backend.OK, "msg", "成功", "needidnumber", need)));
	}

	/** {mobileno, idnumber} → ret 0 when the ID number is the one of the mobile's user. */
	static Object checkIdNumber(Backend.Req q) {
		State.User u = Backend.state().user(mobile(q));
		if (u == null || u.idnumber == null || !u.idnumber.equalsIgnoreCase(q.need("idnumber")))
			throw new Backend.Fail(2004, "身份证号与账户不符");
		return null;
	}

	/** {mobileno, validcode, type, passwd, lowPassword; userid, sessionid unless type 0} → the login (type 2: trade) password. */
	static Object modifyPwd(Backend.Req q) {
		String mobile = mobile(q);
		int type = type(q);
		State.User u = type == 0 ? Backend.state().user(mobile) : q.user();
		if (u == null) throw new Backend.Fail(Backend.NOT_FOUND, "该手机号未注册");
		if (!mobile.equals(u.mobileno)) throw new Backend.Fail(2003, "手机号与账户不符");
		code(mobile, q.need("validcode"), true);
		if (type == 2) {
			u.tradepasswd = q.need("passwd");
			u.needtradepassword = 0;
		} else {
			setPassword(u, q.need("passwd"), q.param("lowPassword"));
		}
		return new Backend.Ok("修改成功", null);
	}

	/** {mobileno, validcode, ssoid} → binds the mobile to the user of the ssoid (no session yet). */
	static Object addMobile(Backend.Req q) {
		String mobile = mobile(q), ssoid = q.need("ssoid");
		State.User u = null;
		for (State.User o : Backend.state().users)
			if (ssoid.equals(o.ssoid)) u = o;
		if (u == null) throw new Backend.Fail(Backend.NOT_FOUND, "账户不存在");
		if (Backend.state().user(mobile) != null) throw new Backend.Fail(2001, "该手机号已被其他账户绑定");
		code(mobile, q.need("validcode"), true);
		u.mobileno = mobile;
		u.needmobile = 0;
		return new Backend.Ok("绑定成功", null);
	}

	/** {userid, sessionid, passwd, lowPassword} → the new login password of a merged account. */
	static Object upPassword(Backend.Req q) {
		State.User u = q.user();
		u.passwd = q.need("passwd");
		u.lowpassword = q.param("lowPassword");
		u.needMerge = 0;
		return new Backend.Ok("修改成功", null);
	}

	/** {userid, sessionid, realname, idnumber[, invitecode]} → real-name authentication; the invite code is kept. */
	static Object upIdNumber(Backend.Req q) {
		Object ok = realName(q.user(), q.need("realname"), q.need("idnumber"));
		q.user().invitecode = q.param("invitecode");
		return ok;
	}

	/** {userid, sessionid, passwd} → ret 0 when passwd is the md5 of the login password. */
	static Object checkPassword(Backend.Req q) {
		if (!q.need("passwd").equalsIgnoreCase(q.user().passwd)) throw new Backend.Fail(Backend.BAD_LOGIN, "登录密码错误");
		return null;
	}

	/** A new picture captcha {uuId, imgStr: Base64 PNG}; its answer stays in state().captchas. */
	static Object captcha(Backend.Req q) throws java.io.IOException {
		State st = Backend.state();
		String uuid = st.hex(8), answer = String.format("%04d", Integer.parseInt(st.hex(2), 16) % 10000);
		st.captchas.put(uuid, answer);
		return Backend.map("uuId", uuid, "imgStr", java.util.Base64.getEncoder().encodeToString(Backend.png(60, java.awt.Color.GRAY)));
	}

	/** {idNumber, captcha, uuId} → {mobileno (masked)} of the user with that ID number. */
	static Object findUser(Backend.Req q) {
		String answer = Backend.state().captchas.remove(q.need("uuId"));
		if (answer == null || !answer.equalsIgnoreCase(q.need("captcha"))) throw new Backend.Fail(10203, "图片验证码错误");
		String m = byIdNumber(q).mobileno;
		return Backend.map("mobileno", m.substring(0, 3) + "****" + m.substring(7));
	}

	/** {idNumber} → an SMS code to the mobile of the user with that ID number. */
	static Object findCode(Backend.Req q) {
		Backend.state().newSmsCode(byIdNumber(q).mobileno);
		return new Backend.Ok("验证码已发送", null);
	}

	/** {idNumber, validcode, passwd} → the new login password. */
	static Object findModifyPwd(Backend.Req q) {
		State.User u = byIdNumber(q);
		code(u.mobileno, q.need("validcode"), true);
		setPassword(u, q.need("passwd"), null);
		return new Backend.Ok("修改成功", null);
	}

	static String mobile(Backend.Req q) {
		String m = q.need("mobileno");
		if (!m.matches("1\\d{10}")) throw new Backend.Fail(Backend.BAD_PARAM, "手机号格式不正确");
		return m;
	}

	/** The type as an int ("1" or, on a retried request, "1.0"). */
	static int type(Backend.Req q) {
		return (int) Double.parseDouble(q.need("type"));
	}

	/** Checks the mobile's last SMS code; a used code is gone. */
	static void code(String mobile, String code, boolean use) {
		boolean ok = use ? Backend.state().useSmsCode(mobile, code) : code.equals(Backend.state().lastSmsCode(mobile));
		if (!ok) throw new Backend.Fail(2005, "验证码错误或已失效");
	}

	/** A new login password; the user's sessions end. */
	static void setPassword(State.User u, String passwd, String low) {
		u.passwd = passwd;
		u.lowpassword = low;
		u.failtimes = 0;
		u.frozenUntil = 0;
		Backend.state().sessions.values().removeIf(u.userid::equals);
	}

	static State.User byIdNumber(Backend.Req q) {
		String id = q.need("idNumber");
		for (State.User u : Backend.state().users)
			if (id.equalsIgnoreCase(u.idnumber)) return u;
		throw new Backend.Fail(Backend.NOT_FOUND, "该身份证号未注册");
	}

	/** An 18-digit ID number with its check code (weights 7 9 10 5 8 4 2 1 6 3 ..., codes "10X98765432"). */
	static Object realName(State.User u, String name, String id) {
		int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		if (!id.matches("\\d{17}[\\dXx]")) throw new Backend.Fail(2006, "身份证号不正确");
		int sum = 0;
		for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
		if (Character.toUpperCase(id.charAt(17)) != "10X98765432".charAt(sum % 11)) throw new Backend.Fail(2006, "身份证号不正确");
		for (State.User o : Backend.state().users)
			if (o != u && id.equalsIgnoreCase(o.idnumber)) throw new Backend.Fail(2007, "该身份证号已被其他账户使用");
		u.realname = name;
		u.idnumber = id.toUpperCase();
		u.needidnumber = 0;
		u.hasidinfo = 1;
		return new Backend.Ok("认证成功", null);
	}
}
