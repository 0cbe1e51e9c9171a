/*
 * Exercises UserPref, which keeps the signed-in user as JSON under the key "user", and the rules
 * read from that entity: premium and subscription state, language and country lookups, a hash, the
 * feed group, and campaign flags kept in a per-user file. setUp clears UserPref so each test
 * starts with no user.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.entity.ReceiptEntity
import com.bratetra.alrovio.data.entity.SubscriptionEntity
import com.bratetra.alrovio.data.entity.SubscriptionState
import com.bratetra.alrovio.data.entity.UserEntity
import com.bratetra.alrovio.data.preference.campaign.CampaignFile
import com.chibatching.kotpref.Kotpref
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stored user and the rules read from it: premium, languages and countries, campaign flags. */
@RunWith(RobolectricTestRunner::class)
class UserPrefTest {

    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        UserPref.clear()
    }

    @Test
    fun storedUserRoundTripsAndDecidesPremium() {
        // With nothing stored, getUser returns an empty entity rather than null.
        assertTrue(UserPref.getUser().isEmpty())
        assertFalse(UserPref.eligiblePremiumFeatures())

        UserPref.putUser(UserPrefEntity(id = 42, name = "kim", isPremiumPro = true,
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 45, qualityPointTopPercentage = 5.0))))
        val stored = UserPref.getUser()
        assertEquals(42L, stored.id)
        assertEquals("kim", stored.name)
        assertEquals(42L, UserPref.user.id)
        // The raw preference string holds the JSON, which is checked by looking for the quoted
        // name.
        assertTrue(UserPref.preferences.getString("user", "")!!.contains("\"kim\""))
        // isPremiumPro alone leaves isPremium false but is enough for eligiblePremiumFeatures.
        assertFalse(UserPref.isPremium())
        assertTrue(UserPref.eligiblePremiumFeatures())
        // A qualityPointTopPercentage of 5.0 on native language 45 makes the user a top-percentage
        // user for 45 but not for 51.
        assertTrue(stored.isTopPercentageUser(45L))
        assertFalse(stored.isTopPercentageUser(51L))

        // For the signed-in user the stored flag wins; for anyone else the entity's own flag.
        assertFalse(UserPref.isPremium(UserEntity(id = 42, premium = true)))
        assertTrue(UserPref.isPremium(UserEntity(id = 7, premium = true)))
    }

    @Test
    fun storedSubscriptionGivesItsStateAndNoneWithout() {
        assertNull(UserPref.getSubscription())
        assertEquals(SubscriptionState.None, UserPref.subscriptionState)
        UserPref.putSubscription(SubscriptionEntity("ON_HOLD", true, ReceiptEntity("premium_1m")))
        // The status "ON_HOLD" maps to SubscriptionState.OnHold, which counts as a payment issue.
        assertEquals(SubscriptionState.OnHold, UserPref.subscriptionState)
        assertTrue(UserPref.subscriptionState.hasPaymentIssue())
        assertEquals("premium_1m", UserPref.getSubscription()!!.receipt.productId)
    }

    @Test
    fun languagesAndCountriesResolveThroughTheTablesAndDropUnknownIds() {
        val user = UserPrefEntity(
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 45), LanguagePrefEntity(languageId = 999)),
                studyLanguages = listOf(LanguagePrefEntity(languageId = 22)),
                userInterestedCountries = listOf(CountryPrefEntity(countryId = 234), CountryPrefEntity(countryId = 0)))
        // Language 999 is dropped rather than causing a failure.
        assertEquals(listOf("45"), user.nativeLanguageInfo.map { it.id })
        // Study language 22 is listed before native language 45.
        assertEquals(listOf("22", "45"), user.getAllLanguages().map { it.id })
        // Country 0 is dropped and 234 is kept. No well-known country was set, so
        // wellKnownCountryInfo is null.
        assertEquals(listOf(234), user.countryInfo.map { it.id })
        assertNull(user.wellKnownCountryInfo)
    }

    @Test
    fun hashIdIsStableAndBelowHundred() {
        val user = UserPrefEntity(id = 42)
        // For id 42 and "ab", the hash lies in 0..99, and a second entity with the same values
        // gives the same hash.
        val hash = user.getHashId("ab")
        assertTrue(hash in 0..99)
        assertEquals(hash, UserPrefEntity(id = 42).getHashId("ab"))
    }

    @Test
    fun feedGroupFollowsTheUserIdModuloThree() {
        // 4 mod 3 = 1 gives "B", and 6 mod 3 = 0 gives "A".
        UserPref.putUser(UserPrefEntity(id = 4))
        assertEquals("B", FeedPref.getABC())
        UserPref.putUser(UserPrefEntity(id = 6))
        assertEquals("A", FeedPref.getABC())
    }

    @Test
    fun campaignFlagsAreKeptPerUserInAFile() {
        val context = RuntimeEnvironment.getApplication()
        // A new CampaignFile for the same user reads back what the first one wrote.
        CampaignFile(context, UserPrefEntity(id = 5), Gson()).setCampaignDialogAlreadyShowed(1)
        val reread = CampaignFile(context, UserPrefEntity(id = 5), Gson())
        assertTrue(reread.isCampaignDialogAlreadyShowed(1))
        assertFalse(reread.isCampaignDialogAlreadyShowed(0))
        // Campaign 3 also reads as shown after only 1 was set, while campaign 0 does not.
        assertTrue(reread.isCampaignDialogAlreadyShowed(3))
        assertFalse(CampaignFile(context, UserPrefEntity(id = 6), Gson()).isCampaignDialogAlreadyShowed(1))
    }
}
