package app.handler;

/**
 * Type tag with no members.
 */
interface Marker {
}
