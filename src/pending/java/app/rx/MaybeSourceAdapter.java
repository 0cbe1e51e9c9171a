/*
 * Subscription entry point that either runs the source's three fields through RxMaybeKt.a against
 * a wrapped observer, or forwards the subscription to another source, chosen by kind.
 */
package app.rx;

import io.reactivex.rxjava3.core.j_2;
import io.reactivex.rxjava3.core.l_2;
import io.reactivex.rxjava3.core.m;

import kotlinx.coroutines.rx3.RxMaybeKt;

import errors.DataConverter;

public final class MaybeSourceAdapter extends j_2 {
    public final int kind;
    public final Object source;

    public MaybeSourceAdapter(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final void c(l_2 observer) {
        switch (this.kind) {
            case 0:
                // The wrapper is handed to onSubscribe before work starts, so the observer can
                // dispose it while the work runs.
                ObserverWrapper observerWrapper = new ObserverWrapper(observer);
                observer.onSubscribe(observerWrapper);
                try {
                    kotlinx.coroutines.rx3.c_2 coroutineSource = (kotlinx.coroutines.rx3.c_2) this.source;
                    RxMaybeKt.a(coroutineSource.c, coroutineSource.e, coroutineSource.p, observerWrapper);
                    return;
                } catch (Throwable th) {
                    DataConverter.throwIfFatal(th);
                    // If the wrapper is already disposed, the error cannot reach the observer, so
                    // it goes to b_2.D instead.
                    if (!observerWrapper.tryOnError(th)) {
                        android.support.v4.media.session.b_2.D(th);
                        return;
                    }
                    return;
                }
            // Every kind other than 0 forwards the observer unchanged to the wrapped source.
            default:
                ((j_2) (m) this.source).b(observer);
                return;
        }
    }
}
