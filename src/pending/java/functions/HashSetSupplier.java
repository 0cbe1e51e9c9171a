/*
 * Single-instance supplier returning a new empty HashSet on every get call.
 */
package functions;

import functional.ValueSupplier;

import java.util.HashSet;

public enum HashSetSupplier implements ValueSupplier {
    INSTANCE;

    @Override
    public final Object get() {
        return new HashSet();
    }
}
