package app.rx.empty;

/**
 * A fuseable queue that is always empty; fusion requests get mode 2 only if they allow it.
 */
public abstract class EmptySubscription implements ws.c_2, ws.a_2 {
	@Override
	public final int a(int requestedFusionMode) {
		// Returns 2 only when the requested mode includes it, else 0.
		return requestedFusionMode & 2;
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
