/*
 * First step of password recovery. The screen asks for an ID number and an image captcha, and
 * loads the captcha as soon as the activity is created. loadCaptcha stores its GetRequest in
 * imageRequest, and CaptchaCallback fills uuid and the image. The next-step button checks the
 * inputs, then posts them with uuid as JSON through verifyRequest, whose VerifyUserCallback moves
 * on to the next fragment. The callbacks reach into the package-private fields, so those names and
 * types are shared with them.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码
 */
public class ForgetPasswordStepOneFragment extends BaseFragment implements
		View.OnClickListener {

	private static final String TAG = ForgetPasswordStepOneFragment.class
			.getName();

	/**
	 * Captcha id from the last accepted CaptchaCallback reply. It stays empty until one arrives.
	 */
	String uuid;

	private LinearLayout titleLeftLayout;
	private RelativeLayout titleRightLayout;
	private TextView titleText;
	private EditText idNumberInput;
	EditText validCodeInput;
	ImageView validCodeImage;
	private TextView validCodeButton;
	private Button nextButton;
	private LinearLayout refreshLayout;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(
				com.zenvivik.ylb.R.layout.ylb_fragment_forgetpass_1, container, false);
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here rather than in onCreateView. getView() returns the root that
		// the base onCreateView stored from the hook.
		View rootView = getView();

		titleLeftLayout = (LinearLayout) rootView
				.findViewById(com.zenvivik.ylb.R.id.title_ly_left);
		titleLeftLayout.setOnClickListener(this);

		titleText = (TextView) rootView.findViewById(com.zenvivik.ylb.R.id.title_tv_center);
		titleText.setText("忘记密码");
		titleRightLayout = (RelativeLayout) rootView
				.findViewById(com.zenvivik.ylb.R.id.title_rl_right);
		titleRightLayout.setVisibility(View.GONE);

		idNumberInput = (EditText) rootView.findViewById(com.zenvivik.ylb.R.id.id_number);

		validCodeInput = (EditText) rootView.findViewById(com.zenvivik.ylb.R.id.valid_code_input);

		validCodeImage = (ImageView) rootView.findViewById(com.zenvivik.ylb.R.id.valid_code_img);
		validCodeButton = (TextView) rootView.findViewById(com.zenvivik.ylb.R.id.valid_code_get);
		nextButton = (Button) rootView.findViewById(com.zenvivik.ylb.R.id.next_step);
		nextButton.setOnClickListener(this);

		refreshLayout = (LinearLayout) rootView
				.findViewById(com.zenvivik.ylb.R.id.lo_refresh);
		refreshLayout.setOnClickListener(this);

		loadCaptcha();

	}

	GetRequest imageRequest;

	final void loadCaptcha() {
		StringBuilder sb = new StringBuilder();
		// The current time in milliseconds is appended as a query string, so each request URL
		// differs from the one before.
		sb.append(UrlBuilder.buildUrl(
				"/api/user/findpwd/getImgcode", null))
				.append("?").append(System.currentTimeMillis());
		// imageRequest is overwritten on each call, so the callbacks read the latest captcha
		// request when they run.
		imageRequest = new GetRequest(sb.toString(), new CaptchaCallback(this));
		addRequest(imageRequest);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == com.zenvivik.ylb.R.id.title_ly_left) {
			goBack();
		} else if (id == com.zenvivik.ylb.R.id.lo_refresh) {
			loadCaptcha();
		} else if (id == com.zenvivik.ylb.R.id.next_step) {
			String idNumber = idNumberInput.getText().toString();
			String verifyCode = validCodeInput.getText().toString();
			if (StringUtils.isEmpty(idNumber)) {
				app.showToast("输入身份证");
				return;
			}

			if (StringUtils.isEmpty(verifyCode)) {
				app.showToast("输入图片验证码");
				return;
			}

			// With no uuid yet, the typed code is cleared and a new captcha is requested instead
			// of posting.
			if (StringUtils.isEmpty(uuid)) {
				validCodeInput.setText(null);
				loadCaptcha();
				return;
			}
			// The keys idNumber, captcha and uuId form the JSON body. The ID number is also handed
			// to VerifyUserCallback for the next step.
			Map<String, String> params = new HashMap<String, String>();
			params.put("idNumber", idNumber);
			params.put("captcha", verifyCode);
			params.put("uuId", uuid);

			String requestContent = JsonUtils.toJson(params);

			verifyRequest = new PostRequest(
					UrlBuilder.buildUrl("/api/user/findpwd/userInfo"), requestContent,
					new VerifyUserCallback(this, idNumber));
			addRequest(verifyRequest);
		}
	}

	PostRequest verifyRequest;
}
