/*
 * Shows one fund's performance: two line charts, the latest value and return with their dates, and
 * returns over several fixed periods. onCreate reads fundcode, fundname, fundtype and ismoneyfund
 * from the intent and loads a summary through PerformanceInfoCallback. Trend requests for a single
 * chart go through loadChart and PerformanceTrendCallback. The static entry points let the
 * handler, radio, touch and callback helpers, which are handed this activity, reach its private
 * state. The loaded1 and loaded2 flags decide whether a displayed value comes from a chart's own
 * trend rows or from the summary rows.
 */
package com.zenvivik.ylb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.ChartView;
import com.zenvivik.ylb.widget.ProgressView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChartClickListener;
import unnamed.ChartPoint;
import unnamed.DateRangeInfo;
import unnamed.DateUtils;
import unnamed.FundHistoryPresenter;
import unnamed.FundHistoryRequest;
import unnamed.PerformanceChartClickListener;
import unnamed.PerformanceInfoCallback;
import unnamed.PerformanceInfoHandler;
import unnamed.PerformanceRadioListener;
import unnamed.PerformanceTrend;
import unnamed.PerformanceTrendCallback;
import unnamed.ProfitChartData;

public class PerformanceInfoActivity extends BaseActivity  { 
	
	private ChartView chartView1;
	private ChartView chartView2;
	private RadioGroup radioGroup1;
	private RadioGroup radioGroup2;
	private View chartView2Layout;
	private View scrollContent;
	private TextView chart1Label;
	
	private TextView fundCodeView;
	private TextView fundNameView;
	private TextView profitView;
	private TextView day7ProfitView;
	private TextView profitDateView;
	private TextView day7ProfitDateView;
	private TextView lastDayView;
    private TextView lastWeekView;
    private TextView lastMonthView;
	private TextView lastThreeMonthView;
	private TextView lastHalfYearView;
	private TextView lastYearView;
	private TextView currYearView;
	private TextView fromSetupView;

	/**
	 * Two requests created lazily and reused: one for the summary and one shared by both charts'
	 * trend loads. Each load overwrites their parameters instead of building a new request.
	 */
	private FundHistoryRequest fundInfoRequest;
	private FundHistoryPresenter performanceRequest;

	private String fundCode;
	private String fundName;
	/**
	 * fundType is -1 when the intent lacks it, which makes onCreate finish. isMoneyFund defaults
	 * to true, so a missing flag keeps both charts.
	 */
	private int fundType;
	private int resultType;
	private boolean isMoneyFund;
	/**
	 * Both formats keep at least one integer digit: percentFormat shows three decimals and
	 * unitNavFormat four, so 2.5 prints as 2.500 and 1.23456 as 1.2346.
	 */
	private DecimalFormat percentFormat = new DecimalFormat("##0.000");
	private DecimalFormat unitNavFormat = new DecimalFormat("##0.0000");
	
	/**
	 * Once a chart's trend result arrives, its flag stays true. From then on its rows replace the
	 * summary rows as the source for the value shown under that chart.
	 */
	private boolean loaded1 = false;
	private boolean loaded2 = false;
	private List<Object[]> rows1;
	private List<Object[]> rows2;
	
	public ProgressView progressView1;
	public ProgressView progressView2;
	
