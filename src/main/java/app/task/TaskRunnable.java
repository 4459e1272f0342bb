/*
 * Runs one of many unrelated small jobs, chosen by the kind code that each constructor fixes. Each
 * constructor also stores two untyped references, and run switches on kind and casts target and
 * payload back to the types that constructor took. The jobs cover notification cancelling and
 * forwarding, push intents, session delivery, messenger IPC connect and timeout, sign-in
 * completion, measurement start-up with consent and app-id bookkeeping, screen and property
 * updates, and the continuation and listener steps of a task library. The constructor's parameter
 * types are the only record of what the two fields hold, so a kind paired with the wrong objects
 * fails with ClassCastException in run. No constructor sets kind 8, and kind 26 is handled by the
 * default branch.
 */
package app.task;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import analytics.Session;
import analytics.SessionConfig;
import analytics.SessionListener;
import analytics.SessionPayload;
import analytics.SessionRecord;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.gtm.zzbe;
import com.google.android.gms.internal.gtm.zzbi;
import com.google.android.gms.internal.measurement.zzcl;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.o_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.signin.internal.zak;

import featureflags.FlagChecker;

import flags.Flags;

import lang.Intrinsics;

import markers.SuccessMarker;
import markers.SuccessTaskMarker;
import markers.VariantMarker;

import measurement.ClientHelper;
import measurement.ClientHolder;
import measurement.ConfigCarrier;
import measurement.ConfigHolder;
import measurement.ConfigLoader;
import measurement.ConsentSettings;
import measurement.ExecutorHost;
import measurement.ItemBindingBase;
import measurement.LogSink;
import measurement.MeasurementSettings;
import measurement.ReceiverHost;
import measurement.Reporter;
import measurement.RunnerConfig;
import measurement.ScanTask;
import measurement.ScreenInfo;
import measurement.ScreenTracker;
import measurement.ServiceConnectionHolder;
import measurement.StartupComponent;
import measurement.StorageFlags;
import measurement.TaskHost;
import measurement.UploadScheduler;
import measurement.UploadTracker;
import measurement.Uploader;

import messaging.ConnectionTask;
import messaging.MessengerClient;
import messaging.MessengerRequest;
import messaging.MessengerStub;
import messaging.RequestException;

import network.NetworkInfoChecker;

import notifications.NotificationInformation;
import notifications.NotificationInformationListener;

import push.NotificationInformationListenerProvider;
import push.PushInternal;
import push.SilentNotificationInformationListenerProvider;

import signin.SignInCallbacks;
import signin.SignInCoordinator;
import signin.SignInState;

import tasks.Continuation;
import tasks.ContinuationRunner;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;
import tasks.TaskHolder;
import tasks.TaskSource;

