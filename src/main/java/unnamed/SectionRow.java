/*
 * One flattened row: its item's index and its row type, 0 for an item or 1 for a header.
 */
package unnamed;

public final class SectionRow {
    public int position;
    public int type;
}
