/*
 * After each edit, cuts the input to at most two digits after the last dot. Otherwise it shows a
 * formatted form of the text in the companion text view. autoFormat marks the watcher's own
 * setText, so the nested callback skips exactly once.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvivik.ylb.widget.LargeEditText;

public final class LargeEditTextWatcher implements TextWatcher {
	final LargeEditText editText;

	public LargeEditTextWatcher(LargeEditText view) {
		editText = view;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		if (editText.autoFormat) {
			editText.autoFormat = false;
		} else {
			String inputStr = s.toString();
			StringBuffer inputBuff = new StringBuffer(inputStr);
			int index = inputBuff.lastIndexOf(".");

			// 最多保留两位小数
			if ((index >= 0) && (index < inputBuff.length() - 3)) {
				editText.autoFormat = true;
				inputStr = inputBuff.substring(0, index + 3);
				editText.setText(inputStr);
				editText.setSelection(inputStr.length());
			} else {
				boolean hasText = inputStr != null && inputStr.length() > 0;
				if (hasText) {
					try {
						LargeEditText.getTextView(editText).setText(LargeEditText.formatText(editText, inputStr));
						return;
					} catch (Exception e) {
						// ignore
					}
				}
				LargeEditText.getTextView(editText).setText("");
			}
		}
	}
}