import validation.Checks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several small jobs; {@link #kind} selects the job,
 * {@link #target} and {@link #payload} hold the objects it works on.
 */
public class TaskRunnable implements Runnable {
    /**
     * Fixed by each constructor and never changed. The values used are 0 to 7 and 9 to 26, and run
     * reaches 26 only through its default branch.
     */
    public final int kind;
    /**
     * First object of the job, typed by kind. For example it is the Context for kind 0, the Task
     * for kinds 20 to 25, and the TaskSource to complete for kind 26.
     */
    public final Object target;
    /**
     * Second object of the job, typed by kind. For kind 0 it is the Intent whose payload bundle
     * holds the notification id, and for kind 26 it is the Callable whose result completes target.
     */
    public final Object payload;

    /**
     * Sign-in completion job (kind 9). payload holds the coordinator and target holds the
     * response. run reads the coordinator's callbacks, scopes and client together with the
     * response's connection results.
     */
    public TaskRunnable(SignInCoordinator coordinator, zak response) {
        this.kind = 9;
        this.payload = coordinator;
        this.target = response;
    }

    /**
     * Body of kind 24. It reads delegate while holding the lock of the holder's source object.
     * Only when delegate is non-null does it call getResult on the task and pass the result on, so
     * the listener runs while that lock is still held.
     */
    private final void deliverSuccess() {
        synchronized (((TaskHolder) payload).source) {
            Object listener = ((TaskHolder) payload).delegate;
            if (listener != null) {
                ((OnSuccessListener) listener).onSuccess(((Task) target).getResult());
            }
        }
    }

    /**
     * Every branch ends in a return or a throw, so cases never fall through. Only kinds 7, 20, 21,
     * 25 and the default catch exceptions.
     */
    @Override
    public void run() {
        // Kinds 10 and 13 use i as a flag. It starts at 1 and is cleared to 0 when the follow-up
        // call must be skipped.
        int i = 1;
        switch (kind) {
            case 0:
                {
                    // The "notification" system service is cast to NotificationManager so the id
                    // read below can be cancelled.
                    NotificationManager nm = (NotificationManager) ((Context) target).getSystemService("notification");
                    Bundle bundle = ((Intent) payload).getBundleExtra("payload");
                    if (bundle != null) {
                        // Integer.MIN_VALUE is the default for a missing key, so an intent with no
                        // notification_id cancels nothing. For example, an id of 42 cancels
                        // notification 42, while a missing id or one equal to MIN_VALUE is
                        // ignored.
                        int notificationId = bundle.getInt("notification_id", Integer.MIN_VALUE);
                        if (notificationId != Integer.MIN_VALUE) {
                            nm.cancel(notificationId);
                        }
                    }
                    return;
                }

            case 1:
                {
                    // When the provider has no listener set, the information is dropped without
                    // any error.
                    NotificationInformationListener listener = ((NotificationInformationListenerProvider) target).listener;
                    if (listener != null) {
                        listener.handle(((NotificationInformation) payload));
                    }
                    return;
                }

            case 2:
                {
                    // Same as kind 1, but the information goes through the silent-notification
                    // provider's listener.
                    NotificationInformationListener silentNotifier = ((SilentNotificationInformationListenerProvider) target).listener;
                    if (silentNotifier != null) {
                        silentNotifier.handle(((NotificationInformation) payload));
                    }
                    return;
                }

            case 3:
                {
                    PushInternal pushInternal = (PushInternal) target;
                    Intent intent = (Intent) payload;
                    // The intent goes to handleMessageIntent with null as the second argument.
                    pushInternal.handleMessageIntent(intent, null);
                    return;
                }

            case 4:
                {
                    // Fills empty hit fields from the session config, notifies each payload
                    // listener, and then delivers the session once per distinct record URI.
                    Session session1 = (Session) target;
                    SessionConfig sessionConfig = session1.config;
                    Objects.requireNonNull(sessionConfig);
                    zzbe hitFields = session1.get(zzbe.class);
                    // Only an empty value is replaced, so a value that is already set on the hit
                    // fields is kept.
                    if (TextUtils.isEmpty(hitFields.zze())) {
                        hitFields.zzj(sessionConfig.services.zzi().zzb());
                    }
                    // Identifier fields are filled only when fillIdentifiers is true and the value
                    // read by zzd is empty. Both calls below take their values from the same
                    // object returned by services.zze().
                    if (sessionConfig.fillIdentifiers && TextUtils.isEmpty(hitFields.zzd())) {
                        zzbi adInfo = sessionConfig.services.zze();
                        hitFields.zzi(adInfo.zza());
                        hitFields.zzh(adInfo.zzb());
                    }
                    for (SessionListener sessionListener : ((SessionPayload) payload).listeners) {
                        sessionListener.onDeliver();
                    }
                    // session2 is the same target object as session1. The worker-thread check and
                    // the submitted check run only after the listeners have been notified.
                    Session session2 = (Session) target;
                    com.google.android.gms.common.internal.f_2.h("deliver should be called from worker thread");
                    com.google.android.gms.common.internal.f_2.b(session2.submitted, "Measurement must be submitted");
                    List<SessionRecord> list = session2.records;
                    if (!list.isEmpty()) {
                        // For records whose URIs are [a, b, a], the records for the first a and
                        // for b are delivered, and the second a is skipped because its URI is
                        // already in the set.
                        HashSet hashSet = new HashSet();
                        for (SessionRecord sessionRecord : list) {
                            Uri uri = sessionRecord.getUri();
                            // Each destination is delivered to only once.
                            if (!hashSet.contains(uri)) {
                                hashSet.add(uri);
                                sessionRecord.deliver(session2);
                            }
                        }
                    }
                    return;
                }

            case 5:
                {
                    // Completes a service binding. A null binder, or a RemoteException thrown
                    // while wrapping it, fails the client with code 0. Otherwise the messenger is
                    // stored, state becomes 2, and a ConnectionTask with argument 1 is handed to
                    // the owner's executor.
                    MessengerClient messengerClient = (MessengerClient) target;
                    IBinder iBinder = (IBinder) payload;
                    // The whole transition runs under the client's lock. Other blocks that
                    // synchronize on the client therefore never see the messenger set without
                    // state 2.
                    synchronized (messengerClient) {
                        if (iBinder == null) {
                            messengerClient.fail(0, "Null service connection");
                        } else {
                            try {
                                messengerClient.messenger = new MessengerStub(iBinder);
                                messengerClient.state = 2;
                                ((ScheduledExecutorService) messengerClient.owner.executor)
                                        .execute(new ConnectionTask(messengerClient, 1));
                            } catch (RemoteException e) {
                                messengerClient.fail(0, e.getMessage());
                            }
                        }
                    }
                    return;
                }

            case 6:
                {
                    // Timeout job for one request. If the request id is still pending, the request
                    // is removed, failed with a timeout RequestException, and releaseIfIdle is
                    // called. If the id is no longer in pendingRequests, nothing happens.
                    MessengerClient messengerClient2 = (MessengerClient) target;
                    MessengerRequest messengerRequest = (MessengerRequest) payload;
                    int requestId = messengerRequest.requestId;
                    synchronized (messengerClient2) {
                        MessengerRequest messengerRequest2 = messengerClient2.pendingRequests.get(requestId);
                        if (messengerRequest2 != null) {
                            // 31 is only the initial capacity, and StringBuilder grows if the text
                            // is longer.
                            StringBuilder sb = new StringBuilder(31);
                            sb.append("Timing out request: ");
                            sb.append(requestId);
                            Log.w("MessengerIpcClient", sb.toString());
                            // The entry is removed before fail is called, so pendingRequests no
                            // longer holds this id while the request's failure runs.
                            messengerClient2.pendingRequests.remove(requestId);
                            messengerRequest2.fail(new RequestException("Timed out waiting for response", null));
                            messengerClient2.releaseIfIdle();
                        }
                    }
                    return;
                }

            case 7:
                {
                    // A non-null holder.b is passed to notifier.a. When holder.b is null,
                    // notifier.b is called instead. When notifier.a throws a RuntimeException,
                    // notifier.b runs first and the exception is then rethrown to the caller of
                    // run.
                    com.google.android.gms.common.api.internal.e_2 holder = (com.google.android.gms.common.api.internal.e_2) target;
                    com.google.android.gms.common.api.internal.e_2.b_2 notifier = (com.google.android.gms.common.api.internal.e_2.b_2) payload;
                    Object value = holder.b;
                    if (value == null) {
                        notifier.b();
                        return;
                    } else {
                        try {
                            notifier.a(value);
                            return;
                        } catch (RuntimeException e2) {
                            notifier.b();
                            throw e2;
                        }
                    }
                }

            case 9:
                {
                    // Completes sign-in from the response. When the outer result's i() is false,
                    // that result goes to the callbacks' fail. When the outer passes but the inner
                    // result from status does not, the inner result is logged with wtf and goes to
                    // fail. On every path, client.n() is called before returning.
                    SignInCoordinator coordinator = (SignInCoordinator) payload;
                    zak response = (zak) target;
                    com.google.android.gms.common.api.a_2.a_3 clientBuilder = SignInCoordinator.clientBuilder;
                    ConnectionResult connectionResult = response.b;
                    if (connectionResult.i()) {
                        zav status = response.c_4;
                        Objects.requireNonNull(status, "null reference");
                        ConnectionResult connectionResult2 = status.c_4;
                        if (!connectionResult2.i()) {
                            String valueOf = String.valueOf(connectionResult2);
                            Exception exception = new Exception();
                            Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf),
                                    exception);
                            ((SignInState) coordinator.callbacks).fail(connectionResult2);
                            ((com.google.android.gms.common.internal.b_2) coordinator.client).n();
                            return;
                        }
                        SignInCallbacks callbacks = coordinator.callbacks;
                        com.google.android.gms.common.internal.d_2 accountAccessor = status.g();
                        Set scopes = coordinator.scopes;
                        SignInState state = (SignInState) callbacks;
                        Objects.requireNonNull(state);
                        // A null accessor or null scopes is reported as a new ConnectionResult
                        // with code 4. Control then falls through to the shared client.n() call
                        // below.
                        if (accountAccessor == null || scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            state.fail(new ConnectionResult(4));
                        } else {
                            // accountAccessor and scopes are stored whether or not the state is
                            // connected. resolve is called only when connected is true.
                            state.accountAccessor = accountAccessor;
                            state.scopes = scopes;
                            if (state.connected) {
                                state.service.resolve(accountAccessor, scopes);
                            }
                        }
                    } else {
                        ((SignInState) coordinator.callbacks).fail(connectionResult);
                    }
                    ((com.google.android.gms.common.internal.b_2) coordinator.client).n();
                    return;
                }

            case 10:
                {
                    ((ClientHolder) target).checkReady();
                    // Re-post itself instead of running here.
                    if (Flags.isEnabled()) {
                        ((ClientHolder) target).a().s(this);
                        return;
                    }
                    // Only a pendingSince of 0 clears i. For example, 0 leaves trigger uncalled,
                    // while any other value such as 5 is reset to 0 and trigger runs once. The
                    // field is reset in both cases.
                    long since = ((UploadTracker) payload).pendingSince;
                    if (since == 0) {
                        i = 0;
                    }
                    ((UploadTracker) payload).pendingSince = 0L;
                    if (i != 0) {
                        ((UploadTracker) payload).trigger();
                        return;
                    }
                    return;
                }

            case 11:
                {
                    // Runs in two phases on the same payload object. The first builds the start-up
                    // components, registers them on core and sets x to true. The second, under the
                    // name runtime, sets consent, first-open time, app-id bookkeeping, collection
                    // and the service bundle.
                    com.google.android.gms.measurement.internal.l_2 core = (com.google.android.gms.measurement.internal.l_2) payload;
                    ConfigHolder holder = (ConfigHolder) target;
                    core.a().i();
                    Objects.requireNonNull(core.g.owner);
                    // Each component is constructed with core, has m() or k() called on it, and is
                    // then stored on core. The identity object is stored as core.w, and the check
                    // below reads it back from there.
                    StartupComponent startupComponent = new StartupComponent(core);
                    startupComponent.m();
                    core.v = startupComponent;
                    com.google.android.gms.measurement.internal.f_2 identity = new com.google.android.gms.measurement.internal.f_2(core,
                            holder.startParameter);
                    identity.k();
                    core.w = identity;
                    com.google.android.gms.measurement.internal.h_2 storage = new com.google.android.gms.measurement.internal.h_2(core);
                    storage.k();
                    core.t = storage;
                    o_2 service = new o_2(core);
                    service.k();
                    core.u = service;
                    core.l.n();
                    core.h.n();
                    com.google.android.gms.measurement.internal.f_2 identity2 = core.w;
                    // core.w's b flag is tested before m() is called and set to true afterwards,
                    // with F incremented in between. If b is already set when this job runs,
                    // IllegalStateException is thrown and the rest of start-up is skipped.
                    if (identity2.b) {
                        throw new IllegalStateException("Can't initialize twice");
                    }
                    identity2.m();
                    identity2.a.F.incrementAndGet();
                    identity2.b = true;
                    LogSink infoLog = core.b().l;
                    core.g.getVersion();
                    infoLog.log("App measurement initialized, version", 64000L);
                    core.b().l.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                    String appId = identity.n();
                    // The debug hints are logged only when core.b is empty. Which of the two hints
                    // is logged depends on core.A().T(appId).
                    if (TextUtils.isEmpty(core.b)) {
                        if (core.A().T(appId)) {
                            core.b().l.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                        } else {
                            core.b().l.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                    .concat(String.valueOf(appId)));
                        }
                    }
                    core.b().m.log("Debug-level message logging enabled");
                    // A mismatch between E and the value of F is only logged. Start-up continues
                    // and x is set to true either way.
                    if (core.E != core.F.get()) {
                        core.b().f.log("Not all components initialized", core.E, core.F.get());
                    }
                    core.x = true;

                    // runtime is the same payload object as core above, and initParams comes from
                    // the same holder.
                    com.google.android.gms.measurement.internal.l_2 runtime = (com.google.android.gms.measurement.internal.l_2) payload;
                    zzcl initParams = ((ConfigHolder) target).initParams;
                    runtime.a().i();
                    ConsentSettings consent = runtime.t().q();
                    com.google.android.gms.measurement.internal.j_2 settingsStore = runtime.t();
                    com.google.android.gms.measurement.internal.l_2 settingsOwner = settingsStore.a;
                    settingsStore.i();
                    SharedPreferences preferences = settingsStore.p();
                    // consentSource starts at 100, which is also the value assumed for
                    // consent_source when no value is stored.
                    int consentSource = 100;
                    int storedSource = preferences.getInt("consent_source", 100);
                    MeasurementSettings settings = runtime.g;
                    com.google.android.gms.measurement.internal.l_2 adSettingsOwner = settings.owner;
                    // Either setting may be null. When both are null, the explicit-consent path
                    // below is not taken.
                    Boolean adStorage = settings.getBoolean("google_analytics_default_allow_ad_storage");
                    MeasurementSettings settings2 = runtime.g;
                    com.google.android.gms.measurement.internal.l_2 analyticsSettingsOwner = settings2.owner;
                    Boolean analyticsStorage = settings2.getBoolean("google_analytics_default_allow_analytics_storage");
                    ConsentSettings newConsent;
                    // Explicit consent wins: when at least one setting is non-null and t().v(-10)
                    // is true, a new ConsentSettings is built with source -10. Otherwise, if
                    // q().o() is non-empty and the stored source is one of the listed values,
                    // DEFAULT is set at -10 and nothing more is chosen. Otherwise, with q().o()
                    // empty, initParams.g present and t().v(30) true, the parsed value is used at
                    // source 30, unless it equals DEFAULT.
                    if (adStorage == null && analyticsStorage == null || !runtime.t().v(-10)) {
                        if (!TextUtils.isEmpty(runtime.q().o())
                                && (storedSource == 0 || storedSource == 30 || storedSource == 10 || storedSource == 30
                                        || storedSource == 30 || storedSource == 40)) {
                            runtime.v().setConsent(ConsentSettings.DEFAULT, -10, runtime.G);
                            newConsent = null;
                        } else if (TextUtils.isEmpty(runtime.q().o()) && initParams != null && initParams.g != null
                                && runtime.t().v(30)) {
                            newConsent = ConsentSettings.parse(initParams.g);
                            if (!newConsent.equals(ConsentSettings.DEFAULT)) {
                                consentSource = 30;
                            } else {
                                newConsent = null;
                            }
                        } else {
                            newConsent = null;
                        }
                    } else {
                        newConsent = new ConsentSettings(adStorage, analyticsStorage);
                        consentSource = -10;
                    }
                    // A newly chosen consent is saved together with its source and is also the
                    // value passed to applyConsent. Without one, the consent read at the start
                    // from t().q() is applied.
                    if (newConsent != null) {
                        runtime.v().setConsent(newConsent, consentSource, runtime.G);
                        consent = newConsent;
                    }
                    runtime.v().applyConsent(consent);
                    // The first-open value is written with G only while the stored value is 0, so
                    // later runs keep the first value written.
                    if (runtime.t().e.a() == 0L) {
                        runtime.b().n.log("Persisting first open", runtime.G);
                        runtime.t().e.b(runtime.G);
                    }
                    StorageFlags storageFlags = runtime.v().storageFlags;
                    if (storageFlags.isActive() && storageFlags.isDue()) {
                        storageFlags.owner.t().t.b(null);
                    }
                    // When runtime.i() is false, start-up only logs diagnostics, and only if
                    // runtime.g() is true. These are the missing-permission messages, the
                    // component messages and the upload message. The else branch does the full
                    // start.
                    if (!runtime.i()) {
                        if (runtime.g()) {
                            if (!runtime.A().S("android.permission.INTERNET")) {
                                runtime.b().f.log("App is missing INTERNET permission");
                            }
                            if (!runtime.A().S("android.permission.ACCESS_NETWORK_STATE")) {
                                runtime.b().f.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            // Receiver and service registration are checked only when the network
                            // checker reports not restricted and the settings do not skip the
                            // component check.
                            if (!NetworkInfoChecker.from(runtime.a).isRestricted() && !runtime.g.skipComponentCheck()) {
                                if (!com.google.android.gms.measurement.internal.r_2.Y(runtime.a)) {
                                    runtime.b().f.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!com.google.android.gms.measurement.internal.r_2.Z(runtime.a)) {
                                    runtime.b().f.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            runtime.b().f.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // Stores the current app ids and resets the stored state when they changed.
                        appIdCheck: {
                            // With both q().o() and identity.m empty, the labeled block is left,
                            // so nothing is compared, reset or stored.
                            if (TextUtils.isEmpty(runtime.q().o())) {
                                com.google.android.gms.measurement.internal.f_2 identity3 = runtime.q();
                                identity3.j();
                                if (TextUtils.isEmpty(identity3.m)) {
                                    break appIdCheck;
                                }
                            }
                            com.google.android.gms.measurement.internal.r_2 utils = runtime.A();
                            String gmpAppId = runtime.q().o();
                            com.google.android.gms.measurement.internal.j_2 store = runtime.t();
                            store.i();
                            String storedGmpAppId = store.p().getString("gmp_app_id", null);
                            com.google.android.gms.measurement.internal.f_2 identity4 = runtime.q();
                            identity4.j();
                            String admobAppId = identity4.m;
                            com.google.android.gms.measurement.internal.j_2 store2 = runtime.t();
                            store2.i();
                            // a0 receives the current and stored gmp_app_id and admob_app_id
                            // values. When it returns true, all preferences are cleared, but the
                            // value read from r() before clearing is written back. The components
                            // below are then reset, first open is set to G again and f is cleared.
                            if (utils.a0(gmpAppId, storedGmpAppId, admobAppId, store2.p().getString("admob_app_id", null))) {
                                runtime.b().l.log("Rechecking which service to use due to a GMP App Id change");
                                com.google.android.gms.measurement.internal.j_2 store3 = runtime.t();
                                store3.i();
                                Boolean collectionFlag = store3.r();
                                SharedPreferences.Editor edit = store3.p().edit();
                                edit.clear();
                                edit.apply();
                                if (collectionFlag != null) {
                                    store3.s(collectionFlag);
                                }
                                runtime.r().n();
                                runtime.u.z();
                                runtime.u.y();
                                runtime.t().e.b(runtime.G);
                                runtime.t().f.b(null);
                            }
                            // The current ids are stored after any reset, so the next start
                            // compares against these values.
                            com.google.android.gms.measurement.internal.j_2 store4 = runtime.t();
                            String newGmpAppId = runtime.q().o();
                            store4.i();
                            SharedPreferences.Editor edit2 = store4.p().edit();
                            edit2.putString("gmp_app_id", newGmpAppId);
                            edit2.apply();
                            com.google.android.gms.measurement.internal.j_2 store5 = runtime.t();
                            com.google.android.gms.measurement.internal.f_2 identity5 = runtime.q();
                            identity5.j();
                            String newAdmobAppId = identity5.m;
                            store5.i();
                            SharedPreferences.Editor edit3 = store5.p().edit();
                            edit3.putString("admob_app_id", newAdmobAppId);
                            edit3.apply();
                        }
                        // f is cleared whenever the stored consent does not grant
                        // ANALYTICS_STORAGE.
                        if (!runtime.t().q().isGranted(com.google.android.gms.measurement.internal.a_2.ANALYTICS_STORAGE)) {
                            runtime.t().f.b(null);
                        }
                        ScreenTracker tracker = runtime.v();
                        String cachedId = runtime.t().f.a();
                        tracker.cachedId.set(cachedId);
                        FlagChecker.refresh();
                        // When the REMOTE_CONFIG_CHECK setting is enabled and the
                        // FirebaseRemoteConfig class cannot be loaded, a non-empty s value is
                        // logged and cleared. When the class loads, s is left as is.
                        if (runtime.g.isEnabled(null, ItemBindingBase.REMOTE_CONFIG_CHECK)) {
                            n_2 component = runtime.A();
                            try {
                                component.a.a.getClassLoader()
                                        .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            } catch (ClassNotFoundException unused) {
                                if (!TextUtils.isEmpty(runtime.t().s.a())) {
                                    runtime.b().i.log("Remote config removed with active feature rollouts");
                                    runtime.t().s.b(null);
                                }
                            }
                        }
                        // With both ids empty, m is set to true and the deferral, collection and
                        // service-bundle steps are skipped. The normal path ends with the same
                        // m.a(true) call.
                        if (TextUtils.isEmpty(runtime.q().o())) {
                            com.google.android.gms.measurement.internal.f_2 identity6 = runtime.q();
                            identity6.j();
                            if (TextUtils.isEmpty(identity6.m)) {
                                runtime.t().m.a(true);
                                return;
                            }
                        }
                        boolean collectionEnabled = runtime.g();
                        SharedPreferences deferralPreferences = runtime.t().c;
                        // The deferral flag is written only when neither the preferences nor the
                        // settings already hold one, and a null preferences object counts as
                        // holding none. The value written is the inverse of g(), so enabled
                        // collection stores false.
                        if ((deferralPreferences == null ? true : !deferralPreferences.contains("deferred_analytics_collection"))
                                && !runtime.g.hasDeferralSetting()) {
                            runtime.t().t(!collectionEnabled);
                        }
                        if (collectionEnabled) {
                            runtime.v().startCollection();
                        }
                        runtime.z().d.a();
                        runtime.y().A(new AtomicReference<>());
                        o_2 remoteService = runtime.y();
                        Bundle defaults = runtime.t().v.a();
                        remoteService.i();
                        remoteService.j();
                        zzq appInfo = remoteService.r(false);
                        // The bundle job is built from r(false) and the stored defaults bundle,
                        // and is handed to u after i() and j() have run on the service.
                        remoteService.u(new ServiceBundleTask(remoteService, appInfo, defaults));
                    }
                    runtime.t().m.a(true);
                    return;
                }

            case 12:
                {
                    // Applies a property change for its app. When property.c_4.g() is null the
                    // property is removed, otherwise it is stored. Either happens only when
                    // findAppInfo returns info for property.a, and with no info nothing happens.
                    ReceiverHost receiverHost = (ReceiverHost) payload;
                    TaskHost host = receiverHost.host;
                    zzac property = (zzac) target;
                    // ensureInitialized runs before findAppInfo on both paths.
                    host.ensureInitialized();
                    if (property.c_4.g() == null) {
                        TaskHost clearHost = receiverHost.host;
                        Objects.requireNonNull(clearHost);
                        String appId = property.a;
                        Objects.requireNonNull(appId, "null reference");
                        zzq appInfo = clearHost.findAppInfo(appId);
                        if (appInfo != null) {
                            clearHost.removeProperty(property, appInfo);
                            return;
                        }
                        return;
                    }
                    TaskHost storeHost = ((ReceiverHost) payload).host;
                    Objects.requireNonNull(storeHost);
                    String appId2 = property.a;
                    Objects.requireNonNull(appId2, "null reference");
                    zzq appInfo2 = storeHost.findAppInfo(appId2);
                    if (appInfo2 != null) {
                        storeHost.storeProperty(property, appInfo2);
                        return;
                    }
                    return;
                }

            case 13:
                {
                    // Replaces identity.p with value, and calls p() only when the old value was
                    // non-null and different. For example, null to "a" and "a" to "a" make no
                    // call, while "a" to "b" calls p() once.
                    ScreenTracker tracker = (ScreenTracker) target;
                    String value = (String) payload;
                    com.google.android.gms.measurement.internal.f_2 identity = tracker.a.q();
                    String previous = identity.p;
                    if (previous == null || previous.equals(value)) {
                        i = 0;
                    }
                    identity.p = value;
                    if (i != 0) {
                        tracker.a.q().p();
                        return;
                    }
                    return;
                }

            case 14:
                ((ScreenTracker) payload).setEnabled((Boolean) target, true);
                return;

            case 15:
                {
                    // Sends the current screen through remote interface d. When d is null, the
                    // failure is logged and nothing is sent. A null ScreenInfo sends id 0 with
                    // null names. t() follows only a successful send, and a RemoteException is
                    // logged without a retry.
                    o_2 service = (o_2) payload;
                    com.google.android.gms.measurement.internal.e_2 remote = service.d;
                    if (remote == null) {
                        service.a.b().f.log("Failed to send current screen to service");
                        return;
                    }
                    try {
                        ScreenInfo screenInfo = (ScreenInfo) target;
                        if (screenInfo == null) {
                            remote.O(0, null, null, ((o_2) payload).a.a.getPackageName());
                        } else {
                            remote.O(screenInfo.id, screenInfo.name, screenInfo.className,
                                    ((o_2) payload).a.a.getPackageName());
                        }
                        ((o_2) payload).t();
                        return;
                    } catch (RemoteException e3) {
                        ((o_2) payload).a.b().f.log("Failed to send current screen to the service", e3);
                        return;
                    }
                }

            case 16:
                // Passes the service from the holder and the component name to the static x.
                o_2.x(((ServiceConnectionHolder) payload).service, (ComponentName) target);
                return;

            case 17:
                {
                    // Queues the runnable on the host's pending list and then calls
                    // runPendingTasks. The list is created on first use, and earlier entries stay
                    // ahead of the new one.
                    TaskHost host = (TaskHost) target;
                    host.ensureInitialized();
                    Runnable runnable = (Runnable) payload;
                    host.a().i();
                    if (host.pendingTasks == null) {
                        host.pendingTasks = new ArrayList<>();
                    }
                    host.pendingTasks.add(runnable);
                    ((TaskHost) target).runPendingTasks();
                    return;
                }

            case 18:
                ((AppMeasurementDynamiteService) payload).a.v().addListener((androidx.appcompat.widget.k_2) target);
                return;

            case 19:
                {
                    // Builds the host's upload components in a fixed order and stores each on
                    // host, calling k() on those that have it. host.config is copied into the
                    // settings. A difference between createdCount and expectedCount is only
                    // logged, and initialized is still set to true.
                    TaskHost host = (TaskHost) payload;
                    ConfigCarrier carrier = (ConfigCarrier) target;
                    host.a().i();
                    host.uploadScheduler = new UploadScheduler(host);
                    Uploader uploader = new Uploader(host);
                    uploader.k();
                    host.uploader = uploader;
                    MeasurementSettings settings = host.getSettings();
                    RunnerConfig config = host.config;
                    // config must already be set when this job runs; a null config throws
                    // NullPointerException before any later component is built.
                    Objects.requireNonNull(config, "null reference");
                    settings.config = config;
                    ConfigLoader configLoader = new ConfigLoader(host);
                    configLoader.k();
                    host.configLoader = configLoader;
                    Reporter reporter = new Reporter(host);
                    reporter.k();
                    host.reporter = reporter;
                    ClientHelper clientHelper = new ClientHelper(host);
                    clientHelper.k();
                    host.clientHelper = clientHelper;
                    ExecutorHost executorHost = new ExecutorHost(host);
                    executorHost.k();
                    host.executorHost = executorHost;
                    host.scanTask = new ScanTask(host);
                    if (host.createdCount != host.expectedCount) {
                        host.b().f.log("Not all upload components initialized", Integer.valueOf(host.createdCount),
                                Integer.valueOf(host.expectedCount));
                    }
                    host.initialized = true;
                    TaskHost runner = (TaskHost) payload;
                    runner.a().i();
                    Uploader store = runner.uploader;
                    TaskHost.checkReady(store);
                    store.open();
                    // A stored 0 means no first-open time yet. The current clock time is saved
                    // only then, so later runs keep the first value.
                    if (runner.configLoader.firstOpenTime.a() == 0) {
                        runner.configLoader.firstOpenTime.b(runner.c().currentTimeMillis());
                    }
                    // finishInit is called only after the uploader has been opened.
                    runner.finishInit();
                    return;
                }

            case 20:
                {
                    // A canceled input task cancels the output source without calling the
                    // continuation. Otherwise the continuation's return value or exception
                    // completes taskSource.
                    if (((Task) target).isCanceled()) {
                        ((ContinuationRunner) payload).taskSource.cancel();
                        return;
                    }
                    Object result;
                    try {
                        result = ((ContinuationRunner) payload).continuation.then((Task) target);
                    } catch (TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            ((ContinuationRunner) payload).taskSource.setException((Exception) e.getCause());
                            return;
                        }
                        ((ContinuationRunner) payload).taskSource.setException(e);
                        return;
                    } catch (Exception e4) {
                        ((ContinuationRunner) payload).taskSource.setException(e4);
                        return;
                    }
                    ((ContinuationRunner) payload).taskSource.setResult(result);
                    return;
                }

            case 21:
                {
                    // Like kind 20, but the continuation returns a Task and the input is not
                    // checked for cancellation first. The runner is added as the success, failure
                    // and cancel listener of the returned task on the default executor, so the
                    // runner is told of its outcome.
                    Task next;
                    try {
                        next = (Task) ((ContinuationRunner) payload).continuation.then((Task) target);
                    } catch (TaskExecutionException e5) {
                        if (e5.getCause() instanceof Exception) {
                            ((ContinuationRunner) payload).taskSource.setException((Exception) e5.getCause());
                            return;
                        }
                        ((ContinuationRunner) payload).taskSource.setException(e5);
                        return;
                    } catch (Exception e6) {
                        ((ContinuationRunner) payload).taskSource.setException(e6);
                        return;
                    }
                    // A null task from the continuation fails the output with
                    // NullPointerException, and no listeners are added.
                    if (next == null) {
                        ((ContinuationRunner) payload).taskSource.setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    Executor executor = TaskExecutors.defaultExecutor;
                    next.addOnSuccessListener(executor, (ContinuationRunner) payload);
                    next.addOnFailureListener(executor, (ContinuationRunner) payload);
                    next.addOnCanceledListener(executor, (ContinuationRunner) payload);
                    return;
                }

            case 22:
                // Calls the complete listener with the task under the source lock, but only while
                // delegate is non-null.
                synchronized (((TaskHolder) payload).source) {
                    Object listener = ((TaskHolder) payload).delegate;
                    if (listener != null) {
                        ((OnCompleteListener) listener).onComplete((Task) target);
                    }
                }
                return;

            case 23:
                synchronized (((TaskHolder) payload).source) {
                    Object listener = ((TaskHolder) payload).delegate;
                    if (listener != null) {
                        OnFailureListener failureListener = (OnFailureListener) listener;
                        // The task is expected to carry an exception here. If getException returns
                        // null, NullPointerException is thrown from run while the lock is held.
                        Exception exception = ((Task) target).getException();
                        Objects.requireNonNull(exception, "null reference");
                        failureListener.onFailure(exception);
                    }
                }
                return;

            case 24:
                deliverSuccess();
                return;

            case 25:
                {
                    // source holds the Continuation and delegate holds the output TaskSource, and
                    // the continuation runs on the input's result. An unwrapped cause goes through
                    // holder.onFailure, a cancellation cancels the output, and other exceptions or
                    // a null task fail it. A returned task gets the holder as its success, failure
                    // and cancel listener.
                    Task next;
                    try {
                        next = ((Continuation) ((TaskHolder) payload).source).then(((Task) target).getResult());
                    } catch (TaskExecutionException e7) {
                        if (e7.getCause() instanceof Exception) {
                            ((TaskHolder) payload).onFailure((Exception) e7.getCause());
                            return;
                        }
                        ((TaskSource) ((TaskHolder) payload).delegate).setException(e7);
                        return;
                    } catch (CancellationException e8) {
                        ((TaskSource) ((TaskHolder) payload).delegate).cancel();
                        return;
                    } catch (Exception e9) {
                        ((TaskSource) ((TaskHolder) payload).delegate).setException(e9);
                        return;
                    }
                    if (next == null) {
                        TaskHolder holder = (TaskHolder) payload;
                        ((TaskSource) holder.delegate).setException(new NullPointerException("Continuation returned null"));
                        return;
                    }
                    Executor executor2 = TaskExecutors.defaultExecutor;
                    next.addOnSuccessListener(executor2, (TaskHolder) payload);
                    next.addOnFailureListener(executor2, (TaskHolder) payload);
                    next.addOnCanceledListener(executor2, (TaskHolder) payload);
                    return;
                }

            default:
                // Kind 26: completes target with the callable's result. An Exception fails it
                // directly, and any other Throwable, such as an Error, is wrapped in a
                // RuntimeException so that setException gets an Exception.
                try {
                    ((TaskSource) target).setResult(((Callable) payload).call());
                    return;
                } catch (Exception e10) {
                    ((TaskSource) target).setException(e10);
                    return;
                } catch (Throwable th) {
                    ((TaskSource) target).setException(new RuntimeException(th));
                    return;
                }
        }
    }

    /**
     * Kind 7 job: target holds the holder whose b value is delivered, and payload holds the
     * notifier.
     */
    public TaskRunnable(com.google.android.gms.common.api.internal.e_2 holder,
            com.google.android.gms.common.api.internal.e_2.b_2 notifier) {
        kind = 7;
        target = holder;
        payload = notifier;
    }

    public TaskRunnable(AppMeasurementDynamiteService service, androidx.appcompat.widget.k_2 listener) {
        kind = 18;
        payload = service;
        target = listener;
    }

    /**
     * Kind 11 start-up job. Both phases of run work on this same runtime, and the holder supplies
     * startParameter and initParams.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.l_2 runtime, ConfigHolder holder) {
        kind = 11;
        payload = runtime;
        target = holder;
    }

    public TaskRunnable(o_2 service, ScreenInfo screenInfo) {
        kind = 15;
        payload = service;
        target = screenInfo;
    }

    /**
     * The provider is passed to Intrinsics.checkNotNull before being stored, while information is
     * stored as given.
     */
    public TaskRunnable(NotificationInformationListenerProvider provider, NotificationInformation information) {
        kind = 1;
        Intrinsics.checkNotNull(provider, "notificationInformationListenerProvider");
        target = provider;
        payload = information;
    }

    public TaskRunnable(SilentNotificationInformationListenerProvider provider, NotificationInformation information) {
        kind = 2;
        Intrinsics.checkNotNull(provider, "silentNotificationInformationListenerProvider");
        target = provider;
        payload = information;
    }

    /**
     * Kind 10 job: the tracker goes in payload and the holder in target, the reverse of the
     * argument order.
     */
    public TaskRunnable(UploadTracker tracker, ClientHolder holder) {
        kind = 10;
        payload = tracker;
        target = holder;
    }

    public TaskRunnable(ReceiverHost receiverHost, zzac property) {
        kind = 12;
        payload = receiverHost;
        target = property;
    }

    public TaskRunnable(ScreenTracker tracker, Boolean enabled) {
        kind = 14;
        payload = tracker;
        target = enabled;
    }

    /**
     * Kind 13 shares ScreenTracker with kind 14 and is told apart by its String argument, which is
     * the new value for identity.p.
     */
    public TaskRunnable(ScreenTracker tracker, String value) {
        kind = 13;
        target = tracker;
        payload = value;
    }

    public TaskRunnable(ServiceConnectionHolder holder, ComponentName name) {
        kind = 16;
        payload = holder;
        target = name;
    }

    /**
     * Kind 19 job: the host is in payload, and the carrier goes in target, where run reads it into
     * a local.
     */
    public TaskRunnable(TaskHost host, ConfigCarrier carrier) {
        kind = 19;
        payload = host;
        target = carrier;
    }

    /**
     * Kind 17 job: target holds the host, and payload holds the runnable that run appends to the
     * host's pending list.
     */
    public TaskRunnable(TaskHost host, Runnable runnable) {
        kind = 17;
        target = host;
        payload = runnable;
    }

    public TaskRunnable(ContinuationRunner runner, Task task) {
        kind = 20;
        payload = runner;
        target = task;
    }

    // The marker parameters below only select the constructor overload.
    public TaskRunnable(ContinuationRunner runner, Task task, VariantMarker marker) {
        kind = 21;
        payload = runner;
        target = task;
    }

    /**
     * With the same holder and task arguments, no marker gives kind 22, VariantMarker gives 23,
     * SuccessMarker gives 24 and SuccessTaskMarker gives 25.
     */
    public TaskRunnable(TaskHolder holder, Task task) {
        kind = 22;
        payload = holder;
        target = task;
    }

    public TaskRunnable(TaskHolder holder, Task task, VariantMarker marker) {
        kind = 23;
        payload = holder;
        target = task;
    }

    public TaskRunnable(TaskHolder holder, Task task, SuccessMarker marker) {
        kind = 24;
        payload = holder;
        target = task;
    }

    public TaskRunnable(TaskHolder holder, Task task, SuccessTaskMarker marker) {
        kind = 25;
        payload = holder;
        target = task;
    }

    /**
     * Kind 26 has no case label in run and is handled by the default branch.
     */
    public TaskRunnable(TaskSource source, Callable callable) {
        kind = 26;
        target = source;
        payload = callable;
    }

    /**
     * Kind 4 job: the session is in target, and the payload supplies the listeners notified before
     * delivery.
     */
    public TaskRunnable(SessionPayload sessionPayload, Session session) {
        kind = 4;
        payload = sessionPayload;
        target = session;
    }

    /**
     * Kind 5 and kind 6 both take a MessengerClient as target. A binder selects the connect job,
     * and a request selects the timeout job.
     */
    public TaskRunnable(MessengerClient client, IBinder binder) {
        kind = 5;
        target = client;
        payload = binder;
    }

    public TaskRunnable(MessengerClient client, MessengerRequest request) {
        kind = 6;
        target = client;
        payload = request;
    }

    /**
     * Both arguments go through Checks.notNull with their messages before being stored.
     */
    public TaskRunnable(PushInternal pushInternal, Intent intent) {
        kind = 3;
        Checks.notNull(pushInternal, "PushInternal must not be null!");
        Checks.notNull(intent, "Intent must not be null!");
        target = pushInternal;
        payload = intent;
    }

    /**
     * Kind 0 job: both arguments go through Checks.notNull. The Intent's payload bundle is read in
     * run for the id to cancel.
     */
    public TaskRunnable(Context context, Intent intent) {
        kind = 0;
        Checks.notNull(context, "Context must not be null!");
        Checks.notNull(intent, "Intent must not be null!");
        target = context;
        payload = intent;
    }
}
