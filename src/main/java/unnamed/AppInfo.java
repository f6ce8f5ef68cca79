package unnamed;

/**
 * One recommended app of the app recommendation list (/showAppList): name, description, icon URL
 * and download URL.
 */
public final class AppInfo {
	private String productName;
	private String productDetailInfo;
	private String productIconUrl;
	private String productDownUrl;

	public final String getProductName() {
		return productName;
	}

	public final void setProductName(String productName) {
		this.productName = productName;
	}

	public final String getProductDetailInfo() {
		return productDetailInfo;
	}

	public final void setProductDetailInfo(String productDetailInfo) {
		this.productDetailInfo = productDetailInfo;
	}

	public final String getProductIconUrl() {
		return productIconUrl;
	}

	public final void setProductIconUrl(String productIconUrl) {
		this.productIconUrl = productIconUrl;
	}

	public final String getProductDownUrl() {
		return productDownUrl;
	}

	public final void setProductDownUrl(String productDownUrl) {
		this.productDownUrl = productDownUrl;
	}

}
