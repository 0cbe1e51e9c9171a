package com.bratetra.alrovio.ui.questiondetail

import ad.AdClickListener
import adapter.QuestionDetailItemAdapter
import analytics.AnswerPushQuestionCountLambda
import analytics.SessionManagerLambda
import androidx.fragment.app.m0_2
import app.mapping.AnswerItemListener
import app.questiondetail.dialog.AttachmentListener
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.ReviewDescriptionPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.data.remoteconfig.QuestionDetailKonfig
import databinding.QuestionDetailBinding
import app.answer2.AnswerDetailState
import app.answer2.QuestionDetailCallbacks
import event.AnswerPostedEvent
import event.QuestionIdEvent
import event.QuestionUnsubscribedEvent
import event.QuestionUpdatedEvent
import image.ImageLoaderHelper
import kotlinx.coroutines.CoroutineScope
import model.ChoicedKeywordType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.DialogAnswerPresenter
import permission.PermissionCallbacks
import app.ui.widget.ProvideAnswerListener
import question.QuestionType
import com.bratetra.alrovio.ui.CountryInfoManager as CountryCodes
import app.country.LanguageRegistry as LanguageInfoRegistry
import selector.BasicSelectorAdapter
import app.tracking.ImpressionTracker
import app.util5.AppUtils
import viewmodel.ViewModelFactory
import executors.ViewUtils

