/*
 * Packs many unrelated roles into one class: each constructor sets kind and stores one object in
 * payload, and the other methods cast payload to the type they need. Roles include a sorted
 * query-string map, a composite of LoadingSource children combined by minimum position, a
 * BufferPool-backed stream encoder, string ciphers over a RootKeyHolder, an idle-connection
 * sweeper, a location requester, URL builders over GrsClient or GrsCapability, and the shared set
 * HeartBeatInfoImpl reads. Callers must only use methods that match the constructor they chose;
 * otherwise the cast throws ClassCastException.
 */
package app.heartbeat;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.common.internal.TelemetryData;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.support.api.entity.location.updates.RequestLocationUpdatesRequest;
import com.huawei.secure.android.common.util.SafeString;
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability;

import aes.AesCbcUtil;
import alternatescan.AlternateScanStrategy;
import binder.BaseBinderProxy;
import boundary.BoundaryProxies;
import buffers.BufferPool;
import bytes.ByteSlice;
import callbacks.LocationResultCallback;
import collection.SmallMap;
import combinedscan.CombinedScanStrategy;
import completion.CompletionSource;
import config.SdkConfig;
import connection.ConnectionRegistry;
import connection.PooledConnection;
import core.CoreInjection;
import crypto.StringCipher;
import di.Components;
import di.SdkComponent;
import di.SdkInjection;
import drawable.BitmapDrawableWrapper;
import engage.EngageInjection;
import keys.RootKeyHolder;
import lifecycle.DeferredAction;
import lifecycle.DeferredHelper;
import lifecycle.DelegateHandle;
import load.FileEncoder;
import load.LoadOptions;
import loading.LoadStrategy;
import locationcore.RequestRecorder;
import locationcore.ScanCallback;
import logging.LocationLog;
import measurement.ContentValuesSource;
import measurement.ValueLoader;
import media.LoadingSource;
import nlp.NativeNetworkProvider;
import parsing.ParseContext;
import pools.FixedPool;
import predict.PredictRequestContext;
import prediction.PredictInjection;
import requests.LocationRequestHolder;
import resource.ResourceHandle;
import results.ResultSink;
import scan.DefaultScanStrategy;
import scan.ScanStrategy;
import scheduling.TaskScheduler;
import location.security.LocationCipher;
import setup.ConfigSetupTask;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;
import transcoding.Transcoder;
import util.Sockets;
import validation.Checks;
import webview.ProviderFactoryAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Holds one of several unrelated payloads; {@code kind} tells which role the instance plays.
 */
public class TaggedHolder implements ProviderFactoryAdapter, FileEncoder, Transcoder, LoadingSource, com.google.android.gms.common.api.internal.h_2, ValueLoader, LocationCipher, StringCipher {
    /**
     * Volatile so the double-checked locking in HeartBeatInfoFactory publishes a fully constructed
     * holder to other threads.
     */
    public static volatile TaggedHolder sharedHolder;
    /**
     * Set by every constructor; only buildCredentialsUrl, buildCdnUrl and toString branch on it,
     * while the other methods rely on the caller matching the payload type.
     */
    public int kind;
    public Object payload;

    /**
     * Delegates to the ConnectionRegistry constructor, so the result has kind 29 with a registry
     * using the given idle limit and keep-alive.
     */
    public TaggedHolder(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit) {
        this(new ConnectionRegistry(TaskScheduler.INSTANCE, maxIdleConnections, keepAliveDuration, timeUnit));
    }

    /**
     * Chooses the payload by id: 1 gives an ArrayDeque, 2 a HashMap, 15 a SparseArray, 23 a
     * RootKeyHolder, 26 a NativeNetworkProvider, 29 a default connection registry, and 21 leaves
     * payload null. Any other id, such as the 0 used by HeartBeatInfoFactory, gives an empty
     * HashSet, which is what unmodifiableView expects.
     */
    public TaggedHolder(int holderId) {
        kind = holderId;
        switch (holderId) {
            case 1:
                payload = new ArrayDeque<>();
                break;
            case 2:
                payload = new HashMap<>();
                break;
            case 15:
                payload = new SparseArray<>();
                break;
            case 21:
                break;
            case 23:
                payload = new RootKeyHolder(6);
                break;
            case 26:
                payload = new NativeNetworkProvider();
                break;
            case 29:
                // Same state as the pool constructor with five idle connections kept for five minutes.
                payload = new ConnectionRegistry(TaskScheduler.INSTANCE, 5, 5L, TimeUnit.MINUTES);
                break;
            default:
                payload = new HashSet<>();
                break;
        }
    }

