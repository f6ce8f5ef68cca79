/*
 * Routes taps on the about screen's rows and title bar to the owning AboutActivity: opening help,
 * calling, visiting the website, or closing. One listener instance serves all four views and tells
 * them apart by view id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.activity.AboutActivity;
import com.zenvivik.ylb.activity.HelpActivity;

/**
 * <p/>
 * 设置点击事件
 */

public final class AboutClickListener implements View.OnClickListener {

    @Override
    public void onClick(final View view) {
        // Any id not listed falls to the default branch and returns without acting.
        switch (view.getId()) {
            default:
                return;

            case R.id.about_ly_help:
                final Intent intent = new Intent(activity, HelpActivity.class);
                activity.startActivity(intent);
                return;

            case R.id.about_ly_contact:
                AboutActivity.callPhone(activity);
                return;

            case R.id.title_ly_left:
                activity.finish();
                return;

            case R.id.about_ly_visit_web:
                AboutActivity.openWebsite(activity);
                break;
        }
    }

    public AboutClickListener(final AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    private final AboutActivity activity;
}
