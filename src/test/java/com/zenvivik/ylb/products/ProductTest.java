/*
 * Robolectric tests of the product screens: the home carousel, the current and fixed-term product
 * lists, the detail for each kind of product, the base information and the performance charts.
 * They check figures taken from the backend state, the intent extras each button starts the next
 * screen with, and the gates in front of buying: login, trade password and card. detail builds the
 * detail intent directly, so a test can pick any type and fund code without going through the
 * lists.
 */
package com.zenvivik.ylb.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;
import com.zenvivik.ylb.activity.BuyActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;
import com.zenvivik.ylb.activity.PhoneVerifyActivity;
import com.zenvivik.ylb.activity.ProductBaseInfoActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;
import com.zenvivik.ylb.widget.ChartView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.Backend;
import stubs.State;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

	@Test
	public void carouselShowsTheRecommendedFundsAndItsButtonLogsInThenOpensDepositOrBuy() {
		Activity home = AppDriver.home();
		View ylb = Flow.page(home, "盈利宝货币A");
		// The carousel's date comes from the state's NAV date in month-day form, so the check does
		// not depend on the day the test runs.
		String navdate = State.navDate().format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"));
		assertEquals("4.215", Flow.text(ylb, R.id.tv_home_qirishouyi));
		assertEquals("12.04倍", Flow.text(ylb, R.id.tv_home_huoqiduibi));
		assertEquals("最高七日年化 (截止" + navdate + ")", Flow.text(ylb, R.id.tv_home_qiririqi));
		assertEquals("0.0费用", Flow.text(ylb, R.id.tv_home_shouxufei));
		assertEquals("1.1523元", Flow.text(ylb, R.id.tv_home_wanfenshouyi));
		assertEquals("立即存款", Flow.text(ylb, R.id.tv_home_buy));
		assertEquals(3, ((android.view.ViewGroup) home.findViewById(R.id.ll_yuandian)).getChildCount());

		ylb.findViewById(R.id.tv_home_buy).performClick();
		// Logged out, the buy tap opens login; after logging in there, the same tap starts the
		// deposit screen with 000901.
		AppDriver.logIn(Flow.open(LoginActivity.class), "zhangsan", "abc123");
		Flow.page(home, "盈利宝货币A").findViewById(R.id.tv_home_buy).performClick();
		assertEquals("000901", AppDriver.started(DepositActivity.class).getStringExtra("fundcode"));

		View fund = Flow.page(home, "成长优选混合");
		assertEquals("立即购买", Flow.text(fund, R.id.tv_home_buy));
		fund.findViewById(R.id.tv_home_buy).performClick();
		Intent buy = AppDriver.started(BuyActivity.class);
		assertEquals("161001", buy.getStringExtra("fundcode"));
		// A fund's button reads differently and starts BuyActivity with buy_type 2 and the fund's
		// code.
		assertEquals(2, buy.getIntExtra("buy_type", -1));
	}

	@Test
	public void productListsShowHuoqiAndDingqiAndARowOpensTheDetail() {
		Activity home = AppDriver.home();
		home.findViewById(R.id.home_radio_more).performClick();
		ListView list = Flow.list(home, R.id.product_list, 3);
		// The current-product tab lists three rows, and position 2 is the third.
		View row = Flow.row(list, 2);
		assertEquals("稳盈活期宝", Flow.text(row, R.id.product_list_item_tv_name));
		assertTrue(AppDriver.texts(home).containsAll(List.of("盈利宝货币A", "4.215%", "随时赎回", "7630人已购买")));

		home.findViewById(R.id.product_radio_dingqi).performClick();
		list = Flow.list(home, R.id.product_list, 2);
		AppDriver.waitTexts(home, "月月盈30天");
		assertTrue(AppDriver.texts(home).containsAll(List.of("季季盈90天", "90天", "5.2%")));
		// Position 1 of the two fixed-term rows is the 90-day product, and its detail gets type 0.
		list.performItemClick(Flow.row(list, 1), 1, 1);
		Intent detail = AppDriver.started(ProductInfoActivity.class);
		assertEquals("M00090", detail.getStringExtra("fundcode"));
		assertEquals(0, detail.getIntExtra("type", -1));
	}

	private static Activity detail(int type, String code, String name) {
		// Carries the same extras the list rows pass; the content view turning visible is the sign
		// the detail has loaded.
		Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ProductInfoActivity.class);
		i.putExtra("type", type).putExtra("fundcode", code).putExtra("fundname", name);
		Activity a = AppDriver.launch(ProductInfoActivity.class, i);
		AppDriver.waitFor("detail of " + name, () -> a.findViewById(R.id.product_info_sv_content).getVisibility() == View.VISIBLE);
		return a;
	}

	@Test
	public void productDetailShowsEachKindAndBuyGoesThroughLoginAndTheAccountCheck() {
		Activity home = AppDriver.home();
		home.findViewById(R.id.home_radio_more).performClick();
		ListView list = Flow.list(home, R.id.product_list, 3);
		list.performItemClick(Flow.row(list, 0), 0, 0);
		Activity ylb = Flow.open(ProductInfoActivity.class);
		AppDriver.waitTexts(ylb, "稳盈基金管理有限公司");
		assertTrue(AppDriver.texts(ylb).containsAll(List.of("盈利宝货币A", "000901", "4.215%", "1.1523", "七日年化收益率", "1元起购")));
		ylb.findViewById(R.id.product_info_tv_buy).performClick();
		// Logged out, buy goes to login first.
		AppDriver.started(LoginActivity.class);

		AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false);
		ylb = detail(1, "000901", "盈利宝货币A");
		ylb.findViewById(R.id.product_info_tv_buy).performClick();
		// A money-fund product, type 1, asks in a dialog before opening the deposit screen;
		// confirming starts it with the same fund code.
		AppDriver.waitFor("deposit dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("该产品通过盈利宝存入，是否立即存款？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
		assertEquals("000901", AppDriver.started(DepositActivity.class).getStringExtra("fundcode"));

		Activity fund = detail(-1, "161002", "稳健增利债券A");
		// With type -1 the detail shows the net-value fields of the bond fund.
		assertTrue(AppDriver.texts(fund).containsAll(List.of("单位净值", "日涨幅", "累计净值", "1.0862", "-0.0521%", "1.3262", "债券型")));
		// canbuy 0 in the backend disables buy on a freshly opened detail, and it is set back to 1
		// before the next step.
		Backend.state().product("161002").canbuy = 0;
		fund = detail(-1, "161002", "稳健增利债券A");
		assertFalse(fund.findViewById(R.id.product_info_tv_buy).isEnabled());
		Backend.state().product("161002").canbuy = 1;
		fund = detail(2, "161002", "稳健增利债券A");
		fund.findViewById(R.id.product_info_tv_buy).performClick();
		assertEquals(2, AppDriver.started(BuyActivity.class).getIntExtra("buy_type", -1));
	}

	@Test
	public void buyFromTheDetailAsksForATradePasswordOrACardFirst() {
		// 444: a trade password is needed; 222: not opened (no card yet)
		AppDriver.logIn(AppDriver.home(), "lisi", "Pass1234", false);
		Activity fund = detail(2, "161002", "稳健增利债券A");
		fund.findViewById(R.id.product_info_tv_buy).performClick();
		// The trade-password case starts phone verification with code type 2.
		assertEquals(2, AppDriver.started(PhoneVerifyActivity.class).getIntExtra("BUNDLE_PARAM_PHONECODETYPE", -1));
		// With both flags cleared the next tap goes past those checks to card binding.
		Backend.state().user("lisi").needtradepassword = 0;
		Backend.state().user("lisi").needidnumber = 0;
		fund.findViewById(R.id.product_info_tv_buy).performClick();
		AppDriver.started(BoundCardOfBankActivity.class);
	}

	@Test
	public void baseInformationShowsTheFundAndItsManagers() {
		AppDriver.freshProcess();
		Activity fund = detail(1, "000902", "盈利宝货币B");
		fund.findViewById(R.id.product_info_ly_base_info).performClick();
		Activity info = Flow.open(ProductBaseInfoActivity.class);
		AppDriver.waitTexts(info, "恒信基金管理有限公司");
		ListView managers = Flow.list(info, R.id.list_view, 2);
		assertTrue(AppDriver.texts(info).containsAll(List.of("盈利宝货币B", "000902", "货币市场工具", "64.10亿", "20140108", "招商银行")));
		// Position 1 of the manager list is a former manager, marked after the name and shown with
		// the term of office.
		assertEquals("赵强  (曾任)", Flow.text(Flow.row(managers, 1), R.id.manager_item_name));
		assertEquals("任职期间：20140108至20150228", Flow.text(Flow.row(managers, 1), R.id.manager_item_date));
	}

	/** 盈利宝货币A's 业绩表现 screen, opened from its detail. */
	private static PerformanceInfoActivity performance() {
		AppDriver.freshProcess();
		Activity fund = detail(1, "000901", "盈利宝货币A");
		fund.findViewById(R.id.product_info_ly_perfomace).performClick();
		return Flow.open(PerformanceInfoActivity.class);
	}

	@Test
	public void performanceChartsLoadPerRangeAndATouchShowsThatPoint() {
		Activity perf = performance();
		State.Product p = Backend.state().product("000901");
		AppDriver.waitTexts(perf, String.format("%.4f元", p.profitrate));
		assertTrue(AppDriver.texts(perf).containsAll(List.of(String.format("%.3f%%", p.day7profitrate),
				State.navDate().toString(), "000901", "盈利宝货币A")));

		perf.findViewById(R.id.perfomance_info_radio_group1_04).performClick();
		ChartView chart = (ChartView) perf.findViewById(R.id.perfomance_info_chart_view1);
		// The first point lies n − 1 weeks before the NAV date, one point per week across the
		// range of the fourth radio button; with n = 52 that is 51 weeks back.
		int n = p.navs.length;
		String first = State.navDate().minusWeeks(n - 1).toString();
		// The chart has no size until it is measured and laid out; at 480×300, x = 0 is its left
		// edge and y = 150 a row inside it.
		chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		chart.layout(0, 0, 480, 300);
		long t = SystemClock.uptimeMillis();
		// a long press (held past the long-press timeout) and a drag to the left edge: the 12 months' first point;
		// each try is a new gesture (a try made before the 12 months came back leaves its point selected)
		AppDriver.waitFor(first, () -> {
			// UP ends whatever an earlier try left pressed; DOWN at x = 1 and the later MOVE to x
			// = 0 keep y at 150.
			chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 150, 0));
			chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 150, 0));
			try {
				Thread.sleep(600);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure rather than being ignored.
				throw new AssertionError(e);
			}
			chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 150, 0));
			AppDriver.idleFor(10);
			return AppDriver.texts(perf).contains(first);
		});
		// While held at the first point, the chart shows that point's value navs[0] as yuan to
		// four decimals.
		assertTrue(AppDriver.texts(perf).contains(String.format("%.4f元", p.navs[0])));
		chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 150, 0));
		// Lifting the finger brings the label back to the NAV date.
		AppDriver.waitTexts(perf, State.navDate().toString());
	}

	@Test
	public void aChartWhoseRangeFailsToLoadStopsItsOwnSpinner() {
		PerformanceInfoActivity perf = performance();
		AppDriver.waitTexts(perf, "000901");
		Backend.state().product("000901").navs = null; // the fund's performance data is gone: 暂无业绩数据
		perf.findViewById(R.id.perfomance_info_radio_group1_04).performClick();
		// Passes only once chart 1's progress view is detached from the window, though its range
		// failed to load.
		AppDriver.waitFor("chart 1's spinner gone", () -> !perf.progressView1.isAttachedToWindow());
	}
}
