/*
 * Mixed static helpers: argument and state checks that throw specific exceptions, with
 * ErrorCodeException checks logged through ReportLog first; a throw-without-declaring trick used
 * by throwIfFailed to unwrap Kotlin Result failures; timestamp formatting; Material theme and
 * colour helpers; and one-time dispatch through an AtomicInteger. A large share are thin null and
 * emptiness checks that delegate to TextUtils, isNotEmpty or toStringSafe.
 */
package ui.support;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import dispatch.SourceHandler;

import errors.ErrorCodeException;
import errors.ErrorMessages;

import hex.HexDigits;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Result;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import logging.ReportLog;

import stream.Source;

import text.ObjectConcat;

public class ListUtils {

    public static Thread thread;

    /**
     * High nibble first; the mask keeps negative bytes in 0..15, so (byte) 0xAB picks entries 10
     * and 11 of HexDigits.DIGITS.
     */
    public static String toHex(byte bt) {
        char[] arrayOfChar = new char[2];
        arrayOfChar[0] = HexDigits.DIGITS[(bt >> 4) & 0x0f];
        arrayOfChar[1] = HexDigits.DIGITS[bt & 0x0f];
        return new String(arrayOfChar);
    }

    /**
     * A null value leaves the text unchanged; seconds are scaled to milliseconds and shown as
     * "HH:mm | dd.MM.yy" in the default locale and time zone.
     */
    public static void setTimestampText(TextView textView, Long unixTimeSeconds) {
        if (unixTimeSeconds != null) {
            unixTimeSeconds.longValue();
            SimpleDateFormat timeFormattedDate = new SimpleDateFormat("HH:mm");
            SimpleDateFormat dateFormatted = new SimpleDateFormat("dd.MM.yy");
            Date date = new Date(unixTimeSeconds.longValue() * 1000);
            textView.setText(timeFormattedDate.format(date) + " | " + dateFormatted.format(date));
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so the throwable leaves unchanged while the compiler treats it
        // as unchecked; the RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) th;
    }

    public static final Object failure(Throwable throwable) {
        // Result.Failure is the form a Kotlin Result uses to hold an exception, so this yields a
        // failed result as a plain Object.
        return new Result.Failure(throwable);
    }

    /**
     * Non-failure values return silently; a failure's own exception, checked or not, is thrown by
     * the catch block through rethrow.
     */
    public static final void throwIfFailed(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Null or a toString that throws an Exception yields ""; Errors still propagate.
     */
    public static String toStringSafe(Object obj) {
        if (isNull(obj)) {
            return "";
        }
        try {
            return obj.toString();
        } catch (Exception e2) {
            return "";
        }
    }

    /**
     * A byteCount of zero or less returns true; a region past either array's end throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final boolean regionMatches(byte[] first, int firstOffset, byte[] second, int secondOffset, int byteCount) {
        for (int index = 0; index < byteCount; index++) {
            if (first[index + firstOffset] != second[index + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null counts as empty here, and both cases throw error code 10100.
     */
    public static void checkStringNotEmpty(String TAG, String str) {
        if (TextUtils.isEmpty(str)) {
            ReportLog.log(TAG, "checkString, string is empty");
            throw new ErrorCodeException(10100, ErrorMessages.messageFor(10100) + ":for String");
        }
    }

    public static void checkNotNull(String TAG, Object obj, int errorCode, String message) {
        if (obj == null) {
            ReportLog.log(TAG, "checkNullObject, " + message);
            throw new ErrorCodeException(errorCode, message);
        }
    }

    public static void checkNotNullForClass(String TAG, Object obj, Class cls) {
        if (obj == null) {
            // The Class's own text, such as "class java.lang.String", goes into both the log line
            // and the message.
            ReportLog.log(TAG, "checkNullObject, Object is null:for object name is " + cls);
            throw new ErrorCodeException(10100, ErrorMessages.messageFor(10100) + ":for object name is " + cls);
        }
    }

    /**
     * Shifts a negative remainder into range: -7 mod 3 gives -1, then 2; a zero modulus throws
     * ArithmeticException.
     */
    public static final int floorMod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    /**
     * Zero passes; the value is returned for inline use.
     */
    public static int checkNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }

    public static final boolean isWhitespaceChar(char ch) {
        // isSpaceChar adds Unicode spaces such as the no-break space, which isWhitespace rejects.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    public static void checkEntry(Object key, Object value) {
        // The key is checked first, so when both are null the key is reported.
        if (key == null) {
            throw new NullPointerException(ObjectConcat.concat("null key in entry: null=", value));
        } else if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative when either value is negative; size - offset < byteCount avoids
        // overflowing offset + byteCount, so size 10, offset 8, byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static void checkCanRemove(boolean flag) {
        if (!flag)
            throw new IllegalStateException("no calls to next() since the last call to remove()");
    }

    public static final int checkRadix(int radix) {
        // Accepts 2 through 36 inclusive.
        if (new IntRange(2, 36).contains(radix)) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
    }

    public static final boolean regionCharEquals(char first, char second, boolean ignoreCase) {
        if (first == second)
            return true;
        if (!ignoreCase)
            return false;
        // Both upper- and lower-case forms are compared because some characters match under only
        // one of the two mappings.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return !((upperFirst != upperSecond) && (Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)));
    }

    public static <T1, T2, R> R letBoth(T1 first, T2 second, Function2<? super T1, ? super T2, ? extends R> block) {
        // The block runs only when both values are non-null; otherwise null is returned.
        if (first != null && second != null) {
            return block.invoke(first, second);
        }
        return null;
    }

    public static int resolveViewColor(View view, int attributeResId) {
        // The view's class name is passed so a failed lookup can name the view.
        return MaterialAttributes.resolveOrThrow(view.getContext(), attributeResId, view.getClass().getCanonicalName());
    }

    public static int resolveThemeInt(Context context, int attributeResId, int fallbackValue) {
               TypedValue typedValue = MaterialAttributes.resolve(context, attributeResId);
        // The fallback covers attributes the theme does not resolve.
        return typedValue != null ? typedValue.data : fallbackValue;
    }

    public static int multiplyAlpha(int color, int alpha) {
               // Scales the existing alpha with integer division: alpha 200 times 128 gives 25600
               // / 255 = 100.
               return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    public static int blendColors(int color1, int color2, float ratio) {
               // ratio scales color2's alpha before compositing it over color1, so ratio 0 leaves
               // color1 and ratio 1 with an opaque color2 gives color2.
               return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(color2, Math.round(((float) Color.alpha(color2)) * ratio)), color1);
    }

    // Only the first caller dispatches the source.
    public static void dispatchOnce(Source<?> source, AtomicInteger counter, SourceHandler block) {
        // getAndIncrement is atomic, so exactly one caller sees 0 even under concurrency; the
        // counter keeps growing after that.
        int executions = counter.getAndIncrement();
        if (executions == 0) {
            block.handle(source);
        }
    }

    // The app's null and emptiness checks, under the names its callers use.
    public static String orEmpty(String value) {
        // Null becomes ""; any other string, including an empty one, comes back as is.
        return value == null ? "" : value;
    }

    public static String normalize(String value) {
        return orEmpty(value);
    }

    public static String toText(Object obj) {
        return toStringSafe(obj);
    }

    public static boolean isPresent(Object obj) {
        return obj != null;
    }

    public static boolean hasValue(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(java.util.Collection<?> items) {
        // A null collection counts as empty.
        return items != null && !items.isEmpty();
    }

    public static boolean isNotNullOrEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNotNullOrEmpty(java.util.Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean hasItems(java.util.Collection<?> items) {
        return isNotEmpty(items);
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isEmpty(java.util.Map<?, ?> map) {
        // A null map counts as empty.
        return map == null || map.isEmpty();
    }

    // Its callers hand an inbox message's receivedAt, in milliseconds.
    public static void setCount(TextView textView, long count) {
        // Integer division drops the sub-second part, so 90500 becomes 90 seconds before boxing to
        // Long.
        setTimestampText(textView, count / 1000);
    }
}
