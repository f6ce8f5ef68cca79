/*
 * Runs the resend countdown of PhoneVerifyActivity as an AsyncTask. onPreExecute disables the
 * resend button, and the background loop publishes the remaining seconds once a second.
 * onProgressUpdate writes each count into the button, and onPostExecute restores the resend text
 * and enables the button again. The starting seconds come in as the first execute parameter.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvivik.ylb.activity.PhoneVerifyActivity;

public final class PhoneVerifyCountdownTask extends AsyncTask {
    final PhoneVerifyActivity activity;

    @Override
    protected final Object doInBackground(Object... params) {
        return this.countdown((Integer[]) params);
    }

    @Override
    protected final void onCancelled(Object result) {
    }

    @Override
    protected final void onPostExecute(Object result) {
        PhoneVerifyActivity.getResendButton(this.activity).setText("重新获取");
        PhoneVerifyActivity.getResendButton(this.activity).setEnabled(true);
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        // Each publish carries exactly one count, so only index 0 is read.
        int seconds = ((Integer[]) values)[0].intValue();
        PhoneVerifyActivity.getResendButton(this.activity).setText(seconds + "秒后重新获取");
    }

    PhoneVerifyCountdownTask(PhoneVerifyActivity activity) {
        this.activity = activity;
    }

    // Publishes the remaining seconds once per second until zero or interrupted
    private Integer countdown(Integer... params) {
        int seconds = params[0].intValue();

        // Starting at 60 publishes 60 down to 1, sleeping one second after each, so the button
        // comes back after about 60 seconds. A start of 0 or less skips the loop and re-enables
        // the button at once.
        while(seconds > 0) {
            this.publishProgress(new Integer[] {Integer.valueOf(seconds)});

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interrupt, such as cancel(true), ends the loop early.
                return Integer.valueOf(0);
            }

            --seconds;
        }

        return Integer.valueOf(0);
    }

    @Override
    protected final void onPreExecute() {
        PhoneVerifyActivity.getResendButton(this.activity).setEnabled(false);
    }
}
