/*
 * Response carrying a ResponseBody payload, which stays null until setData is called.
 */
package unnamed;

public class DataResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	
	private ResponseBody data;

	public ResponseBody getData() {
		return data;
	}

	public void setData(ResponseBody data) {
		this.data = data;
	}
	

}
