package unnamed;

public class UserInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty UserInfo2, so getData returns non-null unless setData(null) was called.
	 */
	private UserInfo2 data = new UserInfo2();

	public UserInfo2 getData() {
		return data;
	}

	public void setData(UserInfo2 data) {
		this.data = data;
	}
	
	

}
