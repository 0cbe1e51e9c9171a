/*
 * Feeds PremiumCampaign.applyCampaign checklists with and without the stay-at-home entry, reads
 * the results back from PremiumPref, and then formats the campaign end text.
 */
package app.premium

import androidx.test.core.app.ApplicationProvider
import com.bratetra.alrovio.data.entity.CheckListEntity
import com.bratetra.alrovio.data.preference.PremiumPref
import com.chibatching.kotpref.Kotpref
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The stay-at-home campaign entry of the checklist drives the campaign preferences. */
@RunWith(RobolectricTestRunner::class)
class PremiumCampaignTest {
    @Before
    fun init() {
        Kotpref.init(RuntimeEnvironment.getApplication())
        // Each test starts from cleared campaign preferences.
        PremiumPref.clear()
    }

    /**
     * Builds the entry under the campaign key; year, month, day and extensions_count go into its
     * JSON payload.
     */
    private fun campaign(year: Int, month: Int, day: Int, extensions: Int) = CheckListEntity(
        7, "stay_at_home_campaign", false,
        JsonObject().apply {
            addProperty("year", year)
            addProperty("month", month)
            addProperty("day", day)
            addProperty("extensions_count", extensions)
        }
    )

    @Test
    fun campaignEntryStoresItsDateAndItsAbsenceResetsOnlyTheExtensions() {
        PremiumCampaign.applyCampaign(listOf(campaign(2024, 2, 10, 2)))
        assertTrue(PremiumPref.premiumCampaignAvailable)
        assertEquals(2024, PremiumPref.year)
        assertEquals(2, PremiumPref.month)
        assertEquals(2, PremiumPref.campaignExtensionsCount)

        // An empty list is the entry's absence.
        PremiumCampaign.applyCampaign(emptyList())
        assertFalse(PremiumPref.premiumCampaignAvailable)
        assertEquals(0, PremiumPref.campaignExtensionsCount)
        // The stored day 10 survives the reset.
        assertEquals(10, PremiumPref.day)
    }

    @Test
    fun secondExtensionRunsToTheEndOfTheStoredMonth() {
        // This stores month 2 and day 10, from which the end dates below are expected.
        PremiumCampaign.applyCampaign(listOf(campaign(2024, 2, 10, 2)))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Passing 2 ends on the 29th, the last day of the stored February; passing 1 ends on the
        // 21st.
        assertEquals(context.getString(com.bratetra.alrovio.R.string.premium_campaign_until_mmdd, 2, 29),
            PremiumCampaign.getCampaignUntilText(2, context))
        assertEquals(context.getString(com.bratetra.alrovio.R.string.premium_campaign_until_mmdd, 2, 21),
            PremiumCampaign.getCampaignUntilText(1, context))
    }
}
