/*
 * Response wrapper whose data payload is a FundsData, beside the common fields.
 */
package unnamed;

public class FundsResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    // 返回基金列表
    private FundsData data;

    public FundsData getData() {
        return data;
    }

    public void setData(FundsData data) {
        this.data = data;
    }
}
