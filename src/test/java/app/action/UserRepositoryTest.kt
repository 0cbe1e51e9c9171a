/*
 * Checks that UserRepository.saveProfile writes a ProfileEntity into UserPref and CoinPref, where
 * getMyUser and getMyUserCoin read it back. Setup initialises Kotpref on the Robolectric
 * application and clears both preference stores, so each test starts from empty preferences. The
 * repository gets real coroutine dispatchers and a Retrofit ApiService.
 */
package app.action

import api.ApiService
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.preference.CoinPref
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.chibatching.kotpref.Kotpref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** Storing a loaded profile as the signed-in user's. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {

    private lateinit var repository: UserRepository

    @Before
    fun setUp() {
        // Kotpref needs a context before any preference object is read or cleared, so this line
        // must come before the clear calls.
        Kotpref.init(RuntimeEnvironment.getApplication())
        UserPref.clear()
        CoinPref.clear()
        // Storing makes no request, so the client points nowhere reachable.
        val api = Retrofit.Builder().baseUrl("http://localhost/").build().create(ApiService::class.java)
        repository = UserRepository(AppCoroutineDispatchers.DEFAULT, api)
    }

    @Test
    fun saveProfileStoresUserAndCoinsAndKeepsCountryWhenUnset() {
        // A country is stored first so the test can show that a profile with countryId 0 leaves it
        // in place. Country 81 is still expected afterwards.
        UserPref.putUser(UserPref.getUser().apply { wellknownCountry = CountryPrefEntity(countryId = 81) })
        val profile = ProfileEntity().apply {
            user.name = "hana"
            isPremium = true
            quickPointTopPercentage = 12.5
            countryId = 0
            totalCoins = 30
            freeCoins = 10
            paidCoins = 20
        }

        // runBlocking makes the store finish before the reads below.
        runBlocking { repository.saveProfile(7L, profile) }

        val stored = repository.getMyUser()
        // The stored id comes from the first argument, 7L, not from the profile.
        assertEquals(7L, stored.id)
        assertEquals("hana", stored.name)
        assertTrue(stored.isPremium)
        assertEquals(81, stored.wellknownCountry.countryId)
        // Coin amounts read back as Long. freeCoins is set on the profile but not checked here.
        assertEquals(30L, repository.getMyUserCoin().totalCoins)
        assertEquals(20L, repository.getMyUserCoin().paidCoins)
    }
}
