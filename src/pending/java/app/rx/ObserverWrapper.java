/*
 * Observer that holds its upstream disposable as the atomic reference value and relays terminal
 * signals to one downstream. Kind 0 wraps a plain observer and handles disposal itself; kind 1
 * wraps a ResultEmitter and detaches from its inner-observer set before passing signals on.
 * Disposal and the disposed check both go through es.b_2, using the held reference.
 */
package app.rx;

import io.reactivex.rxjava3.core.d_2;
import io.reactivex.rxjava3.core.k_2;
import io.reactivex.rxjava3.core.l_2;

import java.util.concurrent.atomic.AtomicReference;

import app.services.ResultEmitter;

import checks.NullChecks;

public final class ObserverWrapper extends AtomicReference implements k_2, bs.b_2, d_2 {
    public final int kind;
    public final Object downstream;

    public ObserverWrapper(l_2 observer) {
        super();
        this.kind = 0;
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                es.b_2.a(this);
                return;
            default:
                es.b_2.a(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        switch (this.kind) {
            case 0:
                return es.b_2.b((bs.b_2) get());
            default:
                return es.b_2.b((bs.b_2) get());
        }
    }

    // Returns false when already disposed, so the caller can route the error elsewhere.
    public boolean tryOnError(Throwable th) {
        // A null error is replaced with a descriptive exception, so downstream never receives
        // null.
        if (th == null) {
            th = NullChecks.nullThrowableException("onError called with a null Throwable.");
        }
        if (get() != es.b_2.DISPOSED) {
            // The atomic swap lets only one caller win: a racing second call sees DISPOSED and
            // returns false.
            bs.b_2 andSet = (bs.b_2) getAndSet(es.b_2.DISPOSED);
            if (andSet != es.b_2.DISPOSED) {
                try {
                    ((l_2) this.downstream).onError(th);
                } finally {
                    // The finally block releases the upstream even if the downstream's onError
                    // throws.
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
                return true;
            }
        }
        return false;
    }

    public ObserverWrapper(ResultEmitter resultEmitter) {
        super();
        this.kind = 1;
        this.downstream = resultEmitter;
    }

    @Override
    public void onComplete() {
        if (this.kind == 0) {
            // Kind 0 completes only while not disposed, and it disposes afterwards even if
            // onComplete throws.
            if (!isDisposed()) {
                try {
                    ((l_2) this.downstream).onComplete();
                } finally {
                    dispose();
                }
            }
            return;
        }
        ResultEmitter emitter = (ResultEmitter) this.downstream;
        // Detaching first keeps the emitter from tracking an observer that has already finished.
        emitter.innerObservers.detach(this);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable th) {
        ResultEmitter emitter = (ResultEmitter) this.downstream;
        // Detaches from the emitter before forwarding the error, as the kind 1 completion path
        // does.
        emitter.innerObservers.detach(this);
        emitter.onError(th);
    }

    @Override
    public void onSubscribe(bs.b_2 disposable) {
        es.b_2.e(this, disposable);
    }

    @Override // java.util.concurrent.atomic.AtomicReference
    public String toString() {
        switch (this.kind) {
            case 0:
                return ObserverWrapper.class.getSimpleName() + "{" + super.toString() + "}";
            default:
                return super.toString();
        }
    }
}
