/*
 * Receives either a duration with a byte count or an event with a detail, each measured from a
 * start time.
 */
package tracking;

public interface TimingListener {
    void reportDuration(long startTimeMs, int byteCount);

    void reportEvent(long startTimeMs, String detail, int eventType);
}