    public TaggedHolder(DeferredHelper transform) {
        kind = 17;
        this.payload = transform;
    }

    public TaggedHolder(ResultSink result) {
        kind = 18;
        this.payload = result;
    }

    public TaggedHolder(ContentValuesSource source) {
        kind = 19;
        this.payload = source;
    }

    public TaggedHolder(ByteSlice buffer) {
        kind = 20;
        this.payload = buffer;
    }

    public TaggedHolder(Field field) {
        kind = 22;
        this.payload = field;
    }

    public TaggedHolder(Handler handler) {
        kind = 11;
        this.payload = handler;
    }

    public TaggedHolder(Resources res) {
        kind = 10;
        this.payload = res;
    }

    /**
     * Keeps the container's overlay rather than the container, because removeOverlayView casts
     * payload to ViewGroupOverlay.
     */
    public TaggedHolder(ViewGroup container) {
        kind = 3;
        this.payload = container.getOverlay();
    }

    /**
     * A null component is replaced by a new SdkComponent built from config. The same instance is
     * then assigned to the four injection companions. Posting ConfigSetupTask comes last, so the
     * statics are already set when the task runs on the handler.
     */
    public TaggedHolder(SdkConfig config, SdkComponent component) {
        kind = 12;
        if (component == null) {
            component = new SdkComponent(config);
        }
        this.payload = component;
        SdkInjection.Companion.component = component;
        EngageInjection.Companion.component = component;
        PredictInjection.Companion.component = component;
        CoreInjection.Companion.component = component;
        Components.get().handlerHolder().handler.postRunnable(new ConfigSetupTask(this, config));
    }

    public TaggedHolder(SdkConfig config, SdkComponent component, int mask) {
        // Passes a null component, so a fresh SdkComponent is always built from config, and
        // component and mask have no effect.
        this(config, null);
    }

    public TaggedHolder(LoadStrategy strategy) {
        kind = 8;
        this.payload = strategy;
    }

    public TaggedHolder(WebSettingsBoundaryInterface boundaryInterface) {
        kind = 5;
        this.payload = boundaryInterface;
    }

    public TaggedHolder(BufferPool pool) {
        kind = 9;
        this.payload = pool;
    }

    public TaggedHolder(PredictRequestContext requestContext) {
        kind = 13;
        // The context is checked with Checks.notNull before it is stored.
        Checks.notNull(requestContext, "RequestContext must not be null!");
        this.payload = requestContext;
    }

    /**
     * The children array backs isLoading, nextLoadPosition, continueLoading, bufferedPosition and
     * reevaluateBuffer.
     */
    public TaggedHolder(LoadingSource[] children) {
        kind = 14;
        this.payload = children;
    }

    public TaggedHolder(WebkitToCompatConverterBoundaryInterface boundaryInterface) {
        kind = 7;
        this.payload = boundaryInterface;
    }

    public TaggedHolder(WebViewProviderFactoryBoundaryInterface boundaryInterface) {
        kind = 6;
        this.payload = boundaryInterface;
    }

    public TaggedHolder(String paramString) {
        kind = 24;
        // Parses a query string into a TreeMap, so toString later emits keys in sorted order.
        // Parts are split on '&' and each is cut at its first '='; parts without '=' are skipped,
        // and a repeated key keeps its last value. For example "b=2&a=1&c&k=x=y" gives {a=1, b=2,
        // k=x=y}.
        this.payload = new TreeMap();
        if ((paramString != null) && (paramString.length() > 0)) {
            String[] arrayOfString = paramString.split("&");
            int i = arrayOfString.length;
            paramString = "=";
            for (int j = 0; j < i; j++) {
                String str = arrayOfString[j];
                int k = str.indexOf(paramString);
                if (k != -1) {
                    ((SortedMap) this.payload).put(SafeString.substring(str, 0, k), SafeString.substring(str, k + 1));
                    paramString = "=";
                }
            }
        }
    }

