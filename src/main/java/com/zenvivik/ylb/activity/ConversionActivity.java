/*
 * Screen for moving assets between two of the user's funds. onCreate builds the swap animations
 * and request objects, starts loading the fund list and leaves the controls disabled. bindFunds
 * shuffles the list, takes the first two entries as source and target, and hands off to showFunds,
 * which fills the views, re-enables input and requests transfer timing for that pair. swapFunds
 * exchanges fromFund and toFund while animating, and submitConversion checks amount and password
 * before sending the transfer. The static accessors let the listener, handler and callback classes
 * reach private state.
 */
package com.zenvivik.ylb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.LargeEditText;

import java.util.List;

import unnamed.AssetTransferPresenter;
import unnamed.ConversionAnimationListener;
import unnamed.ConversionClickListener;
import unnamed.ConversionHandler;
import unnamed.ConversionListCallback;
import unnamed.ConversionRefreshCallback;
import unnamed.ConversionTimeCallback;
import unnamed.ConversionTipListener;
import unnamed.DisplayUtils;
import unnamed.TransferTimeRequest;
import unnamed.UserInfo;
import unnamed.XjbFundInfo;
import unnamed.XjbFundInfoPresenter;

public class ConversionActivity extends BaseActivity{
	
	/**
	 * Set by the first bindFunds call only; later calls reshuffle this same list rather than the
	 * one passed in.
	 */
	private List<XjbFundInfo> fundList;
	private EditText valueEdit;
	private TextView dateTipView;
	private TextView largeValueView;
	private EditText passwordEdit;
	private TextView fromView;
	private TextView toView;
	private TextView balanceView;
	private ImageButton convertButton;
	
	private Button commitButton;
	
	private Animation rotateAnimation;
	private AnimationSet fadeSet;
	
	/**
	 * Source and target of the transfer, null until bindFunds runs; showFunds, swapFunds and
	 * submitConversion all read them and depend on that having happened.
	 */
	private XjbFundInfo fromFund;
	private XjbFundInfo toFund;
	private int swapIndex = 0;
	
	private XjbFundInfoPresenter dataLoader;
	private AssetTransferPresenter transferRequest;
	private TransferTimeRequest transferTimeRequest;
	
