/*
 * Single-field holder whose content is null until set and is stored without any parsing or
 * escaping.
 */
package unnamed;

/**
 * The data of a text page reply (help, know more, registration texts): the page's HTML text.
 */
public final class ResponseBody {
	private String content;

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

}
