/*
 * Stateless static helpers: stream copying, dp and sp to pixel conversion from display metrics,
 * single-entry map building, hash map capacity sizing and defensive byte array copying. The
 * remaining helpers hand a result or a throwable to a continuation. resumeWithException and
 * runCoroutine use sneakyThrow to rethrow checked throwables without declaring them.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import gs.e0_2;
import gs.l0_2;
import gs.v_2;
import gs.y1_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;

import ls.y_2;

import md.q_2;

import or.h_2;

import rr.f_2;

import xr.l_2;
import xr.p_2;

public class MiscUtilsKt {
    // Bit 2 of the mask selects the default 8 KiB buffer instead of bufferSize.
    public static long copyTo(InputStream inputStream, OutputStream outputStream, int bufferSize, int i) throws IOException {
        byte[] bArr = new byte[(i & 2) != 0 ? 8192 : bufferSize];
        int read = inputStream.read(bArr);
        long j = 0;
        // A negative read ends the copy and a zero-length read keeps looping; for 20000 bytes with
        // an 8192 buffer the reads give 8192, 8192 and 3616 before -1, and 20000 is returned.
        while (read >= 0) {
            outputStream.write(bArr, 0, read);
            j += read;
            read = inputStream.read(bArr);
        }
        return j;
    }

    public static final int dpToPx(Context context, int dp) {
        e0_2.g(context, "<this>");
        // The cast truncates toward zero, so 10 dp at density 2.625 gives 26.25 and then 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static final int viewDpToPx(View view, int dp) {
        Context context = view.getContext();
        e0_2.f(context, "context");
        return dpToPx(context, dp);
    }

    // Fails when the fragment is not attached to an activity.
    public static final int fragmentDpToPx(Fragment fragment, int dp) {
        e0_2.g(fragment, "<this>");
        FragmentActivity activity = fragment.getActivity();
        Integer px;
        if (activity != null) {
            px = dpToPx(activity, dp);
        } else {
            px = null;
        }
        e0_2.d(px);
        return px;
    }

    public static final void resumeWithException(rr.d_2<?> continuation, Throwable th) {
        try {
            // The throwable reaches the continuation through ic.a_2.l and is then rethrown, so
            // this method never returns normally; if i itself throws, that throwable propagates
            // instead.
            continuation.i(ic.a_2.l(th));
            throw th;
        } catch (Throwable lhs) {
            throw sneakyThrow(lhs);
        }
    }

    public static final <K, V> Map<K, V> pairToMap(h_2<? extends K, ? extends V> pair) {
        Map<K, V> singletonMap;
        e0_2.g(pair, "pair");
        // Collections.singletonMap gives an immutable map keyed by pair.a with value pair.b.
        singletonMap = Collections.<K, V>singletonMap(pair.a, pair.b);
        e0_2.f(singletonMap, "singletonMap(pair.first, pair.second)");
        return singletonMap;
    }

    public static final <T> void resumeWithContext(l0_2<? super T> dispatchedTask, rr.d_2<? super T> continuation, boolean useContext) {
        y1_2 updateUndispatchedCompletion;
        // The state from j is checked by c first; a non-null throwable is wrapped by ic.a_2.l,
        // otherwise d turns the state into the value passed on.
        Object takeState$kotlinx_coroutines_core = dispatchedTask.j();
        Throwable exceptionalResult$kotlinx_coroutines_core = dispatchedTask.c(takeState$kotlinx_coroutines_core);
        Object result;
        if (exceptionalResult$kotlinx_coroutines_core != null) {
            result = ic.a_2.l(exceptionalResult$kotlinx_coroutines_core);
        } else {
            result = dispatchedTask.d(takeState$kotlinx_coroutines_core);
        }
        if (!useContext) {
            continuation.i(result);
            return;
        }
        // With useContext set, the continuation must be an ls.e_2, or the cast throws
        // ClassCastException.
        ls.e_2 dispatchedContinuation = (ls.e_2) continuation;
        rr.d_2 continuation2 = dispatchedContinuation.e;
        Object countOrElement = dispatchedContinuation.g;
        f_2 context = continuation2.getContext();
        Object updateThreadContext = y_2.b(context, countOrElement);
        if (updateThreadContext != y_2.a_5) {
            updateUndispatchedCompletion = v_2.d(continuation2, context, updateThreadContext);
        } else {
            updateUndispatchedCompletion = null;
        }
        try {
            dispatchedContinuation.e.i(result);
        } finally {
            // The finally block passes the same context and updateThreadContext to y_2.a even when
            // resumption throws, unless a non-null completion reports false from p0.
            if (updateUndispatchedCompletion == null || updateUndispatchedCompletion.p0()) {
                y_2.a(context, updateThreadContext);
            }
        }
    }

    public static int nextPowerOfTwo(int i) {
        // For 5, 5-1 is 4 with 29 leading zeros, so the shift is 3 and the answer is 8; 8 also
        // gives 8, and 0 shifts by 32, which Java masks to 0, giving 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(i - 1));
    }

    public static final int spToPx(Context context, int i) {
        // scaledDensity also reflects the user's font size setting, unlike density.
        return (int) (i * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static void runCoroutine(p_2 function2, Object obj, rr.d_2 continuation, l_2 function1, int i) {
        try {
            ls.f_2.a(q_2.r(q_2.g(function2, obj, continuation)), or.p_2.a, null);
        } catch (Throwable th2) {
            // Failures from building or starting the call go to resumeWithException, which also
            // rethrows them.
            resumeWithException(continuation, th2);
        }
    }

    public static final <K, V> Map<K, V> singletonFirstEntry(Map<? extends K, ? extends V> map) {
        // An empty map makes next throw NoSuchElementException; with several entries, the
        // iterator's first entry wins.
        Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.<K, V>singletonMap(entry.getKey(), entry.getValue());
        e0_2.f(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static byte[] copyOrEmpty(byte[] bArr) {
        if (bArr != null) {
            // Cloning keeps later changes by the caller out of the returned array; null gives a
            // new empty array.
            bArr = (byte[]) bArr.clone();
        } else {
            return new byte[]{};
        }
        return bArr;
    }

    public static final boolean isOneOrTwo(int value) {
        return value == 1 || value == 2;
    }

    // Capacity that holds the expected size without rehashing at a 0.75 load factor.
    public static final int hashMapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            // Negative sizes pass through unchanged.
            return expectedSize;
        }
        if (expectedSize < 3) {
            expectedSize++;
        } else if (expectedSize < 1073741824) {
            // For 12, 12/0.75 is 16, plus 1 gives 17; sizes from 2^30 upward are capped at
            // Integer.MAX_VALUE.
            expectedSize = (int) ((expectedSize / 0.75f) + 1.0f);
        } else {
            expectedSize = Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Generic erasure removes the cast, so t itself is thrown, whatever its type.
        throw (T) t;
    }
}
