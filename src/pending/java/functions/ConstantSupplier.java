/*
 * Returns the one value fixed at construction from each entry point it implements: Callable.call,
 * ValueSupplier.get and MapFunction.apply, where apply ignores its argument.
 */
package functions;

import functional.MapFunction;
import functional.ValueSupplier;

import java.util.concurrent.Callable;

public final class ConstantSupplier implements Callable, ValueSupplier, MapFunction {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object t) {
        return this.value;
    }

    @Override
    public final Object call() {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
