package app.profile4

import io.reactivex.rxjava3.functions.Consumer as f_2
import io.reactivex.rxjava3.functions.Function as n_2
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import timber.log.Timber as d_2

/** Tiny Rx functions. */
object ProfileRxFunctions {
    /**
     * Reduces each response to just its profile.
     */
    val MAP_RESPONSE = n_2 { profileResponse: ProfileResponseEntity -> profileResponse.profile }
    val ON_ERROR = f_2 { throwable: Throwable -> d_2.e(throwable) }
}
