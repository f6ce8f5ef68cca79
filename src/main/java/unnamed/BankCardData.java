/*
 * Pairs a tip string with a list of bank cards from a server reply.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class BankCardData {
    private String tip;
    /**
     * Starts empty, so it is non-null unless setBankList passes null.
     */
    private List<BankCard> bankList = new ArrayList<BankCard>();

    public final String getTip() {
        return tip;
    }

    public final void setTip(String tip) {
        this.tip = tip;
    }

    public final List<BankCard> getBankList() {
        return bankList;
    }

    public final void setBankList(List<BankCard> bankList) {
        this.bankList = bankList;
    }

}
