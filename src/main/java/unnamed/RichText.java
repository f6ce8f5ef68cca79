/*
 * Holds text content, a list of int arrays and the TransferResponse it was built for.
 */
package unnamed;

import java.util.List;

public final class RichText {
	private String content;
	/**
	 * The list and its arrays are stored and returned by reference, so later changes made by a
	 * caller show up here.
	 */
	private List<int[]> indexes;
	// the response this text belongs to
	final TransferResponse owner;

	public RichText(TransferResponse owner) {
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
