/*
 * Collects a phone number, verification code, account name and password, and registers a new
 * account in two requests. The re-get button validates the agreement box and the phone number,
 * keeps the number in phoneNumber and posts the code request, which VcodeCallback handles. The
 * register button validates every field and posts the registration, which RegistCallback handles.
 * Both requests are kept in fields so their callbacks can refer back to them. On success
 * RegistCallback calls openImageLock, which leaves this screen.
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
import com.zenvivik.ylb.activity.ImageLockActivity;
import com.zenvivik.ylb.activity.OpenNeedknowActivity;
import com.zenvivik.ylb.activity.OpenRegistProActivity;

import java.util.HashMap;
import java.util.Map;

public class RegistStep1Fragment extends BaseFragment
		implements View.OnClickListener
{

	
	static final String TAG = RegistStep1Fragment.class.getName();
	
	private LinearLayout leftLayout;
	private TextView titleText;
	private RelativeLayout rightLayout;

	private EditText phoneEdit;

	private CheckBox agreementCheck;

	private TextView protocolText;

	private TextView needKnowText;

	private EditText vcodeEdit;

	/** 注册按钮 */
	private Button registButton;

	Button reGetButton;

	/** 账户名 */
	private EditText userNameEdit;

	/** 登录密码 */
	private EditText passwordEdit;

	/** 确认登录密码 */
	private EditText passwordConfirmEdit;

	/** 获取验证码请求 */
	PostRequest vcodeRequest;

	/** 注册请求 */
	PostRequest registRequest;

	/** 手机号码 */
	String phoneNumber;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container)
	{
		return inflater.inflate(R.layout.ylb_fragment_regist_step1,
				container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		// Views are looked up through rootView here rather than in onCreateView, which only
		// inflates the layout.
		super.onActivityCreated(savedInstanceState);

		leftLayout = (LinearLayout) rootView.findViewById(R.id.title_ly_left);
		leftLayout.setOnClickListener(this);

		titleText = (TextView) rootView.findViewById(R.id.title_tv_center);
		titleText.setText("注册");

		rightLayout = (RelativeLayout) rootView.findViewById(R.id.title_rl_right);
		rightLayout.setVisibility(View.GONE);

		// 手机号
		phoneEdit = (EditText) rootView.findViewById(R.id.phonenum);
		// 开户协议
		agreementCheck = (CheckBox) rootView.findViewById(R.id.agreement);
		protocolText = (TextView) rootView.findViewById(R.id.open_protocol);
		protocolText.setOnClickListener(this);

		// 开户须知
		needKnowText = (TextView) rootView.findViewById(R.id.need_know);
		needKnowText.setOnClickListener(this);

		// 验证码
		vcodeEdit = (EditText) rootView.findViewById(R.id.regit_vcode);

		// 重新获取
		reGetButton = (Button) rootView.findViewById(R.id.bt_regit_revcode);
		reGetButton.setOnClickListener(this);

		// 账户名
		userNameEdit = (EditText) rootView.findViewById(R.id.et_1);
		// 密码
		passwordEdit = (EditText) rootView.findViewById(R.id.et_01);
		// 确认密码
		passwordConfirmEdit = (EditText) rootView.findViewById(R.id.et_2);

		// The button with id getvcode is the register button; onClick matches it by that id.
		registButton = (Button) this.rootView.findViewById(R.id.getvcode);
		registButton.setOnClickListener(this);

	}

	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.open_protocol)
		{
			// 开户协议
			Intent intent = new Intent(getActivity(), OpenRegistProActivity.class);
			getActivity().startActivity(intent);
		}
		else if (id == R.id.need_know)
		{
			// 开户须知
			Intent intent = new Intent(getActivity(), OpenNeedknowActivity.class);
			getActivity().startActivity(intent);
		}

		else if (id == R.id.bt_regit_revcode)
		{
			// Each check stops at the first failure with its own toast, so no request is built
			// unless all of them pass.
			if (!agreementCheck.isChecked())
			{
				app.showToast("必须同意开户协议才能注册！");
				return;
			}

			// The number is captured only here. The register branch validates and sends this
			// stored value, so a phone field edited after requesting the code is not read again.
			phoneNumber = phoneEdit.getText().toString();
			if (StringUtils.isEmpty(phoneNumber))
			{
				app.showToast("输入手机号码！");
				return;
			}

			if (!ValidationUtils.isValidMobile(phoneNumber))
			{
				app.showToast("请输入正确的手机号");
				return;
			}

			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("mobileno", phoneNumber);
			String param = JsonUtils.toJson(paramsMap);

			vcodeRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/regist/getvcode"),
					param, new VcodeCallback(this));
			// VcodeCallback reads vcodeRequest back in its cancel and finish hooks, so the field
			// is set before the request is added.
			addRequest(vcodeRequest);
		}

		else if (id == R.id.title_ly_left)
		{
			goBack();
		}
		else if (id == R.id.getvcode)
		{
			String vcode = vcodeEdit.getText().toString();
			// Only the user name is trimmed; the code and both passwords are used exactly as
			// typed.
			String userName = userNameEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString();
			String passwordConfirm = passwordConfirmEdit.getText().toString();

			// Validates the number saved when the code was requested, not the current phone field.
			if (StringUtils.isEmpty(phoneNumber))
			{
				app.showToast("请输入手机号");
				return;
			}
			if (!ValidationUtils.isValidMobile(phoneNumber))
			{
				app.showToast("请输入正确的手机号");
				return;
			}
			if (StringUtils.isEmpty(vcode))
			{
				app.showToast("输入验证码！");
				return;
			}
			if (StringUtils.isEmpty(userName))
			{
				app.showToast("请输入用户名");
				return;
			}
			if (!ValidationUtils.containsNoChinese(userName))
			{
				app.showToast("用户名不能包含中文");
				return;
			}
			if (!ValidationUtils.containsNoSpace(userName))
			{
				app.showToast("用户名不能包含空格");
				return;
			}
			if (!ValidationUtils.isValidUsername(userName))
			{
				app.showToast("请输入正确的用户名");
				return;
			}

			if (StringUtils.isEmpty(password))
			{
				app.showToast("输入登录密码！");
				return;
			}

			if (StringUtils.isEmpty(passwordConfirm))
			{
				app.showToast("请再次输入登录密码！");
				return;
			}
			// Equality is tested before the strength rule, so mismatched entries are reported
			// first.
			if (!password.equals(passwordConfirm))
			{
				app.showToast("两次输入密码不一致！");
				return;
			}
			if (!StringUtils.isValidPassword(password))
			{
				app.showToast("密码须8位以上数字和字母组合！");
				return;
			}

			// The agreement is checked again because it may have been unticked after the code was
			// requested.
			if (!agreementCheck.isChecked())
			{
				app.showToast("必须同意开户协议才能注册！");
				return;
			}

			// Two digests are sent: one of the password as typed and one of its lower-cased form.
			// The first is also handed to RegistCallback for storage.
			String passwordmd5 = StringUtils.md5(password);
			String lowpassword = StringUtils.md5(password.toLowerCase());

			Map<String, String> pm = new HashMap<String, String>();
			pm.put("mobileno", phoneNumber);
			pm.put("username", userName);
			pm.put("vcode", vcode);
			pm.put("passwd", passwordmd5);
			pm.put("lowPassword", lowpassword);
			pm.put("from", app.getConfig().getProductId());
			String param = JsonUtils.toJson(pm);

			registRequest = new PostRequest(UrlBuilder.buildUrl("/api/user/regist"),
					param, new RegistCallback(this, passwordmd5));
			addRequest(registRequest);
		}

	}

	public final void openImageLock()
	{
		// LOCK_TYPE is 1 when the user has no stored image lock string and 2 otherwise. The
		// activity is finished right after the lock screen starts, so back navigation does not
		// return to registration.
		Intent intent = new Intent(activity, ImageLockActivity.class);
		if (StringUtils.isBlank(UserInfo.getInstance().getImagelockstr()))
		{
			intent.putExtra("LOCK_TYPE", 1);
		}
		else
		{
			intent.putExtra("LOCK_TYPE", 2);
		}
		activity.startActivity(intent);
		activity.finish();
	}

}
