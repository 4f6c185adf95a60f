/*
 * Writes timing records to the info log under the tag StatsTracker. A duration gives one line with
 * its byte count; an event gives one line with its type, time, two strings and detail.
 */
package stats;

import android.util.Log;

public class StatsTracker {
    public void recordDuration(long timeTakenMs, int byteCount) {
        Log.i("StatsTracker", "duration " + timeTakenMs + " ms, " + byteCount + " bytes");
    }

    public void recordEvent(int eventType, long timeTakenMs, String first, String second,
        String detail) {
        Log.i("StatsTracker", "event " + eventType + " after " + timeTakenMs + " ms, " + first
        + ", " + second + ", " + detail);
    }
}
