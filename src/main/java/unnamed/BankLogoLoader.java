/*
 * Shows bank logos in views, fetching each from a URL built from the channelno parameter. loadInto
 * serves a cached bitmap at once; otherwise it starts a GET and records a PendingLoad under the
 * request id, so BankLogoCallback can cache and apply the bitmap later. The pending map also stops
 * one view from being queued twice.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivik.ylb.MyApplication;
import com.zenvivik.ylb.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public final class BankLogoLoader extends BaseRequest<BankLogoLoader> {

    public BankLogoLoader(BaseActivity baseActivity) {
        super(baseActivity);
        params = new HashMap<>();
        pending = new HashMap<>();
        // The bitmap cache comes from the application object, reached through the activity or,
        // when there is none, through the fragment's activity.
        if (activity != null)
            cache = ((MyApplication) activity.getApplication()).getBitmapCache();
        else if (host != null)
            cache = ((MyApplication) host.getActivity().getApplication()).getBitmapCache();
    }

    @Override
    public final void load() {
        request = new GetRequest(buildUrl(), new BankLogoCallback(this));
        if (activity != null)
            requestId = activity.executeRequest(request);
        else if (host != null)
            requestId = host.addRequest(request);
    }

    public final synchronized void loadInto(View v) {
        Bitmap bitmap = cache.get(buildUrl());
        if (bitmap == null) {
            // The view already waits for a logo
            for (Map.Entry<String, PendingLoad> entry : pending.entrySet()) {
                if (entry.getValue().view == v)
                    return;
            }

            load();
            // load must run first because it assigns requestId, which keys this entry.
            pending.put(requestId, new PendingLoad(this, v, buildUrl()));
            return;
        } else {
            setBitmap(bitmap, v);
            return;
        }
    }

    static void setBitmap(Bitmap bitmap, View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else if (view instanceof TextView) {
            Drawable drawable = new BitmapDrawable(bitmap);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set here to 32
            // by 32 pixels.
            drawable.setBounds(0, 0, 32, 32);
            ((TextView) view).setCompoundDrawables(drawable, null, null, null);
        }
    }

    private String buildUrl() {
        // The %s is filled with channelno: for channelno abc the URL ends in
        // /image/banks/m/abc.png, and an unset channelno yields null.png.
        return String.format(UrlBuilder.buildUrl("/image/banks/m/%s.png"), params.get("channelno"));
    }

    public final void setChannel(String... channelNos) {
        if (channelNos.length > 0)
            putParam("channelno", channelNos[0]);
    }

    Map<String, PendingLoad> pending;
    BitmapCache cache;
    Bitmap logo;
    private GetRequest request;
    private String requestId;

}
