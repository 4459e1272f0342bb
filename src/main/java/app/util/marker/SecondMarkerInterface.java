/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package app.util.marker;

public interface SecondMarkerInterface {
}
