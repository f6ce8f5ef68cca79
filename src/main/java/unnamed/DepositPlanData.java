/*
 * Pairs the int knowmore flag with a list of DepositPlanItem entries. The list starts as null, not
 * as an empty list, so a reader must check it before iterating.
 */
package unnamed;

import java.util.List;

public final class DepositPlanData {

	// 是否查询更多定期理财
	private int knowmore;
	
	private List<DepositPlanItem> depositPlanList;

	
	
	public final int getKnowmore() {
		return knowmore;
	}

	public final void setKnowmore(int knowmore) {
		this.knowmore = knowmore;
	}

	public final List<DepositPlanItem> getDepositPlanList() {
		return depositPlanList;
	}

	public final void setDepositPlanList(List<DepositPlanItem> depositPlanList) {
		this.depositPlanList = depositPlanList;
	}

}
