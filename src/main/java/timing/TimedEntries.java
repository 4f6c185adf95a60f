package timing;

import collect.ImmutableSeq;
import subtitle.TimedCues;

public interface TimedEntries {
    boolean addSample(TimedCues sample, long maxPtsInTesseract);

    ImmutableSeq getSegment(long maxPtsInTesseract);

    void clear();

    long getNextTimestamp(long queryTimestampInTesseract);

    long getNextSample(long maxPtsInTesseract);

    void discardBefore(long maxPtsInTesseract);
}
