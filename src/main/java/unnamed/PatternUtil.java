/*
 * Converts each character to its offset from '0', one array slot per character.
 */
package unnamed;

/**
 * Turns a gesture pattern string of cell digits ("0".."8", e.g. "0125") into cell indices.
 */
public final class PatternUtil {

	public static int[] toCellIndices(String pattern) {
		// An empty string gives an empty array and null throws NullPointerException. Characters
		// outside 0 to 8 are not rejected.
		int[] cells = new int[pattern.length()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = pattern.charAt(i) - '0';
		}
		return cells;
	}

}
