/*
 * Holds four captured values and a kind code that selects one of six jobs in run. The jobs are a
 * distinct-value update, an HTTPS request, delivery of that request's outcome, starting an
 * activity with a latch, scheduling a transport event, and dispatching a media event. Each
 * constructor fixes kind and fills arg1 to arg4 with its own types, and run casts them back
 * according to kind. The request job ends by posting a kind 2 instance to the client's background
 * handler, so the network work and the result delivery run as two separate tasks.
 */
package ui;

import actions.TransportAction;

import android.app.Activity;
import android.content.Intent;

import backends.TransportBackend;

import callbacks2.ResponseCallback;

import concurrency.ConcurrentHandlerHolder;

import functions.Function2;

import java.util.concurrent.CountDownLatch;
import java.util.logging.Logger;

import javax.net.ssl.HttpsURLConnection;

import logentries.RequestLogEntry;

import logging.SdkLogger;

import media.MediaEvent;
import media.MediaEventListener;
import media.MediaSource;

import networking.RequestTask;
import networking.RestClient;

import refs.AnswerTextHolder;
import refs.MutableFlag;

import requests.RequestModel;

import responses.ResponseHandler;
import responses.ResponseModel;

import app.result2.Outcome;

import runtime.EventInternal;
import runtime.TransportContext;

import scheduling.DefaultScheduler;

import transport.TransportScheduleCallback;

public final class TaskRunnable implements Runnable {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Values 0 to 4 select the matching cases in run. Any other value, including 5 from the media
     * constructor, falls to the default branch.
     */
    public final int kind;

    public TaskRunnable(Activity activity, Intent intent, MutableFlag success, CountDownLatch latch) {
        super();
        this.kind = 3;
        this.arg1 = activity;
        this.arg2 = intent;
        this.arg3 = success;
        this.arg4 = latch;
    }

    public TaskRunnable(RequestTask task, RestClient restClient, RequestModel model, ResponseCallback responseCallback) {
        super();
        this.kind = 1;
        this.arg1 = task;
        this.arg2 = restClient;
        this.arg3 = model;
        this.arg4 = responseCallback;
    }

    public TaskRunnable(RestClient restClient, RequestModel model, Outcome outcome, ResponseCallback responseCallback) {
        super();
        this.kind = 2;
        this.arg1 = restClient;
        this.arg2 = model;
        this.arg3 = outcome;
        this.arg4 = responseCallback;
    }

    public TaskRunnable(DefaultScheduler scheduler, TransportContext transportContext, TransportScheduleCallback callback, EventInternal event) {
        super();
        this.kind = 4;
        this.arg1 = scheduler;
        this.arg2 = transportContext;
        this.arg3 = callback;
        this.arg4 = event;
    }

    public TaskRunnable(MediaEventListener.Dispatcher dispatcher, MediaEventListener listener, MediaSource.PeriodId periodId, MediaEvent mediaEvent) {
        super();
        this.kind = 5;
        this.arg1 = dispatcher;
        this.arg2 = listener;
        this.arg3 = periodId;
        this.arg4 = mediaEvent;
    }

