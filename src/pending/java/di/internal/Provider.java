package di.internal;

import inject.ValueProvider;

/**
 * Marker interface joining the injection value provider to this package.
 */
public interface Provider extends ValueProvider {}
