package app.purchase

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The selector's view model finds a language or a country by id and remembers the last match. */
@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    @Test
    fun lastMatchSetsTheSelectedIdAndAMissLeavesIt() {
        val vm = LanguageViewModel(OkHttpClient())
        assertEquals("Arabic", vm.findLanguage(3L)!!.name)
        assertEquals(3L, vm.selectedId)
        assertEquals(60, vm.findOption(60L)!!.id)
        assertEquals(60L, vm.selectedId)
        assertNull(vm.findLanguage(999_999L))
        assertNull(vm.findOption(null))
        assertEquals(60L, vm.selectedId)
    }
}
