/*
 * Wraps a provider so that its first result is computed once and then returned on every later
 * call, using double-checked locking on the volatile instance field. UNINITIALIZED is a sentinel
 * that means "not yet computed". The delegate is dropped after the first successful call.
 */
package di.internal;

public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider of(Provider provider) {
        // Wrapping a DoubleCheck again would only add a second lock, so it is returned unchanged.
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.delegate = provider;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    Object obj3 = this.instance;
                    // If the delegate re-entered get() and stored a different object, the two
                    // results conflict. If it stored the same object, that is accepted.
                    if (obj3 != obj2 && obj3 != obj) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + obj3 + " & " + obj + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj;
                    // Clearing the delegate lets it be collected. Later calls take the unlocked
                    // fast path and never touch it again.
                    this.delegate = null;
                }
            }
        }
        return obj;
    }
}
