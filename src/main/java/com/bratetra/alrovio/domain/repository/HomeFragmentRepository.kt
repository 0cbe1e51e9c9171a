/*
 * Declares the home screen's data operations on top of Repository's shared user lookups: a profile
 * refresh, several flags, the feed list and country data.
 */
package com.bratetra.alrovio.domain.repository

import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.entity.response.Profile
import com.bratetra.alrovio.ui.CountryInfo
import rx.Observable

/**
 * Repository used by the home screen.
 */
interface HomeFragmentRepository : Repository {
    /**
     * Returned as a plain Boolean, unlike the other flags here, which come as Observables.
     */
    fun getPromoteDialogShownFlag(): Boolean
    fun updateProfileInformation(): Observable<Profile>
    fun getIsRequirementShowTwoTimes(): Observable<Boolean>
    fun getTutorialFinishFlag(): Observable<Boolean>
    fun getNeverShowFlag(): Observable<Boolean>
    /**
     * @return Observable of feed list.
     */
    fun getFeedData(): Observable<MutableList<Feed>>
    fun getCountryData(): Observable<CountryInfo>
    fun getUserInterestedCountryData(): Observable<MutableList<CountryInfo>>
}
