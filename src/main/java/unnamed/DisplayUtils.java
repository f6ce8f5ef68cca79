/*
 * Static helpers for showing numbers and placing calls: the format methods share fixed two, three
 * and four decimal patterns, the color methods pick a color from the value's sign, buildQueryUrl
 * joins parameters onto a URL, and showCallDialog confirms before dialNumber calls.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import java.text.DecimalFormat;
import java.util.Map;

public final class DisplayUtils {

    /**
     * At least one integer digit and exactly two fraction digits: 0.5 gives "0.50", 3.14159 gives
     * "3.14".
     */
    private static DecimalFormat format2 = new DecimalFormat("##0.00");

    private static DecimalFormat format3 = new DecimalFormat("##0.000");

    private static DecimalFormat format4 = new DecimalFormat("##0.0000");

    /**
     * 两位小数格式化显示
     *
     * @param value
     * @return
     */
    public static String formatTwoDecimals(Double value) {
        return format2.format(value);
    }

    /**
     * 两位小数格式化显示
     *
     * @param value
     * @return
     */
    public static String formatTwoDecimals(String value) {
        if (value == null || value.length() == 0) {
            // Null or empty text counts as zero, giving "0.00".
            value = "0";
        }
        return format2.format(Double.valueOf(value));
    }

    /**
     * 四位小数格式化显示
     *
     * @param value
     * @return
     */
    public static String formatFourDecimals(Double value) {
        return format4.format(value);
    }

    /**
     * 三位小数格式化显示
     *
     * @param value
     * @return
     */
    public static String formatThreeDecimals(String value) {
        if (value == null || value.length() == 0) {
            value = "0";
        }
        return format3.format(Double.valueOf(value));
    }

    /**
     * 带加号的两位小数
     *
     * @param value
     * @return
     */
    public static String formatSignedTwoDecimals(Double value) {
        // Only positive values get a plus; negatives already carry "-", so 1.5 gives "+1.50", -1.5
        // gives "-1.50", 0 gives "0.00".
        if (value > 0) {
            return "+" + format2.format(value);
        }
        return format2.format(value);
    }

    /**
     * 带加号的两位小数
     *
     * @param value
     * @return
     */
    public static String formatSignedTwoDecimals(String value) {
        double v = Double.valueOf(value);
        if (v > 0) {
            return "+" + format2.format(v);
        }
        return format2.format(v);
    }

    /**
     * 获取浮动颜色
     *
     * @param value
     * @return
     */
    public static int colorForChange(Double value) {
        // Returns the ARGB color 0xffc40014 only for positive values; zero and negatives are
        // black.
        if (value > 0) {
            return 0xffc40014;
        }
        return Color.BLACK;
    }

    /**
     * 获取浮动颜色
     *
     * @param value
     * @return
     */
    public static int colorForChange(String value) {
        if (Double.valueOf(value) > 0) {
            return 0xffc40014;
        }
        return Color.BLACK;
    }

    /**
     * 百分号
     *
     * @param value
     * @return
     */
    public static String formatPercent(Double value) {
        // The value is not multiplied by 100: 12.3456 gives "12.346%".
        return format3.format(value) + "%";
    }

    public static String buildQueryUrl(String url, Map<String, String> params) {
        StringBuffer urlBuf = new StringBuffer(url);
        // Adds '?' unless the URL already ends with one; the loop then puts '&' before each
        // parameter but the first, so "/p" with a=1 and b=2 gives "/p?a=1&b=2" in the map's
        // iteration order.
        if (urlBuf.charAt(urlBuf.length() - 1) != '?') {
            urlBuf.append('?');
        }
        for (Map.Entry<String, String> item: params.entrySet()) {
            if (urlBuf.charAt(urlBuf.length() - 1) != '?') {
                urlBuf.append('&');
            }
            urlBuf.append(item.getKey()+"="+item.getValue());
        }
        return urlBuf.toString();
    }

    public static void showCallDialog(Context context, String phoneStr) {
        ExitConfirmDialog dialog = new ExitConfirmDialog(context, "确定呼叫?", phoneStr, "取消", "呼叫");
        dialog.setListener(new CallConfirmListener(context,phoneStr));
        dialog.show();
    }

    public static void dialNumber(Context context, String phoneStr) {
        // ACTION_CALL starts the call directly rather than opening the dialer, which on Android
        // needs the CALL_PHONE permission.
        Intent myIntentDial = new Intent("android.intent.action.CALL",Uri.parse("tel:"+phoneStr));
        context.startActivity(myIntentDial);
    }
}
