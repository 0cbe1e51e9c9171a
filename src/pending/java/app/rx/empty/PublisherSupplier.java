/*
 * Declares a single method returning an io.reactivex.rxjava3.core.p_2 instance.
 */
package app.rx.empty;

import io.reactivex.rxjava3.core.p_2;

public interface PublisherSupplier {

	p_2 getPublisher();
}
