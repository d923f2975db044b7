/*
 * Marker subinterface that adds no members of its own, so implementing it only tags a type.
 */
package unnamed;

public interface BaseMarker extends Marker {
}
