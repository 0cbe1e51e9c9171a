package app.galois;

/**
 * <p>
 * Arithmetic over a Galois field defined by a primitive polynomial.
 * </p>
 * <p>
 * Elements of the field are represented as an {@code int}; polynomials over the
 * field are represented as {@link GaloisPoly}.
 * </p>
 *
 * @see GaloisPoly
 */
public final class GaloisField {

	public static final GaloisField FIELD_4096 =
			new GaloisField(0x1069, 0x1000, 1); // x^12 + x^6 + x^5 + x^3 + 1

	public static final GaloisField FIELD_1024 =
			new GaloisField(0x409, 0x400, 1); // x^10 + x^3 + 1

	public static final GaloisField FIELD_64 =
			new GaloisField(0x43, 0x40, 1); // x^6 + x + 1

	public static final GaloisField FIELD_16 =
			new GaloisField(0x13, 0x10, 1); // x^4 + x + 1

	public static final GaloisField FIELD_256_RAW =
			new GaloisField(0x11D, 0x100, 0); // x^8 + x^4 + x^3 + x^2 + 1

	public static final GaloisField FIELD_256 =
			new GaloisField(0x12D, 0x100, 1); // x^8 + x^5 + x^3 + x^2 + 1

	/**
	 * The primitive polynomial specifying this field.
	 */
	public final int primitive;

	/**
	 * The number of elements in the field.
	 */
	public final int size;

	/**
	 * The base of the powers used by the generator polynomial.
	 */
	public final int generatorBase;

	/**
	 * The values of the powers {@code 2 ^ e} in this field.
	 */
	public final int[] expTable;

	/**
	 * The inverse of {@link #expTable}: the exponent of each non-zero element.
	 */
	public final int[] logTable;

	/**
	 * The zero polynomial over this field.
	 */
	public final GaloisPoly zeroPoly;

	/**
	 * Initialize instance.
	 *
	 * @param b the factor base for the generator to use.
	 */
	public GaloisField(int primitive, int size, int b) {
		this.primitive = primitive;
		this.size = size;
		this.generatorBase = b;

		expTable = new int[size];
		logTable = new int[size];

		int x = 1;

		// Each entry doubles the previous one; once x reaches size it is reduced by XOR with the
		// primitive. In FIELD_16 (0x13), 8 doubles to 16, and 16 ^ 0x13 gives 3.
		for (int i = 0; i < size; i++) {
			expTable[i] = x;
			x <<= 1; // x = x * 2; we're assuming the generator alpha is 2

			if (x >= size) {
				x ^= primitive;
				// Keeps x within 0 to size - 1, so it always indexes the tables.
				x &= size - 1;
			}
		}

		// Stops at size - 2 because the non-zero elements repeat with period size - 1. This keeps
		// logTable[1] at 0.
		for (int i = 0; i < size - 1; i++) {
			logTable[expTable[i]] = i;
		}

		// logTable[0] == 0 but this should never be used
		zeroPoly = new GaloisPoly(this, new int[] { 0 });
	}

	/**
	 * Zero has no logarithm, so it is handled before the table lookup.
	 */
	public final int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}

		// Adds the exponents modulo size - 1. In GF(16), logs 7 and 10 give 17 % 15 = 2.
		return expTable[(logTable[a] + logTable[b]) % (size - 1)];
	}

	/**
	 * @return the primitive in hex and the size of this field.
	 */
	@Override
	public final String toString() {
		return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
	}
}
