/*
 * Observer that relays one upstream's signals to the inherited downstream and guards terminal
 * events with an inherited state value. A terminal signal is dropped when any bit in mask 54 is
 * already set; the first one to pass stores 2, which blocks repeats. Dispose cancels both the
 * inherited part and the stored upstream.
 */
package app.rx;

import io.reactivex.rxjava3.core.d0_2;
import io.reactivex.rxjava3.core.l_2;
import io.reactivex.rxjava3.core.w_2;

import observers.DeferredObserver;

public final class ResultObserver extends DeferredObserver implements l_2, d0_2 {
    public bs.b_2 upstream;
    public final int kind;

    public ResultObserver(w_2 w_2Observer, int i) {
        super(w_2Observer);
        this.kind = i;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                super.dispose();
                // upstream is set only in onSubscribe, so dispose needs onSubscribe to have
                // succeeded first.
                this.upstream.dispose();
                return;
            default:
                super.dispose();
                this.upstream.dispose();
                return;
        }
    }

    @Override
    public void onComplete() {
        // Example: after a first terminal call stores 2, 2 & 54 is 2, which is nonzero, so a
        // repeat returns here.
        if ((get() & 54) != 0) {
            return;
        }
        lazySet(2);
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                if ((get() & 54) != 0) {
                    // A late error is not dropped silently but handed to b_2.D.
                    android.support.v4.media.session.b_2.D(th);
                    return;
                } else {
                    lazySet(2);
                    this.downstream.onError(th);
                    return;
                }
            default:
                if ((get() & 54) != 0) {
                    android.support.v4.media.session.b_2.D(th);
                    return;
                } else {
                    lazySet(2);
                    this.downstream.onError(th);
                    return;
                }
        }
    }

    @Override
    public final void onSubscribe(bs.b_2 disposable) {
        switch (this.kind) {
            case 0:
                if (es.b_2.f(this.upstream, disposable)) {
                    // upstream is stored before downstream.onSubscribe, so a dispose issued during
                    // that call reaches it.
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
            default:
                if (es.b_2.f(this.upstream, disposable)) {
                    this.upstream = disposable;
                    this.downstream.onSubscribe(this);
                    return;
                }
                return;
        }
    }
}