    public TaggedHolder(ScanCallback locationNative) {
        kind = 25;
        // readScanModel is called during construction; it reads no fields, so the partly built
        // object is not a problem.
        int i = readScanModel();
        ScanStrategy scan;
        if (i == 0) {
            scan = new DefaultScanStrategy(locationNative);
        } else if (i == 1) {
            scan = new AlternateScanStrategy(locationNative);
        } else if (i == 2) {
            scan = new CombinedScanStrategy(locationNative);
        } else {
            // Model values other than 0, 1 or 2 store a FixedPool of size 5 instead of a
            // ScanStrategy.
            this.payload = new FixedPool(5);
            return;
        }
        this.payload = scan;
    }

    public TaggedHolder(Context context, String serCountry) {
        kind = 27;
        // The service country is the only field set on GrsBaseInfo before the GrsClient is
        // created.
        GrsBaseInfo grsBaseInfo = new GrsBaseInfo();
        grsBaseInfo.setSerCountry(serCountry);
        this.payload = new GrsClient(context, grsBaseInfo);
    }

    public TaggedHolder(ConnectionRegistry connectionPool) {
        kind = 29;
        this.payload = connectionPool;
    }

    public TaggedHolder(GrsCapability cdnGrsClient) {
        kind = 28;
        this.payload = cdnGrsClient;
    }

    public TaggedHolder(TelemetryData telemetryData) {
        kind = 16;
        this.payload = telemetryData;
    }

    public String buildCredentialsUrl() {
        // Kind 27 resolves the root address through GrsClient; every other kind casts to
        // GrsCapability, which only the kind-28 constructor stores. In both cases
        // "/tsms/v2/credentials" is appended.
        switch (kind) {
            default:
                return ((GrsCapability) payload).synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
            case 27:
                return ((GrsClient) payload).synGetGrsUrl("com.huawei.tsms", "ROOT") + "/tsms/v2/credentials";
        }
    }

    public String buildCdnUrl(String path, String name) {
        // Appends "tsms/" with no leading slash to the CDN address, then path and name: base B,
        // path p, name n gives "Btsms/p/n".
        switch (kind) {
            default:
                return ((GrsCapability) payload).synGetGrsUrl("com.huawei.tsms", "CDN") + "tsms/" + path + "/" + name;
            case 27:
                return ((GrsClient) payload).synGetGrsUrl("com.huawei.tsms", "CDN") + "tsms/" + path + "/" + name;
        }
    }

