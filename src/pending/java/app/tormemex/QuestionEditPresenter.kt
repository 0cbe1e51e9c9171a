/*
 * Turns screen events and returned activity results into calls on the attached view and edits to a
 * shared QuestionEditState, then builds the request entity from that state. attachView must run
 * before any handler that touches view, which is lateinit. Media picks and deletions set paths,
 * URIs and delete ids; keyword edits add, drop or mark entries. A step counter tracks shown
 * differences and blocks back at three.
 */
package app.tormemex

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.callbacks.SearchViewModel
import app.practice.ContactSettingPresenter
import app.practice.ContactSettingView
import app.practice.MessageText
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import questiontype.QuestionType
import questionedit.QuestionEditState
import subscriptions.CompositeSubscription
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Coroutines run on the main dispatcher under a SupervisorJob, so one failing child does not
 * cancel the others.
 */
class QuestionEditPresenter(private val context: Context) : ContactSettingPresenter, CoroutineScope {
    private lateinit var view: ContactSettingView
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    private val disposables = CompositeSubscription()
    private val state = QuestionEditState()
    /**
     * showDifference raises it and removeKeyword lowers it. Back presses are ignored only while it
     * is exactly 3, so a count above 3 lets them through again.
     */
    private var stepCount = 0
    override fun attachView(view: ContactSettingView) {
        this.view = view
    }
    override fun onCreate() = Unit
    override fun onRefresh() = Unit
    override fun onResume() = Unit
    override fun onStart() = Unit
    override fun onShown() = Unit
    override fun onHidden() = Unit
    override fun onVisibilityChanged(isVisible: Boolean) = Unit
    /**
     * Both request outcomes leave submit disabled.
     */
    override fun onRequestEnded() {
        view.setSubmitEnabled(false)
    }
    override fun onRequestFailed() {
        view.setSubmitEnabled(false)
    }
    override fun onSaveState() = Unit
    override fun onStop() = Unit
    override fun onDestroy() {
        disposables.dispose()
        coroutineContext.cancelChildren()
    }
    override fun onPathChanged(path: String) = Unit
    override fun onMultiLineChanged(multiLine: SearchViewModel) = Unit
    /**
     * When enabled, a confirmation opens with request code 140, whose RESULT_OK branch below calls
     * submitEdit. When disabled, submitEdit runs at once.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        if (enabled) view.showConfirmation(140) else view.submitEdit()
    }
    override fun onFocusChanged(focused: Boolean) = Unit
    override fun onLabelChanged(label: String) = Unit
    override fun onClearFocus() = Unit
    override fun onItemSelected(position: Long) = Unit
    override fun onItemRemoved(position: Long) = Unit
    override fun onBackPressed() {
        if (stepCount != 3) {
            view.handleBack()
        }
    }
    /**
     * Each branch acts only on RESULT_OK, and unknown request codes change nothing. The when runs
     * inside state.apply, so bare names such as imageFilePath and audioUri are state fields.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        state.apply {
            when (requestCode) {
                99999 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        view.onGalleryResult()
                    }
                }
                9999 -> {
                    // Result of the camera screen, either a picture or a video
                    if (resultCode == Activity.RESULT_OK) {
                        when (intent!!.getStringExtra("capture_type")) {
                            "image" -> {
                                cleaner()
                                // A missing extra becomes an empty string, which is still stored
                                // and shown.
                                val path = intent.getStringExtra("capture_file_path") ?: ""
                                imageFilePath = path
                                view.showImage(File(path))
                            }
                            "video" -> {
                                cleaner()
                                val path = intent.getStringExtra("video_file_path") ?: ""
                                videoFilePath = path
                                // The thumbnail path is the video path plus ".jpg", so "clip.mp4"
                                // gives "clip.mp4.jpg".
                                view.showVideoThumbnail(File("$path.jpg"))
                            }
                        }
                    }
                }
                130 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        view.onPreviewResult()
                    }
                }
                140 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        view.submitEdit()
                    }
                }
                150 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        audioUri = null
                        audioFilePath = ""
                        // The old audio id moves to deleteAudioId, which buildQuestionParams
                        // copies into the request; the path and URI are cleared.
                        deleteAudioId = audioId
                        view.removeAudio()
                    }
                }
                10 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        imageUri = null
                        imageFilePath = ""
                        // Same pattern for the image, and submit is re-enabled.
                        deleteImageId = imageId
                        view.removeImage()
                        view.setSubmitEnabled(true)
                    }
                }
                8888 -> {
                    if (resultCode == Activity.RESULT_OK && intent != null) {
                        cleaner()
                        try {
                            // Dispatchers.Main posts this block, so audioUri is set only after
                            // this handler returns, after setSubmitEnabled(true).
                            launch {
                                audioUri = intent.data
                            }
                        } catch (e: Throwable) {
                            android.support.v4.media.session.b_2.O(R.string.error_common_message, context)
                        }
                        view.setSubmitEnabled(true)
                    }
                }
            }
        }
    }
    override fun onDeleteMediaClicked(id: Int) {
        if (id == R.id.delete_image) {
            view.confirmDeleteImage()
        } else if (id == R.id.delete_video) {
            view.confirmDeleteVideo()
        }
    }
    /**
     * New keywords are flagged isAdded with destroy 0 and an empty name; for BOTH,
     * buildQuestionParams fills the name in later.
     */
    override fun addKeyword(keywordId: Long) {
        state.keywords.add(KeywordEntity().apply {
            id = keywordId
            name = ""
            destroy = 0L
            isAdded = true
        })
    }
    /**
     * stepCount drops even when no keyword has this id.
     */
    override fun removeKeyword(keywordId: Int) {
        stepCount--
        state.keywords.firstOrNull { it.id == keywordId.toLong() }?.apply {
            // A keyword added here is removed from the list outright. Any other keyword stays,
            // with destroy = 1, which BOTH requests carry.
            if (isAdded) {
                state.keywords.remove(this)
                return
            }
            destroy = 1
        }
    }
    /**
     * The message shows on every call; the limit callback fires whenever the net count equals 3.
     */
    override fun showDifference() {
        stepCount++
        view.showMessage(MessageText.fromString(context.getString(R.string.editingQuestion_template_difference)))
        if (stepCount == 3) {
            view.onDifferenceLimitReached()
        }
    }
    /**
     * Writes names, content and supplement into state first, then copies state into a new entity,
     * so state keeps these edits after the call.
     */
    override fun buildQuestionParams(
        type: QuestionType,
        idKeywordList: ArrayList<Pair<Number, String>>,
        supplement: String
    ): QuestionEditParamsEntity {
        val resources = state
        when (type) {
            // Only the first pair's text is used, to rename the first stored keyword. Extra pairs
            // are ignored, and nothing changes if either list is empty.
            QuestionType.COUNTRY, QuestionType.IMAGE, QuestionType.VIDEO, QuestionType.AUDIO -> {
                idKeywordList.getOrNull(0)?.apply {
                    resources.keywords.getOrNull(0)?.name = second
                }
            }
            QuestionType.BOTH -> {
                // Pairs match stored keywords by id, e.g. (5, "cat") renames the keyword with id
                // 5; pairs with no match are skipped.
                for ((phraseId, phraseName) in idKeywordList) {
                    resources.keywords.firstOrNull { it.id == phraseId.toLong() }
                        ?.apply {
                            name = phraseName
                        }
                }
            }
            // These types change no state here and, below, send neither keywords nor content.
            QuestionType.ALL, QuestionType.NONE, QuestionType.UNKNOWN -> {

            }
            else -> resources.content = idKeywordList[0].second
        }
        resources.supplement = supplement
        return QuestionEditParamsEntity().apply {
            question = QuestionEditParamsEntity.QuestionForPost().apply {
                id = resources.questionId
                this.supplement = resources.supplement
                prior = resources.priorId?.toLong()
                // COUNTRY sends countryId with a null languageId; every other type sends
                // languageId with a null countryId.
                when (type) {
                    QuestionType.COUNTRY -> {
                        languageId = null
                        countryId = resources.countryId
                    }
                    else -> {
                        languageId = resources.languageId
                        countryId = null
                    }
                }

                when (type) {
                    QuestionType.COUNTRY, QuestionType.IMAGE, QuestionType.VIDEO, QuestionType.AUDIO -> {
                        questionKeywordsAttributes = mutableListOf(
                            KeywordEntity().also {
                                // With no stored keyword, a keyword with id 0 and an empty name is
                                // still sent.
                                it.id = resources.keywords.firstOrNull()?.id ?: 0
                                it.name = resources.keywords.firstOrNull()?.name ?: ""
                            }
                        )
                    }
                    QuestionType.BOTH -> {
                        questionKeywordsAttributes = resources.keywords.map {
                            KeywordEntity().also { keyword ->
                                keyword.id = if (it.isAdded) 0 else it.id
                                keyword.name = it.name
                                keyword.destroy = it.destroy
                            }
                        }
                    }
                    QuestionType.ALL, QuestionType.NONE, QuestionType.UNKNOWN -> {

                    }
                    else -> {
                        // Types not listed above send the first pair's text as content.
                        content = resources.content
                    }
                }
                // Delete ids and file paths are copied for every type, so media changes from
                // onActivityResult reach the request whatever the keyword handling.
                deleteImageId = resources.deleteImageId
                deleteAudioId = resources.deleteAudioId
                deleteVideoId = resources.deleteVideoId
                imageFilePath = resources.imageFilePath
                audioFilePath = resources.audioFilePath
                videoFilePath = resources.videoFilePath
            }
        }
    }
}
