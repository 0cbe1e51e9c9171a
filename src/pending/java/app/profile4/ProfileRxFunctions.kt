package app.profile4

import bs.f_2
import bs.n_2
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import pu.d_2

/** Tiny Rx functions. */
object ProfileRxFunctions {
    /**
     * Reduces each response to just its profile.
     */
    val PROFILE_MAPPER = n_2 { profileResponse: ProfileResponseEntity -> profileResponse.profile }
    val ERROR_LOGGER = f_2 { throwable: Throwable -> d_2.a.e(throwable) }
}
