/*
 * Holds shared RxJava callbacks: one maps a profile response to its profile, and the other logs
 * any error through Timber.
 */
package app.profile4

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import timber.log.Timber

/** Tiny Rx functions. */
object ProfileRxFunctions {
    val MAP_RESPONSE = Function { profileResponse: ProfileResponseEntity -> profileResponse.profile }
    val ON_ERROR = Consumer { throwable: Throwable -> Timber.e(throwable) }
}
