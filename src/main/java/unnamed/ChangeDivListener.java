package unnamed;

/**
 * Receives the dividend method picked in ChangeDivDialog: 0 = 红利转投, 1 = 现金分红.
 */
public interface ChangeDivListener {

	void onSelect(int method);
}
