package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.response.Profile
import rx.Observable

/**
 * Profile changes of the signed-in user as the older screens make them, through the session's
 * client.
 */
object ProfileModel {
    /**
     * Sends the fields the params carry as an update of the user's profile; emits the profile the
     * server returns.
     */
    fun updateProfileWithParams(params: ProfileParams, userId: Long): Observable<Profile> =
        UserModel.getApiClient().updateProfile(userId, params).map { it.profile }
}
