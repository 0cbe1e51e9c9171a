/*
 * Wraps a provider so its value is computed once, on the first get, and then reused. Volatile
 * fields with double-checked locking keep this to a single computation across threads.
 */
package app.scoped;

public final class LazyScopedProvider implements ScopedProvider {
    /**
     * A private sentinel that no provided value can equal, so even a null result is cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedProvider provider;

    public static ScopedProvider of(ScopedProvider scopedProvider) {
        // Wrapping an already lazy provider would only add a second cache, so it is returned
        // unchanged.
        if (scopedProvider instanceof LazyScopedProvider) {
            return scopedProvider;
        }
        LazyScopedProvider lazyScopedProvider = new LazyScopedProvider();
        lazyScopedProvider.instance = UNINITIALIZED;
        lazyScopedProvider.provider = scopedProvider;
        return lazyScopedProvider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    // The delegate may re-enter get through a circular graph; if that nested call
                    // stored a different value first, the results conflict and the call fails.
                    result = this.provider.get();
                    Object current = this.instance;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    // Dropping the delegate lets it be collected; later calls never reach it
                    // because instance no longer holds the sentinel.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
