/*
 * Immutable value type for four int insets. Instances compare and hash by all four fields, so
 * equal instances share a hash code.
 */
package app.compose.layout;

/**
 * Left, top, right and bottom inset values.
 */
public final class InsetsValues {

	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public InsetsValues(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Any object that is not an InsetsValues, including null, is unequal. Otherwise all four
	 * fields must match.
	 */
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof InsetsValues)) {
			return false;
		}

		InsetsValues o = (InsetsValues) other;

		if (left != o.left) return false;
		if (top != o.top) return false;
		if (right != o.right) return false;
		if (bottom != o.bottom) return false;
		return true;
	}

	/**
	 * Example: (1, 2, 3, 4) folds as 1, then 33, 1026 and finally 31810.
	 */
	@Override
	public final int hashCode() {
		int result = left;
		result = 31 * result + top;
		result = 31 * result + right;
		result = 31 * result + bottom;
		return result;
	}

	@Override
	public final String toString() {
		return "InsetsValues(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ')';
	}
}
