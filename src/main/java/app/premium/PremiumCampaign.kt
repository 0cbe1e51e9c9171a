/*
 * Tracks the premium campaign announced by the stay_at_home_campaign checklist entry.
 * applyCampaign stores the campaign's availability, date parts and extension count in PremiumPref,
 * and posts true to the shared LiveData whenever availability flips. getCampaignUntilText then
 * formats the end date from those stored values. fetchMasterData refreshes the master data off the
 * main thread.
 */
package app.premium

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.CheckListEntity
import com.bratetra.alrovio.data.preference.MasterDataPref
import com.bratetra.alrovio.data.preference.PremiumPref
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonPrimitive

object PremiumCampaign {
    @JvmField
    val campaignState = MutableLiveData<Boolean>()

    @JvmField
    val observableCampaignState: MutableLiveData<Boolean> = campaignState

    /**
     * The end day follows the extension count: 0 gives day 14, 1 gives 21, 2 gives the last day of
     * the stored month (month 4 yields 30), and any other count falls back to 14. The month always
     * comes from PremiumPref.month.
     */
    @JvmStatic
    fun getCampaignUntilText(count: Int, context: Context): String = when (count) {
        0 -> context.getString(R.string.premium_campaign_until_mmdd, PremiumPref.month, 14)
        1 -> context.getString(R.string.premium_campaign_until_mmdd, PremiumPref.month, 21)
        // The stored year, month and day must form a valid date, or LocalDate.of throws.
        2 -> context.getString(
            R.string.premium_campaign_until_mmdd,
            PremiumPref.month,
            LocalDate.of(PremiumPref.year, PremiumPref.month, PremiumPref.day).lengthOfMonth()
        )
        else -> context.getString(R.string.premium_campaign_until_mmdd, PremiumPref.month, 14)
    }

    @JvmStatic
    fun applyCampaign(checkList: List<CheckListEntity>) {
        // A value is posted only when availability changes, in either direction, not on every
        // sync.
        checkList.find { it.name == "stay_at_home_campaign" }?.let { checkListEntity ->
            if (!PremiumPref.premiumCampaignAvailable) {
                campaignState.postValue(true)
            }
            // The flag is set before the metadata is read, so a failed cast below leaves the
            // campaign marked available with the previous date fields.
            PremiumPref.premiumCampaignAvailable = true
            // Each metadata value must be a JSON primitive; a missing key or any other type makes
            // the cast throw.
            PremiumPref.year = (checkListEntity.metaData.get(META_YEAR) as JsonPrimitive).asInt
            PremiumPref.month = (checkListEntity.metaData.get(META_MONTH) as JsonPrimitive).asInt
            PremiumPref.day = (checkListEntity.metaData.get(META_DAY) as JsonPrimitive).asInt
            PremiumPref.campaignExtensionsCount = (checkListEntity.metaData.get(META_EXTENSIONS_COUNT) as JsonPrimitive).asInt
        } ?: run {
            if (PremiumPref.premiumCampaignAvailable) {
                campaignState.postValue(true)
            }
            PremiumPref.premiumCampaignAvailable = false
            // Dropping the campaign resets the extension count but keeps the stored year, month
            // and day.
            PremiumPref.campaignExtensionsCount = 0
        }
    }

    // Fetches and stores the master data on the default dispatcher; a failure comes back in the
    // result
    suspend fun fetchMasterData(api: ApiService): Result<Any?> =
        withContext(Dispatchers.Default) { runCatching { MasterDataPref.putMasterData(api.getMasterData()) } }
}

private const val META_YEAR = "year"
private const val META_MONTH = "month"
private const val META_DAY = "day"
private const val META_EXTENSIONS_COUNT = "extensions_count"
