package app.compose.layout;

public interface Arrangement {

	/**
	 * No spacing unless an implementation overrides this.
	 */
	default float getSpacing() {
		return 0;
	}

	/**
	 * Positions children of the given sizes within the total size, writing the
	 * position of each child to outPositions.
	 */
	void arrange(
			v3.c_2 density,
			int totalSize,
			int[] sizes,
			v3.m layoutDirection,
			int[] outPositions);
}
