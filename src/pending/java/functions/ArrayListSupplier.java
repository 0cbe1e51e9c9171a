/*
 * Supplies a new ArrayList on each get call, presized to the stored capacity.
 */
package functions;

import functional.ValueSupplier;

import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier {
    public final int capacity;

    public ArrayListSupplier(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public final Object get() {
        // A negative capacity makes the ArrayList constructor throw IllegalArgumentException.
        return new ArrayList(this.capacity);
    }
}
