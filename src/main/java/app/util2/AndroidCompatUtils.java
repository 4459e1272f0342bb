/*
 * Stateless static helpers for Android glue code. They replace spans, build Opus codec setup data,
 * turn key-value pairs into a Bundle, look up views, create a lifecycle coroutine scope on first
 * use, and show a confirm dialog. Others retry binder calls under a cleared identity, encode a
 * nullable boolean as a byte, and invoke a method on a script object. The one piece of shared
 * state is the static bitmapDescriptorFactory, which bitmapToDescriptor needs assigned first.
 * Inside this class only buildOpusHeaders calls another member, longToBytes.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.Spannable;
import android.util.Size;
import android.util.SizeF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.g1_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;

import com.a101.plus.R;

import alert.AlertDialogBuilder;

import builders.CoroutineLaunchers;

import bundles.BinderBundleCompat;
import bundles.SizeBundleCompat;

import coroutinecontext.ExecutionContext;

import kotlin.Pair;
import data.NoResult;

import dialog.DialogModel;

import dispatch.MainDispatcherHolder;

import dynamic.ObjectWrapper;

import errors.RuntimeRemoteException;

import interpreter.ScriptContext;

import lambdas.NoArgFunction;

import listeners.DialogClickListener;

import mapmodel.CameraUpdate;

import maps.BitmapDescriptorFactoryDelegate;

import runtime.Dispatcher;
import runtime.DispatcherProvider;
import runtime.MainDispatcher;
import kotlin.jvm.internal.Intrinsics;
import runtime.RootJob;

import savedstate.SavedStateOwner;

import script.ArgumentChecks;
import script.BinderCall;
import script.FunctionValue;
import script.ObjectValue;
import script.StringValue;
import script.Value;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class AndroidCompatUtils {
    /**
     * Puts replace from start to end with the given flags. Spans of the same class with exactly
     * the same start, end and flags are removed first, so repeated calls do not pile up identical
     * spans. Spans of that class that only overlap are kept.
     */
    public static void replaceSpan(Spannable spannable, Object replace, int start, int end, int extra) {
        Object[] spans = spannable.getSpans(start, end, replace.getClass());
        int length = spans.length;
        for (int index = 0; index < length; index++) {
            Object span = spans[index];
            if (spannable.getSpanStart(span) == start && spannable.getSpanEnd(span) == end && spannable.getSpanFlags(span) == extra) {
                spannable.removeSpan(span);
            }
        }
        spannable.setSpan(replace, start, end, extra);
    }

    /**
     * Returns three entries: the identification header itself, the pre-skip converted to
     * nanoseconds, and a fixed 80,000,000 ns value. Both longs are encoded by longToBytes.
     */
    public static List<byte[]> buildOpusHeaders(byte[] header) {
        // Pre-skip is the little-endian 16-bit count at offsets 10 and 11, so header must be at
        // least 12 bytes long or this throws ArrayIndexOutOfBoundsException.
        long preSkipSamples = ((header[11] & 255) << 8) | (header[10] & 255);
        long nanosPerSecond = 1000000000;
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(header);
        // Converts samples at 48 kHz to nanoseconds: a pre-skip of 312 gives 312 * 1,000,000,000 /
        // 48,000 = 6,500,000 ns. Multiplying before dividing keeps precision, and even 65535
        // samples fits easily in a long.
        arrayList.add(longToBytes((preSkipSamples * nanosPerSecond) / 48000));
        arrayList.add(longToBytes(80000000L));
        return arrayList;
    }

    public static byte[] longToBytes(long value) {
        // Uses the platform's native byte order rather than big-endian, so the eight bytes differ
        // between little- and big-endian hosts.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    /**
     * The first element of each pair is cast to String and used as the key. The runtime type of
     * the second element picks the put method, tested in the order below.
     */
    public static final Bundle toBundle(Pair... localizedStringsArr) {
        Bundle bundle = new Bundle(localizedStringsArr.length);
        for (Pair localizedStrings : localizedStringsArr) {
            String key = (String) localizedStrings.first;
            Object value = localizedStrings.second;
            // A null value is stored as a null String under the key.
            if (value == null) {
                bundle.putString(key, (String) null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Byte) {
                bundle.putByte(key, ((Number) value).byteValue());
            } else if (value instanceof Character) {
                bundle.putChar(key, ((Character) value).charValue());
            } else if (value instanceof Double) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Float) {
                bundle.putFloat(key, ((Number) value).floatValue());
            } else if (value instanceof Integer) {
                bundle.putInt(key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Short) {
                bundle.putShort(key, ((Number) value).shortValue());
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof boolean[]) {
                bundle.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof byte[]) {
                bundle.putByteArray(key, (byte[]) value);
            } else if (value instanceof char[]) {
                bundle.putCharArray(key, (char[]) value);
            } else if (value instanceof double[]) {
                bundle.putDoubleArray(key, (double[]) value);
            } else if (value instanceof float[]) {
                bundle.putFloatArray(key, (float[]) value);
            } else if (value instanceof int[]) {
                bundle.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                bundle.putLongArray(key, (long[]) value);
            } else if (value instanceof short[]) {
                bundle.putShortArray(key, (short[]) value);
            } else if (value instanceof Object[]) {
                Class componentType = value.getClass().getComponentType();
                Intrinsics.checkNotNull(componentType);
                if (Parcelable.class.isAssignableFrom(componentType)) {
                    bundle.putParcelableArray(key, (Parcelable[]) value);
                } else if (String.class.isAssignableFrom(componentType)) {
                    bundle.putStringArray(key, (String[]) value);
                } else if (CharSequence.class.isAssignableFrom(componentType)) {
                    bundle.putCharSequenceArray(key, (CharSequence[]) value);
                } else if (Serializable.class.isAssignableFrom(componentType)) {
                    // Other arrays with a Serializable component type, such as Integer[], are
                    // stored whole as one Serializable.
                    bundle.putSerializable(key, (Serializable) value);
                } else {
                    // Reached for component types like Object: new Object[0] under key "a" fails
                    // with Illegal value array type java.lang.Object for key "a".
                    StringBuilder arrayMessage = new StringBuilder("Illegal value array type ");
                    String canonicalName = componentType.getCanonicalName();
                    arrayMessage.append(canonicalName);
                    arrayMessage.append(" for key \"");
                    arrayMessage.append(key);
                    arrayMessage.append('\"');
                    throw new IllegalArgumentException(arrayMessage.toString());
                }
            } else if (value instanceof Serializable) {
                // Boxed primitives and Strings also implement Serializable, but the branches above
                // already matched them, so they never get here.
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof IBinder) {
                BinderBundleCompat.putBinder(bundle, key, (IBinder) value);
            } else if (value instanceof Size) {
                SizeBundleCompat.putSize(bundle, key, (Size) value);
            } else if (value instanceof SizeF) {
                SizeBundleCompat.putSizeF(bundle, key, (SizeF) value);
            } else {
                StringBuilder valueMessage = new StringBuilder("Illegal value type ");
                String canonicalName2 = value.getClass().getCanonicalName();
                valueMessage.append(canonicalName2);
                valueMessage.append(" for key \"");
                valueMessage.append(key);
                valueMessage.append('\"');
                throw new IllegalArgumentException(valueMessage.toString());
            }
        }
        return bundle;
    }

    public static BitmapDescriptorFactoryDelegate bitmapDescriptorFactory;

    /**
     * Wraps the bitmap through the factory and returns it as a CameraUpdate. A RemoteException
     * from the try block is rethrown as the unchecked RuntimeRemoteException, so callers need no
     * throws clause.
     */
    public static CameraUpdate bitmapToDescriptor(Bitmap bitmap) {
        try {
            com.google.android.gms.common.internal.f_2.j(bitmapDescriptorFactory, "IBitmapDescriptorFactory is not initialized");
            ObjectWrapper wrapObject = bitmapDescriptorFactory.fromBitmap(bitmap);
            return new CameraUpdate(wrapObject, 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * getChildAt returns null for an index outside the children. That case becomes an exception
     * whose message reads, for example, Index: 5, Size: 3 for a group of three views.
     */
    public static final View getChildOrThrow(ViewGroup viewGroup, int index) {
        View childAt = viewGroup.getChildAt(index);
        if (childAt != null) {
            return childAt;
        }
        throw new IndexOutOfBoundsException(StringBuilderConcat.concatWithInt("Index: ", index, ", Size: ").append(viewGroup.getChildCount()).toString());
    }

    /**
     * Returns the lifecycle's single coroutine scope, creating it on first use without locks. A
     * scope already stored in a_5 is returned; otherwise a new one is built and published with
     * compareAndSet from null.
     */
    public static final o_2 lifecycleScopeOf(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl;
        MainDispatcher mainDispatcher;
        do {
            lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (lifecycleCoroutineScopeImpl != null) {
                return lifecycleCoroutineScopeImpl;
            }
            RootJob job = new RootJob(null);
            Dispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
            mainDispatcher = MainDispatcherHolder.mainDispatcher;
            // The scope's context combines the defaults, a fresh RootJob and the immediate variant
            // of the main dispatcher.
            ExecutionContext context = ExecutionContext.Element.Defaults.plus(job, mainDispatcher.immediate());
            lifecycleCoroutineScopeImpl = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.a_5.compareAndSet(null, lifecycleCoroutineScopeImpl));
        // Only the thread whose compareAndSet succeeded reaches this point, so this launch runs
        // once per created scope.
        CoroutineLaunchers.launch(lifecycleCoroutineScopeImpl, mainDispatcher.immediate(), null, new p_2(lifecycleCoroutineScopeImpl, null), 2, null);
        return lifecycleCoroutineScopeImpl;
    }

    /**
     * Finds the next enabled index among 0, 1 and 2 after index, wrapping around. 0 is always
     * enabled, 1 needs flags bit 1, and 2 needs flags bit 2. With index 1 and flags 2, the first
     * candidate 2 is enabled and returned. With index 0 and flags 0, neither 1 nor 2 is enabled,
     * so index itself comes back.
     */
    public static int nextCyclicIndex(int index, int flags) {
        for (int offset = 1; offset <= 2; offset++) {
            int candidate = (index + offset) % 3;
            boolean z = true;
            if (candidate != 0) {
                z = candidate != 1 ? candidate == 2 && (flags & 2) != 0 : (flags & 1) != 0;
            }
            if (z) {
                return candidate;
            }
        }
        return index;
    }

    /**
     * Always returns the same connection. When the connection is non-null and no hint is set yet,
     * hintText is filled from a() of the nearest ancestor that is a g1_2.
     */
    public static InputConnection attachHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        // Walks up only while the parent is a View, so the search stops at the view root if no
        // match is found.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            if (parent instanceof g1_2) {
                editorInfo.hintText = ((g1_2) parent).a();
                return inputConnection;
            }
        }
        return inputConnection;
    }

    public static final void setSavedStateOwner(View view, SavedStateOwner owner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Stores owner as the view's tag under view_tree_saved_state_registry_owner; a null view
        // fails the check above first.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * The positive button runs the action. The negative button runs action2.
     */
    public static final void showConfirmDialog(Context context, DialogModel dialogModel, NoArgFunction<NoResult> action, NoArgFunction<NoResult> action2) {
        // The title comes from the builder call. The message, both button texts and both listeners
        // are written directly into the builder's params before create().
        AlertDialogBuilder builder = new AlertDialogBuilder(context).setTitle(dialogModel.title);
        String message = dialogModel.message;
        AlertController.b_2 params = builder.params;
        params.f = message;
        // The second argument is 0 for the positive listener and 1 for the negative one.
        DialogClickListener dialogClickListener = new DialogClickListener(action, 0);
        String positiveText = dialogModel.positiveText;
        params.g = positiveText;
        params.h = dialogClickListener;
        DialogClickListener dialogClickListener2 = new DialogClickListener(action2, 1);
        String negativeText = dialogModel.negativeText;
        params.i = negativeText;
        params.j = dialogClickListener2;
        builder.create().show();
    }

    /**
     * Tri-state encoding: true becomes 1, false 0 and null -1. byteToBoolean reverses it.
     */
    public static byte booleanToByte(Boolean bool) {
        int result;
        if (bool != null) {
            result = bool.booleanValue() ? 1 : 0;
        } else {
            result = -1;
        }
        return (byte) result;
    }

    /**
     * Calls binderCall with the current calling identity first. Only on SecurityException does it
     * clear the identity and call again. The identity is restored in finally even if the retry
     * throws, so a second SecurityException reaches the caller.
     */
    public static Object runWithCallingIdentity(BinderCall binderCall) {
        try {
            return binderCall.call();
        } catch (SecurityException unused) {
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return binderCall.call();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    /**
     * value must be a StringValue naming the method. A member of that name is called with context
     * and the raw argument list, so an object's own hasOwnProperty member overrides the built-in
     * below.
     */
    public static Value invokeObjectMethod(ObjectValue objectValue, Value value, ScriptContext context, List list) {
        String name = ((StringValue) value).value;
        if (objectValue.has(name)) {
            Value member = objectValue.get(name);
            if (member instanceof FunctionValue) {
                return ((FunctionValue) member).call(context, list);
            }
            // A member that exists but is not a FunctionValue is an error; it does not fall back
            // to the built-in.
            throw new IllegalArgumentException(String.format("%s is not a function", name));
        } else if ("hasOwnProperty".equals(name)) {
            // The built-in takes exactly one argument, which is evaluated and turned into a string
            // before the lookup.
            ArgumentChecks.requireExactly("hasOwnProperty", 1, list);
            if (objectValue.has(context.evaluate((Value) list.get(0)).asString())) {
                return Value.TRUE_VALUE;
            }
            return Value.FALSE_VALUE;
        } else {
            throw new IllegalArgumentException(String.format("Object has no function %s", name));
        }
    }

    /**
     * Any byte other than 0 or 1, including -1, maps to null, so every output of booleanToByte
     * round-trips.
     */
    public static Boolean byteToBoolean(byte value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
