package com.bratetra.alrovio.ui.questiondetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.media.session.c_2
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.d2_2
import androidx.fragment.app.Fragment
import adapteritems.AdapterGroup
import ads.AdClickListener
import app.audio.MentionParser
import app.questiondetail.dialog.AttachmentListener
import browser.BrowserLauncher
import app.menu.ClickDispatcher
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import commentposting.PostCommentExecutor
import app.util5.AppUtils
import customtabs.CustomTabBuilder
import databinding.QuestionDetailBinding
import detailadapter.QuestionDetailAdapter
import app.mapping.AnswerItem
import app.mapping.AnswerItemListener
import app.mapping.QuestionDetailItem
import app.answer2.QuestionDetailCallbacks
import events.LocaleEvent
import app.core.MultiHolder
import imagehelper.ImageLoaderHelper
import imageloader.ImageLoader
import permission.PermissionCallbacks
import permissions.PermissionRequester
import app.ui.widget.ProvideAnswerListener
import app.tracking.ImpressionTracker
import app.util3.CommonUtils
import viewmodelholders.ViewModelHolder
import executors.ViewUtils
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, AnswerItemListener, ProvideAnswerListener,
    AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {

    private var comment: String? = null

    lateinit var detailPresenter: QuestionDetailPresenter

    lateinit var imageLoader: ImageLoaderHelper

    lateinit var answerDialogHelper: MultiHolder
    lateinit var disagreePresenter: MultiHolder

    private lateinit var question: QuestionEntity

    lateinit var permissionRequester: PermissionRequester

    private lateinit var binding: QuestionDetailBinding

    lateinit var impressionTracker: ImpressionTracker

    private lateinit var answerViewModel: ViewModelHolder
    private lateinit var userViewModel: ViewModelHolder
    private lateinit var commentViewModelHolder: ViewModelHolder

    private lateinit var userPref: UserPrefEntity

    private lateinit var adapter: QuestionDetailAdapter

    private lateinit var isFirstVisitShown: Lazy<*>
    private lateinit var lazyDependencies: Lazy<*>
    private lateinit var isCountryQuestion: Lazy<*>
    private lateinit var lazyResources: Lazy<*>

    private lateinit var commentExecutor: PostCommentExecutor

    private lateinit var answerList: List<AdapterGroup>
    private var displayState = DisplayState()
    private lateinit var popup: d2_2


    fun setKeywordChoiced(type: String, choiced: Boolean) {
        val keyword = getQuestion().keywords.find { it.name == type }
        if (keyword != null) keyword.choiced = choiced
    }

    fun runOnFirstEntry(block: QuestionDetailItem.() -> Unit) {
        val groupAdapter = adapter
        if (c_2.w(groupAdapter.groups) > 0) {
            (c_2.v(0, groupAdapter.groups) as? QuestionDetailItem)?.block()
        }
    }

    /**
     * Handles a change of the answer input: updates the send button and shows or hides the mention list.
     * @param start The edittext characters start position.
     * @param count The count of added chars.
     * @param s The input text.
     */
    fun handleAnswerInput(start: Int, count: Int, s: String?) {
        val detailEntity = getQuestion()
        val presenter = getPresenter()

        // Position just after the inserted text; for example start 5 with count 3 gives 8, where
        // the mention lookup is anchored.
        val cursorPos = start + count
        // The level hint is shown unless the balloon has already been displayed and levelHintView
        // is hidden.
        val shouldShowHint = displayState.hasHintBalloonDisplayed && !ViewUtils.isVisible(binding.levelHintView)

        val questionPresenter = presenter as QuestionDetailPresenter
        val builder = questionPresenter.presenterPlugin
        val sendModel = questionPresenter.view
        // keywordFilter holds an attached image path (see the camera result). While it or
        // languageFilter is set, the send button stays enabled even for empty text, and only the
        // mention list follows the text.
        if (builder.keywordFilter != null || builder.languageFilter != null) {
            sendModel.setSendButtonEnabled(true)
            if (s == null) {
                sendModel.hideMentionList()
                return
            }
            // Whitespace-only text counts as empty, so it hides the mention list.
            if (!TextUtils.isEmpty(s) && s.trim().isNotEmpty()) {
                sendModel.setSendButtonEnabled(true)

                if (MentionParser.isMentionAt(cursorPos, s)) {
                    if (!shouldShowHint) sendModel.showLevelHint()
                    sendModel.showMentionCandidates(
                        MentionParser.extractMention(cursorPos, s),
                        builder.collectUsers(detailEntity)
                    )
                } else {
                    sendModel.hideMentionList()
                }
            } else {
                sendModel.hideMentionList()
            }
            return
        }

        if (s == null) {
            sendModel.setSendButtonEnabled(false)
            sendModel.hideMentionList()
            return
        }
        // With no attachment, the send button is enabled only for text that is not blank.
        if (!TextUtils.isEmpty(s) && s.trim().isNotEmpty()) {
            sendModel.setSendButtonEnabled(true)

            if (MentionParser.isMentionAt(cursorPos, s)) {
                if (!shouldShowHint) sendModel.showLevelHint()
                sendModel.showMentionCandidates(
                    MentionParser.extractMention(cursorPos, s),
                    builder.collectUsers(detailEntity)
                )
            } else {
                sendModel.hideMentionList()
            }
        } else {
            sendModel.setSendButtonEnabled(false)
            sendModel.hideMentionList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 4001 and 4002 return early and are handled before the context check, so they still run
        // while detached.
        if (requestCode == 4001) {
            if (intent != null) {
                // A missing extra gives -1, which is passed on unchanged.
                val mode = intent.getIntExtra("mode", -1)
                runOnFirstEntry { updateTranslationMode(mode) }
            }
            return
        }
        if (requestCode == 4002) {
            if (intent != null) {
                val mode = intent.getIntExtra("mode", -1)
                val answerId = intent.getLongExtra("id", -1L)
                // Every AnswerItem with a matching id is flagged. A missing id extra gives -1.
                for (group in answerList) {
                    if (group is AnswerItem && answerId == group.answer.id) {
                        // Only modes 0 and 1 act; -1 and other values leave the item unchanged.
                        // The flags take effect when notifyChanged rebinds the item.
                        when (mode) {
                            0 -> {
                                group.pendingShowTranslation = true
                                group.notifyChanged()
                            }
                            1 -> {
                                group.pendingHideTranslation = true
                                group.notifyChanged()
                            }
                        }
                    }
                }
            }
            return
        }

        // The remaining requests need a context and are dropped while the fragment is detached.
        val currentContext = context ?: return
        val presenter = getPresenter() as QuestionDetailPresenter
        val builder = presenter.presenterPlugin

        when (requestCode) {
            // Result of the camera screen
            1 -> if (Activity.RESULT_OK == resultCode) {
                // A RESULT_OK result with no intent throws here.
                val captureType = intent!!.getStringExtra("capture_type")
                when (captureType) {
                    "image" -> {
                        val path = intent.getStringExtra("capture_file_path") ?: ""
                        // Image, video and languageFilter attachments exclude each other: setting
                        // one clears the other two.
                        builder.countryFilter = null
                        builder.languageFilter = null
                        builder.keywordFilter = path
                        presenter.view.showAttachedImage(path)
                    }
                    "video" -> {
                        val path = intent.getStringExtra("video_file_path") ?: ""
                        builder.keywordFilter = null
                        builder.languageFilter = null
                        builder.countryFilter = path
                        val sendButtonCallback = presenter.view

                        sendButtonCallback.binding.captureLayout.captureView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        ViewUtils.show(sendButtonCallback.binding.captureLayout.videoThumbnailContainer)
                        ViewUtils.hide(sendButtonCallback.binding.captureLayout.imageThumbnailContainer)
                        ViewUtils.hide(sendButtonCallback.binding.captureLayout.audioThumbnailView)

                        sendButtonCallback.binding.captureLayout.captureView.setOnClickListener(
                            ClickDispatcher(
                                sendButtonCallback,
                                path,
                                22
                            )
                        )
                        // The video thumbnail is expected beside the video as "<path>.jpg"; for
                        // example "/x/v.mp4" loads "/x/v.mp4.jpg".
                        ImageLoader.getInstance().load(File("$path.jpg"))
                            .into(sendButtonCallback.binding.captureLayout.captureView, null)
                        sendButtonCallback.setSendButtonEnabled(true)
                    }
                }
            }
            // Result of the image picker
            2 -> if (Activity.RESULT_OK == resultCode) {
                try {
                    // The try covers only starting the coroutine. Exceptions thrown inside
                    // attachPickedImage go through the coroutine, not this catch.
                    presenter.launch { presenter.attachPickedImage(intent, currentContext) }
                } catch (ex: Throwable) {
                    AppUtils.showToast(R.string.error_common_message, currentContext)
                }
            }
            10 -> if (intent != null) {
                // The cast has no null check, so a result without a "locale" extra throws.
                val locale = intent.getSerializableExtra("locale") as Locale
                val detailView = presenter.view
                val event = LocaleEvent(detailView.getQuestion(), locale)
                EventBus.getDefault().post(event)
            }
            112 -> {
                // If the intent or extra is missing, this is null and no request is sent.
                val needToFireAdjustBackground =
                    intent?.getBooleanExtra("shouldUpdateQuestionDetail", false)
                if (Activity.RESULT_OK == resultCode && needToFireAdjustBackground == true) {
                    presenter.view.sendAnswerRequest()
                }
            }
            // Opens the image picker
            130 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                val pickIntent = Intent("android.intent.action.GET_CONTENT")
                pickIntent.type = "image/*"
                // The picked image comes back as request 2 and is attached there.
                detailView.startActivityForResult(pickIntent, 2)
            }
            // Opens the camera
            140 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                // The capture comes back as request 1.
                detailView.startActivityForResult(AppUtils.createCameraIntent(detailView.requireContext()), 1)
            }
            150 -> if (Activity.RESULT_OK == resultCode) {
                presenter.view.resetRecordingView()
            }
            2140 -> if (intent != null) {
                val userId = intent.getLongExtra("id", -1L)
                // -1 is the value used when no id was returned.
                if (userId != -1L) {
                    val detailView = presenter.view
                    // Fragment.startActivity throws when the fragment is not attached, so the
                    // profile is opened only while added.
                    if (detailView.isAdded) {
                        detailView.startActivity(
                            CommonUtils.createProfileIntent(
                                userId = userId
                            )
                        )
                    }
                }
            }
            // The answer request is resent whatever the result code.
            3000 -> presenter.view.sendAnswerRequest()
            8485 -> if (Activity.RESULT_OK == resultCode) {
                presenter.view.runOnFirstEntry { updateKeywordsViewLock() }
            }
            99999 -> if (Activity.RESULT_OK == resultCode) {
                val detailView = presenter.view
                detailView.showContent()
                detailView.getAttachmentViewModel().reset()
                detailView.getDetailViewModel().getRecorderState().reset()
            }
            601 -> {
                // A missing intent or extra gives -1, which fails the answerId > 0 check below.
                val answerId = intent?.getLongExtra("arg_answer_id", -1L) ?: -1L
                val answer = presenter.answerStore.answers.find { it.id == answerId }
                if (resultCode == Activity.RESULT_OK && answerId > 0L && answer != null) {
                    // The refresh runs on the IO dispatcher, and only for an answer already in
                    // answerStore.
                    presenter.launch(Dispatchers.IO) { presenter.refreshAnswer(answer, answerId) }
                } else if (resultCode == 2) {
                    val detailView = presenter.view
                    val activity = detailView.activity
                    if (activity != null) {
                        val tabBuilder = CustomTabBuilder(7)
                        tabBuilder.configure()
                        tabBuilder.setToolbarColor(detailView.requireContext().getColor(R.color.primary))
                        val customTab = tabBuilder.build()
                        val fragmentActivity = detailView.requireActivity()
                        val uri = Uri.parse(activity.getString(R.string.url_notion_about_gift))
                        BrowserLauncher.openCustomTab(customTab, fragmentActivity, uri)
                    }
                }
            }
            602 -> {
                val detailView = presenter.view
                val contract = detailView.getPresenter()
                val questionEntity = detailView.getQuestion()
                val answerFormVisible = detailView.isAnswerFormVisible()
                val questionPresenter = contract as QuestionDetailPresenter
                // The question is reloaded whatever the result code, and answer form visibility is
                // read before the launch.
                questionPresenter.launch { questionPresenter.reloadQuestion(questionEntity, answerFormVisible) }
            }
        }
    }
}
