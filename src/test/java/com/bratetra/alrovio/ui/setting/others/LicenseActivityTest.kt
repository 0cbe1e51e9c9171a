/*
 * Starts LicenseActivity, checks that its title is the license label and that a
 * LibsSupportFragment is added to the content container, then tears the activity down.
 */
package com.bratetra.alrovio.ui.setting.others

import com.bratetra.alrovio.R
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseActivityTest {
    @Test
    fun showsTheLibrariesListUnderTheLicenseTitle() {
        val controller = Robolectric.buildActivity(LicenseActivity::class.java).setup()
        val activity = controller.get()

        assertEquals(activity.getString(R.string.settings_label_license), activity.title.toString())
        // The fragment is looked up by the content container id, so it must be added to
        // android.R.id.content and not to a nested view.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content)
        assertTrue(fragment is LibsSupportFragment)
        // Closed, so the list's background load and frames don't reach the next test.
        controller.pause().stop().destroy()
    }
}
