/*
 * Checks IxbeVoConverter and NativeLanguageMapper, which turn stored sign-up picks into
 * LanguageEntity values.
 */
package app.signup

import com.bratetra.alrovio.data.preference.SignUpIxbeVoEntity
import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** Languages picked during sign-up become profile languages: id, level and native flag, in order. */
class SignUpLanguageConvertersTest {
    @Test
    fun studyLanguagesKeepOrderAndLevels() {
        // The ids 7 and 3 are out of sorted order, so the result shows the converter keeps input
        // order and does not sort.
        val entities = IxbeVoConverter.toLanguageEntities(
            listOf(SignUpIxbeVoEntity(languageId = 7, learningLevel = 2), SignUpIxbeVoEntity(languageId = 3, learningLevel = 4))
        )
        assertEquals(listOf(7L, 3L), entities.map { it.languageId })
        assertEquals(listOf(2L, 4L), entities.map { it.learningLevelId })
        assertEquals(listOf(false, false), entities.map { it.isNative })
    }

    @Test
    fun nativeLanguagesStayNative() {
        // The stored native entry is given only its language id.
        val entity = NativeLanguageMapper.toLanguageEntities(listOf(SignUpNativeLanguageEntity(languageId = 9))).single()
        assertEquals(9L, entity.languageId)
        // The mapper sets level id 5 on the native result; the stored entry supplied no level.
        assertEquals(5L, entity.learningLevelId)
        assertEquals(true, entity.isNative)
    }
}
