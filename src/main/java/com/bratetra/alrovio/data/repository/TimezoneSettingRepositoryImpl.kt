/*
 * Reads the timezone list from the API client and updates the current user's timezone.
 * updateTimezone takes the user id from UserPref and sends ProfileParams built from the timezone
 * string through ProfileModel. updateUserModel then stores the returned profile through UserModel
 * and passes that same profile on, with downstream work observed on the Android main thread.
 */
package com.bratetra.alrovio.data.repository

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.data.entity.param.ProfileParams
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.domain.model.ProfileModel
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.domain.repository.TimezoneSettingRepository

import rx.android.schedulers.AndroidSchedulers

import rx.Observable

/**
 * Implementation of [TimezoneSettingRepository] interface.
 */
class TimezoneSettingRepositoryImpl : TimezoneSettingRepository {

    override fun getTimezones(): Observable<TimezonesEntity> {
        return UserModel.getApiClient().getTimezones()
    }

    override fun updateTimezone(timezone: String): Observable<Profile> {
        val userId = UserPref.user.id
        val params = ProfileParams.create(timezone)
        return ProfileModel.updateProfileWithParams(params, userId)
    }

    override fun updateUserModel(profile: Profile): Observable<Profile> {
        return UserModel.updateUserById(profile.user.id, profile)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                Observable.just(profile)
            }
    }
}
