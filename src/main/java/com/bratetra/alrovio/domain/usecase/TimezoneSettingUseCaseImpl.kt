/*
 * Reads user data from the shared UserPref user and sends timezone changes through a repository,
 * which defaults to TimezoneSettingRepositoryImpl. In updateTimezone, the repository request runs
 * on the IO scheduler. Each Profile it emits is then stored locally through updateUserModel, and
 * onComplete gets the profile from that save step rather than from the request. Errors from the
 * request or from the save both reach onError. The callbacks fire only after the returned
 * Observable is subscribed.
 */
package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.data.entity.TimezonesEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.data.repository.TimezoneSettingRepositoryImpl
import com.bratetra.alrovio.domain.repository.TimezoneSettingRepository
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class TimezoneSettingUseCaseImpl(
    val repository: TimezoneSettingRepository = TimezoneSettingRepositoryImpl()
) : TimezoneSettingUseCase {
    val TAG = "TimezoneSettingUseCaseImpl"

    override fun getUser(): UserPrefEntity = UserPref.user

    /**
     * toMutableList builds a new list, so changes the caller makes to it do not alter the stored
     * user's languages.
     */
    override fun getUserLanguages(): MutableList<LanguageInfo> = UserPref.user.getAllLanguages().toMutableList()

    override fun getUserCountries(): MutableList<CountryInfo> = UserPref.user.countryInfo.toMutableList()

    override fun updateTimezone(timezone: String, onComplete: ((tz: Profile) -> Unit)?, onError: ((err: Throwable) -> Unit)?): Observable<Profile> =
        repository
            .updateTimezone(timezone)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                // Store the updated profile locally; the callbacks fire from this inner subscription
                repository.updateUserModel(it)
                    .subscribe({ profile ->
                        Timber.d("updateUserModel Next")
                        onComplete?.invoke(profile)
                    }, { e ->
                        Timber.d("updateUserModel Error")
                        onError?.invoke(e)
                    }, {
                        Timber.d("updateUserModel Complete")
                    })
            }
            .doOnError { e -> onError?.invoke(e) }
            .doOnCompleted { }

    /**
     * Unlike updateTimezone, this returns the repository stream unchanged, with no scheduler
     * applied here.
     */
    override fun getTimezones(): Observable<TimezonesEntity> = repository.getTimezones()

}
