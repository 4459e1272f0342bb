/*
 * Callbacks that receive a subscription handle, each item, and then an error or completion.
 */
package app.reactive;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T data);

    void onError(Throwable t);

    void onComplete();
}
