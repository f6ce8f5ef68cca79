/*
 * Routes clicks on the product info screen by view id. Buy checks the stored session before going
 * on. The performance row and the base info row open their own screens, both keyed by the loaded
 * fund detail.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.LoginActivity;
import com.zenvivik.ylb.activity.PerformanceInfoActivity;
import com.zenvivik.ylb.activity.ProductBaseInfoActivity;
import com.zenvivik.ylb.activity.ProductInfoActivity;

public final class ProductInfoClickListener implements View.OnClickListener {
    final ProductInfoActivity activity;

    public ProductInfoClickListener(ProductInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        Intent intent;
        if(id == R.id.product_info_tv_buy) {
            UserInfo userInfo = UserInfo.getInstance();
            // When both a login name and a session id are stored, a logged-in activity refreshes
            // user info and registers a result listener; otherwise goLogin runs. When either is
            // missing, the login screen opens directly.
            if(!StringUtils.isEmpty(userInfo.getLoginname()) && !StringUtils.isEmpty(userInfo.getSessionid())) {
                if(this.activity.isLoggedIn()) {
                    this.activity.requestUserInfo();
                    this.activity.setResultListener(new ProductInfoActionListener(this.activity));
                } else {
                    this.activity.goLogin();
                }
            } else {
                this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
            }
        } else if(id == R.id.product_info_ly_perfomace) {
            intent = new Intent(this.activity, PerformanceInfoActivity.class);
            // Every extra here reads from the fund detail, so it must be loaded before these rows
            // are clicked.
            intent.putExtra("fundcode", ProductInfoActivity.getFundDetail(this.activity).getFundcode());
            intent.putExtra("fundname", ProductInfoActivity.getFundDetail(this.activity).getFundname());
            intent.putExtra("fundtype", ProductInfoActivity.getFundDetail(this.activity).getFundtype());
            // ismoneyfund is worked out by the activity from the same detail and tells the
            // performance screen which kind of fund it shows.
            intent.putExtra("ismoneyfund", ProductInfoActivity.isDepositProduct(this.activity, ProductInfoActivity.getFundDetail(this.activity)));
            this.activity.startActivity(intent);
        } else if(id == R.id.product_info_ly_base_info) {
            intent = new Intent(this.activity, ProductBaseInfoActivity.class);
            intent.putExtra("fundcode", ProductInfoActivity.getFundDetail(this.activity).getFundcode());
            intent.putExtra("fundname", ProductInfoActivity.getFundDetail(this.activity).getFundname());
            this.activity.startActivity(intent);
        }

    }
}
