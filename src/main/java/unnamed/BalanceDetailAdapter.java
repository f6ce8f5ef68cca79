/*
 * Feeds a list of XjbFundInfo into a list view, with one ylb_balance_detail_item row per fund. Row
 * views are reused through a RecordViewHolder kept in each view's tag. Each bind copies the fund's
 * fields into the holder's text views using DisplayUtils formatting, then attaches one
 * BalanceClickListener for that fund to four areas of the row. Binding also records the fund as
 * the activity's selected fund through BalanceDetailActivity's static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BalanceDetailActivity;

import java.util.List;

public final class BalanceDetailAdapter extends BaseAdapter {
		/**
		 * Used here only to obtain the inflater.
		 */
		Context context; // 上下文
		LayoutInflater inflater;
		/**
		 * Holds a reference to the caller's list, so the caller's later changes to it are what
		 * getCount and getView read.
		 */
		private List<XjbFundInfo> items;

		final BalanceDetailActivity activity;

		// 零钱明细页面的
		public BalanceDetailAdapter(BalanceDetailActivity act, Context context,
				List fundList) {
			activity = act;

			this.context = context;
			inflater = LayoutInflater.from(context);
			// fundList is a raw List assigned unchecked to List<XjbFundInfo>. Its elements must be
			// XjbFundInfo, or binding a row throws ClassCastException.
			items = fundList;
		}

		@Override
		public final int getCount() {
			// An empty list gives zero rows, and a list that was null at construction throws here.
			return items.size();
		}

		/**
		 * Returns the data item associated with the specified position in the
		 * data set.
		 * 
		 * @param position
		 *            Position of the item whose data we want within the
		 *            adapter's data set.
		 * @return The data at the specified position.
		 */
		@Override
		public final Object getItem(int position) {
			return items.get(position);
		}

		/**
		 * Returns the rowId of the item at the specified position.
		 * 
		 * @param position
		 *            The position in the adapter's data set whose row id we want.
		 * @return The id of the item at the specified position.
		 */
		@Override
		public final long getItemId(int position) {
			// The row id is just the position, so ids do not stay with a fund if the list is
			// reordered.
			return position;
		}

		/**
		 * Please note that the name of this method is slightly misleading. In
		 * Android terminology, a view that can be used in a hierarchy is called a
		 * widget. Widgets are any UI components visible on screen, from very
		 * simple elements like text views and buttons to more complex interactive
		 * elements like scrollable lists. We call this method getView and not
		 * getWidget (plus other reasons) because one of its major intent is to
		 * 
		 * get a view you can interact with.
		 * 
		 * 
		 * @see android.view.View
		 * 
		 * 
		 * 
		 * 
		 * @see #getViewTypeCount
		 * 
		 * 
		 * @param position
		 *            The position of the item within the adapter's data set of the
		 *            item whose view we want.
		 * @param convertView
		 *            The old view to reuse, if possible. Note: You should check
		 *            that this view is non-null and of an appropriate type before
		 *            using. If it is not possible to convert this view to display
		 *            the correct data, this method can create a new view.
		 * @param parent
		 *            The parent that this view will eventually be attached to
		 * @return A View corresponding to the data at the specified position.
		 */
		// 这里的方法，1、绑定每个item
		// 2、给这些元素都添加同一个点击监听器
		@Override
		public final View getView(int position, View convertView,
				ViewGroup parent) {
			// A null convertView means no recycled row: the layout is inflated and every child
			// view is looked up once and cached in the tag. Otherwise the cached holder is reused,
			// so the tag must always be a RecordViewHolder for the cast to hold.
			RecordViewHolder holder = null; /* 每个item都持有一个试图显示者 */
			if (convertView == null) { // viewholder赋值
				holder = new RecordViewHolder(this);
				// Inflated with a null parent, so the root's layout parameters are not resolved
				// against the list.
				convertView = inflater.inflate(R.layout.ylb_balance_detail_item,
						null);
				/* 根据布局文件找到需要显示的界面元素 */
				holder.nameText = (TextView) convertView
						.findViewById(R.id.balance_tv_stockname);
				holder.codeText = (TextView) convertView
						.findViewById(R.id.balance_tv_stockcode);
				holder.profitRateText = (TextView) convertView
						.findViewById(R.id.balance_tv_profitrate2);
				holder.day7ProfitRateText = (TextView) convertView
						.findViewById(R.id.balance_tv_day7profitrate2);
				holder.assetText = (TextView) convertView
						.findViewById(R.id.balance_tv_asset);
				holder.marketValueText = (TextView) convertView
						.findViewById(R.id.balance_tv_asset_market);
				holder.incomeText = (TextView) convertView
						.findViewById(R.id.balance_tv_profit);
				holder.buyText = (TextView) convertView
						.findViewById(R.id.balance_tv_buy);
				holder.sellText = (TextView) convertView
						.findViewById(R.id.balance_tv_sell);
				holder.topLayout = convertView.findViewById(R.id.balance_ly_top);
				holder.centerLayout = convertView
						.findViewById(R.id.balance_ly_center);
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}
			// Every bind overwrites the activity's selected fund with this row's fund, so after
			// scrolling it holds whichever row was bound last. The lines below read the fund back
			// through getSelectedFund.
			BalanceDetailActivity.setSelectedFund(activity, items.get(position));
			holder.nameText.setText(BalanceDetailActivity.getSelectedFund(activity)
					.getFundname());
			holder.codeText.setText(BalanceDetailActivity.getSelectedFund(activity)
					.getFundcode());
			// The profit rate is shown with four decimals and the 7-day rate as a percentage.
			holder.profitRateText.setText(DisplayUtils
					.formatFourDecimals(BalanceDetailActivity
							.getSelectedFund(activity).getProfitrate()));
			holder.day7ProfitRateText.setText(DisplayUtils
					.formatPercent(BalanceDetailActivity
							.getSelectedFund(activity).getDay7profitrate()));
			holder.assetText.setText(DisplayUtils
					.formatTwoDecimals(BalanceDetailActivity
							.getSelectedFund(activity).getAvailablevol())); // 可用
			holder.marketValueText.setText(DisplayUtils
					.formatTwoDecimals(BalanceDetailActivity
							.getSelectedFund(activity).getFundmarketvalue()));// 市值
			// Cumulative income is read once to choose the text color. The text itself shows the
			// same value in signed two-decimal form.
			double sumIncome = BalanceDetailActivity
					.getSelectedFund(activity).getSumincome();  // 累计收益 
			holder.incomeText.setText(DisplayUtils
					.formatSignedTwoDecimals(BalanceDetailActivity
							.getSelectedFund(activity).getSumincome()));
			holder.incomeText.setTextColor(DisplayUtils.colorForChange(sumIncome)); // 设置字体颜色
			// A new listener is built on every bind, so a recycled row's clicks refer to the fund
			// it now shows rather than the one it showed before.
			BalanceClickListener listener = new BalanceClickListener(this, items.get(position));
			// 赋予各个字段的点击时间回调
			holder.topLayout.setOnClickListener(listener);
			holder.centerLayout.setOnClickListener(listener);
			holder.sellText.setOnClickListener(listener);
			holder.buyText.setOnClickListener(listener);
			return convertView;
		}
		
	}
