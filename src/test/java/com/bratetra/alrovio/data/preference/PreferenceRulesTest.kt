/*
 * Exercises several Kotpref preference objects and the small rules built on them: install version
 * tracking, the premium lead on question detail, gift history, review-dialog timing and
 * eligibility, coins, per-type suggestions and an audio cache. setUp initialises Kotpref and
 * clears each of these objects, so every test starts from its defaults.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.UserCoinEntity
import com.chibatching.kotpref.Kotpref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime

/** The Kotpref preferences' defaults, stores and the rules built on them. */
@RunWith(RobolectricTestRunner::class)
class PreferenceRulesTest {

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        listOf(InstallPref, HomePref, LiveGiftPref, ReviewDescriptionPref, CoinPref, SuggestionPref, AudioCachePref).forEach { it.clear() }
    }

    @Test
    fun installPrefTracksNewUserAndVersionChanges() {
        assertTrue(InstallPref.isNewUser())
        InstallPref.ensureCurrentVersion("1.0")
        // First install: the empty previous version is copied, so the user is still new.
        assertTrue(InstallPref.isNewUser())
        InstallPref.suppressUpdateRecommendation = true
        InstallPref.ensureCurrentVersion("1.0")
        // Calling ensureCurrentVersion again with the same version leaves
        // suppressUpdateRecommendation as it was.
        assertTrue(InstallPref.suppressUpdateRecommendation)

        // A new version moves the previous one into oldVersion, ends the new-user state and resets
        // suppressUpdateRecommendation to false.
        InstallPref.ensureCurrentVersion("1.1")
        assertFalse(InstallPref.isNewUser())
        assertEquals("1.0", InstallPref.oldVersion)
        assertEquals("1.1", InstallPref.appVersion)
        assertFalse(InstallPref.suppressUpdateRecommendation)
    }

    @Test
    fun homePrefShowsPremiumLeadOnFirstOpenThenEveryFifth() {
        // The first open shows the lead without counting a revival.
        HomePref.openQuestionDetail()
        assertTrue(HomePref.globalPremiumLeadShouldShow)
        assertEquals(0, HomePref.globalPremiumLeadRevivalCount)

        HomePref.closeGlobalPremiumLead()
        // After closing, four more opens keep the lead hidden and the fifth shows it again,
        // raising the revival count from 0 to 1.
        repeat(4) { HomePref.openQuestionDetail() }
        assertFalse(HomePref.globalPremiumLeadShouldShow)
        HomePref.openQuestionDetail()
        assertTrue(HomePref.globalPremiumLeadShouldShow)
        assertEquals(1, HomePref.globalPremiumLeadRevivalCount)
    }

    @Test
    fun liveGiftHistoryDefaultsMovesRepeatsLastAndKeepsTwenty() {
        // With nothing stored, the getter returns a fixed default list of two ids.
        assertEquals(listOf("9", "28"), LiveGiftPref.getHistory())

        (1..21).forEach { LiveGiftPref.setHistory(it.toString()) }
        // Adding "5" again moves it to the end instead of duplicating it, so the size stays
        // twenty.
        LiveGiftPref.setHistory("5")
        val history = LiveGiftPref.getHistory()
        assertEquals(20, history.size)
        assertEquals("2", history.first())
        assertEquals("5", history.last())
        assertEquals(1, history.count { it == "5" })
    }

    @Test
    fun reviewLastPopupDayRoundTripsWithAndWithoutMilliseconds() {
        val withMillis = LocalDateTime.of(2024, 3, 9, 7, 5, 4, 120_000_000)
        // The stored text parses back to an equal LocalDateTime, including the 120 ms fraction.
        ReviewDescriptionPref.setLastPopupDay(withMillis)
        assertEquals(withMillis, ReviewDescriptionPref.getLastPopupDay())

        // toString drops a zero fraction; ".000" is appended before parsing.
        val noMillis = LocalDateTime.of(2024, 12, 31, 23, 59, 58)
        ReviewDescriptionPref.setLastPopupDay(noMillis)
        assertEquals(noMillis, ReviewDescriptionPref.getLastPopupDay())
    }

    @Test
    fun reviewDialogNeedsAnotherNativeOwnerAndRemainingCount() {
        // Each false case below changes one thing from the true case: equal first and second ids,
        // a second id of 0, a false flag, or remainAnswerCount set to ANSWER_COUNT_OVER.
        assertEquals(2, ReviewDescriptionPref.remainAnswerCount)
        assertTrue(ReviewDescriptionPref.needReviewDialog(1L, 2L, true))
        assertFalse(ReviewDescriptionPref.needReviewDialog(2L, 2L, true))
        assertFalse(ReviewDescriptionPref.needReviewDialog(1L, 0L, true))
        assertFalse(ReviewDescriptionPref.needReviewDialog(1L, 2L, false))
        ReviewDescriptionPref.remainAnswerCount = ReviewDescriptionPref.ANSWER_COUNT_OVER
        assertFalse(ReviewDescriptionPref.needReviewDialog(1L, 2L, true))
    }

    @Test
    fun coinPrefStartsAtZeroAndStoresTheBalance() {
        assertEquals(UserCoinEntity(0, 0, 0), CoinPref.getCoin())
        CoinPref.putCoin(UserCoinEntity(totalCoins = 30, freeCoins = 10, paidCoins = 20))
        assertEquals(UserCoinEntity(30, 10, 20), CoinPref.getCoin())
    }

    @Test
    fun suggestionsMoveARepeatLastAndKeepEachTypeApart() {
        SuggestionPref.addSuggestion("cat")
        SuggestionPref.addSuggestion("dog")
        // Adding "cat" again moves it after "dog" instead of listing it twice.
        SuggestionPref.addSuggestion("cat")
        // The second argument selects a separate list. Resetting "search" leaves the one-argument
        // list untouched.
        SuggestionPref.addSuggestion("hola", "search")
        assertEquals(listOf("dog", "cat"), SuggestionPref.getSuggestions())
        assertEquals(listOf("hola"), SuggestionPref.getSuggestions("search"))
        SuggestionPref.reset("search")
        assertEquals(listOf("dog", "cat"), SuggestionPref.getSuggestions())
        assertTrue(SuggestionPref.getSuggestions("search").isEmpty())
    }

    @Test
    fun audioCacheStoresJsonAndIsEmptyWithoutUrl() {
        // isEmpty stays true until an audio entry with a URL is stored, and reset returns it to
        // true.
        assertTrue(AudioCachePref.isEmpty())
        AudioCachePref.putAudio(AudioCacheEntity(id = 3, url = "file:///a.m4a"))
        assertFalse(AudioCachePref.isEmpty())
        assertEquals(AudioCacheEntity(id = 3, url = "file:///a.m4a"), AudioCachePref.getAudio())
        AudioCachePref.reset()
        assertTrue(AudioCachePref.isEmpty())
    }
}
