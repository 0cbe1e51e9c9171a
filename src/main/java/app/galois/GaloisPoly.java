package app.galois;

/**
 * <p>
 * Represents an immutable polynomial whose coefficients are elements of a
 * {@link GaloisField}.
 * </p>
 */
public final class GaloisPoly {

	public final GaloisField field;
	public final int[] coefficients;

	/**
	 * Initialize instance.
	 *
	 * @param field the field for this polynomial.
	 * @param coefficients the terms, highest-order term first. Must remain immutable.
	 */
	public GaloisPoly(GaloisField field, int[] coefficients) {
		// An empty array is rejected; the zero polynomial is {0}.
		if (coefficients.length == 0) {
			throw new IllegalArgumentException();
		}

		this.field = field;

		int coefficientsLength = coefficients.length;

		// Strips leading zeros so that degree() is always length - 1. For example, {0, 0, 5, 1}
		// becomes {5, 1}.
		if (coefficientsLength > 1 && coefficients[0] == 0) {
			// Strip leading zero terms

			int firstNonZero = 1;

			while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
				firstNonZero++;
			}

			if (firstNonZero != coefficientsLength) {
				this.coefficients = new int[coefficientsLength - firstNonZero];
				System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
			} else {
				// All-zero input collapses to the single-term zero polynomial.
				this.coefficients = new int[] { 0 };
			}

		} else {
			// The given array is stored without copying, so later changes to it would alter this
			// polynomial.
			this.coefficients = coefficients;
		}
	}

	/**
	 * This is the polynomial addition operation.
	 *
	 * @return sum = this + other.
	 */
	public final GaloisPoly addOrSubtract(GaloisPoly other) {
		// GaloisField does not override equals, so the two fields must be the same instance.
		if (!field.equals(other.field)) {
			throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
		}

		// After stripping, a leading 0 occurs only in the zero polynomial.
		if (coefficients[0] == 0) {
			return other;
		}

		if (other.coefficients[0] == 0) {
			return this;
		}

		int[] smallerCoefficients = coefficients;
		int[] largerCoefficients = other.coefficients;

		// Makes largerCoefficients the longer array, so terms can be aligned at the low-order end.
		if (smallerCoefficients.length > largerCoefficients.length) {
			int[] temp = smallerCoefficients;
			smallerCoefficients = largerCoefficients;
			largerCoefficients = temp;
		}

		int[] sumDiff = new int[largerCoefficients.length];
		int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

		// Copy high-order terms only found in higher-degree polynomial's
		// coefficients.
		System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

		for (int i = lengthDiff; i < largerCoefficients.length; i++) {
			// In this field, adding and subtracting are both XOR. {1, 2, 3} plus {4, 5} gives {1,
			// 2 ^ 4, 3 ^ 5}, which is {1, 6, 6}.
			sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
		}

		// The constructor strips leading terms that cancelled, so equal inputs yield {0}.
		return new GaloisPoly(field, sumDiff);
	}

	public final int degree() {
		return coefficients.length - 1;
	}

	/**
	 * @return the polynomial written from the highest-order term down, with
	 *         coefficients shown as powers of a.
	 */
	@Override
	public final String toString() {
		StringBuilder result = new StringBuilder(degree() * 8);

		for (int degree = degree(); degree >= 0; degree--) {

			// The highest degree maps to index 0.
			int coefficient = coefficients[coefficients.length - 1 - degree];

			if (coefficient != 0) {

				if (coefficient < 0) {
					result.append(" - ");
					coefficient = -coefficient;
				} else {
					if (result.length() > 0) {
						result.append(" + ");
					}
				}

				// A coefficient of 1 is left out except on the constant term, where it prints as
				// "1".
				if (degree == 0 || coefficient != 1) {
					if (coefficient == 0) {
						throw new IllegalArgumentException();
					}

					// The coefficient is written as a power of a, so it must be a non-zero element
					// below the field size.
					int alphaPower = field.logTable[coefficient];

					if (alphaPower == 0) {
						result.append('1');
					} else if (alphaPower == 1) {
						result.append('a');
					} else {
						result.append("a^");
						result.append(alphaPower);
					}
				}

				if (degree != 0) {
					if (degree == 1) {
						result.append('x');
					} else {
						result.append("x^");
						result.append(degree);
					}
				}
			}
		}

		return result.toString();
	}

}
