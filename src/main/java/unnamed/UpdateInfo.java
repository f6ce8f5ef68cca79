/*
 * Holds the server's update-check result, which ApkUpdateTask and UpdateCancelListener read.
 * apkSize is stored as text and parsed by ApkUpdateTask twice, as an int for the progress maximum
 * and as a long for the length check, so it must be a decimal byte count within int range. apkMd5
 * must match FileMd5Util's lowercase hex, and an isNeedForceUpdate of 1 stops the download from
 * being cancelled.
 */
package unnamed;

public class UpdateInfo {
	// 状态码
	private int retCode;
	// 是否需要更新
	private int isNeedUpdate;
	// 是否强制更新
	private int isNeedForceUpdate;
	// apk文件的md5
	private String apkMd5;
	// apk文件大小，以byte为单位
	private String apkSize;
	// 更新路径
	private String updateUrl;
	// 更新内容描述
	private String updateContent;
	// 更新的版本号
	private String updateVersion;
	public int getRetCode() {
		return retCode;
	}
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}
	public int getIsNeedUpdate() {
		return isNeedUpdate;
	}
	public void setIsNeedUpdate(int isNeedUpdate) {
		this.isNeedUpdate = isNeedUpdate;
	}
	public int getIsNeedForceUpdate() {
		return isNeedForceUpdate;
	}
	public void setIsNeedForceUpdate(int isNeedForceUpdate) {
		this.isNeedForceUpdate = isNeedForceUpdate;
	}
	public String getApkMd5() {
		return apkMd5;
	}
	public void setApkMd5(String apkMd5) {
		this.apkMd5 = apkMd5;
	}
	public String getApkSize() {
		return apkSize;
	}
	public void setApkSize(String apkSize) {
		this.apkSize = apkSize;
	}
	/**
	 * ApkUpdateTask fetches this URL with a plain GET.
	 */
	public String getUpdateUrl() {
		return updateUrl;
	}
	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}
	public String getUpdateContent() {
		return updateContent;
	}
	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}
	public String getUpdateVersion() {
		return updateVersion;
	}
	public void setUpdateVersion(String updateVersion) {
		this.updateVersion = updateVersion;
	}
	/**
	 * Writes one field per line; updateVersion is not included.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("retCode=").append(this.retCode)
				.append("\nisNeedUpdate=").append(this.isNeedUpdate)
				.append("\nisNeedForceUpdate=").append(this.isNeedForceUpdate)
				.append("\napkMd5=").append(this.apkMd5)
				.append("\napkSize=").append(this.apkSize)
				.append("\nupdateUrl=").append(this.updateUrl)
				.append("\nupdateContent=").append(this.updateContent)
				.append("\n");
		return builder.toString();
	}
}
