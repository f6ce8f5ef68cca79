/*
 * Holds the list reply's result code and app entries with no checks. retCode reads 0 until set and
 * productList is null until set, so callers test both before iterating.
 */
package unnamed;

import java.util.List;

/**
 * Reply of the app recommendation list (/showAppList): retCode 1 is success, productList the apps.
 */
public final class ProductListResponse {
	private int retCode;
	private List<AppInfo> productList;

	public final int getRetCode() {
		return retCode;
	}

	public final void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	public final List<AppInfo> getProductList() {
		return productList;
	}

	public final void setProductList(List<AppInfo> productList) {
		this.productList = productList;
	}

}
