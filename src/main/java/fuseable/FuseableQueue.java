/*
 * Queue operations plus Disposable, so the holder can also cancel it; requestFusion takes and
 * returns a mode number.
 */
package fuseable;

import io.reactivex.rxjava3.disposables.Disposable;

/** A queue that an operator can hand to its consumer instead of emitting into it. */
public interface FuseableQueue<T> extends Disposable {
    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();

    int requestFusion(int mode);
}
