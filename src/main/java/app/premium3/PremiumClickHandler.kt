/*
 * Routes clicks from several screens through one listener. The kind number given at construction
 * picks a branch in onClick. That branch casts owner and argument to the types it expects, then
 * logs, navigates or opens billing. A mismatched owner or argument only fails with
 * ClassCastException when the view is clicked, not when the handler is built. A kind with no
 * branch here makes the click do nothing.
 */
package app.premium3

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Button


import app.analytics.PremiumCampaignLogs
import app.analytics.PlayVideoAnswerLogs
import app.answer2.AnswerDetailState
import app.ad.AdType
import billing.PlayVideoOrAudioParams
import billing.PlanFeatures
import billing.PremiumParams
import billing.LandingBanner
import app.callbacks2.DispatchMode
import callback.KeyboardCallback
import app.mapping.AnswerItem
import app.pronounce.QuestionEditFragment
import app.purchase.LanguageListAdapter
import app.support2.AppProvider
import com.bratetra.alrovio.ui.profile.ProfileActivity
import app.util5.AppUtils

import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity

import app.navigation.ActivityNavigator




/**
 * owner and argument are typed Any and cast only inside onClick: kind 0 expects
 * PremiumTrialAdDialog and String, kind 1 AnswerItem and AnswerDetailState, kind 5
 * QuestionEditFragment and Button, and kind 6 LanguageListAdapter and QuestionEntity.
 */
class PremiumClickHandler(
        val owner: Any,
        val argument: Any,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val dialog = owner as PremiumTrialAdDialog
                val abGroup = argument as String
                val openFrom = dialog.openFrom
                // Logs "landing" with the dialog's openFrom and the group string the dialog passed
                // in, which is the name of its AdType.
                AppUtils.postEvent(PremiumCampaignLogs(PremiumCampaignLogs.Params("landing", openFrom, "", abGroup)))
                // The premium feature comes from the AdType at the dialog's typeIndex, so an index
                // outside AdType.values() throws here.
                dialog.startActivity(AppProvider.createBillingIntent(
                        dialog.requireContext(), PremiumParams(AdType.values()[dialog.typeIndex].premiumFeature, openFrom, LandingBanner.INSTANCE), false)
                )
                dialog.dismiss()
            }
            1 -> {
                val item = owner as AnswerItem
                val answerState = argument as AnswerDetailState
                val fragment = item.listener
                val question = item.question
                val detail = item.answerViewObservable
                val entity = detail.answer
                val answeredUser = entity.answeredUser
                // Own answer, own question, or the asker answering: the video plays without premium
                val skipCheckCount = answeredUser != null && answeredUser.run { id == UserPref.user.id } ||
                        question.run { user?.let { it.id == UserPref.user.id } } ?: false ||
                        question.run { user != null && entity.answeredUser != null && user?.id == entity.answeredUser?.id }
                // Nothing happens unless the answer has both a video id and a URL; the URL is used
                // for playback and the id goes into the billing metadata.
                val videoId = answerState.answer.videoId
                if (videoId != null) {
                    val videoUrl = answerState.answer.videoUrl
                    if (videoUrl != null) {
                        // Plays at once when the viewer is exempt or premium-eligible. For
                        // example, a viewer without premium who answered their own question still
                        // opens VideoPlayActivity.
                        if (skipCheckCount || UserPref.eligiblePremiumFeatures()) {
                            val context = fragment.requireContext()
                            val intent = Intent(context, VideoPlayActivity::class.java)
                            intent.putExtra("video_url", videoUrl)
                            val context1 = fragment.requireContext()
                            ActivityNavigator.startActivity(context1, intent)
                        } else {
                            val id3 = fragment.getQuestion().id
                            val id4 = answerState.answer.id
                            // Otherwise it logs play_video_answer and opens the billing landing
                            // page for AUDIO_PLAY, passing the question id, answer id and video id
                            // as metadata.
                            val media = PlayVideoOrAudioParams(true, id3, id4, videoId)
                            PlayVideoAnswerLogs.Params("play_video_answer", fragment.getQuestion().id, answerState.answer.id, videoId).also {
                                AppUtils.postEvent(PlayVideoAnswerLogs(it))
                            }
                            fragment.startActivity(
                                    AppProvider.createBillingIntent(
                                            fragment.requireContext(), PremiumParams(PlanFeatures.AUDIO_PLAY, "show_landing_page_from_video", metaData = media), false
                                    )
                            )
                        }
                    }
                }
            }
            5 -> {
                val fragment = owner as QuestionEditFragment
                val button = argument as Button
                // A new Handler replaces any earlier keyboardHandler. Because it is built on the
                // click's thread, it uses that thread's Looper.
                fragment.keyboardHandler = Handler(KeyboardCallback(fragment, 3))
                val save = fragment.questionType
                val presenter = fragment.presenter
                val questionType = fragment.questionType
                // Pairs each EditText's view id with its current text, in editTexts order. An
                // empty list is passed on as it is.
                val arrayList = ArrayList<Pair<Long, String>>()
                for (it in fragment.editTexts) {
                    arrayList.add(Pair(it.id.toLong(), it.text.toString()))
                }
                val episode = fragment.binding
                val questionOptionIntent = ActivityNavigator.createQuestionOptionIntent(
                        button.context, save, presenter.buildEditParams(questionType, arrayList, episode.supplementEditText.text.toString()), DispatchMode.EDIT, false
                )
                // Launched through the fragment's audioLauncher with no options, so the option
                // screen's result goes to that launcher's callback.
                fragment.audioLauncher.launch(questionOptionIntent, null)
            }
            6 -> {
                val adapter = owner as LanguageListAdapter
                val entity = argument as QuestionEntity
                // The question must have a user; for one without, the !! throws
                // NullPointerException.
                adapter.context.startActivity(ProfileActivity.createIntent((entity.user!!).id))
            }
            // Kind 7, the bookmark search view's click (passed only by SearchMenuProviderLibraryParts),
            // stands in PremiumClickHandlerLibraryParts.kt.
        }
    }
}
