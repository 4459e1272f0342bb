/*
 * Static helpers for colour conversion and blending, index checks with formatted messages, SQL
 * placeholder building, event text, ViewModel creation extras and an instant-app check. blendArgb
 * turns each colour channel into linear light with toLinear, interpolates, and turns the result
 * back with toSrgb. isInstantApp2 keeps its answer in the static appContext and instantAppCache
 * fields, guarded by the class lock. The index checks build their messages through
 * outOfBoundsMessage or Strings.lenientFormat.
 */
package app.util4;

import android.content.Context;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import messaging.TopicMessage;

import numeric.Interpolation;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.common.base.Strings;

import strings.Concat;

import unnamed.StringConcatUtil;

public class AppUtils {

    /**
     * sRGB decoding from 0..1 to linear light: a straight-line segment up to 0.04045, then a power
     * curve with exponent 2.4 held at float precision; toLinear(1) gives (1.055 / 1.055)^2.4 = 1.
     */
    public static float toLinear(float srgb2) {
        return srgb2 <= 0.04045f ? srgb2 / 12.92f : (float) Math.pow((srgb2 + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Inverse of toLinear, where 0.41666 is 1/2.4; toSrgb(1) gives 1.055 - 0.055 = 1.
     */
    public static float toSrgb(float linear2) {
        return linear2 <= 0.0031308f ? 12.92f * linear2 : (float) (Math.pow(linear2, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * True for the same reference, including both null; a null first argument against a non-null
     * second gives false without calling equals.
     */
    public static boolean equalsNullable(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Passes only when 0 <= start <= end <= size; the message blames start first, then end, then
     * their order, so start 3, end 2, size 5 reports "end index (2) must not be less than start
     * index (3)".
     */
    public static void checkPositionIndices(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException((start < 0 || start > size) ? outOfBoundsMessage(start, size, "start index") : (end < 0 || end > size) ? outOfBoundsMessage(end, size, "end index") : Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start)));
        }
    }

    /**
     * A negative size with a non-negative index throws IllegalArgumentException instead of
     * returning a message.
     */
    public static String outOfBoundsMessage(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, Integer.valueOf(index));
        }
        if (size < 0) {
            throw new IllegalArgumentException(Concat.of("negative size: ", size));
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
    }

    // The messages always name the argument "index"; desc is not used.
    public static int checkElementIndex(int index, int size, String desc) {
        // Valid range is 0 <= index < size; index 5 with size 5 reports "index (5) must be less
        // than size (5)".
        if (index < 0 || index >= size) {
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(Concat.of("negative size: ", size));
            }
            throw new IndexOutOfBoundsException(index < 0 ? Strings.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(index)) : Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
        }
        // Returns the index so callers can check and use it in one expression.
        return index;
    }

    /**
     * One placeholder comes before the loop, so three values get two more ", ?" and an empty array
     * still yields a single "?".
     */
    public static String inClause(String column2, String[] values) {
        StringBuilder b2 = new StringBuilder(StringConcatUtil.concat(column2, " IN (?"));
        for (int i = 1; i < values.length; i++) {
            b2.append(", ?");
        }
        b2.append(")");
        return b2.toString();
    }

    /**
     * Application context whose instant-app state is held in instantAppCache; both are read and
     * written only inside isInstantApp2.
     */
    public static Context appContext;
    public static Boolean instantAppCache;

      // The result is cached for the last application context seen.
      public static synchronized boolean isInstantApp2(Context context) {
          Context context2 = context.getApplicationContext();

          // Recomputes when nothing is cached or a different application context arrives.
          if (appContext == null || instantAppCache == null || appContext != context2) {
              // Cleared first so that a lookup which throws leaves no stale answer and the next
              // call retries.
              instantAppCache = null;

              // PackageManager.isInstantApp exists from Android O onward; older releases fall back
              // to probing for the instant-apps runtime class.
              if (PlatformVersion.isAtLeastO()) {
                  instantAppCache = context2.getPackageManager().isInstantApp();
              } else {
                  try {
                      context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                      instantAppCache = true;
                  } catch (ClassNotFoundException e2) {
                      instantAppCache = false;
                  }
              }

              appContext = context2;
          }

          return instantAppCache;
      }

    public static final String describeEvent(TopicMessage topicMessage) {
        return "topic='" + topicMessage.getTopic() + "', data=" + topicMessage.getData();
    }

    public static final CreationExtras defaultCreationExtras(ViewModelStoreOwner owner) {
        CreationExtras extras;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }

    // Colour channels are blended in linear space, alpha is blended directly.
    public static int blendArgb(float srgb3, int c0, int c1) {
        if (c0 == c1) {
            return c0;
        }
        // Each channel is shifted down, masked to 0..255 and scaled to 0..1; for 0x80FF0000, a0 is
        // 128/255 and r0 is toLinear(1) = 1.
        float a0 = ((c0 >> 24) & 255) / 255.0f;
        float r0 = toLinear(((c0 >> 16) & 255) / 255.0f);
        float g0 = toLinear(((c0 >> 8) & 255) / 255.0f);
        float b0 = toLinear((c0 & 255) / 255.0f);
        float r1 = toLinear(((c1 >> 16) & 255) / 255.0f);
        float g1 = toLinear(((c1 >> 8) & 255) / 255.0f);
        float b1 = toLinear((c1 & 255) / 255.0f);
        float blendA = Interpolation.lerp(((c1 >> 24) & 255) / 255.0f, a0, srgb3, a0);
        float blendR = Interpolation.lerp(r1, r0, srgb3, r0);
        float blendG = Interpolation.lerp(g1, g0, srgb3, g0);
        float blendB = Interpolation.lerp(b1, b0, srgb3, b0);
        // Channels are rounded back to 0..255 and packed as ARGB.
        return Math.round(blendA * 255.0f) << 24 |
                Math.round(toSrgb(blendR) * 255.0f) << 16 |
                Math.round(toSrgb(blendG) * 255.0f) << 8 |
                Math.round(toSrgb(blendB) * 255.0f);
    }

}
