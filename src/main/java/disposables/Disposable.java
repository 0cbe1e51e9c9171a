/*
 * Contract for a releasable resource that also reports whether it was released.
 */
package disposables;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
