package app.ui.widget

import com.bratetra.alrovio.data.entity.KeywordEntity
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

/** Only the keywords the asker marked as chosen pass the filter. */
class KeywordChoicedFilterTest {
    @Test
    fun onlyChosenKeywordsPass() {
        val chosen = KeywordEntity().apply { choiced = true }
        val other = KeywordEntity().apply { choiced = false }
        assertEquals(listOf(chosen), Observable.just(other, chosen).filter(KeywordChoicedFilter).toList().blockingGet())
    }
}
