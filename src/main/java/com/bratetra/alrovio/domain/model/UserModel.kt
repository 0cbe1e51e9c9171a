package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.api.ApiClientManager
import com.bratetra.alrovio.data.preference.UserPref

/**
 * The signed-in user as the older screens see it; the user and the session are the ones kept in
 * UserPref.
 */
object UserModel {
    /**
     * A client for the current session's access token, built on each read.
     */
    fun getApiClient(): ApiClient = ApiClientManager.buildApiClient(UserPref.user.session.accessToken)
}
