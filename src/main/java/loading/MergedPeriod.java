/*
 * Groups several ChildPeriod loaders with the callback that hears when all of them are prepared.
 * pendingPrepareCount starts at the number of children, so two children give 2, and trackGroups
 * stays null until it is built from them.
 */
package loading;

import tracks.Loader;
import tracks.TrackGroupList;

public class MergedPeriod implements Loader {
    public final ChildPeriod[] periods;
    public int pendingPrepareCount;
    /** Null until built from the periods. */
    public TrackGroupList trackGroups;
    public final PrepareCallback callback;

    public MergedPeriod(PrepareCallback callback, ChildPeriod... periods) {
        this.callback = callback;
        this.periods = periods;
        pendingPrepareCount = periods.length;
    }
}
