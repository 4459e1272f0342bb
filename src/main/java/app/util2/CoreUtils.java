/*
 * Static precondition checks and small readers for Bundle and JSON values. Two array helpers for
 * the script runtime apply a FunctionValue across the indices of a c_2, as filter and reduce.
 * extractBinderFromBundle fills getIBinderMethod on first use and reuses it on later calls.
 */
package app.util2;

import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import interpreter.ScriptContext;

import media.LogUtil;
import media.PlatformUtil;

import org.json.JSONException;
import org.json.JSONObject;

import proxy.ProxyHolder;

import script.ArgumentChecks;
import script.FunctionValue;
import script.InvalidValue;
import script.NumberValue;
import script.Value;

public class CoreUtils {
    public static Method getIBinderMethod;
    public static ProxyHolder cachedProxy;

    /**
     * String.valueOf turns a null message into the text null rather than failing.
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero passes; only negative values throw, with no message.
     */
    public static int requireNonNegative(int number) {
        if (number < 0) {
            throw new IllegalArgumentException();
        }
        return number;
    }

    public static int requireNonNegativeWithMessage(int number, String errorMsg) {
        if (number < 0) {
            throw new IllegalArgumentException(errorMsg);
        }
        return number;
    }

    public static <T> T requireNonNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static String buildApiPath(String apps) {
        // For apps "abc" this returns /v3/apps/abc/client.
        return StringConcat.concat("/v3/apps/", apps, "/client");
    }

    public static IBinder extractBinderFromBundle(Bundle bundle, String name) {
        // Build.VERSION_CODES.JELLY_BEAN_MR2 => 18
        if (PlatformUtil.sdkInt >= 18) {
            return bundle.getBinder(name);
        }

        // Older platforms only offer the hidden Bundle.getIBinder method.
        if (getIBinderMethod == null) {
            // A failed lookup returns before the field is set, so the next call tries again. Every
            // reflection failure is logged under BundleUtil and yields null.
            try {
                getIBinderMethod = Bundle.class.getMethod("getIBinder", String.class);
                getIBinderMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("BundleUtil", LogUtil.throwableMessage("Failed to retrieve getIBinder method", e));
                return null;
            }
        }

        try {
            return (IBinder) getIBinderMethod.invoke(bundle, name);
        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
            Log.i("BundleUtil", LogUtil.throwableMessage("Failed to invoke getIBinder via reflection", e));
        }

        return null;
    }

    public static final String optNullableString(JSONObject json, String key) throws JSONException {
        // isNull is true both for a missing key and for a JSON null, so either one gives null
        // instead of a JSONException.
        if (!json.isNull(key)) {
            return json.getString(key);
        }
        return null;
    }

    /**
     * Visits each Integer from q() for which x is true. The callback receives n(index), the index
     * as a NumberValue, and the array. The callback's result, not the element, is passed to w
     * under the same index.
     */
    public static com.google.android.gms.internal.measurement.c_2 filterArray(com.google.android.gms.internal.measurement.c_2 array, ScriptContext context, FunctionValue callback, Boolean stopValue, Boolean keepValue) {
        com.google.android.gms.internal.measurement.c_2 result = new com.google.android.gms.internal.measurement.c_2();
        Iterator it = array.q();
        while (it.hasNext()) {
            int intValue = (Integer) it.next();
            if (array.x(intValue)) {
                Value value = callback.call(context, Arrays.asList(new Value[]{array.n(intValue), new NumberValue(Double.valueOf(intValue)), array}));
                // When the result's boolean equals stopValue, the partial result returns at once
                // without this element; a null stopValue never matches.
                if (value.asBoolean().equals(stopValue)) {
                    return result;
                }
                // A null keepValue keeps every result; otherwise only results whose boolean equals
                // keepValue are kept.
                if (keepValue == null || value.asBoolean().equals(keepValue)) {
                    result.w(intValue, value);
                }
            }
        }
        return result;
    }

    /**
     * Takes one or two arguments: the first must evaluate to a FunctionValue, and the optional
     * second is the initial accumulator. leftToRight picks the direction.
     */
    public static Value reduceArray(com.google.android.gms.internal.measurement.c_2 array, ScriptContext context, List<Value> list, boolean leftToRight) {
        Value accumulator;
        int index;
        ArgumentChecks.requireAtLeast("reduce", 1, list);
        ArgumentChecks.requireAtMost("reduce", 2, list);
        Value callback = context.evaluate(list.get(0));
        if (callback instanceof FunctionValue) {
            if (list.size() == 2) {
                accumulator = context.evaluate(list.get(1));
                if (accumulator instanceof InvalidValue) {
                    throw new IllegalArgumentException("Failed to parse initial value");
                }
            } else if (array.m() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            } else {
                accumulator = null;
            }
            FunctionValue function = (FunctionValue) callback;
            int size = array.m();
            if (leftToRight) {
                index = 0;
            } else {
                index = size - 1;
            }
            int step = 1;
            int end = leftToRight ? size - 1 : 0;
            if (true != leftToRight) {
                step = -1;
            }
            // Without an initial value, the first index visited seeds the accumulator and the loop
            // skips it. For an m() of 3 left to right: seed n(0), then indices 1 and 2. Right to
            // left: seed n(2), then 1 and 0, stopping at -1, where (end - index) * step turns
            // negative.
            if (accumulator == null) {
                accumulator = array.n(index);
                index += step;
            }
            while ((end - index) * step >= 0) {
                if (array.x(index)) {
                    // The callback gets the accumulator, the element, the index and the array. An
                    // InvalidValue result aborts the reduction.
                    accumulator = function.call(context, Arrays.asList(new Value[]{accumulator, array.n(index), new NumberValue(Double.valueOf(index)), array}));
                    if (accumulator instanceof InvalidValue) {
                        throw new IllegalStateException("Reduce operation failed");
                    }
                }
                index += step;
            }
            return accumulator;
        }
        throw new IllegalArgumentException("Callback should be a method");
    }

    public static boolean objectsEqual(Object threadType, Object threadType2) {
        // Null-safe equality: two nulls are equal, a single null is not, and otherwise equals
        // decides.
        if (threadType == threadType2) {
            return true;
        }
        if (threadType == null) {
            return false;
        }
        return threadType.equals(threadType2);
    }

    public static boolean isAsciiByte(byte b) {
        // Signed bytes 0 to 127 are exactly the ASCII range 0x00 to 0x7F.
        return b >= 0;
    }

    public static boolean isNotContinuationByte(byte b) {
        // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so any value
        // above -65 is not one.
        return b > -65;
    }
}
