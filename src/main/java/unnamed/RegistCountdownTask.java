package unnamed;

import android.os.AsyncTask;

final class RegistCountdownTask extends AsyncTask<Integer, Integer, Integer>
{

	final RegistStep1Fragment fragment;

	protected final void onProgressUpdate(Integer... values)
	{
		int i = values[0].intValue();
		fragment.reGetButton.setText((new StringBuilder())
				.append(i)
				.append("秒后重新获取")
				.toString());
		String tag = RegistStep1Fragment.TAG;
		String progress = "读秒 ： " + i;
	}

	private RegistCountdownTask(RegistStep1Fragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	RegistCountdownTask(RegistStep1Fragment fragment, byte unused)
	{
		this(fragment);
	}

	private Integer countdown(Integer counts[])
	{
		int i;
		try
		{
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

	protected final void onCancelled(Integer integer)
	{
		String tag = RegistStep1Fragment.TAG;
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
