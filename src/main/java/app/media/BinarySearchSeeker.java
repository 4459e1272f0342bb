/*
 * Seeks within a media stream by an interpolation search over byte positions. setupSearch creates
 * a SearchState that spans the whole stream for a target time. Each seekPosition call then reads
 * timestamps through the supplied TimestampSeeker and narrows the byte bounds until a position is
 * found or the range is small. seekPosition needs setupSearch first. It returns 0 when the input
 * already sits at the chosen position, or 1 with that position in the holder, so the caller
 * repositions and calls again. BinarySeekMap gives coarse seek points from the same interpolation.
 */
package app.media;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import java.io.IOException;

public abstract class BinarySearchSeeker {

    /**
     * Whole-stream bounds, used both as the seek map and as the starting range of every new
     * search.
     */
    public final BinarySeekMap seekMap;
    /**
     * Live search, or null when none is running; isSeeking reports exactly this.
     */
    public SearchState searchState;
    /**
     * Byte span at or below which the search stops and settles on the lower bound.
     */
    public final int searchThreshold;
    public final TimestampSeeker seeker;

    /**
     * Maps a requested time into the timestamp scale that the search compares against.
     */
    public interface TimeInterpolator {
        long interpolate(long timeUs);
    }

    /**
     * Returns its input unchanged, so the target and the compared timestamps are equal.
     */
    public static final class IdentityInterpolator implements TimeInterpolator {
        @Override
        public long interpolate(long timeUs) {
            return timeUs;
        }
    }

    /**
     * Reads timestamps near the current input position and classifies the target against them;
     * resetState calls reset when a search ends.
     */
    public interface TimestampSeeker {
        TimestampSearchResult seekTimestamp(ExtractorInput extractorInput, long targetTimestamp) throws IOException;

        void reset();
    }

    public BinarySearchSeeker(TimeInterpolator timeInterpolator, TimestampSeeker seeker, long durationUs, long startTimestamp, long endTimestamp, long startPosition, long endPosition, long bytesPerFrame, int searchThreshold) {
        this.seeker = seeker;
        this.searchThreshold = searchThreshold;
        this.seekMap = new BinarySeekMap(timeInterpolator, durationUs, startTimestamp, endTimestamp, startPosition, endPosition, bytesPerFrame);
    }

    public int seekPosition(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        while (true) {
            SearchState state = this.searchState;
            Assertions.checkNotNull(state);
            long lower = state.lowerBound;
            long upper = state.upperBound;
            long pos = state.nextSearchPosition;
            // When the range has narrowed to the threshold, the search ends at the lower bound.
            // For example, a threshold of 100000 with bounds 500000 and 580000 gives 500000.
            if (upper - lower <= ((long) this.searchThreshold)) {
                resetState(false, lower);
                return seekToPosition(input, lower, seekPositionHolder);
            } else if (!skipInputTo(input, pos)) {
                return seekToPosition(input, pos, seekPositionHolder);
            } else {
                // Peeking for timestamps starts from the read position that the skip reached.
                input.resetPeekPosition();
                TimestampSearchResult result = this.seeker.seekTimestamp(input, state.convertedTimestamp);
                int type = result.type;
                // No timestamp was found, so the search stops and goes to the probe position.
                if (type == -3) {
                    resetState(false, pos);
                    return seekToPosition(input, pos, seekPositionHolder);
                } else if (type == -2) {
                    state.lowerBoundTimestamp = result.timestamp;
                    state.lowerBound = result.position;
                    state.nextSearchPosition = SearchState.interpolatePosition(state.convertedTimestamp, result.timestamp, state.upperBoundTimestamp, result.position, state.upperBound, state.bytesPerFrame);
                } else if (type == -1) {
                    state.upperBoundTimestamp = result.timestamp;
                    state.upperBound = result.position;
                    state.nextSearchPosition = SearchState.interpolatePosition(state.convertedTimestamp, state.lowerBoundTimestamp, result.timestamp, state.lowerBound, result.position, state.bytesPerFrame);
                } else if (type == 0) {
                    skipInputTo(input, result.position);
                    resetState(true, result.position);
                    return seekToPosition(input, result.position, seekPositionHolder);
                } else {
                    // Any other result type is rejected.
                    throw new IllegalStateException("Invalid case");
                }
            }
        }
    }

    public final boolean isSeeking() {
        return this.searchState != null;
    }

    /**
     * Skips only forward, and at most 262144 bytes. For example, input at 1000 and position 5000
     * skips 4000 bytes and returns true. A backward or longer move returns false and leaves the
     * input where it was.
     */
    public final boolean skipInputTo(ExtractorInput input, long position) throws IOException {
        long skipBytes = position - input.getPosition();
        if (skipBytes < 0 || skipBytes > 262144) {
            return false;
        }
        input.skipFully((int) skipBytes);
        return true;
    }

    /**
     * Ends the search: it drops the state, so seekPosition needs a new setupSearch, and it resets
     * the timestamp seeker.
     */
    public final void resetState(boolean isSeekDone, long nextSeekPosition) {
        this.searchState = null;
        this.seeker.reset();
    }

    /**
     * Returns 0 when no move is needed; otherwise it stores the position for the caller and
     * returns 1.
     */
    public final int seekToPosition(ExtractorInput input, long position, PositionHolder seekPositionHolder) {
        if (position == input.getPosition()) {
            return 0;
        }
        seekPositionHolder.position = position;
        return 1;
    }

    /**
     * Repeated calls with the same target keep the running state, so an interrupted search
     * resumes. A new target restarts over the full stream range, using the interpolated target.
     */
    public final void setupSearch(long targetTimestamp) {
        SearchState state = this.searchState;
        if (state == null || state.targetTimestamp != targetTimestamp) {
            this.searchState = new SearchState(targetTimestamp, this.seekMap.timeInterpolator.interpolate(targetTimestamp), this.seekMap.startTimestamp, this.seekMap.endTimestamp, this.seekMap.startPosition, this.seekMap.endPosition, this.seekMap.bytesPerFrame);
        }
    }

