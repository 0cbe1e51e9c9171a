package residence

import api.ApiService
import app.profile3.ProfileRepository
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class ResidenceSettingsViewModelTest {
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiService

    @Test
    fun postalCodesTakeThreeAndFourDigitsWithAnOptionalHyphen() {
        val pattern = ResidenceSettingsViewModel(ProfileRepository(api)).postalCodePattern
        assertEquals(
            listOf(true, true, false, false, false),
            listOf("123-4567", "1234567", "12-34567", "123-456", "123_4567").map { pattern.matches(it) }
        )
    }
}
