/*
 * Sets the switch button to the captured checked state when run, so the change can be posted to
 * happen later.
 */
package unnamed;

import com.zenvivik.ylb.widget.MySwitchButton;

public final class SwitchCheckRunnable implements Runnable {
    private final boolean checked;
    final MySwitchButton button;

    public SwitchCheckRunnable(MySwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public final void run() {
        button.setChecked(checked);
    }
}
