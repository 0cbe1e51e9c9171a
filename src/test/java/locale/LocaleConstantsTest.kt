package locale

import org.junit.Assert.assertEquals
import org.junit.Test

class LocaleConstantsTest {
    @Test
    fun onlyTheChineseLocalesCarryACountry() {
        assertEquals("CN", LocaleConstants.simplifiedChinese.country)
        assertEquals("TW", LocaleConstants.traditionalChinese.country)
        assertEquals("pt", LocaleConstants.portuguese.language)
        assertEquals("", LocaleConstants.portuguese.country)
    }
}
