/*
 * Trade-tip screen that sends a KnowMorePresenter request with the user id, the session id and the
 * tip type from the "tip_type" extra (default 0) as soon as it is created. getTipView gives code
 * outside the class the text view where the loaded tip is shown.
 */
package com.zenvivik.ylb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.zenvivik.ylb.R;

import unnamed.KnowMorePresenter;
import unnamed.TipCallback;
import unnamed.TipHandler;
import unnamed.UserInfo;

public class TipActivity extends BaseActivity {
	public static  String TIP_TYPE_KEY = "tip_type";
	private KnowMorePresenter presenter;
	private TextView tipView;
	private int tipType;
	
	public  Handler handler=new TipHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ylb_activity_tip);
		initTitleBar();
		hideTitleBar();
		setTitle("交易提示");
		tipView = (TextView)findViewById(R.id.tip);
		tipType = getIntent().getIntExtra(TIP_TYPE_KEY, 0);
		if (presenter == null)
			presenter = new TipCallback(this, this);

		KnowMorePresenter requester = presenter;
		String[] params = {UserInfo.getInstance().getUserid(),
				UserInfo.getInstance().getSessionid(), tipType+""};
		// The array is built with three entries just above, so all three params are always set
		// before load.
		if (params.length > 2) {
			requester.putParam("userid", params[0]);
			requester.putParam("sessionid", params[1]);
			requester.putParam("type", params[2]);
		}
		presenter.load();
	}
	
	public static TextView getTipView(TipActivity activity){
		return activity.tipView;
	}
}
