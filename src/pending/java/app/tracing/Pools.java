/*
 * Holds one process-wide MultiFactory, built with argument 6, shared through the static pool
 * field.
 */
package app.tracing;

import app.core3.MultiFactory;

public abstract class Pools {
    public static final MultiFactory pool = new MultiFactory(6);
}
