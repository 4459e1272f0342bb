/*
 * Groups TrueHD samples into chunks of up to 16 and writes one metadata record per chunk to a
 * track output. checkSyncHeader must find a valid sync header before queueSample starts counting;
 * until then, queued samples are dropped. flushSamples writes any partial chunk that is pending.
 */
package app.media;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.IOException;

public final class TrueHdSampleBuffer {
    public int chunkFlags;
    public int chunkOffset;
    public int chunkSize;
    public boolean foundSync;
    public final byte[] header = new byte[10];
    public long chunkTimeUs;
    public int sampleCount;

    public void flushSamples(TrackOutput output, TrackOutput.CryptoData extrasHolder) {
        if (this.sampleCount > 0) {
            output.sampleMetadata(this.chunkTimeUs, this.chunkFlags, this.chunkSize, this.chunkOffset, extrasHolder);
            this.sampleCount = 0;
        }
    }

    public void queueSample(TrackOutput output, long timeUs, int flags, int size, int originalStart, TrackOutput.CryptoData extrasHolder) {
        // Rejects a sample that ends before the last recorded start, keeping the samples of a
        // chunk contiguous.
        if (this.chunkOffset > size + originalStart) {
            throw new IllegalStateException("TrueHD chunk samples must be contiguous in the sample queue.");
        }
        if (this.foundSync) {
            int i = this.sampleCount;
            this.sampleCount = i + 1;
            // The first sample of a chunk fixes its time and flags and restarts the size. For
            // example, sizes 100, 120 and 110 give one chunk of 330 bytes at the first sample's
            // time.
            if (i == 0) {
                this.chunkTimeUs = timeUs;
                this.chunkFlags = flags;
                this.chunkSize = 0;
            }
            this.chunkSize += size;
            // The chunk offset tracks the start of the latest sample.
            this.chunkOffset = originalStart;
            if (this.sampleCount >= 16) {
                flushSamples(output, extrasHolder);
            }
        }
    }

    public void checkSyncHeader(ExtractorInput input) throws IOException {
        if (!this.foundSync) {
            int samplesPerSyncframe = 0;
            // Peeks the ten header bytes without consuming them; resetting the peek leaves the
            // read position unchanged.
            input.peekFully(this.header, 0, 10);
            input.resetPeekPosition();
            byte[] bytes = this.header;
            // sync word 0xF8726F followed by 0xBA or 0xBB
            if (bytes[4] == -8 && bytes[5] == 114 && bytes[6] == 111 && (bytes[7] & 0xfe) == 186) {
                boolean useSecondByte = (bytes[7] & 0xff) == 187;
                // Three bits of the chosen byte scale 40; for example, bits of value 2 give 160.
                samplesPerSyncframe = 40 << (bytes[useSecondByte ? 9 : 8] >> 4 & 7);
            }
            // The shifted value is at least 40 whenever the header matches, so a match alone sets
            // foundSync.
            if (samplesPerSyncframe != 0) {
                this.foundSync = true;
            }
        }
    }
}
