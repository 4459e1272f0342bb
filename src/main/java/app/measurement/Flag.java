/*
 * Each get reads the factory's override map by name, so a value put there later changes every
 * following get without touching the flag.
 */
package app.measurement;

/**
 * A named configuration flag with a default. The value comes from the factory's overrides, parsed
 * by the subclass, or else the default.
 */
public abstract class Flag {
    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public Flag(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public Object get() {
        String raw = factory.overrides.get(name);
        Object value = raw == null ? null : parse(raw);
        // Text that parses to null falls back to the default, just as a missing override does.
        return value != null ? value : defaultValue;
    }

    public abstract Object parse(Object raw);
}
