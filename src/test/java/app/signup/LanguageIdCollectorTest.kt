package app.signup

import com.bratetra.alrovio.data.preference.SignUpNativeLanguageEntity
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertArrayEquals
import org.junit.Test

class LanguageIdCollectorTest {
    /** The ids are appended to the list already collected, and the whole list is emitted. */
    @Test
    fun appendsLanguageIdsAndEmitsTheList() {
        val ids = arrayListOf(9)
        val values = Observable.create<Any> { emitter ->
            LanguageIdCollector(emitter, ids, 0).invoke(listOf(SignUpNativeLanguageEntity(languageId = 3L)))
        }.test().values()
        assertArrayEquals(arrayOf(9, 3), values.single() as Array<*>)
    }
}
