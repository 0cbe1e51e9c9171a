package app.scoped;

import javax.inject.Provider;

/**
 * Adds no members to Provider.
 */
public interface ScopedProvider extends Provider {
}
