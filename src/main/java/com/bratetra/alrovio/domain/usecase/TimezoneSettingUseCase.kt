/*
 * Declares timezone settings: listing the available timezones, and updating the user's timezone
 * with optional callbacks alongside an Observable of the updated Profile.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import rx.Observable

interface TimezoneSettingUseCase : UseCase {
    fun getTimezones(): Observable<TimezonesEntity>

    fun updateTimezone(timezone: String, onComplete: ((profile: Profile) -> Unit)?, onError: ((Throwable) -> Unit)?): Observable<Profile>

    override fun getUser(): UserPrefEntity
}
