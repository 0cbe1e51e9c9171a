/*
 * Static helpers that wrap layout elements (padding, insets, intrinsic size, custom measure
 * functions) and pass each one to the given s1.p_2 through its e method, returning that result.
 * The file also holds shared constants and a node emitter. In the helpers that take an int flag,
 * each set bit zeroes one value before the element is built.
 */
package app.compose.layout;

import kotlin.jvm.functions.Function1;

public abstract class LayoutModifiersKt {

	public static final s1.p_2 applyLayout(s1.p_2 modifier, Function1 scopedFn) {
		return modifier.e(new LayoutModifierElement(scopedFn, t2.u1_2.a));
	}

	public static final s1.p_2 applyPaddingValues(s1.p_2 $this$applyPaddingValues, PaddingValues paddingValues) {
		return $this$applyPaddingValues.e(new PaddingValuesElement(paddingValues, new d3.w_2(18)));
	}

	public static final s1.p_2 padding(s1.p_2 $this$padding, float all) {
		return $this$padding.e(new PaddingModifier(all, all, all, all, new d3.w_2(21)));
	}

	/**
	 * Bit 1 zeroes horizontal and bit 2 zeroes vertical. Horizontal fills the first and third
	 * PaddingModifier slots, and vertical fills the second and fourth. With flag 3, all four
	 * become 0.
	 */
	public static s1.p_2 paddingSymmetric(s1.p_2 $this$padding, float horizontal, float vertical, int flag) {
		if ((flag & 1) != 0) {
			horizontal = Float.valueOf(0);
		}

		if ((flag & 2) != 0) {
			vertical = Float.valueOf(0);
		}

		return $this$padding.e(new PaddingModifier(horizontal, vertical, horizontal, vertical, new d3.w_2(20)));
	}

	/**
	 * Bits 1, 2, 4 and 8 zero start, top, end and bottom in that order. For flag 6, only top and
	 * end become 0.
	 */
	public static s1.p_2 paddingWithEdges(s1.p_2 $this$padding, float start, float top, float end, float bottom, int flag) {
		if ((flag & 1) != 0) {
			start = Float.valueOf(0);
		}

		if ((flag & 2) != 0) {
			top = Float.valueOf(0);
		}

		if ((flag & 4) != 0) {
			end = Float.valueOf(0);
		}

		if ((flag & 8) != 0) {
			bottom = Float.valueOf(0);
		}

		return $this$padding.e(new PaddingModifier(start, top, end, bottom, new d3.w_2(19)));
	}

	/**
	 * Uses the same bit scheme for three values, and bottom is always 0. Example: typeMask 5
	 * zeroes left and right and keeps top.
	 */
	public static FixedPaddingValues insetsOf(float left, float top, float right, int typeMask) {
		if ((typeMask & 1) != 0) {
			left = Float.valueOf(0);
		}

		if ((typeMask & 2) != 0) {
			top = Float.valueOf(0);
		}

		if ((typeMask & 4) != 0) {
			right = Float.valueOf(0);
		}

		return new FixedPaddingValues(left, top, right, 0);
	}

	/**
	 * Picks b for the Ltr direction and d for any other, passing the same direction to either.
	 */
	public static final float startPadding(PaddingValues $this$startPadding, v3.m layoutDirection) {
		return layoutDirection == v3.m.Ltr ? $this$startPadding.b(layoutDirection) : $this$startPadding.d(layoutDirection);
	}

	/**
	 * Copies fields a, b, c and d of the source into left, top, right and bottom, in that order.
	 */
	public static final InsetsValues toInsetsValues(q4.b_2 $this$toInsetsValues) {
		int a = $this$toInsetsValues.a;
		int b = $this$toInsetsValues.b;
		int c = $this$toInsetsValues.c;
		return new InsetsValues(a, b, c, $this$toInsetsValues.d);
	}

	public static final s1.p_2 intrinsicMinSize(s1.p_2 $this$intrinsicMinSize) {
		IntrinsicSize min = IntrinsicSize.Min;
		return $this$intrinsicMinSize.e(new IntrinsicSizeElement(t2.u1_2.a));
	}

	public static final s1.p_2 insetsModifier(s1.p_2 $this$insetsModifier, InsetsSource src) {
		return $this$insetsModifier.e(new InsetsPaddingElement(src, t2.u1_2.a));
	}

	public static final s1.p_2 layoutWithFunctions(s1.p_2 $this$layoutWithFunctions, Function1 measureFn, Function1 placeFn) {
		return $this$layoutWithFunctions.e(new MeasureFunctionsElement(measureFn, placeFn));
	}

	public static final d3.w_2 MIN_INTRINSIC_FN = new d3.w_2(23);

	public static final d3.w_2 MAX_INTRINSIC_FN = new d3.w_2(24);

	public static final SizeFillModifier DEFAULT_SIZE = new SizeFillModifier();

	/**
	 * The two arrangements differ only in the int, 0 or 1, passed to EdgeArrangement.
	 */
	public static final EdgeArrangement ARRANGEMENT_START = new EdgeArrangement(0);

	public static final EdgeArrangement ARRANGEMENT_END = new EdgeArrangement(1);

	/**
	 * Emits a layout node with the default measure policy and the given modifier.
	 */
	public static final void emitNode(c1.m0_2 composer, s1.p_2 modifier) {
		// The key hash and the materialized modifier are computed before composer.Y() runs. Every
		// later write then happens before composer.p(true).
		DefaultMeasurePolicy ctor = DefaultMeasurePolicy.c;
		int currentCompoundKeyHash = Long.hashCode(composer.T);
		s1.p_2 materialized = s1.a_2.c(composer, modifier);
		c1.r1_2 materializedCompositionLocals = composer.l();
		s2.b0_2 metadata = s2.g_2.b;
		composer.Y();

		// Whether k(metadata) or i0() runs depends on composer.S. The rest of the sequence is the
		// same either way.
		if (composer.S) {
			composer.k(metadata);
		} else {
			composer.i0();
		}

		// Each value is written through c1.j_2.t paired with its own s2.g_2 key.
		c1.j_2.t(composer, ctor, s2.g_2.e);
		c1.j_2.t(composer, materializedCompositionLocals, s2.g_2.d);
		c1.j_2.q(composer, s2.g_2.g);
		c1.j_2.t(composer, materialized, s2.g_2.c);
		c1.j_2.t(composer, currentCompoundKeyHash, s2.g_2.f);
		composer.p(true);
	}

	/**
	 * Only the first of the four DpInsets values is set, and the rest are 0.
	 */
	public static DpInsets leftInsets(float value) {
		return new DpInsets(value, 0, 0, 0);
	}
}
