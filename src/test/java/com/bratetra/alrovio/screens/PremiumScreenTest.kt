package com.bratetra.alrovio.screens

import app.alrovio.support.SharedHelper
import app.billing2.PremiumBillingFragment
import billing.AiAnswerFeature
import billing.PremiumParams
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.ui.billing.BillingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Settings → Premium for a user who has not paid: with no purchase, the premium offer shows and nothing unlocks. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PremiumScreenTest {
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun unpaidUserIsOfferedPremium() {
        // As the settings screen's premium row opens it for a user who is not premium.
        val screen = s.open<BillingActivity>(SharedHelper.createBillingIntent(s.app,
            PremiumParams(AiAnswerFeature.AI_ANSWER, "show_landing_page_from_setting"), false))
        s.until("premium offer") { screen.supportFragmentManager.findFragmentById(R.id.container_layout) is PremiumBillingFragment }
        assertEquals(screen.getString(R.string.premium_information_title), screen.supportActionBar!!.title)
        // The offer remembers that the user has met it.
        assertTrue(InstallAndPremiumRecognizePref.meetPremiumLP)
        assertFalse(UserPref.isPremium())
        assertFalse(UserPref.isPremiumPro())
    }
}
