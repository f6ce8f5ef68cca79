/*
 * Runnable that, when run, passes its stored SplashADService to the static
 * SplashADService.onTaskRun.
 */
package unnamed;

import com.zenvivik.ylb.spashad.SplashADService;

/**
 * 运行时交给 SplashADService 处理
 */
public final class SplashAdStopTask implements Runnable {
	final SplashADService service;

	public SplashAdStopTask(SplashADService service) {
		this.service = service;
	}

	@Override
	public void run() {
		SplashADService.onTaskRun(this.service);
	}

}
