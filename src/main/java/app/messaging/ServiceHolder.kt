package app.messaging

import android.app.Application
import android.content.Context
import app.api.ApiClientHolder
import app.signup.SignUpViewModel
import com.bratetra.alrovio.data.entity.ProfileEntity
import common.AbstractSessionTokenRepositoryImpl
import javax.inject.Provider

/**
 * Holder with three general-purpose slots whose meaning depends on [type]. As a Provider, kind 27
 * builds the sign-up view model from the three providers it holds.
 */
class ServiceHolder : Provider<Any?> {

    @JvmField
    val type: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    override fun get(): Any? {
        return when (type) {
            27 -> SignUpViewModel(
                (first as Provider<*>).get() as Application,
                (second as Provider<*>).get() as AbstractSessionTokenRepositoryImpl,
                (third as Provider<*>).get() as ApiClientHolder
            )

            // The other provider kinds are library code (ServiceHolderLibraryParts.kt).
            else -> throw IllegalArgumentException("kind not built: $type")
        }
    }

    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }

    /** The account-setting view: the context, the screen's binding and the logout action. */
    constructor(context: Context, binding: Any?, onTapLogout: Any?) {
        this.type = 4
        this.first = context
        this.second = binding
        this.third = onTapLogout
        ProfileEntity()
    }
}
