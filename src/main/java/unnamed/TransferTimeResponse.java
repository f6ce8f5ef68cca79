/*
 * Adds a single text data field to BaseResponse. data stays null until set and is not parsed here.
 */
package unnamed;

/**
 * Reply of /api/fund/transfertime: data is the arrival-time text of a transfer between two funds.
 */
public class TransferTimeResponse extends BaseResponse {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

}
