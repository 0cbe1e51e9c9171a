/*
 * Runs DummyAnswerOnSubscribe through Observable.create with an id of 11, the type "text", a
 * language id and answer params, then checks the single answer it emits. The answer's user is
 * built from whatever UserPref holds. For that reason signIn initialises Kotpref and stores a user
 * before every test, and one test overwrites it. The tests trace the quick flag, the filtering of
 * interested countries, the defaults given to native languages and the error on a missing language
 * id.
 */
package app.answer2

import com.bratetra.alrovio.data.entity.param.AnswerCreateParams
import com.bratetra.alrovio.data.entity.param.AnswerParams
import com.bratetra.alrovio.data.preference.CountryPrefEntity
import com.bratetra.alrovio.data.preference.LanguagePrefEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.chibatching.kotpref.Kotpref
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The answer shown before the server replies is built from the posted params and the signed-in user. */
@RunWith(RobolectricTestRunner::class)
class DummyAnswerOnSubscribeTest {
    @Before
    fun signIn() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Country 4 is expected to survive and 9999 to be dropped. The well-known country 3
        // becomes the answering user's countryId.
        UserPref.putUser(
            UserPrefEntity(
                id = 7,
                name = "Mika",
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 3)),
                userInterestedCountries = listOf(CountryPrefEntity(countryId = 4), CountryPrefEntity(countryId = 9999)),
                wellknownCountry = CountryPrefEntity(countryId = 3)
            )
        )
    }

    /**
     * quick is passed as a Long while answer.quick is a Boolean: 1L turns into true below, and 2L
     * into false.
     */
    private fun post(quick: Long, languageId: Long?) = Observable.create(
        DummyAnswerOnSubscribe(11L, "text", languageId, AnswerParams(AnswerCreateParams("hello", quick)), null)
    )

    @Test
    fun answerCarriesTheParamsAndTheUsersProfile() {
        val dummy = post(1L, 2L).blockingFirst()
        val answer = dummy.answer
        val user = answer.answeredUser!!

        assertEquals("hello", answer.content)
        assertEquals(true, answer.quick)
        // createdAt and updatedAt are set to the same value.
        assertEquals(answer.createdAt, answer.updatedAt)
        assertEquals(7L, user.id)
        assertEquals(3L, user.countryId)
        // Interested country ids that match no country are dropped.
        assertEquals(listOf(4L), user.countryList!!.map { it.countryId })
        assertEquals(listOf(3L), user.nativeLanguages!!.map { it.languageId })
        // Native languages get learning level 5 and quality point -1, though the stored
        // LanguagePrefEntity sets neither.
        assertEquals(5L, user.nativeLanguages!![0].learningLevelId)
        assertEquals(-1, user.nativeLanguages!![0].qualityPoint)
        // A quick value of 2 gives false, so the flag is not just "non-zero".
        assertEquals(false, post(2L, 2L).blockingFirst().answer.quick)
    }

    @Test
    fun aMissingLanguageIdEndsInAnError() {
        // materialize turns the error into a notification so the list can be read without
        // blockingGet throwing. single() shows that nothing, not even a value, came before the
        // error.
        val errors = post(0L, null).materialize().toList().blockingGet()
        assertTrue(errors.single().isOnError)
    }

    @Test
    fun studyLanguagesAreNotMarkedNative() {
        // Overwrites the user from signIn with one that has both a native and a study language.
        UserPref.putUser(
            UserPrefEntity(
                id = 7,
                nativeLanguages = listOf(LanguagePrefEntity(languageId = 3)),
                studyLanguages = listOf(LanguagePrefEntity(languageId = 2))
            )
        )
        val user = post(0L, 2L).blockingFirst().answer.answeredUser!!
        assertEquals(listOf(2L), user.studyLanguages!!.map { it.languageId })
        // isNative follows the list a language came from: false for study languages, true for
        // native ones.
        assertEquals(listOf(false), user.studyLanguages!!.map { it.isNative })
        assertEquals(listOf(true), user.nativeLanguages!!.map { it.isNative })
    }
}
