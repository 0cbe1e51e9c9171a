/*
 * Supplier whose get returns null every time.
 */
package functions;

import functional.ValueSupplier;

public final class NullSupplier implements ValueSupplier {
    @Override
    public final Object get() {
        return null;
    }
}
