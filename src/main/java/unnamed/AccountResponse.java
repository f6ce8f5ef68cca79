/*
 * Adds an AccountSummary payload to BaseResponse; data is null until setData runs.
 */
package unnamed;

public class AccountResponse extends BaseResponse {
	private AccountSummary data;

	public AccountSummary getData() {
		return this.data;
	}

	public void setData(AccountSummary data) {
		this.data = data;
	}
}