    @Override
    public boolean isLoading() {
        // True as soon as any child is loading; an empty children array gives false.
        for (LoadingSource listener : (LoadingSource[]) payload) {
            if (listener.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long nextLoadPosition() {
        // Takes the minimum next position over children, skipping those that report
        // Long.MIN_VALUE, and returns Long.MIN_VALUE if every child was skipped. For example
        // children at 500, MIN_VALUE and 300 give 300.
        long time = Long.MAX_VALUE;
        for (LoadingSource listener : (LoadingSource[]) payload) {
            long time2 = listener.nextLoadPosition();
            if (time2 != Long.MIN_VALUE) {
                time = Math.min(time, time2);
            }
        }
        if (time == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return time;
    }

    @Override
    public boolean continueLoading(long event) {
        long an;
        boolean c;
        boolean st2 = false;
        // Each pass advances the child or children at the overall minimum position, even if it
        // lies past event, plus any child whose known position is at or before event. For example,
        // with event 1000 and children at 200 and 1500, only the first is advanced. The loop
        // repeats while some child reports progress, and the result is true if any pass made
        // progress.
        do {

            c = false;
            an = nextLoadPosition();
            // Stops when no child has a pending position, which also covers an empty children
            // array.
            if (an == Long.MIN_VALUE) break;
            for (LoadingSource source : (LoadingSource[]) payload) {
                long timeUs = source.nextLoadPosition();
                if (timeUs == an || (timeUs != Long.MIN_VALUE) && (timeUs <= event)) {
                    c |= source.continueLoading(event);
                }
            }

            st2 |= c;
        } while (c);
        return st2;
    }

    @Override
    public long bufferedPosition() {
        // Same minimum rule as nextLoadPosition, applied to the children's buffered positions.
        long a = Long.MAX_VALUE;
        for (LoadingSource listener : (LoadingSource[]) this.payload) {
            long read = listener.bufferedPosition();
            if (read != Long.MIN_VALUE) {
                a = Math.min(a, read);
            }
        }
        if (a == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return a;
    }

    public void dispatchResult(DelegateHandle task) {
        ((DeferredHelper) payload).delegate = task;
        LinkedList<DeferredAction> linkedList = (LinkedList<DeferredAction>) ((DeferredHelper) payload).pendingActions;
        Iterator<DeferredAction> iterator = linkedList.iterator();
        // Pending actions run in list order; the list is cleared only after the loop, because
        // changing a LinkedList while its iterator is in use throws
        // ConcurrentModificationException.
        while (iterator.hasNext()) {
            DeferredAction action = iterator.next();
            action.run(((DeferredHelper) payload).delegate);
        }
        ((DeferredHelper) payload).pendingActions.clear();
        ((DeferredHelper) payload).savedState = null;
    }

    public int readScanModel() {
        String config = com.huawei.location.lite.common.config.a_2.a_3.a.c("location", "geo_position_type");
        // An empty config string yields model 0, and a value that fails to parse is logged and
        // also yields 0; "2", for example, gives 2, which selects CombinedScanStrategy.
        LocationLog.info("ScanTask", "getConfig, model is " + config);
        int status2 = 0;
        try {
            if (!TextUtils.isEmpty(config)) {
                status2 = Integer.parseInt(config);
            }
        } catch (NumberFormatException unused) {
            LocationLog.error("ScanTask", "scan model parse fail, NumberFormatException");
        }
        LocationLog.info("ScanTask", "final model is " + status2);
        return status2;
    }

    @Override
    public void e(Object clientObject, Object sourceObject) {
        try {
            // Sends the stored TelemetryData over the client's binder. The parcel carries the
            // interface token, then 0 for null data, or 1 followed by the written data. The parcel
            // is recycled even if transact throws, and the task is completed with null only after
            // transact returns.
            TelemetryData telemetryData = (TelemetryData) payload;
            TelemetryClient client = (TelemetryClient) clientObject;
            CompletionSource source = (CompletionSource) sourceObject;
            BaseBinderProxy proxy = (TelemetryServiceProxy) client.t();
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            if (telemetryData == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                telemetryData.writeToParcel(obtain, 0);
            }
            try {
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            source.task.setResult(null);
        } catch (Throwable th) {
            // Any throwable, including checked binder exceptions, is rethrown unchanged even
            // though this method declares none.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public void reevaluateBuffer(long event) {
        // Forwards the event to every child with no early exit.
        for (LoadingSource listener : (LoadingSource[]) payload) {
            listener.reevaluateBuffer(event);
        }
    }

    @Override
    public boolean encode(Object data, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) data;
        // Borrows a 65536-byte array from the pool. The finally block returns it on every path, so
        // the pool gets it back even when the copy fails.
        byte[] buffer = ((BufferPool) payload).get(65536, byte[].class);
        boolean success2 = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Copies in chunks until read returns -1, writing only the bytes actually read.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Success is reported only after the copy and the close both finish without
            // IOException.
            success2 = true;
        } catch (IOException e) {
            // Failures are logged only when debug logging is enabled for the StreamEncoder tag;
            // the method then returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes again on every path; for FileOutputStream a second close after success has no
            // effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((BufferPool) payload).put(buffer);
        }
        return success2;
    }

    @Override
    public String[] supportedFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) payload).getSupportedFeatures();
    }

    @Override
    public ResourceHandle<BitmapDrawable> transcode(ResourceHandle<Bitmap> type, LoadOptions options) {
        // Wraps the bitmap resource as a BitmapDrawable resource using the stored Resources.
        return BitmapDrawableWrapper.obtain((Resources) payload, type);
    }

    public boolean postRunnable(Runnable runnable) {
        // Returns Handler.post's result, which is false when the handler's looper is exiting.
        return ((Handler) payload).post(runnable);
    }

    public void removeOverlayView(View view) {
        ((ViewGroupOverlay) payload).remove(view);
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Wraps the converter returned by the factory interface with BoundaryProxies.wrap, using
        // the converter interface class.
        return BoundaryProxies.wrap(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) payload).getWebkitToCompatConverter());
    }

