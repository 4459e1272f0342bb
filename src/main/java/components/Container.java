package components;

import java.util.Set;

/** Hands out the instances that components require. */
public interface Container {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
