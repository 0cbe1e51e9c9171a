/*
 * Reads postalCodeRegex from a ResidenceSettingsViewModel built on a UserRepository whose
 * ApiService throws on any call.
 */
package app.residence

import api.ApiService
import app.action.UserRepository
import app.coroutines.AppCoroutineDispatchers
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResidenceSettingsViewModelTest {
    /**
     * Every method of this proxy throws, so the test must do nothing that calls the api.
     */
    private val api = Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as ApiService

    /** A postal code is seven digits, with or without a hyphen after the third. */
    @Test
    fun postalCodeIsSevenDigitsWithOptionalHyphen() {
        // Only the regex is read; the view model is built just to reach it.
        val regex = ResidenceSettingsViewModel(UserRepository(AppCoroutineDispatchers.DEFAULT, api)).postalCodeRegex
        assertTrue(regex.matches("123-4567"))
        assertTrue(regex.matches("1234567"))
        // matches needs the whole input to fit: a hyphen after two digits fails, and six digits
        // fail too.
        assertFalse(regex.matches("12-34567"))
        assertFalse(regex.matches("123-456"))
    }
}
