/*
 * Adds a volatile cancelled flag that both cancel and dispose set and isDisposed reads.
 */
package app.rx.empty;

public final class CancellableEmpty extends EmptySubscription {
	public volatile boolean cancelled;

	@Override
	public final void cancel() {
		this.cancelled = true;
	}
	@Override
	public final void dispose() {
		cancelled = true;
	}
	@Override
	public final boolean isDisposed() {
		return cancelled;
	}
}
