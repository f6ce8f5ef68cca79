package unnamed;

public class UserInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as an empty UserInfoData, so getData returns non-null unless setData(null) was called.
	 */
	private UserInfoData data = new UserInfoData();

	public UserInfoData getData() {
		return data;
	}

	public void setData(UserInfoData data) {
		this.data = data;
	}
	
	

}
