/*
 * Wraps one call of handle on a stored handler and payload as a Runnable.
 */
package app.tasks4;

import payload.Payload;

import handlers.PayloadHandler;

public final class TargetRunnable implements Runnable {
	public final int kind;
	public final PayloadHandler target;
	public final Payload payload;

	public TargetRunnable(PayloadHandler target, Payload payload, int kind) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void run() {
		// Both arms make the same call, so kind does not affect what run does.
		switch (kind) {
			case 0 -> target.handle(payload);
			default -> target.handle(payload);
		}
	}
}
