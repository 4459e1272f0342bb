/*
 * Passes onNext, onError and onComplete to the wrapped Observer one at a time, even when they are
 * called from several threads. The first caller to find emitting false takes the emitter role
 * under the lock and calls downstream directly. Callers that arrive meanwhile store their signals
 * as NotificationLite values in queue. After each direct onNext, the emitter replays queue batch
 * by batch until it finds queue empty or replays a terminal signal. done makes later signals
 * return early, and an error that arrives after termination goes to RxJavaPlugins.onError.
 */
package observers;

import collections.LinkedArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.internal.util.NotificationLite;

public final class SerializedObserver<T> implements Observer<T>, Disposable {

    public final Observer<? super T> downstream;

    /**
     * Set by onSubscribe. dispose, isDisposed and the null branch of onNext dereference it, so
     * onSubscribe must come first.
     */
    public Disposable upstream;

    /**
     * True while one thread owns delivery to downstream. It is read and written only inside
     * synchronized(this).
     */
    public boolean emitting;

    /**
     * Holds signals queued while another thread emits; null means nothing is pending.
     */
    public LinkedArrayList<Object> queue;

    /**
     * Volatile so the unlocked early checks see termination. Each check is repeated inside the
     * lock because another thread may set it in between.
     */
    public volatile boolean done;

    public SerializedObserver(Observer<? super T> observer) {
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // validate rejects a second subscription and keeps the first upstream.
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T input) {
        if (done) {
            return;
        }
        // A null item ends the stream: upstream is cancelled and an error is sent in place of the
        // item.
        if (input == null) {
            upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4, 3);
                    queue = q;
                }
                q.add(NotificationLite.next(input));
                return;
            }

            // Claiming the emitter role here lets the downstream call run outside the lock.
            emitting = true;
        }

        downstream.onNext(input);

        // Repeats until a pass finds queue null, so items queued while a batch replays are picked
        // up on the next pass. emitting is cleared only in that locked null check, so no signal is
        // left queued without a thread to drain it.
        for (;;) {
            LinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }

            // Replay the queued notifications; the last slot of each array links to the next one.
            boolean terminated = false;
            Object[] array = (Object[]) q.head;
            int capacity = q.capacity;
            outer:
            while (array != null) {
                for (int index = 0; index < capacity; index++) {
                    Object item = array[index];
                    // A null slot marks the end of the filled part of the last array.
                    if (item == null) {
                        break;
                    }
                    // acceptFull delivers the signal and returns true for error or complete. The
                    // drain then stops with emitting still set, so nothing more reaches
                    // downstream.
                    if (NotificationLite.acceptFull(item, downstream)) {
                        terminated = true;
                        break outer;
                    }
                }
                array = (Object[]) array[capacity];
            }

            if (terminated) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // After termination an error can no longer go downstream, so it is sent to the global
        // handler.
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                // Another thread is delivering, so the error is stored at the head of queue for
                // that thread's drain loop. done is set now so later signals are dropped.
                if (emitting) {
                    done = true;
                    LinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new LinkedArrayList<>(4, 3);
                        queue = q;
                    }
                    ((Object[]) q.head)[0] = NotificationLite.error(e);
                    return;
                }

                done = true;
                emitting = true;
                reportError = false;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(e);
        } else {
            downstream.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            // Completion is queued behind the items already waiting, and the emitting thread
            // delivers it after them.
            if (emitting) {
                LinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new LinkedArrayList<>(4, 3);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
