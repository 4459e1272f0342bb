package app.rx.observers;

import java.util.concurrent.atomic.AtomicInteger;

import fuseable.FuseableQueue;

/**
 * Base for fuseable queues whose state is kept in an atomic integer and that do not accept offered values.
 *
 * @param <T> the value type.
 */
public abstract class BaseFuseableQueue<T> extends AtomicInteger implements FuseableQueue<T> {

    @Override
    public final boolean offer(final T t) {
        // Values reach the queue through subclass state, so offering always throws.
        throw new UnsupportedOperationException("Should not be called");
    }
}
