/*
 * The factory draws its dependencies from the container it is passed.
 */
package components;

/** Builds a component's instance from the container that holds its requirements. */
public interface InstanceFactory {
    Object create(Container container);
}
