/*
 * One chart sample: a long timestamp plus a value narrowed from double to float.
 */
package unnamed;

public final class ChartPoint {
	public long timestamp;
	public float value;

	public ChartPoint() {
	}

	public ChartPoint(long ts, double val) {
		timestamp = ts;
		value = (float) val;
	}
}
