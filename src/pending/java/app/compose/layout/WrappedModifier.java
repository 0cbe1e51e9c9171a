/*
 * Measures its child after taking, per side, the difference between C's and B's values. It then
 * reports a size and places the child offset by the left and top differences. E0 combines another
 * insets source with the wrapped one, and F0 calls s2.m.i on itself after the superclass F0.
 */
package app.compose.layout;

public class WrappedModifier extends InsetsConsumingNode implements s2.y_2 {
	public InsetsSource inner;

	public WrappedModifier(InsetsSource wrapped) {
		this.inner = wrapped;
	}

	@Override
	public final InsetsSource E0(InsetsSource other) {
		InsetsSource wrapped = inner;
		return new CombinedInsets(other, wrapped);
	}

	@Override
	public final void F0() {
		super.F0();
		s2.m.i(this);
	}

	@Override
	public final q2.p0_2 c(q2.q0_2 measure, q2.n0_2 measurable, long constraints) {
		// Pads the child by the amount by which C exceeds B on each side.
		int newLeft = C.c(measure, measure.getLayoutDirection()) - B.c(measure, measure.getLayoutDirection());
		int newTop = C.a(measure) - B.a(measure);
		int newRight = C.b(measure, measure.getLayoutDirection()) - B.b(measure, measure.getLayoutDirection());
		int newBottom = C.d(measure) - B.d(measure);

		// Example: newLeft 10 and newRight 6 give horizontalInsets -16, which is passed to
		// v3.b_2.i with the constraints.
		int horizontalInsets = -(newLeft + newRight);
		int verticalInsets = -(newTop + newBottom);
		q2.a1_2 placeable = measurable.C(v3.b_2.i(
				horizontalInsets,
				verticalInsets,
				constraints));

		// Because ~(~h | ~h) equals h, this passes placeable.c minus horizontalInsets to v3.b_2.g.
		// In the example above, that is 16 more than the child's width.
		int width = v3.b_2.g(placeable.c - ~(~horizontalInsets | ~horizontalInsets), constraints);
		int height = v3.b_2.f(placeable.e - verticalInsets, constraints);
		return q2.q0_2.l0(measure, width, height, new OffsetPlacement(
				newLeft,
				newTop,
				0,
				placeable));
	}
}
