/*
 * Robolectric tests of the money fund's picker and of deposit plans: listing, pausing and resuming
 * through the password check, and adding and changing a plan. Plans are driven through an
 * ActivityController, so a test can pause the list while the add or change screen is in front and
 * resume it afterwards, which makes it reload. Pickers started for a result are answered through
 * pick, which hands the picker's result back to its caller. Expected dates come from day, and
 * saved plans are read straight from the backend state.
 */
package com.zenvivik.ylb.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenvivik.ylb.AppDriver;
import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AddDepositPlanActivity;
import com.zenvivik.ylb.activity.BankSelectActivity;
import com.zenvivik.ylb.activity.ChangeDepositPlanActivity;
import com.zenvivik.ylb.activity.DateSelectActivity;
import com.zenvivik.ylb.activity.DepositActivity;
import com.zenvivik.ylb.activity.DepositPlanActivity;
import com.zenvivik.ylb.activity.PasswdCheckActivity;
import com.zenvivik.ylb.activity.PropertyYingLiBaoActivity;
import com.zenvivik.ylb.activity.WithdrawActivity;
import com.zenvivik.ylb.activity.YinglibaoSelectActivity;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.Backend;
import stubs.State;
import unnamed.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {

	/** zhangsan's 盈利宝 page: logged in from the product tab, then the property tab's 盈利宝 row. */
	private static Activity yinglibao() {
		Activity page = AppDriver.openYingLiBao(AppDriver.logIn(AppDriver.home(), "zhangsan", "abc123", false));
		// Waits until the page's data loader holds a result, so later taps act on loaded data.
		AppDriver.waitFor("the 盈利宝 page", () -> PropertyYingLiBaoActivity.getDataLoader((PropertyYingLiBaoActivity) page).result != null);
		return page;
	}

	/** The plan list, kept with its controller: the add and change screens pause it, and it reloads on resume. */
	private static ActivityController<DepositPlanActivity> plans() {
		Activity page = yinglibao();
		page.findViewById(R.id.yinglibao_tv_deposit_plan).performClick();
		// Built through Robolectric because launch returns only the activity, while the tests need
		// the controller for pause and resume.
		return Robolectric.buildActivity(DepositPlanActivity.class, AppDriver.started(DepositPlanActivity.class)).setup();
	}

	/**
	 * Next date with this day of month strictly after today: with today the 12th, day(10) is next
	 * month's 10th and day(15) this month's 15th, and on the 10th itself day(10) is next month's.
	 * The day must exist in the current month or withDayOfMonth throws; the tests pass 1, 10, 15
	 * and 20.
	 */
	private static String day(int day) {
		LocalDate d = State.today().withDayOfMonth(day);
		return (d.isAfter(State.today()) ? d : d.plusMonths(1)).toString();
	}

	/** Picks the row of a picker the caller started for a result and hands the result back. */
	private static void pick(Activity caller, Class<? extends Activity> type, int listId, int rows, int index, int clickId) {
		// index counts data rows, so the header count is added to reach the list position. The
		// assertNotSame check makes sure the layout produced more than one child.
		Intent started = AppDriver.started(type);
		Activity picker = AppDriver.launch(type, started);
		ListView list = Flow.list(picker, listId, rows);
		View row = Flow.row(list, list.getHeaderViewsCount() + index);
		assertNotSame("first and last row, both laid out, are two views", list.getChildAt(0), list.getChildAt(list.getChildCount() - 1));
		row.findViewById(clickId).performClick();
		assertTrue(picker.isFinishing());
		AppDriver.giveBack(caller, started, picker);
	}

	@Test
	public void fundPickerOpensDepositOrWithdrawAndClosesAfterASuccess() {
		Activity page = yinglibao();
		page.findViewById(R.id.yinglibao_tv_bottom_left).performClick();
		Activity deposit = Flow.open(YinglibaoSelectActivity.class);
		ListView list = Flow.list(deposit, R.id.yinglibao_select_list, 2);
		assertTrue(AppDriver.texts(deposit).containsAll(List.of("选择存款基金", "盈利宝货币B", "000902")));
		// Header count + 1 is the second fund, 000902, and its code goes into the deposit intent.
		Flow.row(list, list.getHeaderViewsCount() + 1).findViewById(R.id.content).performClick();
		Intent started = AppDriver.started(DepositActivity.class);
		assertEquals("000902", started.getStringExtra("fundcode"));
		// Answering the deposit with RESULT_OK is what makes the fund picker finish.
		shadowOf(deposit).receiveResult(started, Activity.RESULT_OK, null);
		assertTrue(deposit.isFinishing());

		page.findViewById(R.id.yinglibao_tv_bottom_right).performClick();
		Activity withdraw = Flow.open(YinglibaoSelectActivity.class);
		list = Flow.list(withdraw, R.id.yinglibao_select_list, 2);
		String balance = String.format("%.2f", Backend.state().user("zhangsan").holding("000901").vol);
		assertTrue(AppDriver.texts(withdraw).containsAll(List.of("选择取款基金", "盈利宝货币A", balance)));
		// Header count + 0 is the first fund, 000901, the one the withdraw screen is opened for.
		Flow.row(list, list.getHeaderViewsCount()).findViewById(R.id.content).performClick();
		assertEquals("000901", AppDriver.started(WithdrawActivity.class).getStringExtra("fundcode"));
	}

	@Test
	public void plansShowByStatusAndPauseAndResumeAfterThePasswordCheck() {
		DepositPlanActivity plans = plans().get();
		ListView list = Flow.list(plans, R.id.deposit_plan_list, 1);
		View row = Flow.row(list, list.getHeaderViewsCount());
		// With one plan the children are header, row and footer, so child 0 and child 2 must be
		// different views.
		assertNotSame("header and footer are two views", list.getChildAt(0), list.getChildAt(2));
		// The single plan charges on the 10th, so its next charge date is day(10).
		assertEquals("下次扣款日：" + day(10), Flow.text(row, R.id.deposit_plan_item_tv_state_name));
		assertEquals("每月10日扣款", Flow.text(row, R.id.deposit_plan_item_tv_state_tip));
		assertEquals("500.0", Flow.text(row, R.id.deposit_plan_item_tv_value));
		assertEquals("工商银行（尾号4567）", Flow.text(row, R.id.deposit_plan_item_tv_card));
		assertEquals("暂停", Flow.text(row, R.id.deposit_plan_item_tv_stop_resume));

		row.findViewById(R.id.deposit_plan_item_tv_stop_resume).performClick();
		Intent started = AppDriver.started(PasswdCheckActivity.class);
		Activity check = AppDriver.launch(PasswdCheckActivity.class, started);
		AppDriver.tap(check, R.id.confirm); // no password: nothing happens
		assertFalse(check.isFinishing());
		AppDriver.type(check, R.id.passwd, "wrong1");
		// Submit clears old toasts, so the wait sees the refusal of "wrong1" itself.
		Flow.submit(check, R.id.confirm);
		AppDriver.waitFor("refusal", () -> AppDriver.toast() != null);
		AppDriver.type(check, R.id.passwd, "abc123");
		check.findViewById(R.id.confirm).performClick();
		AppDriver.waitFor("password checked", check::isFinishing);
		// A correct password finishes the check with result code 12 and StringUtils.md5 of the
		// password, not the password, in check_passwd.
		assertEquals(12, shadowOf(check).getResultCode());
		assertEquals(StringUtils.md5("abc123"), shadowOf(check).getResultIntent().getStringExtra("check_passwd"));
		AppDriver.giveBack(plans, started, check);
		// The row is looked up again on each try because the list rebuilds its rows on reload;
		// backend status P goes with the paused label.
		AppDriver.waitFor("paused", () -> "已暂停".equals(Flow.text(Flow.row(list, list.getHeaderViewsCount()), R.id.deposit_plan_item_tv_state_name)));
		assertEquals("P", Backend.state().plans.get(0).status);

		row = Flow.row(list, list.getHeaderViewsCount());
		assertEquals("恢复", Flow.text(row, R.id.deposit_plan_item_tv_stop_resume));
		row.findViewById(R.id.deposit_plan_item_tv_stop_resume).performClick();
		started = AppDriver.started(PasswdCheckActivity.class);
		// The second check is told which way to go through the status extra.
		assertEquals("resume", started.getStringExtra("status"));
		check = AppDriver.launch(PasswdCheckActivity.class, started);
		AppDriver.type(check, R.id.passwd, "abc123");
		check.findViewById(R.id.confirm).performClick();
		Activity checked = check;
		AppDriver.waitFor("password checked", checked::isFinishing);
		AppDriver.giveBack(plans, started, check);
		// Resuming sets the stored status back to N.
		AppDriver.waitFor("resumed", () -> "N".equals(Backend.state().plans.get(0).status));
	}

	@Test
	public void addingAPlanPicksFundDayAndCardChecksTheInputAndTheListShowsIt() {
		ActivityController<DepositPlanActivity> controller = plans();
		DepositPlanActivity plans = controller.get();
		Flow.list(plans, R.id.deposit_plan_list, 1);
		plans.findViewById(R.id.title_iv_right).performClick();
		// Pausing the list by hand matches the add screen coming to the front, so the resume at
		// the end makes the list reload.
		controller.pause();
		Activity add = Flow.open(AddDepositPlanActivity.class);
		AppDriver.waitFor("preadd", () -> add.findViewById(R.id.add_deposit_btn_commit).isEnabled());
		assertTrue(AppDriver.texts(add).containsAll(List.of("盈利宝货币A", "工商银行（尾号4567）", day(1))));

		add.findViewById(R.id.add_deposit_plan_ly_fund).performClick();
		pick(add, YinglibaoSelectActivity.class, R.id.yinglibao_select_list, 2, 1, R.id.content);
		AppDriver.waitTexts(add, "盈利宝货币B");
		add.findViewById(R.id.add_deposit_ly_date_select).performClick();
		// Index 14 of the 28 days is day 15, shown both as the monthly day and as the next date
		// day(15).
		pick(add, DateSelectActivity.class, R.id.date_select_list, 28, 14, R.id.date_select_item_ly_item);
		AppDriver.waitTexts(add, "每月15日");
		AppDriver.waitTexts(add, day(15));
		add.findViewById(R.id.add_deposit_plan_ly_bank_select).performClick();
		pick(add, BankSelectActivity.class, R.id.bank_select_list, 2, 1, R.id.bank_select_ly_center);
		AppDriver.waitTexts(add, "招商银行（尾号4321）");

		// Each row holds an amount, a password and the refusal expected. The last row leaves 300
		// in the amount field, which the successful submit below keeps.
		String[][] refused = {{"", "123456", "输入存款金额！"}, {"1a", "123456", "存款金额错误！"},
				{"0", "123456", "存款金额应大于零！"}, {"300", "", "请输入交易密码"}};
		for (String[] r : refused) {
			AppDriver.type(add, R.id.add_deposit_edit_value, r[0]);
			AppDriver.type(add, R.id.add_deposit_tv_password, r[1]);
			Flow.submit(add, R.id.add_deposit_btn_commit);
			AppDriver.waitToast(r[2]);
		}
		AppDriver.type(add, R.id.add_deposit_tv_password, "123456");
		Flow.submit(add, R.id.add_deposit_btn_commit);
		AppDriver.waitToast("提交成功！");
		assertTrue(add.isFinishing());
		State.Plan plan = Backend.state().plans.get(1);
		// The new plan is second in the backend list and carries the picked fund, day 15, the
		// picked card's id and amount 300.0.
		assertEquals("000902 15 K100012 300.0", plan.fundcode + " " + plan.investperiodsvalue + " " + plan.cardid + " " + plan.amount);
		controller.resume(); // back on the list, marked by the refresh broadcast
		// Two rows now: the existing plan and the new one.
		Flow.list(plans, R.id.deposit_plan_list, 2);
	}

	@Test
	public void changingAPlanKeepsFundAndCardAndUpdatesDayAndAmount() {
		ActivityController<DepositPlanActivity> controller = plans();
		DepositPlanActivity plans = controller.get();
		ListView list = Flow.list(plans, R.id.deposit_plan_list, 1);
		Flow.row(list, list.getHeaderViewsCount()).findViewById(R.id.deposit_plan_item_tv_change).performClick();
		controller.pause();
		Activity change = Flow.open(ChangeDepositPlanActivity.class);
		AppDriver.waitFor("the plan", () -> change.findViewById(R.id.add_deposit_btn_commit).isEnabled());
		assertTrue(AppDriver.texts(change).containsAll(List.of("修改存款计划", "盈利宝货币A", "工商银行（尾号4567）", "每月10日", "500.00", "确认修改")));
		AppDriver.waitTexts(change, day(10));

		change.findViewById(R.id.add_deposit_ly_date_select).performClick();
		// Index 19 of the days is day 20.
		pick(change, DateSelectActivity.class, R.id.date_select_list, 28, 19, R.id.date_select_item_ly_item);
		AppDriver.waitTexts(change, day(20));
		AppDriver.type(change, R.id.add_deposit_edit_value, "800");
		AppDriver.type(change, R.id.add_deposit_tv_password, "123456");
		Flow.submit(change, R.id.add_deposit_btn_commit);
		AppDriver.waitToast("提交成功！");
		State.Plan plan = Backend.state().plans.get(0);
		// Only day and amount change; the fund stays 000901 as loaded.
		assertEquals("20 800.0 000901", plan.investperiodsvalue + " " + plan.amount + " " + plan.fundcode);
		controller.resume();
		// The row is found afresh on each try, since the resumed list reloads and then shows the
		// new amount.
		AppDriver.waitFor("the list reloaded", () -> "800.0".equals(Flow.text(Flow.row(list, list.getHeaderViewsCount()), R.id.deposit_plan_item_tv_value)));
	}

	@Test
	public void aPlanGoneFromTheServerIsReportedOnTheChangeScreen() {
		ActivityController<DepositPlanActivity> controller = plans();
		ListView list = Flow.list(controller.get(), R.id.deposit_plan_list, 1);
		Flow.row(list, list.getHeaderViewsCount()).findViewById(R.id.deposit_plan_item_tv_change).performClick();
		// Clearing the plans after the tap but before the change screen is opened makes its lookup
		// of the plan fail.
		Backend.state().plans.clear(); // removed meanwhile, e.g. from another device
		Flow.open(ChangeDepositPlanActivity.class);
		AppDriver.waitToast("存款计划不存在");
	}
}
