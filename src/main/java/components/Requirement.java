/*
 * An immutable triple of type, kind and injection, set once in the constructor.
 */
package components;

/** A type that a component needs; kind 1 means required, injection 0 means direct. */
public final class Requirement {
    public final Class<?> type;
    public final int kind;
    public final int injection;

    public Requirement(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
