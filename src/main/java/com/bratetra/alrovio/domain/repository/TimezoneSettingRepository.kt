/*
 * Declares timezone operations: listing available timezones, updating the user's timezone and
 * updating the profile, each emitted through an RxJava Observable.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.TimezonesEntity
import rx.Observable

interface TimezoneSettingRepository {

    fun getTimezones(): Observable<TimezonesEntity>

    fun updateTimezone(timezone: String): Observable<Profile>

    fun updateUserModel(profile: Profile): Observable<Profile>

}
