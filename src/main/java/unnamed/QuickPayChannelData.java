/*
 * Holds the list of quick-pay channels and a request id, with a final reference to the response
 * passed to the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class QuickPayChannelData {
    private String requestid;
    List<QuickPayChannel> list;

    public QuickPayChannelData(QuickPayChannelResponse response) {
        this.response = response;
        // The list starts empty, so getList returns non-null unless setList is given null.
        list = new ArrayList<QuickPayChannel>();
    }

    public final List<QuickPayChannel> getList() {
        return list;
    }

    public final void setList(List<QuickPayChannel> list) {
        this.list = list;
    }

    public final String getRequestid() {
        return requestid;
    }

    public final void setRequestid(String requestid) {
        this.requestid = requestid;
    }

    final QuickPayChannelResponse response;
}
