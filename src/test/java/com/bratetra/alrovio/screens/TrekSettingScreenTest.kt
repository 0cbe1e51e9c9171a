package com.bratetra.alrovio.screens

import android.view.ViewGroup
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.ActivityTrekSettingBinding
import com.bratetra.alrovio.ui.setting.TrekLPActivity
import com.bratetra.alrovio.ui.setting.TrekSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Trek membership settings, opened by its own intent for a user whose business course (paid by card) the
 * server holds: it shows the course, its monthly cycle and card from the server's current course, and its
 * "about the course" row opens the web Trek landing for the course's language, which loads the landing page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrekSettingScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun showsTheCourseAndOpensTheLanding() {
        s.joinTrek()
        val screen = s.open<TrekSettingActivity>(TrekSettingActivity.createIntent(s.app))
        val binding = DataBindingUtil.getBinding<ActivityTrekSettingBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        s.until("course shown") { s.texts(screen).contains(s.app.getString(R.string.stripe_plan_fullname_hn_monthly_trek_business)) }
        val texts = s.texts(screen)
        assertTrue(texts.contains(s.app.getString(R.string.settings_membership_billingCycle_monthly)))
        assertTrue(texts.contains("Android"))
        assertTrue(texts.contains("●●●● 4242"))

        binding.trekIntroductionRow.performClick()
        val intent = shadowOf(s.app).nextStartedActivity
        assertEquals(TrekLPActivity::class.java.name, intent.component!!.className)
        assertEquals(45L, intent.getLongExtra(TrekLPActivity.LANGUAGE_ID, 0))
        assertEquals(TrekLPActivity.FROM_SETTING, intent.getStringExtra(TrekLPActivity.FROM_ID))

        val landing = s.open<TrekLPActivity>(intent)
        val web = landing.findViewById<WebView>(R.id.web_view)
        s.until("landing page loaded") { shadowOf(web).lastLoadedUrl != null }
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(s.server.baseUrl) && url.contains("trek/business?") && url.contains("source=android_setting")
            && url.contains("lang=45"))
    }
}
