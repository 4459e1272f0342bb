/*
 * A single class implements many callback interfaces, and the int type fixed at construction picks
 * the behaviour wherever a method switches on it. The public constants are preset instances for
 * types 1–5, 8–10 and 13–16. convert, apply, readJson, detectDeviceType and createExtractorsForUri
 * ignore type entirely. accept, createExtractors and fromBundle switch on it, and each sends every
 * unmatched type to its default branch. Cases 6, 7 and 11 can only be reached through instances
 * built with the public constructor, because no constant holds those values.
 */
package app.media2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.heartbeat.LibraryVersionRegistrar;
import app.media.BaseMarketBinding;
import app.media.MediaExtractor;
import app.media.MediaExtractors;

import arrays.Utils;

import bundles.Bundles;
import bundles.Resolver;

import com.google.android.exoplayer2.drm.e_2;

import cropping.Crop;

import decoding.Decoder;

import encoding.Encoding;

import extractor.PlainExtractor;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import metadata.Metadata;

import payloads.Payload;

import player.Bundleable;
import player.HeartRating;
import player.PercentageRating;
import player.Rating;
import player.RatingSet;
import player.StarRating;
import player.ThumbRating;
import player.Timeline;

import providers.Provider;

import reporting.Reporter;

import sinks.Sink;

import source.Scheduler;
import source.TrackGroup;

import storage.AdjustCallbacks;
import storage.Queries;
import storage.RatingCallbacks;
import storage.StarRatingCallbacks;

import streams.SampleExtractor;

import tasks.Converter;
import tasks.PendingTask;
import tasks.TaskHelper;

