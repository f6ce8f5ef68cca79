/*
 * Holds rate and fee figures as doubles behind plain accessors. Nothing here derives one value
 * from another, such as a charge from a charge rate.
 */
package unnamed;

public final class RateData {
	/**
	 * 折扣
	 */
	private double discount;
	/**
	 * 基准利率
	 */
	private double benchmarkrates;
	/**
	 * 执行利率
	 */
	private double executionrate;
	/**
	 * 手续费
	 */
	private double charge;
	/**
	 * 手续费率
	 */
	private double chargerate;

	/**
	 * Each getter returns the stored double as is, so an unset value reads as 0.0.
	 */
	public final double getDiscount() {
		return discount;
	}

	public final void setDiscount(double discount) {
		this.discount = discount;
	}

	public final double getBenchmarkrates() {
		return benchmarkrates;
	}

	public final void setBenchmarkrates(double benchmarkrates) {
		this.benchmarkrates = benchmarkrates;
	}

	public final double getExecutionrate() {
		return executionrate;
	}

	public final void setExecutionrate(double executionrate) {
		this.executionrate = executionrate;
	}

	public final double getCharge() {
		return charge;
	}

	public final void setCharge(double charge) {
		this.charge = charge;
	}

	public final double getChargerate() {
		return chargerate;
	}

	public final void setChargerate(double chargerate) {
		this.chargerate = chargerate;
	}
}
