/*
 * Contract for a holder of Disposable resources that can add, delete or remove entries.
 */
package disposables;

public interface DisposableContainer {
    boolean add(Disposable disposable);

    boolean delete(Disposable disposable);

    boolean remove(Disposable disposable);
}