	/**
	 * One listener instance serves both the commit button and the convert button.
	 */
	private View.OnClickListener clickListener = new ConversionClickListener(this);
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new ConversionHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_conversion);
		
		// 基金选择动画
		AlphaAnimation alphaAnimationFirst = new AlphaAnimation(1.0f, 0.1f);
		// Fade pair: the first step dims from full to 0.1 opacity over 250 ms, the second starts
		// at a 250 ms offset and restores full opacity, so the set runs 500 ms, the same length as
		// the button rotation.
		AlphaAnimation alphaAnimationLast = new AlphaAnimation(0.1f, 1.0f);
		alphaAnimationFirst.setDuration(250);
		alphaAnimationLast.setDuration(250);
		fadeSet = new AnimationSet(true);
		alphaAnimationLast.setStartOffset(250);
		fadeSet.addAnimation(alphaAnimationFirst);
		fadeSet.addAnimation(alphaAnimationLast);
		fadeSet.setInterpolator(new LinearInterpolator());
		
		// Turns the convert button from 180 back to 0 degrees around its own centre over 500 ms.
		rotateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
		rotateAnimation.setDuration(500);
		
		// Only the fade-out step carries the listener, so its callbacks follow the first 250 ms of
		// the fade, not the whole set.
		alphaAnimationFirst.setAnimationListener(new ConversionAnimationListener(this));
		
		dataLoader = new ConversionListCallback(this, this);
		// Params are user id then session id, both read from the shared UserInfo singleton.
		dataLoader.setParams(new String[]{UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid()});
		dataLoader.loadUserFundInfo();
		
		if (transferRequest == null)
			transferRequest = new ConversionRefreshCallback(this, this);
		if (transferTimeRequest == null)
			transferTimeRequest = new ConversionTimeCallback(this, this);
		
		// 头部标题栏
		initTitleBar();
		setTitle("盈利宝资产互转");
		rightTitleText.setVisibility(View.GONE);
		rightTitleIcon.setVisibility(View.VISIBLE);
		rightTitleIcon.setImageResource(R.drawable.icon_help);
		rightTitleIcon.setOnClickListener(new ConversionTipListener(this));
		
		// 基金界面
		fromView = (TextView) findViewById(R.id.conversion_tv_from);
		toView = (TextView) findViewById(R.id.conversion_tv_to);
		
		valueEdit = (EditText) findViewById(R.id.conversion_edit_value);
		largeValueView = (TextView) findViewById(R.id.conversion_tv_value_large);
		balanceView = (TextView) findViewById(R.id.conversion_tv_balance);
		
		dateTipView = (TextView) findViewById(R.id.conversion_tv_date_tip);
		
		passwordEdit = (EditText) findViewById(R.id.conversion_edit_password);
		
		convertButton = (ImageButton) findViewById(R.id.conversion_ibtn_convert);
		commitButton = (Button) findViewById(R.id.conversion_btn_commit);
			
		commitButton.setOnClickListener(clickListener);
		convertButton.setOnClickListener(clickListener);
		
		// 输入金额
		((LargeEditText) valueEdit).setTextView(largeValueView);
			
		// Commit, help icon and amount input stay disabled until showFunds has a fund pair to
		// show.
		setControlsEnabled(false);
	}
	
	private void setControlsEnabled(boolean enabled) {
		commitButton.setEnabled(enabled);
		rightTitleIcon.setEnabled(enabled);
		valueEdit.setEnabled(enabled);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}
	
	public static void bindFunds(ConversionActivity cActivity, List fundList) {
		// With fewer than two funds there is nothing to convert between, so the screen closes.
		if (fundList.size() < 2) {
			cActivity.finish();
		} else {
			if (cActivity.fundList == null)
				cActivity.fundList = fundList;
			
			int size = cActivity.fundList.size();
			// Shuffle by random swaps: size passes, each swapping two indices drawn uniformly from
			// 0..size-1, which may coincide. With 3 funds, Math.random() of 0.5 gives floor(1.5) =
			// index 1.
			int time = size;
			int index1 = 0;
			int index2 = 0;
			XjbFundInfo temp = null;
			while (time-- > 0) {
				index1 = (int) Math.floor(Math.random() * size);
				index2 = (int) Math.floor(Math.random() * size);
				temp = cActivity.fundList.get(index2);
				cActivity.fundList.set(index2, cActivity.fundList.get(index1));
				cActivity.fundList.set(index1, temp);
			}
			
			// 初始化转出转入基金信息
			cActivity.fromFund = cActivity.fundList.get(0);
			cActivity.toFund = cActivity.fundList.get(1);
			showFunds(cActivity);
		}
	}

	/**
	 * Shows the current from/to funds, balance and hint, and asks for the transfer time again.
	 */
	public static void showFunds(ConversionActivity cActivity) {
		cActivity.fromView.setText(cActivity.fromFund.getFundname());
		cActivity.toView.setText(cActivity.toFund.getFundname());
		// Balance shown is the source fund's available volume, formatted to two decimals and
		// suffixed with 元.
		cActivity.balanceView.setText(
				DisplayUtils.formatTwoDecimals(Double.valueOf(cActivity.fromFund.getAvailablevol())) + "元");
		
		// 初始化最小购买金额
		cActivity.valueEdit.setHint(
				cActivity.getString(R.string.recharge_count_hint, cActivity.toFund.getBuymin()));
		
		// Clears the previous pair's timing note before new timing is requested for this pair.
		cActivity.dateTipView.setText("");
		
		cActivity.setControlsEnabled(true);
		
		// 获取时间信息
		cActivity.transferTimeRequest.setTransferParams(
				UserInfo.getInstance().getUserid(), UserInfo.getInstance().getSessionid(),
				cActivity.toFund.getFundcode(), cActivity.fromFund.getFundcode());
		// Timing is requested with the target code first and the source code second, the same
		// order DepositActivity uses; reload(false) here, while submissions use reload(true).
		cActivity.transferTimeRequest.reload(false);
	}

	public static void swapFunds(ConversionActivity cActivity) {
		// Animations start and the fields swap at once; no text is updated here, so names and
		// balance on screen stay as they were until showFunds runs.
		cActivity.convertButton.startAnimation(cActivity.rotateAnimation);
		cActivity.fromView.startAnimation(cActivity.fadeSet);
		cActivity.toView.startAnimation(cActivity.fadeSet);
		
		XjbFundInfo temp = cActivity.fromFund;
		cActivity.fromFund = cActivity.toFund;
		cActivity.toFund = temp;
	}
	
	public static void submitConversion(ConversionActivity cActivity) {
		// Amount is checked before password, so with both empty only the amount toast appears.
		String password = cActivity.passwordEdit.getText().toString();
		String fromCode = cActivity.fromFund.getFundcode();
		String toCode = cActivity.toFund.getFundcode();
		String amount = cActivity.valueEdit.getText().toString();
		if (!(amount == null || amount.length() == 0)) {
			if (!(password == null || password.length() == 0)) {
				// Source fund goes in as base fund code and target as fund code; the password is
				// passed as typed.
				cActivity.transferRequest.setUserId(UserInfo.getInstance().getUserid())
					.setSessionId(UserInfo.getInstance().getSessionid())
					.setPassword(password).setBaseFundCode(fromCode).setFundCode(toCode).setAmount(amount);
				cActivity.transferRequest.reload(true);
			} else {
				cActivity.showToast("请输入密码");
			}
		} else {
			cActivity.showToast("请填写金额");
		}
	}
	
	/**
	 * Static accessors give the helper classes access to these private fields.
	 */
	public static TextView getDateTipView(ConversionActivity cActivity) {
		return cActivity.dateTipView;
	}
	
	public static List getFundList(ConversionActivity cActivity) {
		return cActivity.fundList;
	}
	
	public static int getSwapIndex(ConversionActivity cActivity) {
		return cActivity.swapIndex;
	}
	
	public static Handler getHandler(ConversionActivity cActivity)
	{
		return cActivity.handler;
	}
 }
