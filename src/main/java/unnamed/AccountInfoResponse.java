/*
 * Response whose AccountInfo payload starts empty, so getData is non-null unless setData(null) is
 * called.
 */
package unnamed;

public class AccountInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;

	private AccountInfo data = new AccountInfo();

	public AccountInfo getData() {
		return data;
	}

	public void setData(AccountInfo data) {
		this.data = data;
	}
	
}