    public void closeIdleConnections() {
        ConnectionRegistry connectionPool = (ConnectionRegistry) payload;
        Iterator<PooledConnection> iterator = connectionPool.connections.iterator();
        while (iterator.hasNext()) {
            PooledConnection connection = iterator.next();
            Socket socket;
            // Idle means the connection has no calls. The check, removal and noNewExchanges flag
            // happen under the connection's lock, so no call can be attached between them.
            synchronized (connection) {
                if (connection.calls.isEmpty()) {
                    iterator.remove();
                    connection.noNewExchanges = true;
                    socket = connection.socket;
                    Objects.requireNonNull(socket);
                } else {
                    socket = null;
                }
            }
            // The socket is closed after the lock is released, so socket I/O does not run while
            // holding the connection's monitor.
            if (socket != null) {
                Sockets.closeQuietly(socket);
            }
        }
        // The registry's cleanup tasks are cancelled only once no connections remain.
        if (connectionPool.connections.isEmpty()) {
            connectionPool.cleanupQueue.cancelAll();
        }

    }

    public void requestLocation(LocationRequestHolder holder) {
        // A missing request is logged and returns early, before anything is recorded.
        if (holder.request == null) {
            LocationLog.info("NLPProvider", "locationRequest is invalid");
            return;
        }
        LocationLog.info("NLPProvider", "requestLocation, LocationRequest is " + holder.request.getLocationRequest().toString());
        NativeNetworkProvider provider = (NativeNetworkProvider) this.payload;
        RequestLocationUpdatesRequest updatesRequest = holder.request;
        LocationResultCallback locationCallback = holder.callback;
        synchronized (provider) {
            LocationRequest request = null;
            // Both a request and a callback are needed; if either is missing, the illegal-argument
            // error is logged and nothing is requested.
            if (updatesRequest != null && locationCallback != null) {
                request = updatesRequest.getLocationRequest();
            }
            if (request == null) {
                LocationLog.error("NativeNetworkProvider", "requestLocationFromNative, illegal argument");
            } else {
                String str = "";
                int priority = request.getPriority();
                // Only these four priority values map to the "network" provider; any other
                // priority leaves str empty, and no request is made.
                if (priority == 100 || priority == 102 || priority == 104 || priority == 300) {
                    str = "network";
                }
                if (!TextUtils.isEmpty(str)) {
                    long min = Math.min(request.getInterval(), Long.MAX_VALUE);
                    float min2 = Math.min(request.getSmallestDisplacement(), Float.MAX_VALUE);
                    // The listed reflection failures fall back to requestByFallback with the same
                    // provider, interval and displacement. SecurityException and any other
                    // exception are only logged.
                    try {
                        provider.requestByNative(locationCallback, request, str, min, min2);
                    } catch (ClassNotFoundException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative ClassNotFoundException");
                        provider.requestByFallback(str, min, min2, locationCallback);
                    } catch (IllegalAccessException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative IllegalAccessException");
                        provider.requestByFallback(str, min, min2, locationCallback);
                    } catch (InstantiationException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative InstantiationException");
                        provider.requestByFallback(str, min, min2, locationCallback);
                    } catch (NoSuchMethodException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative NoSuchMethodException");
                        provider.requestByFallback(str, min, min2, locationCallback);
                    } catch (InvocationTargetException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative InvocationTargetException");
                        provider.requestByFallback(str, min, min2, locationCallback);
                    } catch (SecurityException e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative SecurityException");
                    } catch (Exception e) {
                        LocationLog.error("NativeNetworkProvider", "requestLocationByNative other exception");
                    }
                }
            }
        }
        // Runs whether or not the request was sent, as long as holder.request was non-null.
        RequestRecorder.getInstance().record(holder.request);
    }

