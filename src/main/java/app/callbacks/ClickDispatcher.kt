/*
 * Runs one of ten fixed click actions, picked by the integer kind given at construction, with
 * target and argument cast to the types that kind expects. An instance holds its three values and
 * is installed as a View.OnClickListener. On each click the when on kind casts the pair and acts,
 * so a pair that doesn't match its kind throws ClassCastException at click time, not at
 * construction. Several branches finish a selector activity with a result shaped by that
 * activity's intent action. Others open billing, level-selection or web-view screens, and a kind
 * with no branch throws IllegalArgumentException.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.SearchView
import app.analytics.PremiumCampaignLogs
import ui.welrodor.CampaignLandingWeekDialog
import com.bratetra.alrovio.ui.CountryInfo
import app.dialog.PermissionRationaleDialog
import app.languages.LevelIntents
import logging.Logger
import ui.holder.DialogOption
import app.permission.PermissionType
import permission.AttachmentOption
import app.questionlist.QuestionListFragment
import app.bookmark.BookmarkFragment
import app.signup.NativeLanguageSelectFragment
import app.alrovio.support.SharedHelper
import tracking.Analytics
import app.ui.dialog.MenuAdapter
import app.ui.dialog.MenuItem3
import app.ui.rows.MixedRowItem
import billing.LandingDivider
import billing.LandingFeatures
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity

/**
 * In every branch target is cast to the owning context, activity, fragment, dialog, view or
 * adapter, and argument to the clicked data, so the pair must match the kind it is built with.
 */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * The branches act on target and argument alone; the clicked view is not read.
     */
    override fun onClick(view: View?) {
        // Kind values are not contiguous; only the listed numbers are matched.
        when (kind) {
            1 -> {
                val context = target as Context
                val item = argument as MixedRowItem
                val entity = item.data as SystemAnnouncementEntity
                // The !! throws NullPointerException when the announcement has no localized URL,
                // so the web view is never started without one.
                val currentLocalizedUrl = entity.currentLocalizedUrl!!
                // The URL travels under the extra key "url", and the screen is started from
                // whatever Context was passed as target.
                context.startActivity(
                    Intent(
                        context,
                        AnnouncementWebViewActivity::class.java,
                    ).apply { putExtra("url", currentLocalizedUrl) },
                )
            }
            2 -> {
                val listener = target as CountrySelectorActivity
                val countryInfo = argument as CountryInfo
                // The upcast is only there to reach Activity's intent, setResult and finish.
                val activity: Activity = listener
                Logger.tree.debug(countryInfo.name)
                val countryId = countryInfo.id
                // The result depends on the action that opened the selector; an action not listed
                // here sets no result and leaves the activity open.
                when (activity.intent.action) {
                    "REQUEST_ADD_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // Interested-country requests get the id as a Long, so an id of 81 arrives
                        // as 81L.
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_WELL_KNOWN_COUNTRY",
                    "REQUEST_LIVE_BROADCAST_COUNTRY",
                    "REQUEST_CHANGE_WELL_KNOWN_COUNTRY",
                    -> {
                        val intent = Intent()
                        // These three actions get the same id as a String, so 81 arrives as "81"
                        // and must be read with getStringExtra.
                        intent.putExtra("countryId", countryId.toString())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_INTERESTED_COUNTRY" -> {
                        val intent = Intent()
                        // Sends back the country being replaced, read as an Int from the launching
                        // intent, with -1 when that extra is absent.
                        intent.putExtra(
                            "oldCountryId",
                            activity.intent.getIntExtra("countryId", -1).toLong(),
                        )
                        intent.putExtra("countryId", countryId.toLong())
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                }
            }
            4 -> {
                val self = target as SearchView
                val fragment = argument as BookmarkFragment
                // Kind 4 attaches the slide-in animation to the search view before running the
                // presenter's search.
                self.animation =
                    AnimationUtils.loadAnimation(
                        fragment.activity,
                        R.anim.slide_in_right_fast,
                    )
                // Runs the presenter's search with an empty query string.
                fragment.presenter.search("", true)
            }
            6 -> {
                val activity = target as LanguageSelectorActivity
                val languageInfo = argument as LanguageInfo
                val launcher = activity.levelLauncher
                // As with countries, the intent action decides between returning a result and
                // opening a further screen; unlisted actions do nothing.
                when (activity.intent.action) {
                    "REQUEST_CHANGE_EXISTED_NATIVE_LANGUAGE",
                    "REQUEST_CHANGE_EXISTED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_STUDY_LANGUAGE",
                    "REQUEST_CHANGE_ADDED_NATIVE_LANGUAGE",
                    -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        // -1 stands for a languageId missing from the launching intent.
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        // The edit flows return the whole LanguageInfo under LANGUAGE_INFO, while
                        // the sign-up change flows below return a LanguageEntity under LANGUAGE.
                        bundle.putParcelable("LANGUAGE_INFO", languageInfo)
                        intent.putExtras(bundle)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_CHANGE_STUDY_LANGUAGE_SIGN_UP",
                    "REQUEST_CHANGE_NATIVE_LANGUAGE_SIGN_UP",
                    -> {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("oldLanguageId", activity.intent.getIntExtra("languageId", -1))
                        // The entity is built from the language id alone, so a caller reading it
                        // gets only languageId from this selection.
                        bundle.putParcelable(
                            "LANGUAGE",
                            LanguageEntity(languageId = languageInfo.idAsLong),
                        )
                        intent.putExtras(bundle)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE_SIGN_UP" -> {
                        // The shared levelLauncher carries no request code, so each launching flow
                        // records its own code on the activity first: 5 here, 1004 and 1003 below.
                        activity.requestCode = 5
                        val intent = Intent(activity, LevelSelectorActivity::class.java)
                        intent.putExtra("LANGUAGE_ID", languageInfo.idAsLong)
                        intent.action = "REQUEST_SELECT_LANGUAGE_LEVEL_SIGN_UP_STUDY"
                        launcher.launch(intent)
                    }
                    "REQUEST_ADD_STUDY_LANGUAGE" -> {
                        // Billing is shown only when the user has neither premium tier and lacks
                        // canHaveManyStudyLanguages; any one of the three flags leads to level
                        // selection instead.
                        if (!UserPref.isPremium() &&
                            !UserPref.isPremiumPro() &&
                            !UserPref.user.canHaveManyStudyLanguages
                        ) {
                            val params =
                                PremiumParams(
                                    LandingFeatures.LANGUAGE_RESTRICT,
                                    "premium_language_restrict",
                                )
                            val intent = Intent(activity, BillingActivity::class.java)
                            intent.putExtra("params", params)
                            intent.putExtra("hide_back_navigation", false)
                            // CLEAR_TOP with SINGLE_TOP reuses a BillingActivity already in the
                            // task and clears the activities above it, instead of stacking a
                            // second one.
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            activity.startActivity(intent)
                        } else {
                            val intent = LevelIntents.create(activity, null, null, 1004, languageInfo.idAsLong)
                            // LevelIntents.create may return null; then nothing is launched and
                            // requestCode keeps its previous value.
                            if (intent != null) {
                                activity.requestCode = 1004
                                launcher.launch(intent)
                            }
                        }
                    }
                    "REQUEST_ADD_NATIVE_LANGUAGE" -> {
                        // Same as the study-language path, without the premium gate and with code
                        // 1003.
                        val intent = LevelIntents.create(activity, null, null, 1003, languageInfo.idAsLong)
                        if (intent != null) {
                            activity.requestCode = 1003
                            launcher.launch(intent)
                        }
                    }
                }
            }
            13 -> {
                val self = target as NativeLanguageSelectFragment
                val languageEntity = argument as LanguageEntity
                // The chosen language goes to the presenter; this branch neither sets a result nor
                // closes the fragment.
                self.presenter.selectLanguage(languageEntity)
            }
            14 -> {
                val self = target as CampaignLandingWeekDialog
                val campaignType = argument as String
                // The landing click is logged with the dialog's openFrom and the campaign type
                // before billing opens, with an empty third field.
                Analytics.send(
                    PremiumCampaignLogs(
                        PremiumCampaignLogs.Params(
                            "landing",
                            self.openFrom,
                            "",
                            campaignType,
                        ),
                    ),
                )
                // Unlike the language gate, this branch builds PremiumParams with a LandingDivider
                // and the dialog's openFrom as its source.
                val params =
                    PremiumParams(
                        PriorityFeature.PRIORITY,
                        self.openFrom,
                        LandingDivider.INSTANCE,
                    )
                // Started through the dialog, so requireContext throws IllegalStateException if
                // the dialog is no longer attached to a context.
                self.startActivity(
                    SharedHelper.createBillingIntent(
                        self.requireContext(),
                        params,
                        true,
                    ),
                )
            }
            23 -> {
                val self = target as SearchView
                val fragment = argument as QuestionListFragment
                Logger.tree.debug("onClick(Search)")
                // Kind 23 attaches the same slide-in animation as kind 4, then refreshes the
                // fragment's suggestions instead of running a search.
                self.animation =
                    AnimationUtils.loadAnimation(
                        fragment.activity,
                        R.anim.slide_in_right_fast,
                    )
                fragment.updateSuggestions()
            }
            // The answer option sheet's rows (MenuAdapter kind 1): the row's action goes to the
            // sheet's click handler, as kind 24 does for the block-user sheet.
            11 -> {
                val self = target as MenuAdapter
                val item = argument as MenuItem3
                self.clickHandler.invoke(item.action)
            }
            // Kind 24 forwards the DialogOption's action to the adapter's clickHandler, as kind 11
            // does for MenuItem3 rows.
            24 -> {
                val self = target as MenuAdapter
                val item = argument as DialogOption
                self.clickHandler.invoke(item.action)
            }
            28 -> {
                val self = target as PermissionRationaleDialog
                val param = argument as PermissionType
                // The listener is optional. When it is null, the request still goes through the
                // parent fragment if that fragment is a PermissionRequestFragment.
                self.listener?.askForPermissions(param)
                // The attachment requester (the composer's, the answer form's) asks for the attachment of that name.
                (self.parentFragment as? permission.PermissionRequestFragment)?.requestPermissions(AttachmentOption.valueOf(param.name))
                // The dialog is dismissed last, so parentFragment is read while the dialog is
                // still showing.
                self.dismiss()
            }
            // The other kinds, which no own file passes, stand in ClickDispatcherLibraryParts.kt.
            else -> throw IllegalArgumentException("ClickDispatcher has no case $kind")
        }
    }
}
