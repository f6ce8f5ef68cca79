package unnamed;

/**
 * Common envelope of every backend reply: ret (0 = success) and msg.
 */
public class BaseResponse extends BaseBean {

	private static final long serialVersionUID = 1L;

	private int ret;
	private String msg;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
