/*
 * Robolectric tests of the residence form under the diamond screen, run against the local server
 * through a Screens helper. One walks from the settings list to the diamond screen, fills an
 * address in Japan, submits it, checks the stored residence field by field and waits for the
 * form's fragment to leave. The other opens the diamond screen directly, picks the no-address
 * option and checks that a residence of the OTHERS country is saved.
 */
package com.bratetra.alrovio.screens

import android.app.Activity
import android.content.Intent
import android.view.View
import app.residence.ResidenceSettingsFragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.ui.diamond.DiamondActivity
import com.bratetra.alrovio.ui.setting.SettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Settings → Diamonds → the residence address: the form filled (an address in Japan) and submitted reaches the
 * server as the user's residence, and the screen closes back to the diamond screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ResidenceSettingScreenTest {
    /**
     * A new helper for each test: its own server and signed-in user.
     */
    private val s = Screens()

    @After
    fun stop() = s.stop()

    @Test
    fun residenceSubmitReachesTheServer() {
        val settings = s.open<Activity>(Intent(s.app, SettingsActivity::class.java))
        // The diamond row of the settings list opens the diamond screen.
        var row: View = settings.findViewById(R.id.settings_label_diamond)
        // The id is on an inner view of the row, so the loop climbs parents until it reaches the
        // one that has a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // nextStartedActivity only returns the started intent; the screen is opened from it below.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(DiamondActivity::class.java.name, intent.component!!.className)

        val diamond = s.open<DiamondActivity>(intent)
        diamond.findViewById<View>(R.id.address_title).performClick()
        val tag = ResidenceSettingsFragment.TAG
        // Waiting until the fragment is resumed makes sure its binding exists before it is used.
        s.until("residence setting shown") { diamond.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        val screen = diamond.supportFragmentManager.findFragmentByTag(tag) as ResidenceSettingsFragment
        with(screen.binding) {
            // Choosing the with-address option comes first, before the address fields are filled.
            withAddressButton.performClick()
            postalCode.setText("1500001")
            // Position 0 is the placeholder; 13 is Tokyo.
            prefectureSpinner.setSelection(13)
            city.setText("Shibuya")
            town.setText("Jingumae 1-2-3")
            street.setText("Mika Sato")
            // The submit button must be enabled once every field is filled.
            assertTrue(submitButton.isEnabled)
            submitButton.performClick()
        }

        s.until("residence saved") { s.me.residence != null }
        // The stored prefecture is its name, taken from the spinner position chosen above.
        assertEquals(AddressEntity(AddressCountry.JAPAN, "1500001", "Tokyo", "Shibuya", "Jingumae 1-2-3", "Mika Sato"), s.me.residence)
        // The form's fragment leaving the manager marks the return to the diamond screen.
        s.until("back on the diamond screen") { diamond.supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun withoutAddressHidesTheFieldsAndSaves() {
        // As the settings list's diamond row opens it.
        val diamond = s.open<DiamondActivity>(Intent(s.app, DiamondActivity::class.java))
        diamond.findViewById<View>(R.id.address_title).performClick()
        s.until("residence setting shown") { diamond.supportFragmentManager.findFragmentByTag(ResidenceSettingsFragment.TAG)?.isResumed == true }
        val screen = diamond.supportFragmentManager.findFragmentByTag(ResidenceSettingsFragment.TAG) as ResidenceSettingsFragment
        screen.binding.withoutAddressButton.performClick()
        // Waits for the postal code field to be hidden before submitting.
        s.until("address fields hidden") { !screen.binding.postalCode.isShown }
        screen.binding.submitButton.performClick()
        s.until("residence saved") { s.me.residence != null }
        // Only the country is checked; the other fields of the saved residence are not compared.
        assertEquals(AddressCountry.OTHERS, s.me.residence!!.country)
    }
}
