/*
 * One click handler for the bind-card screen that dispatches on view id. Getting a code and the
 * final bind step both copy the phone, card-number and city fields into the activity. Both then
 * check those values in the same order and stop at the first failure with a toast. Only the
 * bank-place click sets selectedBankName, so both steps fail with the choose-bank toast until that
 * click has succeeded.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

public final class BoundCardClickListener
	implements View.OnClickListener
{
	final BoundCardOfBankActivity activity;

	/**
	 * Null until the bank-place click accepts a bank name, and reset to null if the placeholder
	 * text is still showing.
	 */
	private String selectedBankName;
	
	/**
	 * Read by DialogDismissListener and replaced each time the no-code dialog opens.
	 */
	TradeDialogBuilder dialogBuilder;
	
	public BoundCardClickListener(BoundCardOfBankActivity act)
	{
		activity = act;
	}

	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_getcode_bank://获取验证码
				
				BoundCardOfBankActivity.setMobileNo(activity, BoundCardOfBankActivity.getPhoneEdit(activity).getText().toString().trim());
				BoundCardOfBankActivity.setCardNo(activity, BoundCardOfBankActivity.getCardNumEdit(activity).getText().toString().trim());
				BoundCardOfBankActivity.setDepositCity(activity, BoundCardOfBankActivity.getBankPlaceText(activity).getText().toString().trim());

				// The checks run in this order: bank, card number, city, phone present, then phone
				// format.
				if (StringUtils.isEmpty(selectedBankName))
				{
					activity.app.showToast("请选择银行");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getCardNo(activity)))
				{
					activity.app.showToast("请填写银行卡号");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getDepositCity(activity)))
				{
					activity.app.showToast("请选择开户行所在地");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getMobileNo(activity)))
				{
					activity.app.showToast("请输入11位手机号");
					return;
				}
				if (!ValidationUtils.isValidMobile(BoundCardOfBankActivity.getMobileNo(activity)))
				{
					activity.app.showToast("请输入正确的手机号");
					return;
				}

				// A countdown still running from an earlier send is cancelled before a new code is
				// requested.
				if ((BoundCardOfBankActivity.getSendTask(activity) != null) && (!BoundCardOfBankActivity.getSendTask(activity).isCancelled()))
					BoundCardOfBankActivity.getSendTask(activity).cancel(true);

				BoundCardOfBankActivity.sendVerifyCode(activity);
				break;

			case R.id.et_select_bank_place:
				
				// The bank name comes from the label's text. If the label still shows the
				// placeholder, the name is cleared so that later steps fail.
				selectedBankName = BoundCardOfBankActivity.getBankNameText(activity).getText().toString();
				BoundCardOfBankActivity.setCardNo(activity, BoundCardOfBankActivity.getCardNumEdit(activity).getText().toString().trim());

				if (selectedBankName.equals("选择银行"))
				{
					selectedBankName = null;
					activity.app.showToast("请选择银行");
					return;
				}
				
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getCardNo(activity)))
				{
					activity.app.showToast("请填写银行卡号");
					return;
				}
				
				// Provinces are loaded only once a bank and a card number are both present.
				activity.loadProvinces();
				
				break;
				
			case R.id.et_select_bank:
				
				// Delegates straight to the activity without checking any fields.
				BoundCardOfBankActivity.queryBoundCards(activity);
				
				break;
				
			case R.id.next_step_boundcard://绑定银行
				
				// Runs the same checks as the code request, plus a non-empty SMS code, which is
				// checked last.
				BoundCardOfBankActivity.setVcode(activity, BoundCardOfBankActivity.getCodeEdit(activity).getText().toString().trim());
				BoundCardOfBankActivity.setMobileNo(activity, BoundCardOfBankActivity.getPhoneEdit(activity).getText().toString().trim());
				BoundCardOfBankActivity.setCardNo(activity, BoundCardOfBankActivity.getCardNumEdit(activity).getText().toString().trim());
				BoundCardOfBankActivity.setDepositCity(activity, BoundCardOfBankActivity.getBankPlaceText(activity).getText().toString().trim());

				if (StringUtils.isEmpty(selectedBankName))
				{
					activity.app.showToast("请选择银行");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getCardNo(activity)))
				{
					activity.app.showToast("请填写银行卡号");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getDepositCity(activity)))
				{
					activity.app.showToast("请选择开户行所在地");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getMobileNo(activity)))
				{
					activity.app.showToast("请输入11位手机号");
					return;
				}
				if (!ValidationUtils.isValidMobile(BoundCardOfBankActivity.getMobileNo(activity)))
				{
					activity.app.showToast("请输入正确的手机号");
					return;
				}
				if (StringUtils.isEmpty(BoundCardOfBankActivity.getVcode(activity)))
				{
					activity.app.showToast("请填写短信校验码");
					return;
				}

				BoundCardOfBankActivity.saveBankCard(activity);
				
				break;
				
			case R.id.tv_getnocode_bank://收不到验证码

				Spanned message = Html.fromHtml("<html><body><font align = \"left\">可能网络通讯异常，请稍后再试</font><br><font align = \"left\">请核实手机是否屏蔽了系统短信<br></font><font align = \"left\">其它原因请拨打客服专线</font> <font color=\"#F00105\">400-000-0000</font> <font>咨询</font></body></html>");

				// The dialog's single button closes it through DialogDismissListener, which
				// reaches it through this field.
				dialogBuilder = new TradeDialogBuilder(activity, "没收到短信校验码？", message, new String[]
				{ "好" }, new View.OnClickListener[]
				{ new DialogDismissListener(this) });
				dialogBuilder.dialog.show();

				break;

			case R.id.title_ly_left:
				
				activity.finish();
				
				break;
		}
	}

}
