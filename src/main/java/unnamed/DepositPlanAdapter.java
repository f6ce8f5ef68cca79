/*
 * Feeds the deposit-plan list: each row shows one DepositPlanItem's state, amount, fund and card,
 * with change and pause/resume buttons shown and enabled according to the plan's status code. Rows
 * are recycled through a DepositPlanViewHolder kept in the view tag. Button clicks go to a
 * DepositPlanItemClickListener built on every bind with that plan and position. updateStatus lets
 * a finished pause or resume rewrite one plan's status and redraw the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.DepositPlanActivity;

import java.util.List;

public final class DepositPlanAdapter extends BaseAdapter {
    final DepositPlanActivity activity;
    Context context;
    LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so later changes to it appear here after
     * notifyDataSetChanged. A null list makes getCount throw.
     */
    private List<DepositPlanItem> plans;

    public DepositPlanAdapter(DepositPlanActivity depositPlanActivity, Context context, List list) {
        this.activity = depositPlanActivity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.plans = list;
    }

    @Override
    public int getCount() {
        return this.plans.size();
    }

    @Override
    public Object getItem(int position) {
        return this.plans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow a plan if the list order changes.
        return (long) position;
    }

    /**
     * position must be a valid index, since get throws for an out-of-range one; the null check
     * only skips null entries. Example: updateStatus(3, "P") makes row 3 draw the paused layout on
     * the next redraw.
     */
    public void updateStatus(int position, String status) {
        DepositPlanItem depositPlanItem = this.plans.get(position);
        if (depositPlanItem != null) {
            depositPlanItem.setStatus(status);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        String stateName;
        DepositPlanViewHolder depositPlanViewHolder;
        if (view == null) {
            depositPlanViewHolder = new DepositPlanViewHolder(this);
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            view = this.inflater.inflate(R.layout.ylb_deposit_plan_list_item, null);
            depositPlanViewHolder.stateIcon = (ImageView) view.findViewById(R.id.deposit_plan_item_iv_state);
            depositPlanViewHolder.stateName = (TextView) view.findViewById(R.id.deposit_plan_item_tv_state_name);
            depositPlanViewHolder.stateTip = (TextView) view.findViewById(R.id.deposit_plan_item_tv_state_tip);
            depositPlanViewHolder.value = (TextView) view.findViewById(R.id.deposit_plan_item_tv_value);
            depositPlanViewHolder.fund = (TextView) view.findViewById(R.id.deposit_plan_item_tv_fund);
            depositPlanViewHolder.card = (TextView) view.findViewById(R.id.deposit_plan_item_tv_card);
            depositPlanViewHolder.change = (TextView) view.findViewById(R.id.deposit_plan_item_tv_change);
            depositPlanViewHolder.stopResume = (TextView) view.findViewById(R.id.deposit_plan_item_tv_stop_resume);
            // Keeping the holder in the tag lets a recycled row skip the eight findViewById
            // lookups.
            view.setTag(depositPlanViewHolder);
        } else {
            depositPlanViewHolder = (DepositPlanViewHolder) view.getTag();
        }
        DepositPlanItem depositPlanItem = this.plans.get(position);
        // Both buttons are reset to hidden and enabled because a recycled row may still carry the
        // previous plan's state.
        depositPlanViewHolder.change.setVisibility(View.GONE);
        depositPlanViewHolder.stopResume.setVisibility(View.GONE);
        depositPlanViewHolder.change.setEnabled(true);
        depositPlanViewHolder.stopResume.setEnabled(true);
        // Status codes: N = running, P = paused, W = waiting for confirmation
        if (depositPlanItem.getStatus().equals("N")) {
            // The next invest date is reformatted from yyyyMMdd to yyyy-MM-dd and placed into the
            // deposit_plan_name string.
            stateName = this.context.getString(R.string.deposit_plan_name, DateUtils.convertDateFormat(depositPlanItem.getNextinvestdate(), "yyyyMMdd", "yyyy-MM-dd"));
            depositPlanViewHolder.change.setText("变更");
            depositPlanViewHolder.stopResume.setText("暂停");
            depositPlanViewHolder.change.setVisibility(View.VISIBLE);
            depositPlanViewHolder.stopResume.setVisibility(View.VISIBLE);
            depositPlanViewHolder.stateIcon.setImageResource(R.drawable.icon_going);
        } else if (depositPlanItem.getStatus().equals("P")) {
            // A paused plan shows only the resume button; change stays hidden from the reset
            // above.
            stateName = this.context.getString(R.string.deposit_plan_stop);
            depositPlanViewHolder.stopResume.setText("恢复");
            depositPlanViewHolder.stopResume.setVisibility(View.VISIBLE);
            depositPlanViewHolder.stateIcon.setImageResource(R.drawable.icon_pause);
        } else if (depositPlanItem.getStatus().equals("W")) {
            // A waiting plan shows both buttons but disabled, so they are visible yet cannot be
            // clicked.
            stateName = this.context.getString(R.string.deposit_plan_commit);
            depositPlanViewHolder.change.setText("变更");
            depositPlanViewHolder.stopResume.setText("暂停");
            depositPlanViewHolder.change.setVisibility(View.VISIBLE);
            depositPlanViewHolder.stopResume.setVisibility(View.VISIBLE);
            depositPlanViewHolder.change.setEnabled(false);
            depositPlanViewHolder.stopResume.setEnabled(false);
            depositPlanViewHolder.stateIcon.setImageResource(R.drawable.icon_pause);
        } else {
            // Any other status code leaves both buttons hidden and the state name empty.
            stateName = "";
        }
        depositPlanViewHolder.stateName.setText(stateName);
        // The period value is boxed to fill the format argument of deposit_plan_tip.
        depositPlanViewHolder.stateTip.setText(this.context.getString(R.string.deposit_plan_tip, Integer.valueOf(depositPlanItem.getInvestperiodsvalue())));
        // The amount is turned into text with String.valueOf and shown without any unit or
        // formatting.
        depositPlanViewHolder.value.setText(new StringBuilder(String.valueOf(depositPlanItem.getContinueinvestamount())).toString());
        depositPlanViewHolder.fund.setText(depositPlanItem.getFundname());
        depositPlanViewHolder.card.setText(this.context.getString(R.string.deposit_plan_card, depositPlanItem.getSname(), depositPlanItem.getTailno()));
        // A bank icon is attached only for plans that carry a channel number.
        if (depositPlanItem.getChannelno() != null) {
            if (depositPlanItem.getIconDrawable() == null) {
                // The bank helper is shared by every row, so setChannel and loadInto must run as a
                // pair for the same card view.
                DepositPlanActivity.getBankHelper(this.activity).setChannel(depositPlanItem.getChannelno());
                DepositPlanActivity.getBankHelper(this.activity).loadInto(depositPlanViewHolder.card);
            } else {
                // setCompoundDrawables draws with the drawable's own bounds, so setBounds must
                // come first or nothing visible is drawn. The icon is drawn at 32 by 32 on the
                // card text's left.
                depositPlanItem.getIconDrawable().setBounds(0, 0, 32, 32);
                depositPlanViewHolder.card.setCompoundDrawables(depositPlanItem.getIconDrawable(), null, null, null);
            }
        }
        // A new listener on every bind captures the current plan and position, so a recycled row's
        // buttons never act on the plan it showed before.
        DepositPlanItemClickListener depositPlanItemClickListener = new DepositPlanItemClickListener(this, depositPlanItem, position);
        depositPlanViewHolder.change.setOnClickListener(depositPlanItemClickListener);
        depositPlanViewHolder.stopResume.setOnClickListener(depositPlanItemClickListener);
        return view;
    }
}
