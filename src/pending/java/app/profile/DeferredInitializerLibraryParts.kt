/*
 * Returns a value without taking input, chosen by the variant fixed at construction. The value is
 * Unit, null, true, a random number, a terms address picked by locale, or an object built by
 * another component. Apart from the random case and whatever the called components return, the
 * same variant gives the same result. Variants 21 and 22, like any other unlisted value, return
 * null.
 */
package app.profile

import app.locale.ObserverHolder
import kotlin.random.Random

// Parts of DeferredInitializer that no own file passes (R8 merge): the no-op, Compose and library kinds and the terms URLs (23 to 26), moved as they stood. Stays out of the build.
class DeferredInitializerLibraryParts(private val variant: Int) : Function0<Any?> {
    /**
     * The secondary constructor ignores its argument and always selects variant 9, which returns
     * Unit.
     */
    constructor(counter: k9.k_2) : this(9)

    override fun invoke(): Any? = when (variant) {
        0 -> Unit
        1 -> Unit
        2 -> Unit
        3 -> Unit
        4 -> Unit
        // nextInt(2147418112) yields 0 to 2147418111, so adding 65536 gives 65536 up to
        // 2147483647, Int.MAX_VALUE, without overflow.
        5 -> Random.Default.nextInt(2147418112) + 65536
        6 -> Unit
        7 -> Unit
        8 -> aq.i0_2.d()
        9 -> Unit
        10 -> true
        11 -> y1.k0_2(y1.w_2.c(1308617531))
        12 -> null
        // The class is chosen by the level from ka.f_2.a(): 9 or more, 6 to 8, 2 to 5, exactly 1,
        // or na.a_2 otherwise. The result stays null when the class loader or the provider's
        // component is null, or when any step throws, since every Throwable is caught.
        13 -> {
            var backend: na.a_2? = null
            try {
                val classLoader = la.g_2::class.java.classLoader
                val provider = if (classLoader != null) la.e_2(classLoader, ja.b_2(classLoader, 1)) else null
                if (provider != null) {
                    val component = provider.a()
                    if (component != null) {
                        val adapter = ja.b_2(classLoader!!, 1)
                        val apiLevel = ka.f_2.a()
                        backend = if (apiLevel >= 9) {
                            na.f_2(component, adapter)
                        } else if (apiLevel >= 6) {
                            na.e_2(component, adapter)
                        } else if (apiLevel >= 2) {
                            na.d_2(component, adapter)
                        } else if (apiLevel == 1) {
                            na.c_2(component, adapter)
                        } else {
                            na.a_2()
                        }
                    }
                }
            } catch (e: Throwable) {
                // No window layout backend is available
            }
            backend
        }
        14 -> Unit
        15 -> Unit
        16 -> m1.a_2.c
        17 -> null
        18 -> Unit
        19 -> Unit
        20 -> Unit
        // Each address variant returns the Japanese path when ObserverHolder.isJapanese() is true
        // and the default path otherwise.
        23 -> if (ObserverHolder.isJapanese()) "https://docs.example/ja/terms-of-use"
            else "https://docs.example/terms-of-use"
        24 -> if (ObserverHolder.isJapanese()) "https://docs.example/ja/premium-terms-of-use"
            else "https://docs.example/premium-terms-of-use"
        25 -> if (ObserverHolder.isJapanese()) "https://docs.example/ja/privacy-policy"
            else "https://docs.example/privacy-policy"
        26 -> if (ObserverHolder.isJapanese()) "https://docs.example/ja/commercial-transactions"
            else "https://docs.example/commercial-transactions"
        27 -> et.k_2(ph.x_2.a)
        28 -> null
        else -> null
    }
}
