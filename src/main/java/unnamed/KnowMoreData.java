/*
 * Single-field holder whose content is null until set and is stored without any parsing or
 * escaping.
 */
package unnamed;

/**
 * The data of a trade tip reply (/api/user/trade/knowmore): the tip's HTML text.
 */
public final class KnowMoreData {
	private String content;

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

}
