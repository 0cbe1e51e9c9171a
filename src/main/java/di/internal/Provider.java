/*
 * Marker provider type that adds nothing to javax.inject.Provider.
 */
package di.internal;

public interface Provider extends javax.inject.Provider {}
