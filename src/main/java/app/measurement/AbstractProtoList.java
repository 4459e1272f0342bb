/*
 * Guards changes with one public flag: once mutable is false, ensureMutable throws
 * UnsupportedOperationException.
 */
package app.measurement;

import java.util.AbstractList;
import java.util.Collection;

/** Base of the message list fields; every change first checks that the list is still mutable. */
public abstract class AbstractProtoList extends AbstractList {
    public boolean mutable = true;

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        // Checked first, so a frozen list throws before any element is added.
        ensureMutable();
        return super.addAll(collection);
    }
}
