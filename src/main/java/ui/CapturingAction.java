/*
 * Bundles four values a deferred callback needs. then runs a remote-config fetch once the
 * installation ID and auth token tasks finish. apply builds client metrics from a raw SQL query.
 * onFailure forwards a deeplink failure to DeeplinkProvider.handleFailure. n hands a changed value
 * to a TaskRunnable on an executor.
 */
package ui;

import actions.TransportAction;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.cyrizo.a101.app.data.preference.PreferenceHelperImp;
import com.cyrizo.a101.app.utils.deeplink.DeeplinkProvider;

import dispatch.DispatchCallback;

import functions.Function2;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import metrics.ClientMetrics;

import refs.AnswerTextHolder;

import remoteconfig.ConfigClientException;
import remoteconfig.ConfigException;

import storage.EventStore;

import tasks.Continuation;
import tasks.OnFailureListener;
import tasks.Task;
import tasks.Tasks;

import transport.Encoding;

/**
 * One class serves four roles. Which values the four fields hold depends on the constructor, and
 * each callback casts them back to the matching types, so a callback used on an instance from
 * another constructor throws ClassCastException.
 */
public final class CapturingAction implements androidx.lifecycle.z_2, EventStore.Function, Continuation, OnFailureListener {

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Pairs with then. fetchHandler performs the fetch, and currentTime is passed to it. then
     * fails unless both tasks have succeeded.
     */
    public CapturingAction(com.google.firebase.remoteconfig.internal.c_2 fetchHandler, Task firebaseInstallationId, Task firebaseAuthToken, Date currentTime) {
        this.first = fetchHandler;
        this.second = firebaseInstallationId;
        this.third = firebaseAuthToken;
        this.fourth = currentTime;
    }

    /**
     * Pairs with onFailure, which passes these four values on unchanged.
     */
    public CapturingAction(DeeplinkProvider provider, Activity activity, Intent intent, PreferenceHelperImp preferences) {
        this.first = provider;
        this.second = activity;
        this.third = intent;
        this.fourth = preferences;
    }

    /**
     * Pairs with n. old, areEqual and distinctMediator are handed to the TaskRunnable that n
     * builds.
     */
    public CapturingAction(Executor executor, AnswerTextHolder old, Function2 areEqual, androidx.lifecycle.x_2 distinctMediator) {
        this.first = executor;
        this.second = old;
        this.third = areEqual;
        this.fourth = distinctMediator;
    }

    /**
     * Values for apply.
     */
    public CapturingAction(EventStore store, String query, Map metricsByName, ClientMetrics.Builder builder) {
        this.first = store;
        this.second = query;
        this.third = metricsByName;
        this.fourth = builder;
    }

    @Override
    public Object apply(Object args) {
        EventStore store = (EventStore) this.first;
        String query = (String) this.second;
        Map metricsByName = (Map) this.third;
        ClientMetrics.Builder builder = (ClientMetrics.Builder) this.fourth;
        SQLiteDatabase database = (SQLiteDatabase) args;
        Encoding encoding = EventStore.ENCODING;
        // Runs query with no bind arguments on the database passed as args. withCursor hands the
        // cursor to a TransportAction built from the store, the map and the builder, and its
        // result is returned as ClientMetrics.
        return (ClientMetrics) EventStore.withCursor(database.rawQuery(query, new String[0]), new TransportAction(store, metricsByName, builder));
    }

    @Override
    public Object then(Task updateAvailableTask) {
        com.google.firebase.remoteconfig.internal.c_2 fetchHandler = (com.google.firebase.remoteconfig.internal.c_2) this.first;
        Task firebaseInstallationId = (Task) this.second;
        Task firebaseAuthToken = (Task) this.third;
        Date currentTime = (Date) this.fourth;
        int[] backoffDurations = com.google.firebase.remoteconfig.internal.c_2.j;
        Task result;
        // The installation ID is checked first, so if both tasks failed only the ID failure is
        // reported, with that task's exception as the cause.
        if (!firebaseInstallationId.isSuccessful()) {
            result = Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation ID for fetch.", firebaseInstallationId.getException()));
        } else if (!firebaseAuthToken.isSuccessful()) {
            result = Tasks.forException(new ConfigClientException("Firebase Installations failed to get installation auth token for fetch.", firebaseAuthToken.getException()));
        } else {
            String fid = (String) firebaseInstallationId.getResult();
            String authToken = ((com.google.firebase.installations.c_2) firebaseAuthToken.getResult()).a();

            try {
                // A ConfigException thrown by the fetch becomes a failed task instead of escaping
                // from then.
                com.google.firebase.remoteconfig.internal.c_2.a_2 fetchResponse = fetchHandler.a(fid, authToken, currentTime);
                // A nonzero fetchResponse.a returns the response at once. A zero value passes
                // fetchResponse.b to fetchHandler.e.c, whose task continues on fetchHandler.c with
                // a DispatchCallback holding the response.
                result = fetchResponse.a != 0 ? Tasks.forResult(fetchResponse) : fetchHandler.e.c(fetchResponse.b).continueWithTask(fetchHandler.c, new DispatchCallback(fetchResponse));
            } catch (ConfigException exception) {
                result = Tasks.forException(exception);
            }
        }

        return result;
    }

    @Override
    public void onFailure(Exception exception) {
        DeeplinkProvider.handleFailure((DeeplinkProvider) this.first, (Activity) this.second, (Intent) this.third, (PreferenceHelperImp) this.fourth, exception);
    }

    @Override
    public void n(Object newValue) {
        Executor $executor = (Executor) this.first;
        AnswerTextHolder $old = (AnswerTextHolder) this.second;
        Function2 $areEqual = (Function2) this.third;
        androidx.lifecycle.x_2 $distinctMediator = (androidx.lifecycle.x_2) this.fourth;
        // The comparison and update do not run here. A kind 0 TaskRunnable performs them on the
        // executor with newValue.
        $executor.execute(new TaskRunnable($old, $areEqual, newValue, $distinctMediator));
    }
}
