/*
 * Response wrapper whose data payload is a QuickPayChannelData.
 */
package unnamed;

public class QuickPayChannelResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    private QuickPayChannelData data;

    public QuickPayChannelData getData() {
        return data;
    }

    public void setData(QuickPayChannelData data) {
        this.data = data;
    }
}
