package com.bratetra.alrovio.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The rules of the small util classes: elapsed dates, pages by locale, feed image scaling. */
@RunWith(RobolectricTestRunner::class)
class DatesPagesAndImagesTest {
    @Test
    fun noDateShowsNoElapsedTime() {
        assertEquals("", ElapsedDatesManager.create(null))
    }

    @Test
    fun japaneseLocalesGetTheJapanesePages() {
        assertEquals("https://docs.example/ja/terms-of-use", LocaleManager.getTermOfUseUrl(Locale.JAPAN))
        assertEquals("https://docs.example/privacy-policy", LocaleManager.getPrivacyPlicy(Locale.FRANCE))
    }

    @Test
    fun feedImagesAreScaledToTheViewWidthKeepingTheirRatio() {
        val view = ImageView(ApplicationProvider.getApplicationContext())
        view.layout(0, 0, 200, 50)
        val scaled = FeedImageTransform(view).transform(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888))
        assertEquals(200, scaled.width)
        assertEquals(150, scaled.height)
    }
}
