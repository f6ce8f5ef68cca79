/*
 * Runs a countdown on a background thread for the owning fragment's get-code button. The button is
 * disabled and greyed first, then shows the seconds left once per second, and is re-enabled with
 * the retry label at the end. The first argument passed to execute is the number of seconds.
 */
package unnamed;

import android.os.AsyncTask;

import com.zenvivik.ylb.R;

final class ForgetPassCountdownTask extends AsyncTask<Integer, Integer, Integer> {

    final ForgetPassFragment owner;
    
    @Override
    protected void onPreExecute() {
        //获取验证码按钮在倒数时不可用
        owner.getCodeView.setEnabled(false);
        owner.getCodeView.setTextColor(owner.getActivity().getResources().getColor(R.color.font_777777));

    }

    @Override
    protected Integer doInBackground(Integer... sec) {
        return countdown(sec);
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
        //更新按钮上的倒数
        int sec = values[0];
        owner.getCodeView.setText(sec + "秒后\n重新获取");
    }

    @Override
    protected void onPostExecute(Integer result) {
        //适时停的倒数后，更新按钮变为“重新获取”
        owner.getCodeView.setText("重新获取");
        owner.getCodeView.setEnabled(true);
        owner.getCodeView.setTextColor(owner.app.getResources().getColor(R.color.font_3786d6));

    }
    
    @Override
    protected void onCancelled(Integer result) {
    }
    
    private Integer countdown(Integer... sec) {
        int sleep = sec[0];
        // Publishing before each sleep means a start of 3 shows 3, 2, 1 and ends after about three
        // seconds; zero or less shows nothing.
        while(sleep > 0) {
            publishProgress(sleep);
            try {
                Thread.sleep(1000);
                --sleep;
            } catch (InterruptedException e) {
                return 0;
            }
        }
        return 0;
    }

	ForgetPassCountdownTask(ForgetPassFragment owner) {
		super();
		this.owner = owner;
	}
	
}
