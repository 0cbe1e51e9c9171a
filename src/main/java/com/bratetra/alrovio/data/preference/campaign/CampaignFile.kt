/*
 * Records, per user, which of three seasonal campaign dialogs (start, first extension, second
 * extension) have been shown, keeping the flags as JSON in a file in the app's files directory.
 * The flags are loaded lazily once per instance and then kept in memory. Each setter turns one
 * flag on and rewrites the whole file. Callers can pick a query or setter by an extension count
 * from 0 to 2.
 */
package com.bratetra.alrovio.data.preference.campaign

import android.content.Context
import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream

class CampaignFile(
    val context: Context,
    val user: UserPrefEntity,
    val gson: Gson,
) {
    companion object {
        const val PREFIX_SEASONAL = "seasonal_"
        const val PREFIX_ONE_MONTH = "one_month_"
    }

    private val campaignDialogFlagsFile: File by lazy {
        // The file name joins the user id and the prefix, so user id 42 gives "42seasonal_" and
        // each user keeps separate flags.
        File(context.filesDir, "${user.id}$PREFIX_SEASONAL")
    }

    /**
     * The file is read only on first access; later reads and writes go through this cached object.
     */
    private val campaignDialogFlags: SeasonalCampaignDialogFlags by lazy {
        if (campaignDialogFlagsFile.exists()) {
            AbstractAppHelper.gson.fromJson(
                FileInputStream(campaignDialogFlagsFile).bufferedReader().use { it.readText() },
                SeasonalCampaignDialogFlags::class.java
            )
        } else {
            SeasonalCampaignDialogFlags()
        }
    }

    /**
     * Any count other than 0, 1 or 2 reports the dialog as shown, so no dialog appears for it.
     */
    fun isCampaignDialogAlreadyShowed(extensionCount: Int): Boolean = when (extensionCount) {
        0 -> isCampaignStartDialogAlreadyShowed()
        1 -> isCampaignExtension1DialogAlreadyShowed()
        2 -> isCampaignExtension2DialogAlreadyShowed()
        else -> true
    }

    fun isCampaignStartDialogAlreadyShowed() =
        campaignDialogFlags.startCampaignDialogAlreadyShowed

    fun isCampaignExtension1DialogAlreadyShowed() =
        campaignDialogFlags.extension1DialogAlreadyShowed

    fun isCampaignExtension2DialogAlreadyShowed() =
        campaignDialogFlags.extension2DialogAlreadyShowed

    /**
     * Counts outside 0 to 2 change nothing and save nothing.
     */
    fun setCampaignDialogAlreadyShowed(extensionCount: Int) = when (extensionCount) {
        0 -> setCampaignStartDialogAlreadyShowed()
        1 -> setCampaignExtension1DialogAlreadyShowed()
        2 -> setCampaignExtension2DialogAlreadyShowed()
        else -> Unit
    }

    fun setCampaignStartDialogAlreadyShowed() {
        campaignDialogFlags.startCampaignDialogAlreadyShowed = true
        save(campaignDialogFlagsFile, campaignDialogFlags)
    }

    fun setCampaignExtension1DialogAlreadyShowed() {
        campaignDialogFlags.extension1DialogAlreadyShowed = true
        save(campaignDialogFlagsFile, campaignDialogFlags)
    }

    fun setCampaignExtension2DialogAlreadyShowed() {
        campaignDialogFlags.extension2DialogAlreadyShowed = true
        save(campaignDialogFlagsFile, campaignDialogFlags)
    }

    fun save(file: File, value: Any) {
        // Each save overwrites the file with the full serialized flag object.
        file.outputStream().bufferedWriter().use { writer ->
            writer.write(AbstractAppHelper.gson.toJson(value))
        }
    }
}
