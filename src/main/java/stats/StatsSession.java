/*
 * Holds one StatsTracker in a public final field.
 */
package stats;

public class StatsSession {
    public final StatsTracker tracker;

    public StatsSession(StatsTracker tracker) {
        this.tracker = tracker;
    }
}
