/*
 * Counts down the resend button of RegistStep1Fragment. The button is disabled before the task
 * starts. Each second the background loop publishes the remaining count, which is written into the
 * button text, and on completion the text resets and the button is enabled again.
 */
package unnamed;

import android.os.AsyncTask;

final class RegistCountdownTask extends AsyncTask<Integer, Integer, Integer>
{

	final RegistStep1Fragment fragment;

	protected final void onProgressUpdate(Integer... values)
	{
		int seconds = values[0].intValue();
		fragment.reGetButton.setText((new StringBuilder())
				.append(seconds)
				.append("秒后重新获取")
				.toString());
	}

	RegistCountdownTask(RegistStep1Fragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	private Integer countdown(Integer counts[])
	{
		int i;
		try
		{
			// Starting at 60 publishes 60 down to 1, sleeping one second after each, so the button
			// is enabled about 60 seconds later. A start of 0 or below finishes at once.
			i = counts[0].intValue();
			for (; i > 0; i--)
			{
				publishProgress(new Integer[]
				{ Integer.valueOf(i) });
				Thread.sleep(1000L);
			}
		}
		catch (InterruptedException e)
		{
			return Integer.valueOf(0);
		}
		return Integer.valueOf(0);
	}

	protected final Integer doInBackground(Integer... params)
	{
		return countdown(params);
	}

	/**
	 * A cancelled task skips onPostExecute, so the button stays disabled and shows the last count.
	 */
	protected final void onCancelled(Integer integer)
	{
	}

	protected final void onPostExecute(Integer result)
	{
		fragment.reGetButton.setText("重新获取");
		fragment.reGetButton.setEnabled(true);
	}

	protected final void onPreExecute()
	{
		fragment.reGetButton.setEnabled(false);
	}

}
