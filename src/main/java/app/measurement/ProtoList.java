/*
 * Adds to the standard List contract one method, copyWithCapacity, which takes the wanted
 * capacity.
 */
package app.measurement;

import java.util.List;

/** A list field of a message: mutable until the message is built, then frozen. */
public interface ProtoList<E> extends List<E> {
    ProtoList<E> copyWithCapacity(int capacity);
}
