package com.bratetra.alrovio.screens

import app.alrovio.support.SharedHelper
import android.view.View
import app.billing2.PremiumBillingFragment
import billing.Fail
import billing.AiAnswerFeature
import billing.PremiumParams
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.InstallAndPremiumRecognizePref
import com.bratetra.alrovio.ui.billing.BillingActivity
import injection.ComponentHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** Settings → Premium for a user who has not paid: the premium offer shows the store's plans; a purchase attempt unlocks nothing. */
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

        // The store's plans with their prices; a purchase attempt ends in the store's answer, and nothing unlocks.
        s.until("plans listed") { screen.findViewById<View>(R.id.purchase_button) != null }
        assertTrue("¥3,800 / year" in s.texts(screen))
        screen.findViewById<View>(R.id.purchase_button).performClick()
        val state = ComponentHolder.applicationComponent().provideBillingRepository().purchaseState
        s.until("purchase ended") { state.value is Fail }
        assertFalse(UserPref.isPremium())
        assertFalse(UserPref.isPremiumPro())
    }
}
