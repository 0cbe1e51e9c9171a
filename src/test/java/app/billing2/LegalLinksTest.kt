package app.billing2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The terms, premium terms and privacy links that the purchase screens open are the pages LocaleManager gives for the locale. */
@RunWith(RobolectricTestRunner::class)
class LegalLinksTest {
    private fun links(): List<String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return listOf(R.string.settings_url_termofuse, R.string.settings_url_termsOfUsePremium, R.string.settings_url_privacy).map(context::getString)
    }

    private fun pages(locale: Locale) =
        listOf(LocaleManager.getTermOfUseUrl(locale), LocaleManager.getPremiumTermOfUseUrl(locale), LocaleManager.getPrivacyPlicy(locale))

    @Test
    fun linksFollowTheLocale() {
        assertEquals(pages(Locale.ENGLISH), links())
        RuntimeEnvironment.setQualifiers("ja")
        assertEquals(pages(Locale.JAPANESE), links())
    }
}
