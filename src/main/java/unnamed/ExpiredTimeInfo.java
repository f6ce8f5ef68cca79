/*
 * Holds a single expiry-time string, null until set and reachable through the public field or the
 * accessors.
 */
package unnamed;

public final class ExpiredTimeInfo {
    public String expiredtime = null;

    public final String getExpiredtime() {
        return expiredtime;
    }

    public final void setExpiredtime(String expiredtime) {
        this.expiredtime = expiredtime;
    }
}
