/*
 * An EditText for entering an amount whose Chinese capital form is shown in a companion TextView.
 * A LargeEditTextWatcher attached by setTextView drives the conversion, using formatText and
 * getTextView.
 */
package com.zenvivik.ylb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import unnamed.ChineseAmountFormatter;
import unnamed.CurrencyChineseConverter;
import unnamed.LargeEditTextWatcher;

/**
 * 输入金额，然后将中文大写金额显示在textView中
 */
public class LargeEditText extends EditText {
	
	// 汉字大写
    private TextView textView;

    public boolean autoFormat = false;
    
    // 是否显示为人民币大写
    private boolean isMoney = true;
	
	public LargeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTextView(TextView textView) {
        this.textView = textView;
        // A watcher is added only for a non-null TextView, and each such call adds another one.
        if (this.textView != null) {
            addTextChangedListener(new LargeEditTextWatcher(this));
        }
    }

    public void setIsMoney(boolean isMoney) {
        this.isMoney = isMoney;
    }

    public static String formatText(LargeEditText largeEditText, String text) {
        // In money mode the text is parsed as a double, so text that Double.valueOf cannot parse
        // throws NumberFormatException.
        if (largeEditText.isMoney) {
            return CurrencyChineseConverter.toChineseYuan(Double.valueOf(text).doubleValue());
        }else {
            return ChineseAmountFormatter.toChineseCapital(text);
        }
    }

    public static TextView getTextView(LargeEditText largeEditText) {
        return largeEditText.textView;
    }
}
