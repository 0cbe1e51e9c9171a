/*
 * Serves as both an RxJava mapper that pulls the profile out of a response and an error consumer
 * that forwards each throwable to ErrorReporter.
 */
package profile

import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import logging.ErrorReporter
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Consumer

class ProfileCallbacks : Function<ProfileResponseEntity, Any>, Consumer<Throwable> {

    /** Extracts the profile from the response. */
    override fun apply(profileResponse: ProfileResponseEntity): Any {
        return profileResponse.profile
    }

    override fun accept(throwable: Throwable) {
        ErrorReporter.logger.report(throwable)
    }

    companion object {
        @JvmField
        val profileMapper = ProfileCallbacks()
        @JvmField
        val errorLogger = ProfileCallbacks()
    }
}
