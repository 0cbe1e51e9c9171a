/*
 * Hands an emitter to a ThrowableConsumer: apply casts its second argument to g_2, passes it to
 * the consumer and returns the first argument unchanged, while run passes the constant n_2.b
 * instead.
 */
package functions;

import functional.ActionRunnable;
import functional.DatabaseFunction;
import functional.ThrowableConsumer;

import io.reactivex.rxjava3.core.g_2;
import io.reactivex.rxjava3.core.n_2;

public final class EmitterAction implements DatabaseFunction, ActionRunnable {
    public final ThrowableConsumer consumer;

    public EmitterAction(ThrowableConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        g_2 e = (g_2) t2;
        this.consumer.accept(e);
        return t1;
    }

    @Override
    public void run() {
        this.consumer.accept(n_2.b);
    }
}
