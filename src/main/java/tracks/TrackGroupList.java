/*
 * Fixed list of track groups, kept in the order given. length is set at construction, and get
 * reads by index, throwing for an index past the end.
 */
package tracks;

import media.TrackGroupInfo;

public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo... groups) {
        this.groups = groups;
        length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
