/*
 * Response wrapper whose data payload is a BankCardData, beside BaseResponse's common fields.
 */
package unnamed;

public class BankCardResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private BankCardData data;

    public BankCardData getData() {
        return data;
    }

    public void setData(BankCardData data) {
        this.data = data;
    }
}
