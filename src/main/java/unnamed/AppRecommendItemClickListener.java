/*
 * Opens the download link of a tapped recommended-app row. The row's AppInfo supplies a URL
 * string, which is parsed into a Uri and sent from the activity as a VIEW intent, so the system
 * picks the app that handles it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zenvivik.ylb.activity.AppRecommendActivity;

public final class AppRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final AppRecommendActivity activity;

    public AppRecommendItemClickListener(AppRecommendActivity recommendActivity) {
        this.activity = recommendActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Uri uri = Uri.parse(((AppInfo) adapterView.getItemAtPosition(position)).getProductDownUrl());
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(uri);
        this.activity.startActivity(intent);
    }
}