    public TaskRunnable(AnswerTextHolder $old, Function2 $areEqual, Object newValue, androidx.lifecycle.x_2 $distinctMediator) {
        super();
        this.kind = 0;
        this.arg1 = $old;
        this.arg2 = $areEqual;
        this.arg3 = newValue;
        this.arg4 = $distinctMediator;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AnswerTextHolder old = (AnswerTextHolder) this.arg1;
                Function2 areEqual = (Function2) this.arg2;
                Object newValue = this.arg3;
                androidx.lifecycle.y_2 distinctMediator = (androidx.lifecycle.x_2) this.arg4;
                Object previous = old.value;
                // Sentinel.NOT_SET means no value has been stored yet, so the first value is
                // always published. After that a value is published only when areEqual returns
                // false. For example, with "a" stored and an equality function, a second "a" is
                // dropped, while "b" is stored and passed to j.
                if (previous == Sentinel.NOT_SET || !(Boolean) areEqual.invoke(previous, newValue)) {
                    old.value = newValue;
                    distinctMediator.j(newValue);
                }
                return;
            }
            case 1: {
                RequestTask task = (RequestTask) this.arg1;
                RestClient restClient = (RestClient) this.arg2;
                RequestModel model = (RequestModel) this.arg3;
                ResponseCallback completionHandler = (ResponseCallback) this.arg4;
                // Taken before the request so both log entries carry the start time.
                long executedAt = System.currentTimeMillis();
                HttpsURLConnection httpsConnection = null;
                ResponseModel response = null;
                Exception error = null;
                // Any exception from setup, connect, body, reading or logging is kept in error
                // instead of being thrown from run.
                try {
                    httpsConnection = task.connectionProvider.provideConnection(task.requestModel);
                    task.initializeConnection(httpsConnection, task.requestModel);
                    // A 20000 ms connect timeout, set before connect so that it applies to it.
                    httpsConnection.setConnectTimeout(20000);
                    httpsConnection.connect();
                    task.sendRequestBody(httpsConnection, task.requestModel);
                    response = task.readResponse(httpsConnection);
                    SdkLogger.Companion logger = SdkLogger.COMPANION;
                    logger.debug(new RequestLogEntry(response, executedAt, task.requestModel), false);
                    // The debug entry includes the request model. The info entry passes null in
                    // its place.
                    logger.info(new RequestLogEntry(response, executedAt, null, 4), true);
                } catch (Exception exception) {
                    error = exception;
                } finally {
                    // Disconnects on both success and failure; the connection is null only when
                    // provideConnection itself threw.
                    if (httpsConnection != null) {
                        httpsConnection.disconnect();
                    }
                }

                // The response and error travel together in a kind 2 task posted to
                // backgroundThreadHandler, so the completion callbacks do not run in this task.
                Outcome outcome = new Outcome<>(response, error);
                ConcurrentHandlerHolder handlerHolder = restClient.concurrentHandlerHolder;
                TaskRunnable next = new TaskRunnable(restClient, model, outcome, completionHandler);
                handlerHolder.backgroundThreadHandler.post(next);
                return;
            }
            case 2: {
                RestClient restClient = (RestClient) this.arg1;
                RequestModel model = (RequestModel) this.arg2;
                Outcome responseModel = (Outcome) this.arg3;
                ResponseCallback completionHandler = (ResponseCallback) this.arg4;
                String id = model.id;
                Throwable failure = responseModel.error;
                // When an error is present it is reported by request id, and the response handlers
                // are skipped.
                if (failure != null) {
                    completionHandler.onError(id, (Exception) failure);
                } else {
                    ResponseModel response = (ResponseModel) responseModel.value;
                    // Every registered handler whose shouldHandle accepts the response handles it,
                    // before the completion callback runs.
                    for (ResponseHandler handler : restClient.responseHandlers.handlers) {
                        if (handler.shouldHandle(response)) {
                            handler.handle(response);
                        }
                    }

                    int statusCode = response.statusCode;
                    if (200 <= statusCode && statusCode < 300) {
                        completionHandler.onEmpty(id, response);
                    } else {
                        completionHandler.onSuccess(id, response);
                    }
                }
                return;
            }
            case 3: {
                Activity activity = (Activity) this.arg1;
                Intent intent = (Intent) this.arg2;
                MutableFlag success = (MutableFlag) this.arg3;
                CountDownLatch latch = (CountDownLatch) this.arg4;
                try {
                    // The caller can wait on latch, which is counted down whether or not
                    // startActivity throws. success is only ever set to false here.
                    activity.startActivity(intent);
                } catch (Exception exception) {
                    success.value = false;
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 4: {
                DefaultScheduler scheduler = (DefaultScheduler) this.arg1;
                TransportContext transportContext = (TransportContext) this.arg2;
                TransportScheduleCallback callback = (TransportScheduleCallback) this.arg3;
                EventInternal event = (EventInternal) this.arg4;
                Logger logger = DefaultScheduler.LOGGER;

                try {
                    // The backend is looked up by the context's backend name. An unregistered name
                    // is logged and reported to callback as an IllegalArgumentException instead of
                    // being thrown.
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.getBackendName());
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                        DefaultScheduler.LOGGER.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        EventInternal scheduledEvent = backend.decorate(event);
                        // runCriticalSection runs a TransportAction for the decorated event under
                        // scheduler.guard. callback receives null only after it returns.
                        scheduler.guard.runCriticalSection(new TransportAction(scheduler, transportContext, scheduledEvent));
                        callback.onSchedule(null);
                    }
                } catch (Exception exception) {
                    // Exceptions from the lookup, decorate or the critical section are logged and
                    // passed to callback instead of escaping run.
                    DefaultScheduler.LOGGER.warning("Error scheduling event " + exception.getMessage());
                    callback.onSchedule(exception);
                }
                return;
            }
            default: {
                MediaEventListener.Dispatcher dispatcher = (MediaEventListener.Dispatcher) this.arg1;
                MediaEventListener listener = (MediaEventListener) this.arg2;
                MediaSource.PeriodId periodId = (MediaSource.PeriodId) this.arg3;
                MediaEvent mediaEvent = (MediaEvent) this.arg4;
                // Passes the dispatcher's windowIndex together with periodId and the event.
                listener.onMediaEvent(dispatcher.windowIndex, periodId, mediaEvent);
                return;
            }
        }
    }

}
