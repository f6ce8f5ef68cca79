/*
 * Holds an SMS time value and an expiry value, with a final reference to the response passed to
 * the constructor.
 */
package unnamed;

public final class SmsLimitData {
    final SmsLimitResponse response;

    public SmsLimitData(SmsLimitResponse response) {
        this.response = response;
    }

    private int quicksmstime;
    /**
     * A long, while quicksmstime above is an int.
     */
    private long expiredtime;

    public final int getQuicksmstime() {
        return quicksmstime;
    }

    public final void setQuicksmstime(int quicksmstime) {
        this.quicksmstime = quicksmstime;
    }

    public final long getExpiredtime() {
        return expiredtime;
    }

    public final void setExpiredtime(long expiredtime) {
        this.expiredtime = expiredtime;
    }
}
