package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import rx.Observable

interface TimezoneSettingRepository {

    fun getTimezones(): Observable<TimezonesEntity>

    /**
     * Emits the updated profile; updateUserModel then takes that profile to store it.
     */
    fun updateTimezone(timezone: String): Observable<ProfileEntity>

    fun updateUserModel(profile: ProfileEntity): Observable<ProfileEntity>

}
