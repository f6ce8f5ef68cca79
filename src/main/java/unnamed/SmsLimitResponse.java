/*
 * Response wrapper whose data payload is an SmsLimitData.
 */
package unnamed;

public class SmsLimitResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private SmsLimitData data;

    public SmsLimitData getData() {
        return data;
    }

    public void setData(SmsLimitData data) {
        this.data = data;
    }
}
