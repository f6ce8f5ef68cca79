/*
 * Selects which switch LoginVerifyCallback acts on; the constants carry codes 0, 1 and 2.
 */
package unnamed;

enum SecuritySetting {
	自动登录开关(0), 手势密码开关(1), 设置手势密码(2);
    private int code;
    private SecuritySetting(int code){
        this.code = code;
    }
}