public final class MediaTypeFactory implements
        Queries.Callback,
        Bundleable.Creator,
        Resolver,
        BaseMarketBinding,
        Decoder.Listener,
        Provider.Listener,
        LibraryVersionRegistrar.VersionProvider,
        Reporter.Listener,
        Converter {
    /**
     * Each constant is a shared, immutable instance whose behaviour depends only on its type
     * value.
     */
    public static final MediaTypeFactory TYPE_1 = new MediaTypeFactory(1);
    public static final MediaTypeFactory TYPE_2 = new MediaTypeFactory(2);
    public static final MediaTypeFactory TYPE_3 = new MediaTypeFactory(3);
    public static final MediaTypeFactory TYPE_4 = new MediaTypeFactory(4);
    public static final MediaTypeFactory TYPE_5 = new MediaTypeFactory(5);
    public static final MediaTypeFactory TYPE_8 = new MediaTypeFactory(8);
    public static final MediaTypeFactory TYPE_9 = new MediaTypeFactory(9);
    public static final MediaTypeFactory TYPE_10 = new MediaTypeFactory(10);
    public static final MediaTypeFactory TYPE_13 = new MediaTypeFactory(13);
    public static final MediaTypeFactory TYPE_14 = new MediaTypeFactory(14);
    public static final MediaTypeFactory TYPE_15 = new MediaTypeFactory(15);
    public static final MediaTypeFactory TYPE_16 = new MediaTypeFactory(16);
    public final int type;

    @Override
    public PendingTask convert(Object obj) {
        com.google.firebase.remoteconfig.internal.b_2 it = (com.google.firebase.remoteconfig.internal.b_2) obj;
        return TaskHelper.forResult(null);
    }

    @Override
    public void accept(Object obj) {
        // Type 5 calls b on the argument. Every other type treats the argument as a Scheduler.Task
        // and releases its lock.
        switch (type) {
            case 5:
                e_2.a_2 it = (e_2.a_2) obj;
                it.b();
                return;
            default:
                Scheduler.Task task = (Scheduler.Task) obj;
                task.lock.release();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Returns a boxed Boolean that is true when the cursor has at least one row. For example,
        // a count of 0 gives false and a count of 3 gives true.
        Cursor it = (Cursor) obj;
        Encoding encoding = Queries.DEFAULT_ENCODING;
        return Integer.valueOf(it.getCount()).intValue() > 0;
    }

    @Override
    public Object readJson(JsonReader jsonReader) throws IOException {
        Sink sink = Reporter.DEFAULT;
        jsonReader.beginObject();
        String str = null;
        byte[] bArr = null;
        while (true) {
            // Reads the name-value pairs until the object ends. If a name appears twice, the later
            // value replaces the earlier one.
            if (!jsonReader.hasNext()) {
                break;
            }
            String nextName = jsonReader.nextName();
            Objects.requireNonNull(nextName);
            if (nextName.equals("filename")) {
                str = jsonReader.nextString();
                Objects.requireNonNull(str, "Null filename");
            } else if (nextName.equals("contents")) {
                // Flag 2 is Base64.NO_WRAP, and badly formed Base64 makes decode throw
                // IllegalArgumentException.
                bArr = Base64.decode(jsonReader.nextString(), 2);
                Objects.requireNonNull(bArr, "Null contents");
            } else {
                // Unknown names are skipped, so extra fields in the JSON do not break parsing.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Collect the names of all required properties that were not present.
        String str2 = str == null ? " filename" : "";
        if (bArr == null) {
            str2 = str2 + " contents";
        }
        // Each missing property adds a leading space and its name. If neither property is present,
        // the exception message reads "Missing required properties: filename contents".
        if (str2.isEmpty()) {
            return new Payload(str, bArr, null);
        }
        throw new IllegalStateException("Missing required properties:" + str2);
    }

    @Override
    public MediaExtractor[] createExtractors() {
        // Type 6 uses the default extractor set, and type 7 uses a single SampleExtractor. Every
        // other type gets a single PlainExtractor.
        switch (type) {
            case 6:
                return createDefaultExtractors();
            case 7:
                return new MediaExtractor[]{new SampleExtractor(0, null, null, Collections.emptyList())};
            default:
                return new MediaExtractor[]{new PlainExtractor()};
        }
    }

    @Override
    public String detectDeviceType(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" :
                context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" :
                        context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" :
                                i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }

    @Override
    public MediaExtractor[] createExtractorsForUri(Uri uri, Map map) {
        // Passes this factory to MediaExtractors.createForUri along with the URI and the map.
        return MediaExtractors.createForUri(this, uri, map);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (type) {
            case 2:
                // Reads five values under keyFor(0) to keyFor(4). Each missing long becomes
                // Long.MIN_VALUE + 1, and each missing float becomes -Float.MAX_VALUE.
                return new Timeline.Window(bundle.getLong(Timeline.Window.keyFor(0), -9223372036854775807L), bundle.getLong(Timeline.Window.keyFor(1), -9223372036854775807L), bundle.getLong(Timeline.Window.keyFor(2), -9223372036854775807L), bundle.getFloat(Timeline.Window.keyFor(3), -3.4028235E38f), bundle.getFloat(Timeline.Window.keyFor(4), -3.4028235E38f));
            case 3:
                Bundleable.Creator creator = Rating.CREATOR;
                // Integer.toString(0, 36) is "0", so the rating kind is stored under key "0". An
                // absent key gives -1, which ends in the exception below.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i == 0) {
                    return (Rating) ((RatingCallbacks) ThumbRating.DEFAULT).fromBundle(bundle);
                }
                if (i == 1) {
                    return (Rating) ((AdjustCallbacks) PercentageRating.DEFAULT).fromBundle(bundle);
                }
                if (i == 2) {
                    return (Rating) ((StarRatingCallbacks) HeartRating.DEFAULT).fromBundle(bundle);
                }
                if (i == 3) {
                    return (Rating) ((AdjustCallbacks) StarRating.DEFAULT).fromBundle(bundle);
                }
                // 44 is only the builder's starting capacity. A rating kind of 7, for example,
                // produces "Encountered unknown rating type: 7".
                StringBuilder sb = new StringBuilder(44);
                sb.append("Encountered unknown rating type: ");
                sb.append(i);
                throw new IllegalArgumentException(sb.toString());
            case 4:
                Bundleable.Creator creator2 = RatingSet.Builder.CREATOR;
                // The group is read from a nested bundle, and requireNonNull throws
                // NullPointerException if that read yields null.
                TrackGroup trackGroup = Bundles.read(TrackGroup.DEFAULT, bundle.getBundle(RatingSet.Builder.keyFor(0)));
                Objects.requireNonNull(trackGroup);
                // Both fallback arrays are sized to trackGroup.length, so absent arrays match the
                // group's length.
                int[] copyOrDefault = Utils.copyOrDefault(bundle.getIntArray(RatingSet.Builder.keyFor(1)), new int[trackGroup.length]);
                int i2 = bundle.getInt(RatingSet.Builder.keyFor(2), -1);
                boolean[] copyOrDefault2 = Utils.copyOrDefault(bundle.getBooleanArray(RatingSet.Builder.keyFor(3)), new boolean[trackGroup.length]);
                return new RatingSet.Builder(trackGroup, copyOrDefault, i2, copyOrDefault2);
            case 11:
                Metadata it = Metadata.EMPTY;
                // The builder is filled straight from the bundle before the Metadata is built.
                Metadata.Builder builder = new Metadata.Builder(bundle);
                return new Metadata(builder);
            default:
                // All types not matched above land here, including every preset constant other
                // than 2, 3 and 4. Missing entries default to 0, 0, 0 and 1.0f.
                return new Crop(bundle.getInt(Crop.keyFor(0), 0), bundle.getInt(Crop.keyFor(1), 0), bundle.getInt(Crop.keyFor(2), 0), bundle.getFloat(Crop.keyFor(3), 1.0f));
        }
    }

    public MediaTypeFactory(int i) {
        this.type = i;
    }

    /**
     * Only case 6 of createExtractors calls this.
     */
    private final MediaExtractor[] createDefaultExtractors() {
        return MediaExtractors.createDefault();
    }
}
