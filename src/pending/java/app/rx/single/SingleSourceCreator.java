/*
 * Single whose subscribe behavior depends on kind and on the runtime type of source. Kind 0 starts
 * a coroutine-backed source through RxSingleKt, and kind 1 forwards the observer to another
 * single. Any other kind succeeds at once with source as a Pair.
 */
package app.rx.single;

import io.reactivex.rxjava3.core.c0_2;
import io.reactivex.rxjava3.core.e0_2;

import kotlin.Pair;

import kotlinx.coroutines.rx3.RxSingleKt;

import vf.b2_2;

import executors.b_2;

import cs.d_2;

public final class SingleSourceCreator extends c0_2 {
    public final Object source;
    public final int kind;

    public SingleSourceCreator(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void c(e0_2 observer) {
        switch (this.kind) {
            case 0:
                FlatMapSingleObserver flatMapSingleObserver = new FlatMapSingleObserver(observer);
                // The observer gets its disposable before the source starts.
                observer.onSubscribe(flatMapSingleObserver);
                try {
                    kotlinx.coroutines.rx3.c_2 coroutineSource = (kotlinx.coroutines.rx3.c_2) this.source;
                    RxSingleKt.a(coroutineSource.c, coroutineSource.e, coroutineSource.p, flatMapSingleObserver);
                } catch (Throwable th) {
                    // A throw while starting is reported through tryOnError; if that observer was
                    // already disposed, the throwable goes to b2_2.I instead.
                    b_2.Y(th);
                    if (!flatMapSingleObserver.tryOnError(th)) {
                        b2_2.I(th);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((c0_2) this.source).b(observer);
                return;
            default:
                // Sends d_2.INSTANCE as the disposable first; source must be a Pair or the cast
                // throws.
                observer.onSubscribe(d_2.INSTANCE);
                observer.onSuccess((Pair) this.source);
                return;
        }
    }
}
