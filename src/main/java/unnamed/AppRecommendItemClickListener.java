package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zenvivik.ylb.activity.AppRecommendActivity;

/**
 * Opens the download URL of the tapped recommended app with ACTION_VIEW. Every adapter item must
 * be an AppInfo.
 */
public final class AppRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final AppRecommendActivity activity;

    public AppRecommendItemClickListener(AppRecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Uri parse = Uri.parse(((AppInfo) adapterView.getItemAtPosition(i)).getProductDownUrl());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(parse);
        this.activity.startActivity(intent);
    }
}
