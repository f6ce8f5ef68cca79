/*
 * Holds the user's session and account flags in one lazily created shared instance and converts
 * them to and from a single string. toString joins 19 fields in a fixed order with "#split#",
 * passes the result to HexCodec.encode and adds the prefix "ec_aex_". parse undoes this and
 * overwrites the fields in place. reset returns every serialized field to its default, while the
 * application reference survives both reset and parse.
 */
package unnamed;

import com.zenvivik.ylb.MyApplication;

public final  class UserInfo {
	private static UserInfo instance = null;
	private static final Object lock = new Object();
	private UserInfo(){}
	public static UserInfo getInstance(){
		// The fast path reads the instance without locking. initialize checks for null again
		// inside the lock, so only one instance is created.
		return instance != null ? instance : initialize().instance;
	}
	
	private static UserInfo initialize(){
		synchronized(lock){
			if(instance == null)instance = new UserInfo();
		}
		return instance;
	}
	
	/**
	 * Matches the field initializers: autologin and imglock go back to true, strings to null and
	 * counters to 0. application is left untouched.
	 */
	public final void reset(){
		this.userid = null;
		this.loginname = null;
		this.passwd = null;
		this.sessionid = null;
		this.autologin = true;
		this.imglock = true;
		this.imagelockstr = null;
		this.mobile = null;
		this.username = null;
		this.imgLockErrorTimes = 0;
		this.hasidinfo = 0;
		this.needmobile = 0;
		this.needidnumber = 0;
		this.ssoid = null;
		this.openstatus = 0;
		this.needMerge = 0;
		this.needtradepwd = 0;
		this.lowerpwd = null;
		this.integralmobile = null;
	}
	
	public final String getLoginname() {
		return loginname;
	}
	public final void setLoginname(String loginname) {
		this.loginname = loginname;
	}
	public final String getPasswd() {
		return passwd;
	}
	public final void setPasswd(String passwd) {
		this.passwd = passwd;
	}
	public final String getSessionid() {
		return sessionid;
	}
	public final void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	public final boolean isAutologin() {
		return autologin;
	}
	public final void setAutologin(boolean autologin) {
		this.autologin = autologin;
	}
	public final boolean isImglock() {
		return imglock;
	}
	public final void setImglock(boolean imglock) {
		this.imglock = imglock;
	}
	public final String getImagelockstr() {
		return imagelockstr;
	}
	public final void setImagelockstr(String imagelockstr) {
		this.imagelockstr = imagelockstr;
	}
	public final String getUserid() {
		return userid;
	}
	public final void setUserid(String userid) {
		this.userid = userid;
	}
	public final String getMobile() {
		return mobile;
	}
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public final String getUsername() {
		return username;
	}
	public final void setUsername(String username) {
		this.username = username;
	}
	public final int getImgLockErrorTimes() {
		return imgLockErrorTimes;
	}
	public final void setImgLockErrorTimes(int imgLockErrorTimes) {
		this.imgLockErrorTimes = imgLockErrorTimes;
	}
	
	
	public final int getHasidinfo() {
		return hasidinfo;
	}
	public final void setHasidinfo(int hasidinfo) {
		this.hasidinfo = hasidinfo;
	}
	public final String getLowerpwd() {
		return lowerpwd;
	}
	public final void setLowerpwd(String lowerpwd) {
		this.lowerpwd = lowerpwd;
	}
	
	public final int getNeedmobile() {
		return needmobile;
	}
	public final void setNeedmobile(int needmobile) {
		this.needmobile = needmobile;
	}
	public final int getNeedidnumber() {
		return needidnumber;
	}
	public final void setNeedidnumber(int needidnumber) {
		this.needidnumber = needidnumber;
	}
	public final int getNeedMerge() {
		return needMerge;
	}
	public final void setNeedMerge(int needMerge) {
		this.needMerge = needMerge;
	}
	public final String getSsoid() {
		return ssoid;
	}
	public final void setSsoid(String ssoid) {
		this.ssoid = ssoid;
	}
	public final int getOpenstatus() {
		return openstatus;
	}
	public final void setOpenstatus(int openstatus) {
		this.openstatus = openstatus;
	}
	
	
	public final int getNeedtradepwd() {
		return needtradepwd;
	}
	public final void setNeedtradepwd(int needtradepwd) {
		this.needtradepwd = needtradepwd;
	}
	
	
	public final String getIntegralmobile() {
		return integralmobile;
	}
	public final void setIntegralmobile(String integralmobile) {
		this.integralmobile = integralmobile;
	}
	
