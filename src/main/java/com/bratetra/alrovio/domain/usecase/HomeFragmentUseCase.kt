package com.bratetra.alrovio.domain.usecase

import com.bratetra.alrovio.data.entity.Feed
import com.bratetra.alrovio.data.entity.response.Profile
import rx.Observable

/**
 * What the home screen needs from the data side: the feed tabs, the stored profile after a country
 * was set, and the flags of the country dialogs. DomainModule builds it from the
 * HomeFragmentRepository and the prior question feed cache.
 */
interface HomeFragmentUseCase {
    /**
     * The feed tabs in the order they are shown; negative ids are the fixed tabs (Feed.ID_*).
     */
    fun getFeedData(): Observable<MutableList<Feed>>

    /**
     * Fetches the signed-in user's profile and stores it, so that the feed tabs follow it.
     */
    fun updateProfileInformation(): Observable<Profile>

    /**
     * True once the country question promotion has been shown.
     */
    fun getPromoteDialogShownFlag(): Boolean

    /**
     * True when the user asked never to see the country requirement again.
     */
    fun getNeverShowFlag(): Observable<Boolean>

    /**
     * Drops the cached prior questions of every feed, so that the tabs load them again.
     */
    fun clearPriorQuestionFeedCache()
}
