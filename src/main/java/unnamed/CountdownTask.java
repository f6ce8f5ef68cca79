/*
 * Runs a background countdown for BoundCardOfBankActivity's get-code text. The text is disabled at
 * the start, shows the seconds left each second, and is re-enabled with a retry label when the
 * count ends. Cancellation leaves it unchanged.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvivik.ylb.activity.BoundCardOfBankActivity;

/**
 * <p/>
 * 在新线程中倒计时
 */

public final class CountdownTask extends AsyncTask<Integer, Integer, Integer> {

    /**
     * The starting number of seconds comes from the first argument passed to execute.
     */
    CountdownTask(final BoundCardOfBankActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCancelled(final Integer result) {
    }

    @Override
    protected void onPostExecute(final Integer result) {
        BoundCardOfBankActivity.getGetCodeText(activity).setText("重新获取");
        BoundCardOfBankActivity.getGetCodeText(activity).setEnabled(true);
    }

    @Override
    protected void onPreExecute() {
        BoundCardOfBankActivity.getGetCodeText(activity).setEnabled(false);
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        int time = values[0].intValue();
        BoundCardOfBankActivity.getGetCodeText(activity).setText(time + "秒后重新获取");
    }

    @Override
    @SuppressWarnings("all")
    protected Integer doInBackground(final Integer... params) {
        int time = params[0].intValue();
        // A start of 60 publishes 60 down to 1, sleeping a second after each. A start of 0 or less
        // publishes nothing. Interruption ends early with the same 0 result.
        while (time > 0) {
            publishProgress(new Integer[]{time});
            try {
                Thread.sleep(1000);
                time--;
            } catch (final InterruptedException ex) {
                return 0;
            }
        }
        return 0;
    }

    private final BoundCardOfBankActivity activity;
}
