package unnamed;

public class FundDetailResponse extends BaseResponse {

	private FundDetail2 data;

	public FundDetail2 getData() {
		return data;
	}

	public void setData(FundDetail2 data) {
		this.data = data;
	}

}
