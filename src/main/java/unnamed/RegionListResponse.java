/*
 * Response wrapper whose data is a list of Region, starting empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class RegionListResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    List<Region> data;

    public RegionListResponse() {
        data = new ArrayList<Region>();
    }

    public List<Region> getData() {
        return data;
    }

    public void setData(List<Region> data) {
        this.data = data;
    }
}
