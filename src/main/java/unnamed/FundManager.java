/*
 * Holds one fund manager's name, tenure, resume and gender as plain fields with getters and
 * setters and no checks.
 */
package unnamed;

/**
 * One fund manager in the base-info manager list.
 */
public final class FundManager {

	private String name; // 姓名
	/**
	 * Codes other than 1 and 2 are stored without complaint, and an unset value reads 0, which
	 * matches neither status.
	 */
	private int poststatus; // 任职状态: 1 现任, 2 曾任
	/**
	 * Both tenure dates stay as the text given, and no format is parsed or enforced here.
	 */
	private String from; // 任职开始日期
	private String to; // 任职结束日期
	private String resume; // 简历
	/**
	 * Any value is stored as given, including the unset 0.
	 */
	private int gender; // 性别: 1 男

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final int getPoststatus() {
		return poststatus;
	}

	public final void setPoststatus(int poststatus) {
		this.poststatus = poststatus;
	}

	public final String getFrom() {
		return from;
	}

	public final void setFrom(String from) {
		this.from = from;
	}

	public final String getTo() {
		return to;
	}

	public final void setTo(String to) {
		this.to = to;
	}

	public final String getResume() {
		return resume;
	}

	public final void setResume(String resume) {
		this.resume = resume;
	}

	public final int getGender() {
		return gender;
	}

	public final void setGender(int gender) {
		this.gender = gender;
	}

}
