// The kinds of app.callbacks.ClickDispatcher that only the question-detail rows of app/questiondetail2
// pass (17: the answer row's video thumbnail, 18: the previous-answers row; 19 and 20: the
// translation and transliteration rows of that version), moved here as they stood. Those rows stay
// out of the build (the question detail builds the app/mapping rows, which handle these clicks
// themselves); this file stays out with them.
// The class is named ClickDispatcherQuestionDetail2Parts here so that it does not clash with the class it came from.
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnswerActionResult
import app.analytics.PaymentIssueLogs
import app.analytics.PlayVideoAnswerLogs
import app.analytics.PostQuestionWithCoinLogs
import app.analytics.PremiumCampaignLogs
import app.analytics.SubscriptionAction
import com.bratetra.alrovio.databinding.FragmentDiamondBinding
import app.binding.ErrorRetryBaseBinding
import app.binding.PaymentAlertBinding
import databinding.PrevAnswerLoadBinding
import app.binding.TranslationRowBinding
import app.binding.TransliterationRowBinding
import androidx.browser.customtabs.CustomTabsIntent
import app.util5.AppUtils
import ui.welrodor.CampaignLandingWeekDialog
import coin2.CoinHistoryFrom
import app.chooser.Tag
import app.coin.billing.CoinBillingFragment
import app.coin.gift.GiftSelectionDialog
import app.common.QuestionOptionIntents
import com.bratetra.alrovio.ui.CountryInfo
import app.country.TranslationStatus
import diamond.DiamondFragment
import app.dialog.Params
import app.dialog.MessageDialogFragment
import app.dialog.PermissionRationaleDialog
import app.dialog.PremiumCancelDialogFragment
import app.dialog.PremiumWebCancelDialogFragment
import billing.ToastHelper
import app.feed3.HomeFragment
import feed.rows.FooterItem
import app.languages.LevelIntents
import logging.Logger
import app.menu.MenuEntry
import app.permission.PermissionType
import app.pronounce.QuestionEditFragment
import app.premium2.PremiumSettingFragment
import app.questiondetail.AnswerViewState
import app.questiondetail2.PrevAnswerLoadItem
import app.questiondetail2.QuestionDetailAnswerItem
import app.questiondetail2.QuestionDetailTranslationItem
import app.mapping.TransliterationItem
import app.questionlist.QuestionListFragment
import app.questionoption.QuestionOptionMode
import app.coin.RowItem
import bookmark.BookmarkFragment
import app.signup.NativeLanguageSelectFragment
import app.alrovio.support.SharedHelper
import tracking.Analytics
import premium.dialog.PremiumTrial1MonthAdDialog
import app.ui.animation.MixedAdapter
import app.ui.dialog.ActionMenuItem
import app.ui.dialog.MenuAdapter
import app.ui.dialog.MenuItem2
import app.ui.dialog.ReportMenuItem
import app.ui.dialog.StateEvent
import app.ui.rows.MixedRowItem
import app.ui.rows2.PlanButtonType
import app.ui.rows2.PlanSelectorRow
import app.users.UserListAdapter
import executors.disable
import executors.gone
import com.bratetra.alrovio.util.extension.invisible
import executors.visible
import app.viewmodel2.CoinFragment
import billing.LandingDivider
import billing.LandingFeatures
import billing.PlayVideoOrAudioParams
import billing.PremiumParams
import billing.PriorityFeature
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.LanguageEntity
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.SystemAnnouncementEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.AnnouncementWebViewActivity
import com.bratetra.alrovio.ui.countoryselector.CountrySelectorActivity
import com.bratetra.alrovio.ui.gift.select.GiftProductItem
import com.bratetra.alrovio.ui.gift.send.SendGiftActivity
import com.bratetra.alrovio.ui.languageselector.LanguageSelectorActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailFragment
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import java.io.File
import kotlin.NoWhenBranchMatchedException
import kotlin.Pair
import kotlin.jvm.functions.Function1

/**
 * Click listener that keeps its target, argument and kind as fields and switches on kind when
 * clicked. Each branch casts target and argument to the row types it expects. Any kind other than
 * 17 to 20 does nothing, because the when has no else.
 */
