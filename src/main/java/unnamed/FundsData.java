package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the fund list from a reply; the constructor starts it empty.
 */
public final class FundsData {
    private List<FundProduct> funds;

    public FundsData() {
        funds = new ArrayList<FundProduct>();
    }

    public final List<FundProduct> getFunds() {
        return funds;
    }

    public final void setFunds(List<FundProduct> funds) {
        this.funds = funds;
    }
}
