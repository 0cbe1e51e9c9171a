/*
 * Wraps an AtomicReference whose held value and dispose action depend on the variant: 0 holds a
 * Runnable that dispose runs, 1 an RxCancellable that dispose cancels, and the rest go through
 * DisposableHelper. The class also implements onSubscribe, onComplete and onError from d_2,
 * storing the upstream Disposable and marking itself DISPOSED when a terminal call arrives.
 */
package disposables;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.rx3.RxCancellable;

import exceptions.ErrorWrapper;
import helpers.DisposableHelper;
import converters.DataConverter;

public final class EmptyDisposable extends AtomicReference implements io.reactivex.rxjava3.core.d_2, Disposable {
    public final int variant;

    public EmptyDisposable(int i) {
        this.variant = i;
    }

    @Override // disposables.Disposable
    public final void dispose() {
        switch (this.variant) {
            case 0:
                // The plain get skips the atomic swap once cleared; getAndSet(null) lets only one
                // of racing callers receive the Runnable, so it runs at most once.
                if (get() != null) {
                    Object andSet = getAndSet(null);
                    if (andSet != null) {
                        ((Runnable) andSet).run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (get() != null) {
                    // Same single-winner swap; a throwing cancel is caught, passed to
                    // DataConverter.checkFatal and then to b_2.D.
                    RxCancellable rxCancellable = (RxCancellable) getAndSet(null);
                    if (rxCancellable != null) {
                        try {
                            rxCancellable.cancel();
                            return;
                        } catch (Throwable error) {
                            DataConverter.checkFatal(error);
                            android.support.v4.media.session.b_2.D(error);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 2:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override // disposables.Disposable
    public final boolean isDisposed() {
        int variant = this.variant;
        // Variants 0 and 1 count a null reference as disposed, since their dispose clears it;
        // variant 2 asks DisposableHelper about the held Disposable, and others compare with the
        // DISPOSED marker.
        if (variant == 0) {
            if (get() == null) {
                return true;
            }
            return false;
        } else if (variant != 1) {
            if (variant != 2) {
                return get() == DisposableHelper.DISPOSED;
            }
            return DisposableHelper.isDisposed((Disposable) get());
        } else if (get() == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override // io.reactivex.rxjava3.core.d_2
    public void onComplete() {
        // lazySet writes DISPOSED without a full fence; after it the default variant's isDisposed
        // returns true.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override // io.reactivex.rxjava3.core.d_2
    public void onError(Throwable error) {
        lazySet(DisposableHelper.DISPOSED);
        android.support.v4.media.session.b_2.D(new ErrorWrapper(error));
    }

    @Override // io.reactivex.rxjava3.core.d_2
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.set(this, disposable);
    }

    @Override // java.lang.Object, java.util.concurrent.atomic.AtomicReference
    public String toString() {
        switch (this.variant) {
            case 0:
                // For example, a disposed instance prints RunnableDisposable(disposed=true, null),
                // since String.valueOf(null) yields null.
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Seeds the reference, such as the Runnable for variant 0; the one-argument constructor leaves
     * it null, which variants 0 and 1 treat as already disposed.
     */
    public EmptyDisposable(Object obj, int i) {
        super(obj);
        this.variant = i;
    }
}