    /**
     * Outcome of one timestamp probe; its type code picks the branch taken in seekPosition.
     */
    public static final class TimestampSearchResult {
        private static final int TYPE_NO_TIMESTAMP = -3;
        private static final int TYPE_POSITION_FOUND = 0;
        private static final int TYPE_POSITION_OVERESTIMATED = -1;
        private static final int TYPE_POSITION_UNDERESTIMATED = -2;
        public static final TimestampSearchResult NO_TIMESTAMP = new TimestampSearchResult(TYPE_NO_TIMESTAMP, -9223372036854775807L, -1L);
        public final int type;
        public final long timestamp;
        public final long position;

        public TimestampSearchResult(int type, long timestamp, long position) {
            this.type = type;
            this.timestamp = timestamp;
            this.position = position;
        }

        /**
         * Type -1: the target precedes this timestamp, so seekPosition makes the position the new
         * upper bound.
         */
        public static TimestampSearchResult positionBefore(long timestamp, long position) {
            return new TimestampSearchResult(TYPE_POSITION_OVERESTIMATED, timestamp, position);
        }

        /**
         * Type 0: the position itself is the answer, and seekPosition reads no timestamp from it.
         */
        public static TimestampSearchResult positionFound(long position) {
            return new TimestampSearchResult(TYPE_POSITION_FOUND, -9223372036854775807L, position);
        }

        /**
         * Type -2: the target follows this timestamp, so the position becomes the new lower bound.
         */
        public static TimestampSearchResult positionAfter(long timestamp, long position) {
            return new TimestampSearchResult(TYPE_POSITION_UNDERESTIMATED, timestamp, position);
        }
    }

    /**
     * Seek map over the whole stream that answers each time with one interpolated point and always
     * reports itself seekable.
     */
    public static class BinarySeekMap implements SeekMap {
        public final TimeInterpolator timeInterpolator;
        public final long durationUs;
        public final long startTimestamp;
        public final long endTimestamp;
        public final long startPosition;
        public final long endPosition;
        public final long bytesPerFrame;

        public BinarySeekMap(TimeInterpolator timeInterpolator, long durationUs, long startTimestamp, long endTimestamp, long startPosition, long endPosition, long bytesPerFrame) {
            this.timeInterpolator = timeInterpolator;
            this.durationUs = durationUs;
            this.startTimestamp = startTimestamp;
            this.endTimestamp = endTimestamp;
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            this.bytesPerFrame = bytesPerFrame;
        }

        @Override
        public long getDurationUs() {
            return this.durationUs;
        }

        @Override
        public boolean isSeekable() {
            return true;
        }

        @Override
        public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            // Uses the same interpolation and full range as a new search's first probe.
            long position = SearchState.interpolatePosition(this.timeInterpolator.interpolate(timeUs), this.startTimestamp, this.endTimestamp, this.startPosition, this.endPosition, this.bytesPerFrame);
            return new SeekMap.SeekPoints(new SeekPoint(timeUs, position));
        }
    }

    /**
     * Mutable bounds of one search: byte bounds with their timestamps, the target in original and
     * converted form, and the next byte position to probe.
     */
    public static class SearchState {
        public final long targetTimestamp;
        public final long convertedTimestamp;
        public long lowerBoundTimestamp;
        public long upperBoundTimestamp;
        public long lowerBound;
        public long upperBound;
        public final long bytesPerFrame;
        public long nextSearchPosition;

        public SearchState(long targetTimestamp, long convertedTimestamp, long lowerBoundTimestamp, long upperBoundTimestamp, long lowerBound, long upperBound, long bytesPerFrame) {
            this.targetTimestamp = targetTimestamp;
            this.convertedTimestamp = convertedTimestamp;
            this.lowerBoundTimestamp = lowerBoundTimestamp;
            this.upperBoundTimestamp = upperBoundTimestamp;
            this.lowerBound = lowerBound;
            this.upperBound = upperBound;
            this.bytesPerFrame = bytesPerFrame;
            // The first probe comes from interpolating across the initial bounds.
            this.nextSearchPosition = interpolatePosition(convertedTimestamp, lowerBoundTimestamp, upperBoundTimestamp, lowerBound, upperBound, bytesPerFrame);
        }

        /**
         * Estimates the byte position of the target time between two known points, biased earlier
         * and clamped to the range from lowerBound to upperBound - 1.
         */
        public static long interpolatePosition(long targetTimestamp, long lowerBoundTimestamp, long upperBoundTimestamp, long lowerBound, long upperBound, long bytesPerFrame) {
            // Bounds less than two bytes or two time units apart fall back to lowerBound, which
            // also keeps the division below away from zero.
            if (lowerBound + 1L < upperBound && lowerBoundTimestamp + 1L < upperBoundTimestamp) {
                // For example, with bounds 0 and 1000000 bytes, timestamps 0 and 2000000, target
                // 1000000 and 100 bytes per frame: the ratio 0.5 gives an offset of 500000, and
                // the next line returns 500000 - 100 - 25000 = 474900.
                long offset = (long) ((targetTimestamp - lowerBoundTimestamp) * ((float) (upperBound - lowerBound) / (upperBoundTimestamp - lowerBoundTimestamp)));
                // linear estimate, pulled back by one frame and a twentieth of the offset
                return Util.constrainValue(offset + lowerBound - bytesPerFrame - offset / 20L, lowerBound, upperBound - 1L);
            }
            return lowerBound;
        }
    }
}
