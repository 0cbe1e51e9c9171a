/*
 * Raises a child's intrinsic sizes and measuring constraints to the values measure.d0 gives for
 * minWidth and minHeight; a NaN field has no effect. The four intrinsic overrides floor the
 * measurable's answer at that value. Method c raises only a zero incoming minimum, clamps it
 * between 0 and the incoming maximum, and then measures and places the child at the child's own
 * size.
 */
package app.compose.layout;

/**
 * Enforces a minimum width and height, given in dp; a NaN value sets no minimum.
 */
public final class MinSizeModifier extends s1.o_2 implements s2.y_2 {

	public float minWidth;

	public float minHeight;

	/**
	 * Methods q and v floor by minWidth, while s and m0 floor by minHeight. Example: if the
	 * measurable returns 80 and d0 gives 120, the result is 120. If the measurable returns 150,
	 * the result stays 150.
	 */
	@Override
	public final int q(s2.q0_2 measure, q2.n0_2 measurable, int height) {
		int layoutWidth = measurable.A(height);

		int basicSizeSpecMaybe = !Float.isNaN(this.minWidth) ? measure.d0(this.minWidth) : 0;
		return layoutWidth < basicSizeSpecMaybe ? basicSizeSpecMaybe : layoutWidth;
	}

	@Override
	public final int s(s2.q0_2 measure, q2.n0_2 measurable, int width) {
		int layoutWidth = measurable.W(width);

		int basicSizeSpecMaybe = !Float.isNaN(this.minHeight) ? measure.d0(this.minHeight) : 0;
		return layoutWidth < basicSizeSpecMaybe ? basicSizeSpecMaybe : layoutWidth;
	}

	@Override
	public final int m0(s2.q0_2 measure, q2.n0_2 measurable, int width) {
		int layoutWidth = measurable.c(width);

		int basicSizeSpecMaybe = !Float.isNaN(this.minHeight) ? measure.d0(this.minHeight) : 0;
		return layoutWidth < basicSizeSpecMaybe ? basicSizeSpecMaybe : layoutWidth;
	}

	/**
	 * Example: with j(constraints) 0, h(constraints) 150 and d0 giving 200, primarySize becomes
	 * 150. A negative d0 result becomes 0.
	 */
	@Override
	public final q2.p0_2 c(q2.q0_2 measure, q2.n0_2 measurable, long constraints) {
		// A minimum only applies where the incoming minimum is zero, and never exceeds the maximum.
		int primarySize = Float.isNaN(this.minWidth) || v3.a_2.j(constraints) != 0 ?
				v3.a_2.j(constraints) : Math.min(Math.max(measure.d0(this.minWidth), 0), v3.a_2.h(constraints));

		int maxWidth = v3.a_2.h(constraints);

		// Height follows the same rule, using i as the incoming minimum and g as the cap.
		int minHeight = !Float.isNaN(this.minHeight) && v3.a_2.i(constraints) == 0 ?
				Math.min(Math.max(measure.d0(this.minHeight), 0), v3.a_2.g(constraints)) : v3.a_2.i(constraints);
		q2.a1_2 placeable = measurable.C(v3.b_2.a(
				primarySize,
				maxWidth,
				minHeight,
				v3.a_2.g(constraints)));

		// The reported size is the placeable's own, not the adjusted constraints.
		int width = placeable.c;
		int height = placeable.e;
		return q2.q0_2.l0(measure, width, height, new PlacementLambda(placeable, 3));
	}

	@Override
	public final int v(s2.q0_2 measure, q2.n0_2 measurable, int height) {
		int layoutWidth = measurable.v(height);

		int basicSizeSpecMaybe = !Float.isNaN(this.minWidth) ? measure.d0(this.minWidth) : 0;
		return layoutWidth < basicSizeSpecMaybe ? basicSizeSpecMaybe : layoutWidth;
	}
}
