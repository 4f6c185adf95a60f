/*
 * Robolectric tests for the media roles of ProviderWrapper: a cue timeline of TimedCues samples,
 * an unsigned big-endian int reader, an AudioAttributes builder, a merged period builder and image
 * flags taken from MIME types. Timeline times are microseconds, and UNSET marks an open end.
 */
package app.webview;

import static org.junit.Assert.*;

import android.media.AudioAttributes;

import collect.ArraySeq;
import loading.ChildPeriod;
import loading.MergedPeriod;
import loading.PrepareCallback;
import media.AudioAttributesSpec;
import media.TrackFormat;
import media.TrackGroupInfo;
import subtitle.TimedCues;
import tracks.Loader;
import tracks.TrackGroupList;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
    /**
     * Matches the unset-time value of TimedCues, so it marks a cue with no end or an invalid
     * start.
     */
    static final long UNSET = -9223372036854775807L;

    /**
     * Each sample holds a one-element ArraySeq naming its start, so assertSame can tell the cue
     * lists of different samples apart.
     */
    static TimedCues cues(long start, long end) {
        return new TimedCues(new ArraySeq<>("cue " + start), start, end);
    }

    /**
     * The timeline has cues 0 to 50 and 100 to open. After 20 the next timestamp is the first end,
     * 50; after 60 it is the next start, 100; at 100 nothing later exists, which gives
     * Long.MIN_VALUE. The segment at 60 falls in the gap and is empty.
     */
    @Test
    public void cueTimelineAnswersTimesAndSegments() {
        ProviderWrapper timeline = new ProviderWrapper(17);
        TimedCues first = cues(0, 50);
        timeline.addSample(first, 0);
        TimedCues second = cues(100, UNSET);
        timeline.addSample(second, 0);
        assertEquals(50, timeline.getNextTimestamp(20));
        assertEquals(100, timeline.getNextTimestamp(60));
        assertEquals(Long.MIN_VALUE, timeline.getNextTimestamp(100));
        // The next sample is expected to be the latest boundary at or before the query: 0 for 20,
        // and 50 for 60.
        assertEquals(0, timeline.getNextSample(20));
        assertEquals(50, timeline.getNextSample(60));
        assertSame(first.cues, timeline.getSegment(20));
        assertTrue(timeline.getSegment(60).isEmpty());
        assertSame(second.cues, timeline.getSegment(100));
    }

    /**
     * A sample starting at 50, added after samples at 0 and 100, must report true and land at
     * index 1, keeping the list ordered by start time.
     */
    @Test
    public void addSampleSortsAndDiscardBeforeDrops() {
        ProviderWrapper timeline = new ProviderWrapper(17);
        timeline.addSample(cues(0, 10), 0);
        timeline.addSample(cues(100, 110), 0);
        TimedCues middle = cues(50, UNSET);
        assertTrue(timeline.addSample(middle, 60));
        assertSame(middle, ((List) timeline.delegate).get(1));

        timeline.clear();
        for (long start : new long[] {0, 100, 200}) {
            timeline.addSample(cues(start, start + 10), 0);
        }
        // Samples 0 to 10 and 100 to 110 end before 150, but 200 to 210 does not, so one entry
        // should remain.
        timeline.discardBefore(150);
        assertEquals(1, ((List) timeline.delegate).size());
        // clear must empty the delegate list itself.
        timeline.clear();
        assertTrue(((List) timeline.delegate).isEmpty());
    }

    /**
     * An empty timeline has no next timestamp (Long.MIN_VALUE) and no next sample (UNSET), and a
     * sample whose start is UNSET is rejected with an IllegalStateException.
     */
    @Test
    public void cueTimelineErrorPaths() {
        ProviderWrapper timeline = new ProviderWrapper(17);
        assertEquals(Long.MIN_VALUE, timeline.getNextTimestamp(0));
        assertEquals(UNSET, timeline.getNextSample(0));
        assertThrows(IllegalStateException.class, () -> timeline.addSample(cues(UNSET, 10), 0));
    }

    /**
     * The buffer is set to little-endian, yet the bytes 0, 0, 1, 0 must read as 256, so the reader
     * uses big-endian order regardless. Four 0xFF bytes read as 4294967295, which is 2^32 minus 1
     * as an unsigned long. skipBytes(-4) steps back to read them again, and skipping 1 past the
     * end of the 8 bytes must throw IllegalArgumentException.
     */
    @Test
    public void readsUnsignedBigEndianAndSkips() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {0, 0, 1, 0, -1, -1, -1, -1})
        .order(ByteOrder.LITTLE_ENDIAN);
        ProviderWrapper reader = new ProviderWrapper(buffer);
        assertEquals(256, reader.readUnsignedInt());
        assertEquals(4294967295L, reader.readUnsignedInt());
        reader.skipBytes(-4);
        assertEquals(4294967295L, reader.readUnsignedInt());
        assertThrows(IllegalArgumentException.class, () -> reader.skipBytes(1));
    }

    /**
     * Builds platform AudioAttributes from a spec and checks that usage, content type, capture
     * policy and spatialization come back unchanged.
     */
    @Test
    public void buildsAudioAttributes() {
        AudioAttributes attributes = (AudioAttributes) new ProviderWrapper(new AudioAttributesSpec(
        AudioAttributes.CONTENT_TYPE_MUSIC, 0, AudioAttributes.USAGE_MEDIA,
        AudioAttributes.ALLOW_CAPTURE_BY_NONE,
        AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER)).delegate;
        assertEquals(AudioAttributes.USAGE_MEDIA, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.getContentType());
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_NONE, attributes.getAllowedCapturePolicy());
        assertEquals(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER,
        attributes.getSpatializationBehavior());
    }

    /**
     * Gives the child track groups, so it counts as prepared and checkPrepared passes.
     */
    static ChildPeriod prepared(TrackGroupInfo... groups) {
        ChildPeriod child = new ChildPeriod();
        child.trackGroups = new TrackGroupList(groups);
        return child;
    }

    /**
     * Two prepared children hold 2 and 3 groups, so pendingPrepareCount starts at 2. The first
     * finishBuild leaves the callback silent. The second fires onPrepared once with the merged
     * period, whose five track groups follow child order.
     */
    @Test
    public void mergedPeriodBuildsOnLastChild() {
        TrackGroupInfo[] groups = new TrackGroupInfo[5];
        for (int i = 0; i < 5; i++) {
            groups[i] = new TrackGroupInfo();
        }
        List<Object> calls = new ArrayList<>();
        PrepareCallback callback = new PrepareCallback() {
            public void onPrepared(MergedPeriod period) { calls.add(period); }
            public void notifyChange(Loader source) { calls.add("change " + source); }
        };
        ChildPeriod child = prepared(groups[0], groups[1]);
        MergedPeriod merged = new MergedPeriod(callback, child,
        prepared(groups[2], groups[3], groups[4]));
        ProviderWrapper builder = new ProviderWrapper(merged);
        builder.finishBuild();
        assertTrue(calls.isEmpty());
        builder.finishBuild();
        assertEquals(List.of(merged), calls);
        assertEquals(5, merged.trackGroups.length);
        for (int i = 0; i < 5; i++) {
            assertSame(groups[i], merged.trackGroups.get(i));
        }
        // A change from a child is reported to the callback with the merged period as its source.
        builder.notifyChange(child);
        assertEquals("change " + merged, calls.get(1));
    }

    /**
     * Kind 0 maps MIME types to flags: known image types give 4, an unrecognised image subtype
     * gives 1, and non-image types or null give 0.
     */
    @Test
    public void imageFlagsByMimeType() {
        ProviderWrapper flags = new ProviderWrapper(0);
        assertEquals(4, flags.getImageFlags(new TrackFormat("image/png")));
        assertEquals(4, flags.getImageFlags(new TrackFormat("image/avif")));
        assertEquals(1, flags.getImageFlags(new TrackFormat("image/x-unknown")));
        assertEquals(0, flags.getImageFlags(new TrackFormat("video/mp4")));
        assertEquals(0, flags.getImageFlags(new TrackFormat(null)));
    }
}
