/*
 * Keeps one lazily created holder for the MyApplication reference given to setApplication, so
 * other code can fetch it later through getInstance().getApplication().
 */
package unnamed;

import com.zenvivik.ylb.MyApplication;

public class AppHolder {
		public static final String TAG = AppHolder.class.getName();
		private static AppHolder instance =null;
		private AppHolder(){}
		public static AppHolder getInstance(){
			if(instance==null){
				instance = new AppHolder();
			}
			return instance;
		}
		/**
		 * Null until setApplication runs; the getter returns whatever was last set.
		 */
		private MyApplication application;
		public final MyApplication getApplication() {
			return application;
		}
		public final void setApplication(MyApplication application) {
			this.application = application;
		
		}
}
