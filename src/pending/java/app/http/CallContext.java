/*
 * Gives access to a call's dispatcher, through session, and to its request.
 */
package app.http;

public interface CallContext {
    CallDispatcher session();
    RouteResponse request();
}
