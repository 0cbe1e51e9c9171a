package app.util3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Version names compare by their numeric code, as the announcement check needs. */
class CommonUtilsTest {
    @Test
    fun versionNamesBecomeComparableCodes() {
        assertEquals(10203, CommonUtils.versionNameToCode("1.2.3"))
        assertEquals(0, CommonUtils.versionNameToCode(""))
        assertTrue(CommonUtils.versionNameToCode("14.38.0") > CommonUtils.versionNameToCode("6.27.3"))
    }
}
