/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: kind selects a branch
 * of invoke, target is the object that branch captured, and arg is cast to whatever that branch
 * expects. Nothing checks that kind, target and arg agree, so a mismatched pairing fails with
 * ClassCastException only when invoked. Branches return Unit, true, a built object or a traversal
 * action depending on kind, and any unmatched kind, negatives included, takes the else branch.
 */
package app.coroutines

import android.content.res.Resources
import android.graphics.Rect
import android.os.CancellationSignal
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import r2.g2_2

class DispatchFunction1(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(arg: Any?): Any? =
        when (kind) {
            // A non-null throwable is wrapped in a6.u0_2 and passed to store.h.B before the
            // connection is closed, while null only closes it.
            0 -> {
                val t = arg as Throwable?
                val store = target as a6.k0_2
                val connection = store.j
                if (t != null) {
                    store.h.B(a6.u0_2(t))
                }
                // Checked first so value is read only when it already exists, rather than possibly
                // creating it just to close it.
                if (connection.isInitialized()) {
                    (connection.value as a6.r0_2).close()
                }
                Unit
            }

            1 -> {
                val file = arg as File
                a6.d1_2(
                    (target as CoroutineScope).coroutineContext,
                    file,
                )
            }

            2 -> {
                val drawScope = arg as a2.f_2
                val layer = target as b2.c_2
                val clipShape = layer.l
                // The clip path needs both layer flags set and a shape; otherwise the layer draws
                // unclipped through the same layer.c call.
                if (layer.n && layer.w_3 && clipShape != null) {
                    val drawContext = drawScope.a0()
                    val previousSize = drawContext.t()
                    // Draw with the shape applied, then restore the previous canvas state and size
                    drawContext.k().g()
                    // The finally block pairs p() with the g() above and restores the saved size
                    // even when layer.c throws, so later drawing does not inherit the clip.
                    try {
                        ((drawContext.e as a2.d_2).e as a2.b_2).k().j(clipShape)
                        layer.c(drawScope)
                    } finally {
                        drawContext.k().p()
                        drawContext.K(previousSize)
                    }
                } else {
                    layer.c(drawScope)
                }
                Unit
            }

            3 -> {
                (target as d2.b_2).e(arg as a2.f_2)
                Unit
            }

            4 -> {
                val event =
                    arg as e2.d0_2
                val owner = target as e2.c_2
                // owner.g always sees the event before the optional callback i, and a null i is
                // skipped.
                owner.g(event)
                owner.i?.invoke(event)
                Unit
            }

            5 -> {
                val cause = arg as Throwable?
                val source = target as l2.k0_2
                // Cancels with the given cause, which may be null, then clears p so a repeated
                // call finds nothing to cancel.
                source.p?.cancel(cause)
                source.p = null
                Unit
            }

            6 -> {
                (target as c1.e_2).b(arg as r1.n_2)
                true
            }

            7 -> (arg as w1.a0_2).L0((target as w1.e_2).a)
            8 -> {
                val scope = arg as r2.n0_2
                val view = (target as s2.j_2).C
                // Nothing happens, not even setting scope.c, unless t.h() on the insets listener
                // is positive.
                if (view.insetsListener.t.h() > 0) {
                    p2.t1_2.a
                    scope.c = true
                    val coordinator = scope.q
                    val layout = coordinator.t0()
                    // Only when u3.j_2.a reports scope.e matching this constant are scope.e and
                    // scope.p refilled from the layout; otherwise both keep their earlier values.
                    if (u3.j_2.a(scope.e, 9223372034707292159L)) {
                        scope.e = rb.h0_2.Z(layout.z(0L))
                        scope.p = layout.o()
                    }
                    coordinator.v0().S.b()
                    val size = layout.o()
                    val insets = view.insetsListener.s
                    // The size is packed as width in the high 32 bits and height in the low 32 bits
                    val width = (size shr 32).toInt()
                    val height = (size and 0xffffffffL).toInt()
                    // Each ruler sets its c and d values from h and i; f/j and g/k are added only
                    // while the boolean state in values.b is true.
                    for (ruler in p2.t1_2.b) {
                        // The !! throws NullPointerException if insets has no entry for a ruler
                        // listed in p2.t1_2.b.
                        val values = insets.d(ruler)!! as p2.u1_2
                        val rulerPair = ruler as p2.s1_2
                        p2.t1_2.a(scope, rulerPair.c, values.h, width, height)
                        if ((values.b as b1.r2_2).value as Boolean) {
                            p2.t1_2.a(scope, values.f, values.j, width, height)
                            p2.t1_2.a(scope, values.g, values.k, width, height)
                        }
                        p2.t1_2.a(scope, rulerPair.d, values.i, width, height)
                    }
                    val rects = view.insetsListener.u
                    // The first rects.b entries of rects.a are paired by index with rulers, so
                    // rulers must hold at least that many entries.
                    if (rects.e()) {
                        val rulers = view.insetsListener.v
                        val states = rects.a
                        val count = rects.b
                        for (index in 0 until count) {
                            val state = states[index] as b1.l1_2
                            val rulerSet = rulers[index] as p2.o_2
                            val rect = state.value as Rect
                            scope.b(rulerSet.b(), rect.left)
                            scope.b(rulerSet.d(), rect.top)
                            scope.b(rulerSet.c(), rect.right)
                            scope.b(rulerSet.a(), rect.bottom)
                        }
                    }
                }
                Unit
            }

            9 -> (target as w.o_2).a(
                (arg as z2.q_2).f,
            )

            10 -> s2.b0_2.b(arg as z2.q_2, target as Resources)
            11 -> l0.w_2(target as s2.m1_2, 3)
            12 -> {
                // The flag s2.p1_2.b is shared by every instance, so only the call that flips it
                // from false to true sends; later calls send nothing while it stays true, and
                // trySend does not suspend.
                if (s2.p1_2.b.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(
                        Unit,
                    )
                }
                Unit
            }

            13 -> {
                val drawScope = arg as a2.f_2
                val owner = target as s2.q1_2
                val canvas = drawScope.a0().k()
                // The callback q gets the canvas plus the draw context's p cast to b2.c_2; with no
                // callback set nothing is drawn.
                owner.q?.invoke(canvas, drawScope.a0().p as b2.c_2)
                Unit
            }

            14 -> {
                val ref = arg as h3.l
                val pending = ref.b
                // A pending value in ref.b is handed to ref.a once and cleared, so a second call
                // does not pass it again.
                if (pending != null) {
                    ref.a(pending)
                    ref.b = null
                }
                val tracker = target as s2.t1_2
                val list = tracker.d
                val items = list.c
                val size = list.p
                // Find the released reference in the tracked list, or -1 when absent
                var index = 0
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (items[index] == ref) {
                        break
                    }
                    index++
                }
                // Matching uses ==, so equals decides and only the first match is removed; for
                // list [r1, r2] and ref r2, index is 1 and p drops to 1, so tracker.b is not
                // invoked.
                if (index >= 0) {
                    list.l(index)
                }
                // Runs tracker.b whenever the list is empty afterwards, including when ref was not
                // found and the list was already empty.
                if (list.p == 0) {
                    tracker.b.invoke()
                }
                Unit
            }

            15 -> {
                val barCodeElement =
                    arg as u1.h_2

                // If c.A is false the subtree is skipped and the element's C and B fields stay as
                // they are.
                if (!barCodeElement.c.A) {
                    g2_2.SkipSubtreeAndContinueTraversal
                } else {
                    val child = barCodeElement.C
                    if (child != null) {
                        val childElement = child as u1.h_2
                        // A fresh kind-15 visitor with the same target first handles the child
                        // itself, and r2.m_2.s walks further only when that answers
                        // ContinueTraversal, so each visited child clears its own C and B.
                        val visitor = DispatchFunction1(
                            target as p3.i_2,
                            15,
                        )
                        if (visitor.invoke(childElement) == g2_2.ContinueTraversal) {
                            r2.m_2.s(childElement, visitor)
                        }
                    }
                    barCodeElement.C = null
                    barCodeElement.B = null
                    g2_2.ContinueTraversal
                }
            }

            16 -> {
                val layerScope = arg as y1.g0_2
                val settings = target as v1.m_2

                val factor = settings.a
                // The new e is z.a() scaled by settings.a; for example z.a() of 2.0 with factor
                // 0.5 gives 1.0.
                layerScope.e(
                    layerScope.z.a() * factor,
                )
                layerScope.f(settings.b)

                val flag = settings.c
                // Bit 0x4000 of c is set only when x actually changes, the same bit kind 19 uses
                // for x.
                if (layerScope.x != flag) {
                    layerScope.c = layerScope.c or 0x4000
                    layerScope.x = flag
                }

                layerScope.c(settings.d)
                layerScope.g(settings.e)
                Unit
            }

            17 -> {
                val settings = arg as kh.g_2
                // A null interval leaves settings.b untouched; 3600 sets it to 3600, while -1
                // throws IllegalArgumentException before anything is stored.
                val interval = (target as wb.b_2).a
                if (interval != null) {
                    val longValue = interval.toLong()
                    if (longValue < 0L) {
                        throw IllegalArgumentException(
                            k1.c_2.m(
                                longValue,
                                "Minimum interval between fetches has to be a non-negative number. ",
                                " is an invalid argument",
                            ),
                        )
                    }
                    settings.b = longValue
                }
                Unit
            }

            18 -> {
                val color = arg as z.n_2
                // Components are clamped before building: b and a into 0..1, c and d into
                // -0.5..0.5, so b of 1.3 becomes 1.0 and c of -0.7 becomes -0.5.
                var clampedB = color.b
                if (clampedB < 0.0f) {
                    clampedB = 0.0f
                }
                if (clampedB > 1.0f) {
                    clampedB = 1.0f
                }
                var clampedC = color.c
                if (clampedC < -0.5f) {
                    clampedC = -0.5f
                }
                if (clampedC > 0.5f) {
                    clampedC = 0.5f
                }
                var clampedD = color.d
                if (clampedD < -0.5f) {
                    clampedD = -0.5f
                }
                if (clampedD > 0.5f) {
                    clampedD = 0.5f
                }
                var clampedA = color.a
                if (clampedA < 0.0f) {
                    clampedA = 0.0f
                }
                if (clampedA > 1.0f) {
                    clampedA = 1.0f
                }
                y1.q_2(
                    y1.q_2.a(
                        y1.w_2.b(clampedB, clampedC, clampedD, clampedA, z1.d_2.x),
                        target as z1.c_2,
                    ),
                )
            }

            19 -> {
                val layerScope = arg as y1.g0_2
                val layer = target as y1.j0_2

                // Copy each value and mark its bit in the change mask when it differs
                val newE = layer.B
                // For example, if only p and x differ, c gains 2 or 0x4000, that is 0x4002, and
                // the other fields keep their values.
                if (layerScope.e != newE) {
                    layerScope.c = layerScope.c or 1
                    layerScope.e = newE
                }

                val newP = layer.C
                if (layerScope.p != newP) {
                    layerScope.c = layerScope.c or 2
                    layerScope.p = newP
                }

                val newQ = layer.D
                if (layerScope.q != newQ) {
                    layerScope.c = layerScope.c or 4
                    layerScope.q = newQ
                }

                layerScope.e(layer.E)

                val newU = layer.F
                if (layerScope.u != newU) {
                    layerScope.c = layerScope.c or 0x800
                    layerScope.u = newU
                }

                val newV = layer.G
                val previousV = layerScope.v
                y1.l0_2.b
                if (previousV != newV) {
                    layerScope.c = layerScope.c or 0x1000
                    layerScope.v = newV
                }

                layerScope.f(layer.H)

                val newX = layer.I
                if (layerScope.x != newX) {
                    layerScope.c = layerScope.c or 0x4000
                    layerScope.x = newX
                }

                if (!(
                        null ==
                            null
                    )
                ) {
                    layerScope.c =
                        layerScope.c or 0x20000
                }

                layerScope.c(layer.J)
                layerScope.g(layer.K)

                val newB = layer.L
                if (layerScope.B != newB) {
                    layerScope.c = layerScope.c or 0x80000
                    layerScope.B = newB
                }

                if (!(
                        null ==
                            null
                    )
                ) {
                    layerScope.c =
                        layerScope.c or 0x40000
                }
                Unit
            }

            20 -> {
                // Only a non-null arg cancels the signal; a null arg leaves it uncancelled.
                if (arg != null) {
                    (target as CancellationSignal).cancel()
                }
                Unit
            }

            21 -> {
                (target as ListenableFuture<*>).cancel(false)
                Unit
            }

            22 -> {
                z2.w_2.b(arg as z2.y_2, (target as z2.h_2).a)
                Unit
            }

            else -> {
                // Every kind not listed above lands here, so target must be a String; it goes to
                // receiver.a as a one-element list together with z2.u_2.a.
                val receiver = arg as z2.y_2
                val text = target as String
                z2.w_2.a

                receiver.a(
                    z2.u_2.a,
                    listOf(text),
                )
                Unit
            }
        }
}