	public final String toString(){
		StringBuilder sb = new StringBuilder();
		// Null and empty strings both become "", so after a round trip through parse these fields
		// read as "" rather than null.
		sb.append(StringUtils.isEmpty(this.userid)?"":this.userid).append("#split#");
		sb.append(StringUtils.isEmpty(this.loginname)?"":this.loginname).append("#split#");
		sb.append(StringUtils.isEmpty(this.passwd)?"":this.passwd).append("#split#");
		sb.append(StringUtils.isEmpty(this.sessionid)?"":this.sessionid).append("#split#");
		// Booleans are written as "true" or "false" and ints as decimal text. parse reads them
		// back with Boolean.parseBoolean and Integer.parseInt.
		sb.append(Boolean.toString(autologin)).append("#split#");
		sb.append(Boolean.toString(imglock)).append("#split#");
		sb.append(StringUtils.isEmpty(this.imagelockstr)?"":this.imagelockstr).append("#split#");
		sb.append(StringUtils.isEmpty(this.mobile)?"":this.mobile).append("#split#");
		sb.append(StringUtils.isEmpty(this.username)?"":this.username).append("#split#");
		sb.append(this.imgLockErrorTimes).append("#split#");
		sb.append(this.hasidinfo).append("#split#");
		sb.append(this.needmobile).append("#split#");
		sb.append(this.needidnumber).append("#split#");
		sb.append(StringUtils.isEmpty(this.ssoid)?"":this.ssoid).append("#split#");
		sb.append(this.openstatus).append("#split#");
		sb.append(this.needMerge).append("#split#");
		sb.append(this.needtradepwd).append("#split#");
		sb.append(StringUtils.isEmpty(this.lowerpwd)?"":this.lowerpwd).append("#split#");
		// There is no separator after the last field, so 19 fields give 18 separators. A field
		// value containing "#split#" would change the count, and parse would then leave the object
		// unchanged.
		sb.append(StringUtils.isEmpty(this.integralmobile)?"":this.integralmobile);
		String strToEnc = sb.toString();
		// The prefix marks the encoded form. parse checks for it and removes its 7 characters
		// before calling HexCodec.decode.
		return "ec_aex_"+HexCodec.encode(strToEnc);
	}
	/**
	 * Returns this in every case. A blank input, or a decoded string that does not split into
	 * exactly 19 fields, leaves every field as it was.
	 */
	public final UserInfo parse(String encodeStr){
		if(!StringUtils.isBlank(encodeStr)){
			// Input without the prefix is split as is, so a plain unencoded record is also
			// accepted.
			if(encodeStr.startsWith("ec_aex_"))encodeStr = HexCodec.decode(encodeStr.substring(7));

			// The -1 limit matters when trailing fields are empty: "a#split#b#split#" splits into
			// 3 parts with it but only 2 without, which would fail the count check.
			String fields[] = encodeStr.split("#split#", -1); // 末尾为空的字段也保留
			// The count and indices mirror the append order in toString, so adding a field means
			// changing both methods and this number together.
			if(fields.length==19){
				// 19个属性
				this.userid = fields[0];
				this.loginname = fields[1];
				this.passwd =fields[2];
				this.sessionid =fields[3];
				
				// An empty boolean field keeps the current value instead of turning into false.
				if(!StringUtils.isEmpty(fields[4])) this.autologin =Boolean.parseBoolean(fields[4]);
				if(!StringUtils.isEmpty(fields[5])) this.imglock =Boolean.parseBoolean(fields[5]);
				
				this.imagelockstr =fields[6];
				this.mobile = fields[7];
				this.username =fields[8];
				// Integer.parseInt throws NumberFormatException on an empty or non-numeric field.
				// By then fields 0 to 8 are already overwritten, so a failed parse leaves a partly
				// updated object.
				this.imgLockErrorTimes =Integer.parseInt(fields[9]);
				this.hasidinfo = Integer.parseInt(fields[10]);
				this.needmobile = Integer.parseInt(fields[11]);
				this.needidnumber = Integer.parseInt(fields[12]);
				this.ssoid = fields[13];
				this.openstatus = Integer.parseInt(fields[14]);
				this.needMerge = Integer.parseInt(fields[15]);
				this.needtradepwd = Integer.parseInt(fields[16]);
				this.lowerpwd = fields[17];
				this.integralmobile = fields[18];
			}
		}
		
		return this;
	}
	
	private String  userid;//用户Id
	private String	loginname;
	private String  passwd;//密码
	private String  sessionid;
	private boolean autologin = true; //自动登录开关
	private boolean imglock = true;
	private String imagelockstr;
	private String mobile; //手机号码
	private String username; //用户名
	private int imgLockErrorTimes;
	private int hasidinfo;
	private String lowerpwd;
	
	private int needmobile;
	private int needidnumber;
	private int needMerge;
	private String ssoid;
	private int openstatus;
	private int needtradepwd;
	private String integralmobile;
	
	/**
	 * Not part of toString, parse or reset, so it is never carried through the encoded string.
	 */
	private MyApplication application;
	public final MyApplication getApplication() {
		return application;
	}
	public final void setApplication(MyApplication application) {
		this.application = application;
	}
	
	
}
