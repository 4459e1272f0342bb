/*
 * A builder gathers the type, kind, requirements and factory, and build turns it into a fixed
 * spec. build refuses a builder without a factory, while type stays 0 unless set.
 */
package components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a container needs to build one component: its type, requirements and factory. */
public final class ComponentSpec<T> {
    public final Class<T> type;
    public final int kind;
    public final List<Requirement> requirements;
    public final InstanceFactory factory;

    ComponentSpec(Builder<T> builder) {
        type = builder.componentType;
        kind = builder.type;
        // Copied into an unmodifiable list, so requirements added to the builder later do not
        // change a spec already built.
        requirements = Collections.unmodifiableList(new ArrayList<>(builder.requirements));
        factory = builder.factory;
    }

    public static <T> Builder<T> builder(Class<T> type) {
        return new Builder<>(type);
    }

    public static final class Builder<T> {
        public final Class<T> componentType;
        public final List<Requirement> requirements = new ArrayList<>();
        public int type;
        public InstanceFactory factory;

        Builder(Class<T> componentType) {
            this.componentType = componentType;
        }

        public Builder<T> add(Requirement requirement) {
            requirements.add(requirement);
            // Returns the builder so that calls can be chained; duplicate requirements are kept.
            return this;
        }

        public ComponentSpec<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ComponentSpec<>(this);
        }
    }
}
