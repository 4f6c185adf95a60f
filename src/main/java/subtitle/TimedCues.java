package subtitle;

import collect.ImmutableSeq;

/** Cues active from startTimeUs until endTimeUs; -9223372036854775807L stands for an unset time. */
public class TimedCues {
    public final ImmutableSeq cues;
    public final long startTimeUs;
    public final long endTimeUs;

    /**
     * An unset end keeps the cues open. An unset start makes a timeline's addSample throw
     * IllegalStateException.
     */
    public TimedCues(ImmutableSeq cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