	public Handler handler = new PerformanceInfoHandler(this);
	private ChartClickListener touchListener = new PerformanceChartClickListener(this);
	private RadioGroup.OnCheckedChangeListener checkedListener = new PerformanceRadioListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_performance_info);
		
		Intent intent = getIntent();
		fundCode = intent.getStringExtra("fundcode");
		fundName = intent.getStringExtra("fundname");
		fundType = intent.getIntExtra("fundtype", -1);
		isMoneyFund = intent.getBooleanExtra("ismoneyfund", true);
		// Missing extras finish the activity, but the rest of onCreate still runs, so the views
		// below are still looked up.
		if (fundCode == null || fundName == null || fundType < 0) {
			finish();
		} else {
			if (fundInfoRequest == null) {
				fundInfoRequest = new PerformanceInfoCallback(this, this);
			}
			// Summary requests use resulttype 1. All parameters are sent as strings: fundcode,
			// resulttype and fundtype.
			resultType = 1;
			FundHistoryRequest request = fundInfoRequest;
			String[] params = {fundCode, String.valueOf(resultType), String.valueOf(fundType)};
			if (params.length >= 3) {
				request.putParam("fundcode", params[0]);
				request.putParam("resulttype", params[1]);
				request.putParam("fundtype", params[2]);
			}
			// The load starts before the chart and text views are found below, and showPerformance
			// writes to those views, so its result must not be delivered before onCreate returns.
			fundInfoRequest.load();
		}
		
		initTitleBar();
		hideTitleBar();
		setTitle("业绩表现");
		
		chartView1 = (ChartView) findViewById(R.id.perfomance_info_chart_view1);
		chartView2 = (ChartView) findViewById(R.id.perfomance_info_chart_view2);
		radioGroup1 = (RadioGroup) findViewById(R.id.perfomance_info_radio_group1);
		radioGroup2 = (RadioGroup) findViewById(R.id.perfomance_info_radio_group2);
		chartView2Layout = findViewById(R.id.perfomance_ly_charview2);
		chart1Label = (TextView) findViewById(R.id.perfomance_info_chart_view1_lable);
		
		fundCodeView = (TextView) findViewById(R.id.perfomance_tv_fundcode);
		fundNameView = (TextView) findViewById(R.id.perfomance_tv_fundname);
		profitView = (TextView) findViewById(R.id.perfomance_tv_profit);
		day7ProfitView = (TextView) findViewById(R.id.perfomance_tv_day7profit);
		profitDateView = (TextView) findViewById(R.id.perfomance_tv_profit_date);
		day7ProfitDateView = (TextView) findViewById(R.id.perfomance_tv_day7profit_date);
		lastDayView = (TextView) findViewById(R.id.perfomance_tv_lastday);
		lastWeekView = (TextView) findViewById(R.id.perfomance_tv_lastweek);
		lastMonthView = (TextView) findViewById(R.id.perfomance_tv_lastmonth);
		lastThreeMonthView = (TextView) findViewById(R.id.perfomance_tv_lastthreemonth);
		lastHalfYearView = (TextView) findViewById(R.id.perfomance_tv_lasthalfyear);
		lastYearView = (TextView) findViewById(R.id.perfomance_tv_lastyear);
		currYearView = (TextView) findViewById(R.id.perfomance_tv_curryear);
		fromSetupView = (TextView) findViewById(R.id.perfomance_tv_fromsetup);
		scrollContent = findViewById(R.id.perfomance_sv_content);
		
		chartView1.setNumY(4);
		chartView1.setIndicatorGroup(radioGroup1);
		chartView2.setNumY(4);
		chartView2.setIndicatorGroup(radioGroup2);
		
		radioGroup1.setOnCheckedChangeListener(checkedListener);
		radioGroup2.setOnCheckedChangeListener(checkedListener);
		chartView1.setOnTouchSelectChangeListener(touchListener);
		chartView2.setOnTouchSelectChangeListener(touchListener);
		progressView1 = new ProgressView(this, chartView1);
		progressView2 = new ProgressView(this, chartView2);
	}
	
	/**
	 * chart 0 requests valuetype 1 and shows the first progress indicator; any other chart value
	 * requests valuetype 2 and uses the second. All four parameters of the single shared trend
	 * request are rewritten, so a later call replaces an earlier one's parameters.
	 */
	public static void loadChart(PerformanceInfoActivity activity, int chart, int resultType) {
		if (activity.performanceRequest == null) {
			activity.performanceRequest = new PerformanceTrendCallback(activity, activity);
		}
		int valueType;
		if (chart == 0) {
			valueType = 1;
			activity.progressView1.show();
		} else {
			valueType = 2;
			activity.progressView2.show();
		}
		FundHistoryPresenter request = activity.performanceRequest;
		String[] params = {activity.fundCode, String.valueOf(resultType), String.valueOf(activity.fundType), String.valueOf(valueType)};
		if (params.length >= 4) {
			request.putParam("fundcode", params[0]);
			request.putParam("resulttype", params[1]);
			request.putParam("fundtype", params[2]);
			request.putParam("valuetype", params[3]);
		}
		activity.performanceRequest.load();
	}
	
	public static void showProfitFor(PerformanceInfoActivity activity, int index) {
		activity.showProfit(index);
	}
	
	/**
	 * An index below zero selects the last row, so with 30 rows -1 becomes 29. Column 0 holds the
	 * date as yyyyMMdd and column 1 the value, and money funds get the 元 suffix. With no rows
	 * nothing changes, and the first indicator stays visible.
	 */
	private void showProfit(int index) {
		List<Object[]> rows;
		if (loaded1) {
			rows = rows1;
		} else {
			rows = this.fundInfoRequest.result.getRows();
		}
		if (rows.size() != 0) {
			if (index < 0) {
				index = rows.size() - 1;
			}
			if (isMoneyFund) {
				profitView.setText(unitNavFormat.format((Double) rows.get(index)[1]) + "元");
			} else {
				profitView.setText(unitNavFormat.format((Double) rows.get(index)[1]));
			}
			profitDateView.setText(formatDate(String.valueOf(rows.get(index)[0])));
			progressView1.hide();
		}
	}
	
	public static void showReturnFor(PerformanceInfoActivity activity, int index) {
		activity.showReturn(index);
	}
	
	/**
	 * Works like showProfit, except that trend rows keep the value in column 1 while summary rows
	 * keep the return in column 2, so valueIndex follows the data source. The value prints with
	 * percentFormat and a percent sign.
	 */
	private void showReturn(int index) {
		List<Object[]> rows;
		int valueIndex;
		if (loaded2) {
			rows = rows2;
			valueIndex = 1;
		} else {
			rows = this.fundInfoRequest.result.getRows();
			valueIndex = 2;
		}
		if (rows.size() != 0) {
			if (index < 0) {
				index = rows.size() - 1;
			}
			day7ProfitView.setText(percentFormat.format((Double) rows.get(index)[valueIndex]) + "%");
			day7ProfitDateView.setText(formatDate(String.valueOf(rows.get(index)[0])));
			progressView2.hide();
		}
	}
	
	/**
	 * Fills both charts from the summary; a non-money fund instead relabels the first chart and
	 * hides the second chart's layout. It then shows the latest value and return and the period
	 * returns, and only after that makes the scroll content visible.
	 */
	public static void showPerformance(PerformanceInfoActivity activity, ProfitChartData result) {
		activity.chartView1.setPoints(toChartPoints(result, 0), result.getMax1(), result.getMin1());
		if (activity.isMoneyFund) {
			activity.chartView2.setPoints(toChartPoints(result, 1), result.getMax2(), result.getMin2());
		} else {
			activity.chart1Label.setText("单位净值走势");
			activity.chartView2Layout.setVisibility(View.GONE);
		}
		
		activity.fundCodeView.setText(activity.fundCode);
		activity.fundNameView.setText(activity.fundName);
		activity.showProfit(-1);
		activity.showReturn(-1);
		
		DateRangeInfo info = result.getProfits();
		activity.lastDayView.setText(info.getLastday() + "%");
		activity.lastWeekView.setText(info.getLastweek() + "%");
		activity.lastMonthView.setText(info.getLastmonth() + "%");
		activity.lastThreeMonthView.setText(info.getLastthreemonth() + "%");
		activity.lastHalfYearView.setText(info.getLasthalfyear() + "%");
		activity.lastYearView.setText(info.getLastyear() + "%");
		activity.currYearView.setText(info.getCurryear() + "%");
		activity.fromSetupView.setText(info.getFromsetup() + "%");
		
		activity.scrollContent.setVisibility(View.VISIBLE);
	}
	
	/**
	 * chart 1 fills the first chart, and every other value fills the second. The rows are kept, so
	 * later touches and showProfit or showReturn read the trend rows instead of the summary.
	 */
	public static void showChartData(PerformanceInfoActivity activity, int chart, PerformanceTrend result) {
		if (chart == 1) {
			activity.loaded1 = true;
			activity.rows1 = result.getRows();
			activity.chartView1.setPoints(toRowPoints(result), result.getMax(), result.getMin());
			activity.showProfit(-1);
		} else {
			activity.loaded2 = true;
			activity.rows2 = result.getRows();
			activity.chartView2.setPoints(toRowPoints(result), result.getMax(), result.getMin());
			activity.showReturn(-1);
		}
	}
	
	/**
	 * x is the row's position starting at 0, not its date; y is column 1 for chart 0 and column 2
	 * otherwise. Three rows give x values 0, 1 and 2.
	 */
	private static List<ChartPoint> toChartPoints(ProfitChartData data, int chart) {
		List<Object[]> rows = data.getRows();
		List<ChartPoint> points = new ArrayList<ChartPoint>();
		int index = 1; 
		if (chart != 0) {
			index = 2;
		}
		long i = 0;
		for (Object[] row : rows) {
			points.add(new ChartPoint(Long.valueOf(i).longValue(), (Double) row[index]));
			i++;
		}
		return points;
	}
	
	/**
	 * Uses the same position-based x as toChartPoints, and always takes y from column 1 of the
	 * trend rows.
	 */
	private static List<ChartPoint> toRowPoints(PerformanceTrend trend) {
		List<Object[]> rows = trend.getRows();
		List<ChartPoint> points = new ArrayList<ChartPoint>();
		long i = 0;
		for (Object[] row : rows) {
			points.add(new ChartPoint(Long.valueOf(i).longValue(), (Double) row[1]));
			i++;
		}
		return points;
	}
	
	/**
	 * Converts a yyyyMMdd string to yyyy-MM-dd through DateUtils, which decides what happens with
	 * any other input.
	 */
	private static String formatDate(String str) {
		return DateUtils.convertDateFormat(str, "yyyyMMdd", "yyyy-MM-dd");
	}
	
}
