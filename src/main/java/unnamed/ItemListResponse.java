/*
 * Response wrapper whose data is a list of Province, starting empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemListResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    List<Province> data;

    public ItemListResponse() {
        data = new ArrayList<Province>();
    }

    public List<Province> getData() {
        return data;
    }

    public void setData(List<Province> data) {
        this.data = data;
    }
}
