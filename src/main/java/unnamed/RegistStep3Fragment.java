/*
 * Collects real name, ID number and an optional invite code to complete the identity step of a new
 * account, then posts them with the session held in UserInfo. Validation stops at the first
 * failing field with a toast. CompleteInfoCallback handles the reply and reads submitRequest back
 * for its cancel and finish hooks. The title back control and the two agreement links are handled
 * in the same onClick.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.OpenNeedknowActivity;
import com.zenvivik.ylb.activity.OpenProtocolActivity;

import java.util.HashMap;
import java.util.Map;

public class RegistStep3Fragment extends BaseFragment implements
		View.OnClickListener
{
	private static final String TAG = RegistStep3Fragment.class.getName();

	private LinearLayout leftLayout;
	
	private RelativeLayout titleRightLayout;

	private TextView titleText;

	private CheckBox agreementCheck;

	private TextView protocolText;

	private TextView needKnowText;

	private EditText realNameEdit;

	private EditText idNumberEdit;

	private EditText inviteCodeEdit;

	private Button completeButton;

	PostRequest submitRequest;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.ylb_fragment_regist_step3,
				container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		leftLayout = (LinearLayout) rootView.findViewById(R.id.title_ly_left);

		titleText = (TextView) rootView.findViewById(R.id.title_tv_center);
		titleText.setText("实名认证");

		titleRightLayout = (RelativeLayout) rootView.findViewById(R.id.title_rl_right);
		titleRightLayout.setVisibility(View.GONE);

		agreementCheck = (CheckBox) rootView.findViewById(R.id.agreement);
		protocolText = (TextView) rootView.findViewById(R.id.open_protocol);
		needKnowText = (TextView) rootView.findViewById(R.id.need_know);

		TextView zanghuming = (TextView) this.rootView.findViewById(R.id.tv_zanghuming);
		// The account label shows the mobile number cached in UserInfo by the registration step.
		zanghuming.setText("账户名：" + UserInfo.getInstance().getMobile());

		realNameEdit = (EditText) rootView.findViewById(R.id.realname);
		idNumberEdit = (EditText) rootView.findViewById(R.id.idnumber);
		inviteCodeEdit = (EditText) rootView.findViewById(R.id.invite_code);

		completeButton = (Button) rootView.findViewById(R.id.complete);

		leftLayout.setOnClickListener(this);
		protocolText.setOnClickListener(this);
		needKnowText.setOnClickListener(this);
		completeButton.setOnClickListener(this);
	}

	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.complete)
		{
			String realName = realNameEdit.getText().toString();

			// The agreement is checked before any field, so an unticked box is reported even when
			// the fields are empty.
			if (!agreementCheck.isChecked())
			{
				app.showToast("必须同意开户协议才能完成下一步操作！");
				return;
			}

			// isBlank rejects a name made only of whitespace, but a name with surrounding spaces
			// is sent untrimmed.
			if (StringUtils.isBlank(realName))
			{
				app.showToast("请输入您的真实姓名！");
				return;
			}

			String idNumber = idNumberEdit.getText().toString();
			if (StringUtils.isBlank(idNumber))
			{
				app.showToast("请输入您的18位身份证号！");
				return;
			}

			// IdCardValidator decides the format. On failure, focus moves to the ID field so the
			// user can correct it.
			if (!IdCardValidator.isValid(idNumber))
			{
				app.showToast("请输入正确的身份证号!");
				idNumberEdit.requestFocus();
				return;
			}

			String invitecode = inviteCodeEdit.getText().toString();
			// A blank invite code becomes null rather than an empty or whitespace string, so the
			// map holds a null value under invitecode.
			if (StringUtils.isBlank(invitecode))
			{
				invitecode = null;
			}

			Map<String, String> pm = new HashMap<String, String>();
			// userid and sessionid are read from UserInfo at submit time, from the values
			// RegistCallback filled in after registration.
			pm.put("userid", UserInfo.getInstance().getUserid());
			pm.put("sessionid", UserInfo.getInstance().getSessionid());
			pm.put("idnomber", idNumber);
			pm.put("realname", realName);
			pm.put("invitecode", invitecode);
			String param = JsonUtils.toJson(pm);

			submitRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/regist/update"),
					param, new CompleteInfoCallback(this));
			// submitRequest is assigned before addRequest because CompleteInfoCallback reads it
			// back in handleCancel and handleFinish.
			addRequest(submitRequest);
		}

		else if (id == R.id.title_ly_left)
		{
			goBack();
		}

		else if (id == R.id.need_know)
		{
			// 开户须知
			Intent intent = new Intent(getActivity(), OpenNeedknowActivity.class);
			getActivity().startActivity(intent);
		}
		else if (id == R.id.open_protocol)
		{
			// 开户协议
			Intent intent = new Intent(getActivity(), OpenProtocolActivity.class);
			getActivity().startActivity(intent);
		}

	}

}
