package unnamed;

import java.util.List;

/**
 * Flags and picks shared between screens for the life of the process.
 */
public final class AppState {

	public static boolean lockRequired;
	public static boolean showIntroduce;
	public static boolean imageLockPending;
	public static boolean backFromLockFragment;
	public static boolean forceLogin;
	public static boolean backDisabled;
	public static boolean needLogout;
	public static boolean needHome;
	public static boolean homeStarted;
	public static boolean needTradePwd;
	public static String prMobile;
	public static String loginName;
	public static QuickPayChannel selectedBank;
	public static List<Province> provinceList;
	public static List<Region> cityList;

	private AppState() {
	}

}