class ClickDispatcherQuestionDetail2Parts(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * No branch reads view; everything comes from the three fields.
     */
    override fun onClick(view: View?) {
        when (kind) {
            17 -> {
                val holder = target as QuestionDetailAnswerItem
                val item = argument as AnswerViewState
                // The fragment, question and observed answer come from the row holder, while the
                // answer's video ids and URL come from the view-state argument.
                val fragment = holder.questionDetailFragment
                val question = holder.question
                val answerViewObservable = holder.answerViewObservable
                val answer = answerViewObservable.answer
                // Counts as the user's own answer if the current user wrote the answer, the
                // current user asked the question, or the asker and the answerer are the same
                // user; for example, a question by user 5 answered by user 5 qualifies even when
                // the current user is 9.
                val isMyAnswer =
                    answer.answeredUser?.id == UserPref.user.id ||
                        question.user?.id == UserPref.user.id ||
                        (
                            question.user != null &&
                                answerViewObservable.answer.answeredUser != null &&
                                question.user?.id == answerViewObservable.answer.answeredUser?.id
                        )
                val videoId = item.answer.videoId
                val videoUrl = item.answer.videoUrl
                // Nothing happens unless the answer has both a video id and a video URL.
                if (videoId != null && videoUrl != null) {
                    // Another person's answer, viewed without premium eligibility, logs the play
                    // attempt and opens the billing landing instead of the video.
                    if (isMyAnswer.not() && !UserPref.eligiblePremiumFeatures()) {
                        Analytics.send(
                            PlayVideoAnswerLogs(
                                PlayVideoAnswerLogs.Params(
                                    "play_video_answer",
                                    fragment.question.id,
                                    item.answer.id,
                                    videoId,
                                ),
                            ),
                        )
                        // The landing uses the AUDIO feature and carries the question, answer and
                        // video ids as play metadata, with its flag set to true.
                        val params =
                            PremiumParams(
                                LandingFeatures.AUDIO,
                                "show_landing_page_from_video",
                                metaData =
                                    PlayVideoOrAudioParams(
                                        true,
                                        fragment.question.id,
                                        item.answer.id,
                                        videoId,
                                    ),
                            )
                        fragment.startActivity(
                            SharedHelper.createBillingIntent(
                                fragment.requireContext(),
                                params,
                                false,
                            ),
                        )
                    } else {
                        // Owners and premium-eligible users play the video directly, with its URL
                        // passed under the "video_url" extra.
                        val intent =
                            Intent(
                                fragment.requireContext(),
                                VideoPlayActivity::class.java,
                            ).apply { putExtra("video_url", videoUrl) }
                        Analytics.startActivity(fragment.requireContext(), intent)
                    }
                }
            }
            18 -> {
                val holder = target as PrevAnswerLoadBinding
                val item = argument as PrevAnswerLoadItem
                // The button is disabled and hidden, and the spinner shown, before the callback
                // runs, so a second tap cannot start another load of previous answers.
                holder.prevLoadButton.disable()
                holder.prevLoadButton.invisible()
                holder.progressBar.visible()
                // The load is requested with the row's question id.
                item.onClickPrevAnswerLoad.invoke(item.questionId)
            }
            19 -> {
                val holder = target as QuestionDetailTranslationItem
                val item = argument as TranslationRowBinding
                // Taps while the translation is in progress, pending or unavailable are ignored.
                when (holder.status) {
                    TranslationStatus.IN_PROGRESS,
                    TranslationStatus.PENDING,
                    TranslationStatus.UNAVAILABLE,
                    -> Unit
                    // Once a translation exists, each tap toggles between the original and the
                    // translation, depending on isTranslated.
                    TranslationStatus.DONE ->
                        when (holder.isTranslated) {
                            true -> holder.showOriginal(item)
                            false -> holder.showTranslated(item)
                        }
                    else -> {
                        // Any other status marks the row in progress and redraws its status text;
                        // the root view's listener is then asked to clear, and the call is skipped
                        // if no listener is set.
                        holder.state = TranslationStatus.IN_PROGRESS
                        holder.updateStatusText(item)
                        (holder.layout.root as QuestionDetailTranslationOrTransliterationView).listener?.onClear()
                    }
                }
            }
            20 -> {
                val holder = target as TransliterationItem
                val item = argument as TransliterationRowBinding
                // Same status handling as the translation row, except that DONE toggles to the
                // transliterated text.
                when (holder.status) {
                    TranslationStatus.IN_PROGRESS,
                    TranslationStatus.PENDING,
                    TranslationStatus.UNAVAILABLE,
                    -> Unit
                    TranslationStatus.DONE ->
                        when (holder.isTranslated) {
                            true -> holder.showOriginal(item)
                            false -> holder.showTransliterated(item)
                        }
                    else -> {
                        // Any other status marks the row in progress and redraws its status text
                        // before the root view's listener, if set, is asked to refresh.
                        holder.state = TranslationStatus.IN_PROGRESS
                        holder.updateStatusText(item)
                        (holder.layout.root as QuestionDetailTranslationOrTransliterationView).listener?.onRefresh()
                    }
                }
            }
        }
    }
}
