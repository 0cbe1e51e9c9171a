/*
 * Abstract base over p_2 that leaves subscription and disposal for subclasses to implement.
 */
package app.rxbase;

import callback.ConsumerCallback;

import io.reactivex.rxjava3.core.p_2;

public abstract class ObserverBase extends p_2 {
    public abstract void onSubscribe(ConsumerCallback callback);

    public abstract void dispose();
}
