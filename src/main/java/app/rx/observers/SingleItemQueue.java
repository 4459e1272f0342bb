package app.rx.observers;

import io.reactivex.rxjava3.core.Observer;

/**
 * Holds at most one value and hands it out through the fused queue methods.
 *
 * @param <T> the value type.
 */
public class SingleItemQueue<T> extends BaseFuseableQueue<T> {

    public final Observer<? super T> actual;

    public T item;

    public SingleItemQueue(final Observer<? super T> actual) {
        super();
        this.actual = actual;
    }

    @Override
    public final boolean isEmpty() {
        // Every state except ready, including fused-but-empty, consumed and disposed, counts as
        // empty.
        return get() != 16; // 16: a value is ready to be polled
    }

    @Override
    public final T poll() {
        if (get() == 16) {
            final T v = item;
            item = null;

            lazySet(32); // 32: the value has been consumed
            return v;
        }
        return null;
    }

    @Override
    public final void clear() {
        lazySet(32);
        item = null;
    }

    /**
     * Not final, unlike the other methods. A full set, not lazySet, makes the disposed state
     * visible to other threads at once.
     */
    @Override
    public void dispose() {
        set(4); // 4: disposed
        item = null;
    }

    @Override
    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final int requestFusion(final int mode) {
        // Only asynchronous fusion is granted. Synchronous requests get 0, meaning no fusion, and
        // the state stays unchanged.
        boolean isAsync = (mode & 2) != 0; // 2: asynchronous fusion
        if (isAsync) {
            lazySet(8); // 8: fused, no value yet
            return 2;
        }

        return 0;
    }
}
