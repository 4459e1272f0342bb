package stream;

/** A source of values of type T that a handler consumes. */
public interface Source<T> {
}
