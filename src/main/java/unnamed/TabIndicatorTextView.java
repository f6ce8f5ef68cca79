/*
 * Tab label for TabPageIndicator: a centred, single-line, 18sp TextView with the indicator's text
 * colours and background. Its width is clamped to the indicator's max tab width. It carries a tab
 * index set through the static setter.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenvivik.ylb.R;
import com.zenvivik.ylb.widget.indicator.TabPageIndicator;

public final class TabIndicatorTextView extends TextView {
    final TabPageIndicator indicator;

    private int tabIndex;

    /**
     * Static setter for the private index; until it is called, getTabIndex returns 0.
     */
    public static void setTabIndex(TabIndicatorTextView view, int value) {
        view.tabIndex = value;
    }

    public TabIndicatorTextView(TabPageIndicator tabPageIndicator, Context context) {
        super(context);
        indicator = tabPageIndicator;
        setTextColor(context.getResources().getColorStateList(R.drawable.radio_indicator_text));
        setBackgroundResource(R.drawable.radio_indicator);
        setGravity(Gravity.CENTER);
        // The padding on the next line is in raw pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        setPadding(22, 24, 22, 24);
        setMaxLines(1);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Re-measure if we went beyond our maximum size.
        if (TabPageIndicator.getMaxTabWidth(indicator) > 0 && getMeasuredWidth() > TabPageIndicator.getMaxTabWidth(indicator)) {
            // For example, a max of 200 and a measured width of 260 cause a remeasure at exactly
            // 200, while a max of 0 or less turns the clamp off.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(TabPageIndicator.getMaxTabWidth(indicator), View.MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }

    public final int getTabIndex() {
        return tabIndex;
    }
}
