/*
 * Opens the support SDK's screens (conversation, FAQ list or a single FAQ) after pushing the
 * current user's name, email, id and a screen tag into the SDK's user store and metadata. The
 * three public show methods that take a user do the same steps in the same order: they return
 * early on a null or finishing activity, call setMetadata, and then delegate to HelpShiftApi. They
 * all share the SDK object held in HelpShiftHolder. Each call replaces the metadata provider, so
 * the tag from the most recent call is the one reported. showSingleFAQ skips metadata and only
 * posts a task when the SDK is installed.
 */
package com.bratetra.alrovio.util

import android.app.Activity
import android.text.TextUtils
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import e.Validator
import ea.HelpShiftSdk
import gd.MetadataStore
import he.HelpShiftHolder
import hd.ApiConfig
import hd.HelpShiftApi
import hd.MetadataProvider
import hd.SingleFaqRequest
import ia.MetadataManager
import ie.MainExecutor
import ie.Scheduler
import ie.ShowFaqTask
import java.io.Serializable
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object HelpShiftUtil {
    const val FAQ_QUALITY_POINT = 132
    const val FAQ_TICKET = 43
    const val FAQ_DISAGREE = 160
    const val BLOCK_DETAIL = 165

    @JvmStatic
    fun getNotificationCountText(): String {
        return HelpShiftApi.notificationCount()!!.toString()
    }

    @JvmStatic
    fun shouldShowNotificationCount(): Boolean {
        return HelpShiftApi.notificationCount() > 0
    }

    /**
     * A null user changes nothing, so the name, email and provider from an earlier call stay in
     * place. A null or empty name or email becomes "".
     */
    private fun setMetadata(user: UserPrefEntity?, tag: String) {
        if (user != null) {
            // user info
            val name: String = if (!TextUtils.isEmpty(user.name)) user.name!! else ""
            val email: String = if (!TextUtils.isEmpty(user.email)) user.email!! else ""
            // a name made only of non-word characters is sent as empty
            if (Validator.namePattern == null) {
                // The compiled pattern is cached on Validator, so later calls reuse it instead of
                // compiling it again.
                Validator.namePattern = Pattern.compile("\\W+")
            }
            // For example, "  ?! " trims to "?!", matches \W+ and is sent as "". "Ann " does not
            // match and is sent as "Ann".
            val cleanName = if (!Validator.namePattern.matcher(name.trim()).matches()) name.trim() else ""
            // The untrimmed email is what gets validated, and only an accepted email is trimmed
            // and kept. A rejected one is sent as "".
            val cleanEmail = if (Validator.isValidEmail(email)) email.trim() else ""
            val sdk = HelpShiftHolder.sdk as HelpShiftSdk
            sdk.userStore().setName(cleanName)
            sdk.userStore().setEmail(cleanEmail)
            val metadataManager: MetadataManager = (HelpShiftHolder.sdk as HelpShiftSdk).metadataManager
            val store: MetadataStore = metadataManager.settings.store
            // The user id is stored as a trimmed string under "userMetaIdentifier" in the metadata
            // key-value store.
            store.kvStore.put("userMetaIdentifier", user.id.toString().trim())
            // current page
            val provider = MetadataProvider {
                val map = HashMap<String, Serializable>()
                map["screen"] = tag
                val tagList = arrayListOf(tag.lowercase(Locale.getDefault()))
                if (UserPref.isPremium()) {
                    tagList.add("Premium".lowercase(Locale.getDefault()))
                }
                // A Kotlin Array is a JVM array and therefore Serializable, which lets the cast
                // satisfy the map's value type.
                map["hs-tags"] = (tagList.toTypedArray() as Serializable)
                map
            }
            (HelpShiftHolder.sdk as HelpShiftSdk).config.metadataProvider = provider
        }
    }

    fun showHelpShift(activity: Activity?, user: UserPrefEntity?, tag: String) {
        if (activity == null || activity.isFinishing) {
            return
        }
        setMetadata(user, tag)
        // An unread count above zero opens the conversation. A count of zero or below opens the
        // FAQ list.
        if (HelpShiftApi.notificationCount() > 0) {
            HelpShiftApi.showConversation(activity)
        } else {
            HelpShiftApi.showFAQs(activity)
        }
    }

    fun showFAQs(activity: Activity?, user: UserPrefEntity?, tag: String) {
        if (activity == null || activity.isFinishing) {
            return
        }
        setMetadata(user, tag)
        HelpShiftApi.showFAQs(activity)
    }

    fun showConversation(activity: Activity?, user: UserPrefEntity?, tag: String) {
        if (activity == null || activity.isFinishing) {
            return
        }
        setMetadata(user, tag)
        HelpShiftApi.showConversation(activity)
        HelpShiftApi.notificationCount()
    }

    /**
     * Only enableContactUs comes from config, and every other option is fixed to false. The id is
     * passed as text, so 43 becomes "43".
     */
    fun showSingleFAQ(activity: Activity, publishId: Int, config: ApiConfig = ApiConfig.Builder().build()) {
        val faqId = publishId.toString()
        val options = HashMap<String, Any?>()
        options["enableContactUs"] = config.enableContactUs
        options["gotoConversationAfterContactUs"] = false
        options["requireEmail"] = false
        options["hideNameAndEmail"] = false
        options["enableFullPrivacy"] = false
        options["showSearchOnNewConversation"] = false
        options["showConversationResolutionQuestion"] = false
        options["showConversationInfoScreen"] = false
        options["enableTypingIndicator"] = false
        // If the SDK is not installed, nothing happens and nothing signals it. Otherwise the task
        // is posted to the executor's handler and runs later, not before this method returns.
        if (HelpShiftHolder.isInstalled()) {
            val executor = Scheduler.executor as MainExecutor
            executor.handler.post(ShowFaqTask(executor, SingleFaqRequest(activity, faqId, options)))
        }
    }
}
