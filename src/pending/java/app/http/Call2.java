/*
 * A runnable, cancellable, cloneable call that exposes its request and whether it has run.
 */
package app.http;

public interface Call2 {
    RouteResponse request();

    RouteSelection execute();

    void cancel();

    boolean isExecuted();

    RouteSelection executeOrFail() throws NoSuchMethodException;

    Call2 clone();
}
