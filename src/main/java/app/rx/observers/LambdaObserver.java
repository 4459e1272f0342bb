/*
 * Turns four callbacks into an Observer that is also a Disposable, keeping the upstream Disposable
 * in itself as an atomic reference. onSubscribe stores the upstream once and then passes this
 * observer to the subscribe callback. onNext forwards values until disposed, while onError and
 * onComplete first mark the reference disposed and then run their callback. A failing callback is
 * routed either into onError or to RxJavaPlugins, after fatal errors are rethrown.
 */
package app.rx.observers;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.util.function.Action;
import app.util.function.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * An observer that forwards its signals to the given callbacks.
 *
 * @param <T> the value type.
 * @see Disposable
 * @see Consumer
 * @see ErrorReporter
 * @see #onError(Throwable)
 * @see #onNext(Object)
 * @see #onComplete()
 * @see #onSubscribe(Disposable)
 */
public final class LambdaObserver<T> extends AtomicReference<Disposable>
    implements Observer<T>, Disposable {

    public final Consumer<? super T> nextAction;

    public final Consumer<? super Throwable> errorAction;

    public final Action completeAction;

    public final Consumer<? super Disposable> subscribeAction;

    public LambdaObserver(
        final Consumer<? super T> next,
        final Consumer<? super Throwable> error,
        final Action complete,
        final Consumer<? super Disposable> subscribe
    ) {
        nextAction = next;
        errorAction = error;
        completeAction = complete;
        subscribeAction = subscribe;
    }

    @Override
    public void onError(final Throwable t) {
        // Marking disposed before the callback runs means any later onNext, onError or onComplete
        // is ignored.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);

            try {
                errorAction.accept(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Both the stream error and the callback's own failure are kept, wrapped together.
                RxJavaPlugins.onError(new CompositeException(t, e));
            }
        } else {
            // An error after termination or disposal has no callback left, so it goes to the
            // global handler instead of being lost.
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onSubscribe(final Disposable d) {
        // setOnce stores d only when nothing is stored yet and otherwise disposes d, so the
        // subscribe callback runs only for the first upstream.
        if (DisposableHelper.setOnce(this, d)) {
            try {
                subscribeAction.accept(this);
            } catch (Throwable error) {
                Exceptions.throwIfFatal(error);
                // Cancel the upstream first; the reference still holds d rather than DISPOSED, so
                // onError still runs the error callback.
                d.dispose();
                onError(error);
            }
        }
    }

    @Override
    public void onComplete() {
        // Unlike onError, a completion that arrives after disposal is dropped silently.
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);

            try {
                // The completion action is run here
                completeAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // Completion is already consumed, so a failing completion callback can only be
                // reported globally.
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onNext(final T t) {
        if (!isDisposed()) {
            try {
                nextAction.accept(t);
            } catch (Throwable e) {
                // A failing value callback cancels the upstream and becomes an error signal, so
                // the stream ends through onError.
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void dispose() {
        // Swaps in the DISPOSED marker and disposes whatever upstream was stored; isDisposed
        // checks for that same marker.
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
