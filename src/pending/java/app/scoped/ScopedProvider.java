package app.scoped;

import zs.a_2;

/**
 * Adds no members to a_2.
 */
public interface ScopedProvider extends a_2 {
}
