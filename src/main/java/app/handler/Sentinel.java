/*
 * A final class implementing Marker whose only constructor is private, so no other class can
 * create an instance.
 */
package app.handler;

final class Sentinel implements Marker {
    private Sentinel() {
    }
}
