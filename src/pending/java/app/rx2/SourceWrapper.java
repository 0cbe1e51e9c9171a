/*
 * Adapts one stored object into a b0_2 source, with behaviour chosen by variant. Variant 0 starts
 * a coroutine-backed single that reports to a MergeSingleObserver. Variant 1 forwards the
 * subscription to a wrapped source. Any other variant emits the stored Pair at once.
 */
package app.rx2;

import android.support.v4.media.session.b_2;

import converters.DataConverter;

import disposal.EmptyDisposable;

import io.reactivex.rxjava3.core.b0_2;
import io.reactivex.rxjava3.core.d0_2;
import io.reactivex.rxjava3.core.e0_2;

import kotlin.Pair;

import kotlinx.coroutines.rx3.RxSingleKt;

public final class SourceWrapper extends b0_2 {

    public final int variant;

    public final Object source;

    public SourceWrapper(Object obj, int i2) {
        this.variant = i2;
        this.source = obj;
    }

    @Override
    public final void c(d0_2 observer) {
        switch (this.variant) {
            case 0:
                MergeSingleObserver mergeSingleObserver = new MergeSingleObserver(observer);
                // The observer gets its Disposable before the coroutine starts, so it can cancel
                // early and tryOnError has a live target.
                observer.onSubscribe(mergeSingleObserver);
                try {
                    kotlinx.coroutines.rx3.c_2 single = (kotlinx.coroutines.rx3.c_2) this.source;
                    // The fields c, e and p of the c_2 object are passed unchanged to RxSingleKt.a
                    // along with the relay observer.
                    RxSingleKt.a(single.c, single.e, single.p, mergeSingleObserver);
                    return;
                } catch (Throwable th) {
                    DataConverter.throwIfFatal(th);
                    // If starting the coroutine fails, the error goes through tryOnError. If the
                    // observer has already terminated, the error goes to b_2.D instead.
                    if (!mergeSingleObserver.tryOnError(th)) {
                        b_2.D(th);
                        return;
                    }
                    return;
                }
            case 1:
                ((b0_2) (e0_2) this.source).b(observer);
                return;
            default:
                // The Pair is delivered synchronously during subscription, with
                // EmptyDisposable.INSTANCE as its subscription.
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onSuccess((Pair) this.source);
                return;
        }
    }
}
