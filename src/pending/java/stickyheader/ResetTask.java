package stickyheader;

import j9.i0_2;

import app.ui.misc.w_2;

/**
 * A task that resets the target's time to Long.MIN_VALUE and clears its value.
 */
public final class ResetTask extends i0_2 {

	public final int kind;

	public final w_2 target;

	public ResetTask(w_2 target, int kind) {
		super();
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void a() {
		// Both branches perform the same reset, so the value of kind does not change the result.
		switch (kind) {
			case 0: {
				w_2 target = this.target;
				target.b = Long.MIN_VALUE;
				target.c = null;
				return;
			}

			default: {
				w_2 target = this.target;
				target.b = Long.MIN_VALUE;
				target.c = null;
				return;
			}
		}
	}
}
