/*
 * Stores timed cue samples by microsecond time. It can add a sample, return the segment at a time,
 * find the next timestamp or sample, drop earlier samples, or clear them all.
 */
package timing;

import collect.ImmutableSeq;
import subtitle.TimedCues;

public interface TimedEntries {
    boolean addSample(TimedCues sample, long timeUs);

    ImmutableSeq getSegment(long timeUs);

    void clear();

    long getNextTimestamp(long timeUs);

    long getNextSample(long timeUs);

    void discardBefore(long timeUs);
}
