/*
 * A single Function1 whose kind chooses one of two behaviours, and with it how first, second and
 * third are cast. Kind 0 handles a Throwable: it records a QuestionTypeSwitchMap's code, then may
 * end an async trace section. Any other kind calls arg.b(), then runs self.d only when the first
 * function returns true. Passing values of the wrong types for the kind throws ClassCastException.
 */
package app.worker

import android.os.Build
import android.os.Trace
import android.support.v4.media.session.b_2
import androidx.appcompat.widget.h1_2
import kotlin.Unit
import s2.l0_2

class TaskLambda(
    val first: Any?,
    val residual: Boolean,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val self = first as ra.t_2
                val notification = second as String?
                val request = third as CacheManager
                val e = p1 as Throwable

                if (e is QuestionTypeSwitchMap) {
                    val code = e.code
                    // compareAndSet stores the code only while the slot still holds -256, so the
                    // first recorded code wins over later ones.
                    self.c.compareAndSet(-256, code)
                }
                // The trace section is ended only when residual is set and a name was given. Its
                // id is the hash of the request's spec.
                if (residual && notification != null) {
                    val mTracker = request.configuration
                    val id = request.spec.hashCode()

                    mTracker.m.javaClass

                    if (Build.VERSION.SDK_INT >= 29) {
                        h1_2.c(id, b_2.Q(notification))
                    } else {
                        val format = b_2.Q(notification)
                        // Older platforms reach Trace.asyncTraceEnd through reflection
                        try {
                            // The looked-up method is cached in b_2.h, so reflection runs once per
                            // process. Any failure is passed to b_2.t and never propagates.
                            if (b_2.h == null) {
                                b_2.h = Trace::class.java.getMethod(
                                    "asyncTraceEnd",
                                    java.lang.Long.TYPE,
                                    String::class.java,
                                    Integer.TYPE
                                )
                            }
                            requireNotNull(b_2.h).invoke(null, b_2.e, format, id)
                        } catch (e: Exception) {
                            b_2.t("asyncTraceEnd", e)
                        }
                    }
                }
                return Unit

            }
            else -> {
                val hasWorkerStarted = first as Function0<*>
                val notification = second as z1.e_2?
                val mPreferences = third as z1.k_2
                val arg = p1 as l0_2
                arg.b()
                val self = arg.c

                // arg.b() has already run by this point whatever the flag returns.
                if (hasWorkerStarted.invoke() as Boolean) {
                    if (residual) {
                        val forEachNegatedFor = self.g0()
                        val mStorageProvider = self.e
                        // The value saved from o() is handed back to D() in the finally block.
                        // That call and f().o() therefore run even if K or self.d throws.
                        val pauseCounter = mStorageProvider.o()
                        mStorageProvider.f().e()

                        try {
                            (mStorageProvider.e as mb.c_2).K(-1f, 1f, forEachNegatedFor)
                            self.d(notification, mPreferences)
                        } finally {
                            mStorageProvider.f().o()
                            mStorageProvider.D(pauseCounter)
                        }
                    } else {
                        self.d(notification, mPreferences)
                    }
                }
                return Unit

            }
        }
    }
}
