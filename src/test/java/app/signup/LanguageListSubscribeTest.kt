/*
 * Runs LanguageListSubscribe as an Observable source, with one blocking subscription per pick, and
 * reads the result back from SignUpInfoPref. Before each test, Kotpref is bound to the Robolectric
 * application and the sign-up info is reset.
 */
package app.signup

import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.preference.SignUpInfoEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import com.chibatching.kotpref.Kotpref
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Languages picked during sign-up are stored once each, and the last study language stays. */
@RunWith(RobolectricTestRunner::class)
class LanguageListSubscribeTest {
    @Before
    fun setUp() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Clears the stored picks so each test starts from an empty sign-up info.
        SignUpInfoPref.reset()
    }

    /**
     * As the assertions below show, kind 0 adds a native language, 1 adds a study language and 2
     * removes one. The learning level id is always 3.
     */
    private fun run(languageId: Long, kind: Int) {
        Observable.create(LanguageListSubscribe(LanguageEntity(languageId = languageId, learningLevelId = 3), kind)).blockingSubscribe()
    }

    @Test
    fun aNativeLanguageIsAddedOnce() {
        run(8, 0)
        // The same native pick twice must still leave a single entry.
        run(8, 0)
        val natives = SignUpInfoPref.getInfoEntity().nativeLanguages
        assertEquals(listOf(8L), natives.map { it.languageId })
        assertEquals(true, natives.single().isNative)
    }

    @Test
    fun theLastStudyLanguageIsNotRemoved() {
        // Starts from one stored study language, id 2.
        SignUpInfoPref.putInfo(SignUpInfoEntity().apply { studyLanguages = mutableListOf(SignUpIxbeVoEntity(languageId = 2)) })
        run(5, 1)
        // Removing 2 after adding 5 leaves [5].
        run(2, 2)
        assertEquals(listOf(5L), SignUpInfoPref.getInfoEntity().studyLanguages.map { it.languageId })
        // Removing 5 would empty the study list, so the call leaves it as [5].
        run(5, 2)
        assertEquals(listOf(5L), SignUpInfoPref.getInfoEntity().studyLanguages.map { it.languageId })
    }
}
