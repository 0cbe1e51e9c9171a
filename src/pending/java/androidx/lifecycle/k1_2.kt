/*
 * Builds a j0_2 from source through transform, then attaches source to it with a callback that
 * shares prevLiveData.
 */
package androidx.lifecycle

import app.async.AnswerSuccessCallback
import kotlin.jvm.internal.Ref

object k1_2 {
    @JvmStatic
    fun a(
            source: k0_2<Any?>,
            transform: Function1<Any?, h0_2<Any?>?>
    ): j0_2<Any?> {
        val prevLiveData = Ref.ObjectRef<h0_2<Any?>?>()
        val m: j0_2<Any?>
        if (source.e !== h0_2.k) {
            val value = transform(source.d())
            // Seeded with the transformed value only when neither source.e nor the result's e is
            // h0_2.k, and otherwise built with 0.
            m = if (value != null && value.e !== h0_2.k) {
                j0_2<Any?>(value.d()).also { it.m = s.f_2() }
            } else {
                j0_2(0)
            }
        } else {
            m = j0_2(0)
        }

        val callback = AnswerSuccessCallback(transform, prevLiveData, m, 1)
        m.l(source, j1_2(0, callback))

        return m
    }
}