    @Override
    public String decrypt(String str, String aad) {
        // Returns "" for a null key holder, an empty input or any decryption failure, so callers
        // cannot tell these cases apart by the result; aad is not used.
        if ((RootKeyHolder) payload != null) {
            if (str.isEmpty()) {
                return "";
            }
            try {
                return AesCbcUtil.decrypt(str, ((RootKeyHolder) payload).getRootKey());
            } catch (Exception unused) {
                LocationLog.error("ACECipher", "AesCbc decrypt failed");
                return "";
            }

        } else {
            LocationLog.error("ACECipher", "rootKey is null");
            return "";
        }

    }

    @Override
    public String encrypt(String input, String aad) {
        // Mirrors decrypt: a null key holder, an empty input or a failure all give "", and aad is
        // not used.
        if ((RootKeyHolder) payload != null) {
            if (input.isEmpty()) {
                return "";
            }
            try {
                return AesCbcUtil.encrypt(input, ((RootKeyHolder) payload).getRootKey());
            } catch (Exception unused) {
                LocationLog.error("ACECipher", "AesCbc encrypt failed");
                return "";
            }
        } else {
            LocationLog.error("ACECipher", "rootKey is null");
            return "";
        }

    }

    @Override
    public String toString() {
        switch (kind) {
            // Rebuilds the query string in sorted key order, joined by '&'. The map {a=1, b=2}
            // gives "a=1&b=2", and an empty map gives "".
            case 24: {
                StringBuilder token = new StringBuilder(128);
                for (Iterator<String> iterator = ((SortedMap) payload).keySet().iterator(); iterator.hasNext(); ) {
                    if (token.length() > 0) {
                        token.append("&");
                    }
                    String key = iterator.next();
                    String param = (String) ((SortedMap) payload).get(key);
                    token.append(key);
                    token.append("=");
                    token.append(param);
                }
                return token.toString();
            }
            default:
                // Every other kind uses Object.toString.
                return super.toString();
        }
    }

    public Set<LibraryVersion> unmodifiableView() {
        // Locks the set only while creating the wrapper. The returned read-only view is backed by
        // the set, so later changes to the set show through it.
        synchronized ((Set) payload) {
            return Collections.unmodifiableSet((Set) payload);
        }
    }

    @Override
    public Object load() {
        ContentValuesSource source = (ContentValuesSource) payload;
        // A null cursor or zero rows gives an immutable empty map. The finally block closes the
        // cursor, including on the zero-row return.
        Cursor query = source.resolver.query(source.uri, ContentValuesSource.PROJECTION, null, null, null);
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            Map map;
            // Up to 256 rows go into a SmallMap sized to the row count. Larger results use a
            // HashMap with capacity count and load factor 1.0, so all rows fit without a resize.
            if (count <= 256) {
                map = new SmallMap<>(count);
            } else {
                map = new HashMap<>(count, 1.0f);
            }
            // Column 0 is the key and column 1 the value; a repeated key keeps the value from the
            // later row.
            while (query.moveToNext()) {
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            query.close();
        }
    }

    public static TaggedHolder fromBytes(byte[] data, ParseContext context) {
        // Wraps the whole array, from offset 0 to its length, as a kind-20 holder; null data
        // throws NullPointerException with the given message.
        Objects.requireNonNull(data, "data must be non-null");
        return new TaggedHolder(new ByteSlice(data, 0, data.length));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrowUnchecked(th), so the
        // compiler sees that the branch ends there.
        throw (T) thrown;
    }

}
