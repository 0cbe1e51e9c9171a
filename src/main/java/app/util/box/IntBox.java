/*
 * Holds one int that the constructor sets and nothing changes.
 */
package app.util.box;

public final class IntBox {

	public final int value;

	public IntBox(int value) {
		this.value = value;
	}
}
