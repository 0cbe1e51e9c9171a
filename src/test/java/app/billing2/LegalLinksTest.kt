package app.billing2

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.bratetra.alrovio.R
import com.bratetra.alrovio.util.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The terms and privacy links that the purchase screens open are the pages LocaleManager gives for the locale. */
@RunWith(RobolectricTestRunner::class)
class LegalLinksTest {
    private fun links(): Pair<String, String> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return context.getString(R.string.settings_url_termofuse) to context.getString(R.string.settings_url_privacy)
    }

    @Test
    fun englishPages() {
        assertEquals(LocaleManager.getTermOfUseUrl(Locale.ENGLISH) to LocaleManager.getPrivacyPlicy(Locale.ENGLISH), links())
    }

    @Test
    @Config(qualifiers = "ja")
    fun japanesePages() {
        assertEquals(LocaleManager.getTermOfUseUrl(Locale.JAPANESE) to LocaleManager.getPrivacyPlicy(Locale.JAPANESE), links())
    }
}
