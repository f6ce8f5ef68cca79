/*
 * Wraps KnowMoreData in a BaseResponse; data is null until set.
 */
package unnamed;

public class ResultResponse extends BaseResponse {
	private KnowMoreData data;

	public KnowMoreData getData() {
		return data;
	}

	public void setData(KnowMoreData data) {
		this.data = data;
	}

}
