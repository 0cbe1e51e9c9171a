package com.bratetra.alrovio.domain.model

import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.di.component.newApiClient
import injection.ComponentHolder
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

    /**
     * The profile of the user as the server has it now (the app's API client); runs on
     * subscription, on the subscriber's thread.
     */
    fun getProfileByUserId(userId: Long): Observable<ProfileEntity> =
        Observable.fromCallable { ComponentHolder.applicationComponent().newApiClient.getProfile(userId).blockingGet().profile }
}
