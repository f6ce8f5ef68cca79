/*
 * Has the same shape as RichText, with content and index arrays, but is tied to a TakeResponse
 * instead of a TransferResponse.
 */
package unnamed;

import java.util.List;

public final class TipText {
	private String content;
	private List<int[]> indexes;
	// the response this tip belongs to
	final TakeResponse owner;

	/**
	 * The owner is fixed here and no method in this class reads it.
	 */
	public TipText(TakeResponse owner) {
		this.owner = owner;
	}

	public final String getContent() {
		return content;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	public final List<int[]> getIndexes() {
		return indexes;
	}

	public final void setIndexes(List<int[]> indexes) {
		this.indexes = indexes;
	}

}
