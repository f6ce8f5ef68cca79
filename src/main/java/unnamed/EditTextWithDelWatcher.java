/*
 * Text watcher that calls EditTextWithDel.refreshClearIcon for the wrapped view after every edit.
 * The before-change and during-change callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zenvivik.ylb.widget.EditTextWithDel;

public final class EditTextWithDelWatcher implements TextWatcher {
	final EditTextWithDel editText;

	public EditTextWithDelWatcher(EditTextWithDel view) {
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
		EditTextWithDel.refreshClearIcon(editText);
	}
}
