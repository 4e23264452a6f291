/*
 * Fixed-window limiter that lets at most maxCount calls to tryAcquire succeed in each window of
 * intervalMillis.
 */
package sdk.util;

public class RateLimiter {
    public int maxCount;
    public long intervalMillis;
    public int count;
    public long windowStart;

    public RateLimiter(long intervalMillis, int maxCount) {
        // These sentinel values are overwritten right away; passing Integer.MIN_VALUE as maxCount
        // or 0 as the interval turns limiting off.
        this.intervalMillis = 0L;
        this.maxCount = Integer.MIN_VALUE;
        this.count = 0;
        this.windowStart = 0L;
        this.intervalMillis = intervalMillis;
        this.maxCount = maxCount;
    }

    public boolean tryAcquire() {
        if(this.maxCount != Integer.MIN_VALUE && this.intervalMillis != 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            // A window opens on the first call, or once more than intervalMillis has passed. With
            // 1000 ms and a maximum of 3, calls at 0, 100 and 200 pass, one at 300 fails, and one
            // at 1001 starts a new window.
            if(this.windowStart == 0L || currentTimeMillis - this.windowStart > this.intervalMillis) {
                this.windowStart = currentTimeMillis;
                this.count = 1;
            } else {
                // Rejected calls still count, so retries inside a window keep failing until the
                // window expires.
                ++this.count;
            }

            return this.count <= this.maxCount;
        } else {
            return true;
        }
    }
}