class QuestionDetailFragment : m0_2(), QuestionDetailCallbacks, AnswerItemListener, ProvideAnswerListener,
        AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {

    lateinit var presenter: QuestionDetailPresenter
    lateinit var imageLoaderHelper: ImageLoaderHelper
    lateinit var answerViewModel: ViewModelFactory
    lateinit var disagreePresenter: ViewModelFactory
    lateinit var question: QuestionEntity
    lateinit var dialogAnswerPresenter: DialogAnswerPresenter
    lateinit var questionPresenterAdapter: QuestionDetailItemAdapter

    lateinit var binding: QuestionDetailBinding

    val questionAdapter: BasicSelectorAdapter<Any> = BasicSelectorAdapter<Any>()

    val impressionTracker: ImpressionTracker = ImpressionTracker()

    lateinit var displayState: DisplayState

    /**
     * This runs on the main thread because the handler touches views and bindings directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostAnswer(event: AnswerPostedEvent) {
        hideProgress()

        if (pushNotificationId.isNotEmpty()) {
            // Any type other than "CountryQuestion", including null, is reported as LANGUAGE.
            val questionType = if (question.type == "CountryQuestion") "COUNTRY" else "LANGUAGE"
            AppUtils.postEvent(AnswerPushQuestionCountLambda(AnswerPushQuestionCountLambda.Params(question.id, question.prior > 0L, isFeatureEnabled(), isUserUsedBadgeShowRatio, "answer", answerCount, questionType, questionSourceId.toLong(), FeedKonfig.quickPointLabelPosition)))
        }

        // SessionManager Event
        val postedQuestion = question
        if (impressionTracker.isEnabled) {
            val toastColor = if (QuestionDetailKonfig.recommendToastColorIsBlack) "black" else "orange"
            val feedType = if (postedQuestion.languageId != null) "language" else "country"
            // The language feed wins when both ids are set. If languageId and countryId are both
            // null, the !! throws here.
            val feedId = postedQuestion.languageId ?: postedQuestion.countryId!!
            AppUtils.postEvent(SessionManagerLambda(SessionManagerLambda.Params(postedQuestion.id.toString(), toastColor, feedType, feedId.toString(), "post")))
        }

        // The popup is shown only when the counter is exactly 0. Setting it to -1 keeps this
        // branch from running again until something else resets the counter.
        if (ReviewDescriptionPref.remainAnswerCount == 0) {
            showReviewPopupIfNeeded()

            ReviewDescriptionPref.remainAnswerCount = -1
        }

        val presenter = presenter
        val answeredQuestion = question
        val loadAnswersUseCase = presenter.loadAnswersUseCase
        val answerListState = presenter.answerListState
        // Only the presenter's answer list is guarded by this check. The analytics events and the
        // review popup above run for every posted answer, even one posted to another question.
        if (answeredQuestion.id != event.questionId) {
            return
        }

        // Builds the list item for the posted answer, notifying each bound property by its binding id.
        val answer = event.answer
        val type = answeredQuestion.type
        val feedId = answeredQuestion.languageId ?: answeredQuestion.countryId!!
        val questionerId = answeredQuestion.user?.id
        val item = AnswerDetailState()
        item.answeredUserId = answer.answeredUser?.id
        item.notifyPropertyChanged(5)
        item.questionerId = questionerId
        item.notifyPropertyChanged(70)
        item.answeredUserName = answer.answeredUser?.name
        item.notifyPropertyChanged(7)
        // This fallback is used both when there is no answerer and when the answerer has no image
        // URL.
        item.answeredUserImageUrl = answer.answeredUser?.imageUrl ?: "missing_thumb.png"
        item.notifyPropertyChanged(6)
        item.isDeleted = false
        item.notifyPropertyChanged(19)
        answer.answeredUser?.countryId
        item.notifyCountryIdChanged()
        answer.imageId
        item.notifyPropertyChanged(37)
        answer.audioId
        item.notifyPropertyChanged(9)
        item.imageUrl = answer.imageUrl
        item.notifyPropertyChanged(39)
        answer.audioUrl
        item.notifyPropertyChanged(10)
        item.stampId = answer.stampId
        item.notifyPropertyChanged(78)
        // A stamp counts as an image, so a stamp-only answer also sets hasImage.
        item.hasImage = answer.imageUrl != null || answer.stampId != null
        item.notifyPropertyChanged(35)
        item.hasAudio = answer.audioUrl != null
        item.notifyPropertyChanged(33)
        item.liked = answer.liked
        item.notifyPropertyChanged(60)
        item.likesCount = answer.likesCount.toInt()
        item.notifyPropertyChanged(65)
        item.disagreed = answer.disagreed
        item.notifyPropertyChanged(22)
        item.disagreesCount = answer.disagreesCount.toInt()
        item.notifyPropertyChanged(64)
        item.notifyPropertyChanged(14)
        item.bookmarkId = answer.bookmarkId
        item.notifyPropertyChanged(12)
        answer.choicedKeyword?.id
        item.notifyPropertyChanged(55)
        item.keywordName = answer.choicedKeyword?.name
        item.notifyPropertyChanged(56)
        val keywordName = item.keywordName
        var reactionLabelResId = R.string.questions_show_choice_keyword_natural
        if (keywordName != null) {
            // This relies on the enum declaration order. Ordinal 0 and any ordinal above 3 keep
            // the natural label.
            when (ChoicedKeywordType.from(keywordName).ordinal) {
                1 -> reactionLabelResId = R.string.questions_show_choice_keyword_a_little_unnatural
                2 -> reactionLabelResId = R.string.questions_show_choice_keyword_unnatural
                3 -> reactionLabelResId = R.string.questions_show_choice_keyword_not_understand
            }
        }
        item.reactionLabelResId = reactionLabelResId
        item.notifyPropertyChanged(73)
        item.notifyPropertyChanged(83)
        item.answerId = answer.id
        item.notifyPropertyChanged(3)
        item.timeAgo = AppUtils.timeAgo(answer.createdAt)
        item.notifyPropertyChanged(80)
        answer.quick
        item.notifyPropertyChanged(72)
        // If both the answerer and the questioner are null, the ids compare equal and this is
        // true.
        item.isAnsweredByQuestioner = answer.answeredUser?.id == questionerId
        item.notifyPropertyChanged(8)
        questionerId == answer.answeredUser?.id
        item.notifyPropertyChanged(71)
        item.isExpanded = false
        item.notifyPropertyChanged(26)
        // 8 is the value of View.GONE, so the delete button starts hidden.
        item.deleteButtonVisibility = 8
        item.notifyPropertyChanged(18)
        item.content = answer.content
        item.notifyPropertyChanged(15)
        item.isCountryQuestion = QuestionType.from(type) == QuestionType.COUNTRY
        item.notifyPropertyChanged(17)
        item.answeredUser = answer.answeredUser ?: AnswerDetailState.DEFAULT_ANSWERED_USER
        item.notifyPropertyChanged(4)
        item.answer = answer
        item.notifyPropertyChanged(2)
        if (item.isCountryQuestion) {
            item.updateBadgeIcon(R.string.ic_gl_ico_native)
        } else {
            item.updateBadgeIcon(R.string.ic_earth)
        }
        if (!item.isCountryQuestion) {
            // Prefers the answerer's native language matching the question's feed, else the first one.
            val nativeLanguage = answer.answeredUser?.nativeLanguages?.firstOrNull { it.languageId == feedId }
                ?: answer.answeredUser?.nativeLanguages?.firstOrNull()
            if (nativeLanguage != null) {
                item.updateFlag(LanguageInfoRegistry.getFlagResId(nativeLanguage.languageId))
            } else {
                item.updateFlag(0)
            }
            nativeLanguage?.languageId
            item.notifyPropertyChanged(63)
        } else {
            val countryId = answer.answeredUser?.countryId
            if (countryId != null) {
                val country = CountryCodes.findCountry(countryId.toInt())
                item.notifyCountryIdChanged()
                item.updateFlag(country?.flagResId ?: 0)
            } else {
                item.notifyCountryIdChanged()
                item.updateFlag(0)
            }
        }

        // Placeholder rows with answerId 0 are dropped before the new item is appended. distinctBy
        // keeps the first occurrence, so if an answer with this id is already listed, the existing
        // row stays and the new item is discarded.
        answerListState.items = answerListState.items
            .filter { it.answerId != 0L }
            .plus(listOf(item))
            .distinctBy { it.answerId }

        loadAnswersUseCase.getTimeStatus(answeredQuestion, UserPref.user.id).second.apply(presenter.view)

        val questionDetailView = presenter.view
        questionDetailView.hideProgress()
        questionDetailView.binding.answerLayout.setText("")
        PostCachePref.removeAnswerDraft(questionDetailView.question.id)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.imageThumbnailContainer)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.audioThumbnailView)
        ViewUtils.gone(questionDetailView.binding.attachmentPreview.videoThumbnailContainer)
        // The attachment buttons come back 150 ms after the previews are hidden, not in the same
        // frame.
        questionDetailView.binding.answerContainer.postDelayed({
            questionDetailView.showAttachmentButtons()
        }, 150L)

        // Filters are reset after every post, so the next load is unfiltered.
        loadAnswersUseCase.keywordFilter = null
        loadAnswersUseCase.languageFilter = null
        loadAnswersUseCase.countryFilter = null

        // Raising revision makes the state differ from the last bound one, so bindState sees a
        // change even though items was reassigned on the same object.
        answerListState.revision += 1L
        presenter.view.bindState(answerListState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuccessToPostQuestion(event: QuestionIdEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnSubscribeQuestion(event: QuestionUnsubscribedEvent) {
        // 0 marks the question as unsubscribed locally. The adapter is cleared alongside.
        question.subscribed = 0L
        questionAdapter.clear()
    }

    /**
     * A sticky event is also delivered on registration if one was posted earlier.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateQuestion(event: QuestionUpdatedEvent) {
        event.question?.let {
            question = it
            presenter.loadAnswers(it.id, it, isOwnQuestion())
        }
        // The event is removed even when it carried no question, so it is never delivered again to
        // this or a later subscriber.
        EventBus.getDefault().removeStickyEvent(QuestionUpdatedEvent::class.java)
    }
}
