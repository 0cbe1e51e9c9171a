/*
 * Composes a color animation. The converter that d_2.a makes from q_2.e(color) is cached in the
 * composer and rebuilt only when f reports a change or the slot holds m_2.a. z.e_2.b then runs the
 * animation under the label ColorAnimation.
 */
package app.animation2;

import app.coroutines3.m0_2;
import app.coroutines3.m_2;
import app.coroutines3.u2;

import y1.q_2;

import z.t0_2;
import z.u0_2;

public abstract class g_2 {
    static {
        z.d_2.g(7, null);
    }

    public static final u2 a(long color, t0_2 spec, m0_2 composer) {
        boolean changed = composer.f(q_2.e(color));
        Object cached = composer.L();
        if (changed || cached == m_2.a) {
            cached = (u0_2) d_2.a.invoke(q_2.e(color));
            composer.f0(cached);
        }
        return z.e_2.b(new q_2(color), (u0_2) cached, spec, "ColorAnimation", composer, 384);
    }
}
