/*
 * Resolves the LocalLifecycleOwner composition local once, on first access to the object. It calls
 * the Compose UI getter by reflection and falls back to a StateFactory local.
 */
package app.lifecycle

import androidx.compose.runtime.e_2
import androidx.lifecycle.y_2
import app.answer2.DefaultValueSupplier
import app.coroutines3.StateFactory

internal object LocalLifecycleOwnerHolder {
    /**
     * Any failure here, such as a missing class or method, makes runCatching fall back, as does a
     * result that is not an e_2.
     */
    val LocalLifecycleOwner = runCatching {
        val androidComposeCompositionLocals =
            y_2::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getLocalLifecycleOwnerFunction = androidComposeCompositionLocals
            .getMethod("getLocalLifecycleOwner")
        if (getLocalLifecycleOwnerFunction.annotations.any { annotation -> annotation is Deprecated }) {
            // A deprecated getter is skipped so that the fallback local below is used.
            null
        } else {
            // A null receiver is used because the getter is a static top-level function.
            getLocalLifecycleOwnerFunction(null) as? e_2
        }
    }.getOrNull()
        ?: StateFactory(DefaultValueSupplier(3))
}
