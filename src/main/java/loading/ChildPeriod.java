package loading;

import tracks.Loader;
import tracks.TrackGroupList;

public class ChildPeriod implements Loader {
    /** Null until the period is prepared. */
    public TrackGroupList trackGroups;

    /**
     * Throws IllegalStateException while trackGroups is still null.
     */
    public void checkPrepared() {
        checks.Guard.check(trackGroups != null);
    }
}
