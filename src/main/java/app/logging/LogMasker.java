/*
 * Builds tags and text for error-level Android logging, masking part of a value on request. Both
 * log methods skip null or empty values, pass the value through mask and tag it with buildTag;
 * logRaw always disables masking, while logMasked passes on the caller's choice.
 */
package app.logging;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

import unnamed.StringConcatUtil;

public class LogMasker {
    /**
     * Each character is matched on its own, so a single digit, ASCII letter or character in the
     * 一-龥 range matches; nothing else is ever masked.
     */
    public static final Pattern maskPattern = Pattern.compile("[0-9]*[a-z|A-Z]*[一-龥]*");

    /**
     * Returns an empty string for null or empty input, and the value unchanged when shouldMask is
     * false.
     */
    public static String mask(String value, boolean shouldMask) {
        StringBuilder sb = new StringBuilder(512);
        if (!TextUtils.isEmpty(value)) {
            if (shouldMask) {
                if (!TextUtils.isEmpty(value)) {
                    int length = value.length();
                    // The counter advances only on matching characters, and even counts are
                    // starred: "ab-12" keeps 'a', stars 'b', keeps '-' uncounted, keeps '1' and
                    // stars '2', giving "a*-1*".
                    int maskOn = 1;
                    // A single character would otherwise stay visible, so it is replaced outright.
                    if (1 == length) {
                        value = String.valueOf('*');
                    } else {
                        StringBuilder maskedBuffer = new StringBuilder(length);
                        for (int i = 0; i < length; i++) {
                            final char c = value.charAt(i);
                            if (maskPattern.matcher(String.valueOf(c)).matches()) {
                                if (maskOn % 2 == 0) {
                                    maskedBuffer.append('*');
                                } else {
                                    maskedBuffer.append(c);
                                }
                                maskOn++;
                            } else {
                                maskedBuffer.append(c);
                            }
                        }
                        value = maskedBuffer.toString();
                    }
                }
                sb.append(value);
            } else {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static void logRaw(String tag, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Log.e(buildTag(tag), mask(value, false));
    }

    public static void logMasked(String tag, String value, boolean shouldMask) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        Log.e(buildTag(tag), mask(value, shouldMask));
    }

    public static String buildTag(String tag) {
        return StringConcatUtil.concat("SecurityComp10105310: ", tag);
    }
}
