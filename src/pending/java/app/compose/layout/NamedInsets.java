/*
 * Holds one set of insets and a visibility flag in state holders created at construction. Each
 * side query is answered from the current insets. updateFrom refreshes both values from a window
 * insets result for this object's key. Equality and hashing use only the key.
 */
package app.compose.layout;

import a5.v2;

/**
 * Insets of one window insets type, kept in snapshot state together with their visibility.
 */
public final class NamedInsets implements InsetsSource {

	public final int key;

	public final String label;

	public final c1.k1_2 insetsState;
	public final c1.k1_2 visibleState;

	public NamedInsets(int key, String label) {
		this.key = key;
		this.label = label;
		// Insets start at q4.b_2.e and visibility starts as true until updateFrom runs.
		this.insetsState = androidx.compose.runtime.d_2.g(q4.b_2.e);
		this.visibleState = androidx.compose.runtime.d_2.g(Boolean.TRUE);
	}

	public final q4.b_2 getInsets() {
		return (q4.b_2) ((c1.q2_2) this.insetsState).getValue();
	}

	/**
	 * The four queries map a to field b, b to c, c to a and d to d, ignoring density and
	 * direction.
	 */
	@Override
	public final int a(v3.c_2 density) {
		return getInsets().b;
	}

	@Override
	public final int b(v3.c_2 density, v3.m layoutDirection) {
		return getInsets().c;
	}

	@Override
	public final int c(v3.c_2 density, v3.m layoutDirection) {
		return getInsets().a;
	}

	@Override
	public final int d(v3.c_2 density) {
		return getInsets().d;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof NamedInsets)) {
			return false;
		}

		return this.key == ((NamedInsets) other).key;
	}

	@Override
	public final int hashCode() {
		return this.key;
	}

	public final void setVisible(boolean value) {
		((c1.q2_2) this.visibleState).setValue(value);
	}

	/**
	 * Copies the insets and visibility of this type, unless typeMask is non-zero and excludes it.
	 */
	public final void updateFrom(v2 windowInsetsResult, int typeMask) {
		// Example: key 2 with typeMask 3 updates, key 2 with typeMask 4 returns early, and
		// typeMask 0 always updates.
		if (typeMask != 0 && (this.key & typeMask) == 0) {
			return;
		}

		q4.b_2 newInsets = windowInsetsResult.a.h(this.key);
		((c1.q2_2) this.insetsState).setValue(newInsets);
		this.setVisible(windowInsetsResult.a.t(this.key));
	}

	@Override
	public final String toString() {
		// Each of the four getInsets calls reads the state again.
		return this.label
				+ '(' + this.getInsets().a + ", "
				+ this.getInsets().b + ", "
				+ this.getInsets().c + ", "
				+ this.getInsets().d + ')';
	}
}
