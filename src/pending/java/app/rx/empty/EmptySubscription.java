package app.rx.empty;

/**
 * A fuseable queue that is always empty; fusion requests always get mode 2.
 */
public abstract class EmptySubscription implements ws.c_2, ws.a_2 {
	@Override
	public final int a(int requestedFusionMode) {
		// Returns 2 whatever mode was requested.
		return 2;
	}

	@Override
	public void cancel() {
	}
	@Override
	public final boolean offer(Object e) {
		// Nothing may be enqueued, so offer always throws.
		throw new UnsupportedOperationException("Should not be called!");
	}
	@Override
	public final boolean isEmpty() {
		return true;
	}
	@Override
	public final Object poll() {
		// Always null, matching isEmpty.
		return null;
	}
	@Override
	public final void clear() {
	}
	@Override
	public final void request(long n) {
	}
}
