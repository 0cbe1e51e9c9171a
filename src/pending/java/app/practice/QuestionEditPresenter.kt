/*
 * Presenter for editing a question: it copies a QuestionEntity into a mutable EditState, drives an
 * EditContactView, and turns the edited state into a QuestionEditParamsEntity for posting.
 * attachView must run before any method that touches the view. loadQuestion then fills editState
 * and pushes media, supplement and keywords to the view. Keyword, language, country and media
 * events (including onActivityResult) change only editState; buildEditParams reads it, and result
 * 121 writes it back into the question. editCount tracks difference rows against a limit of 3, and
 * coroutines run on the main thread until detachView cancels them.
 */
package app.practice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import api.ApiService
import app.core.MultiTaskCoroutine
import callbacks.MultiLineMode
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.ui.home.HomeActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.country.CountryInfo
import app.country.CountryRegistry
import app.country.LanguageRegistry
import questiontype.QuestionType
import state.EditState
import kotlin.coroutines.CoroutineContext

/**
 * 编辑问题的Presenter
 */
class QuestionEditPresenter(
        private val context: Context,
        private val question: QuestionEntity,
        private val apiClient: ApiService,
        private val user: UserPrefEntity
) : ContactSettingPresenter, CoroutineScope {

    /**
     * Launched coroutines run on the main thread; with a SupervisorJob, a failing child does not
     * cancel the scope or its other children.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob()
    private val disposables = bs.a_2(0)
    /**
     * Working copy of the question: edits land here, and the question object itself is only
     * changed when result 121 writes editState back.
     */
    val editState = EditState()

    /**
     * Counts difference rows added to the view. onKeywordAdded and removeExtraKeywords increment
     * it and removeKeyword decrements it without bounds, so it can go below zero; the value 3
     * drives both warnings.
     */
    private var editCount: Int = 0
    /**
     * Set only by attachView; any earlier call that reads view throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: EditContactView

    override fun attachView(view: EditContactView) {
        this.view = view
    }

    /**
     * Nullable media ids become 0 so later checks such as deleteAudioId == 0L and audioId != 0L
     * have a definite value; prior is kept as text and converted back with toLong.
     */
    override fun loadQuestion() {
        view.setLoading(bool = false)
        editState.content = question.content
        editState.supplement = question.supplement
        editState.languageId = question.languageId
        editState.countryId = question.countryId
        editState.prior = question.prior.toString()
        editState.imageId = question.imageId ?: 0
        editState.imageUrl = question.imageUrl
        editState.videoId = question.videoId ?: 0
        editState.videoThumb = question.videoThumb
        question.videoUrl
        editState.audioId = question.audioId ?: 0
        editState.audioUrl = question.audioUrl
        editState.questionId = question.id
        // A separate list, so adding or flagging keywords leaves question.keywords untouched until
        // result 121 rebuilds them.
        editState.keywords = question.keywords.toMutableList()

        editState.imageUrl?.let { url -> view.showImage(image_url = url) }
        editState.audioUrl?.let { url -> view.showAudio(audio_url = url) }
        editState.videoThumb?.let { url -> view.showVideoThumb(videoThumb = url) }
        // A null supplement and an empty one both clear the field.
        editState.supplement?.let { supplement ->
            if (supplement.isNotEmpty()) {
                view.showSupplement(order = supplement)
            } else {
                view.clearSupplement()
            }
        } ?: view.clearSupplement()

        val type = question.type
        // The question's type string picks the handler that puts the keywords and content into the
        // view.
        val handler = QuestionTypeHandler.handlerFor(type)
        handler.bind(view, editState.keywords, editState.content, context)
    }

    override fun showSelectionList() {
        val type = question.type
        // Only the exact string "CountryQuestion" lists countries; every other type lists
        // languages.
        if (type == "CountryQuestion") {
            val list = getAvailableCountries()
            view.showCountries(list.toTypedArray())
        } else {
            QuestionTypeHandler.handlerFor(type)
            val list = getAvailableLanguages()
            view.showLanguages(list.toTypedArray())
        }
    }

    override fun updateLanguageSelection() {
        val languages = getAvailableLanguages()
        // indexOf gives -1 when the question's language is not among the user's languages; the
        // same holds for the country lookup below.
        val position = languages.indexOf(LanguageRegistry.getLanguageByLong(question.languageId!!))
        view.selectLanguagePosition(position)
    }

    override fun updateCountrySelection() {
        val countries = getAvailableCountries()
        val position = countries.indexOf(CountryRegistry.findCountry(question.countryId?.toInt()!!))
        view.selectCountryPosition(position)
    }

    override fun restoreMedia() {
        view.recoverVideoLayout()
        // Recorded audio takes priority. The remote URL is shown only while no deletion is
        // pending, and when there is no path and no URL nothing is shown.
        when {
            editState.audioFilePath.isNotEmpty() -> view.showAudio(editState.audioFilePath)
            editState.deleteAudioId == 0L && editState.audioUrl != null -> view.showAudio(editState.audioUrl!!)
        }
    }

    override fun showMediaPreview() {
        val audio = when {
            // A newly recorded file takes priority over the old remote audio.
            editState.audioFilePath.isNotEmpty() -> editState.audioFilePath
            // Remote audio needs a nonzero id and no pending deletion; if audioUrl is still null,
            // nothing is previewed.
            editState.audioId != 0L && editState.deleteAudioId == 0L -> editState.audioUrl
            else -> null
        }
        audio?.let { view.showAudioPath(audio_path = it) }
    }

    override fun buildEditParams(
            type: QuestionType,
            idKeywordList: ArrayList<Pair<Long, String>>,
            supplement: String
    ): QuestionEditParamsEntity {
        // Question types are told apart by their position in the enum
        when (type.ordinal) {
            // Only the first pair's name goes into the first keyword, and nothing happens if
            // either list is empty.
            0, 2, 3, 8 -> idKeywordList.firstOrNull()?.let { pair ->
                editState.keywords.firstOrNull()?.name = pair.second
            }
            // The first pair's text becomes the content; an empty idKeywordList throws
            // IndexOutOfBoundsException here.
            1, 5, 6 -> editState.content = idKeywordList[0].second
            // Each pair renames the keyword with the same id; pairs whose id matches no keyword
            // are ignored.
            4 -> for ((id, name) in idKeywordList) {
                editState.keywords.firstOrNull { kw -> kw.id == id }?.name = name
            }
        }
        editState.supplement = supplement

        val entity = QuestionEditParamsEntity()
        val post = QuestionEditParamsEntity.QuestionForPost()
        post.id = editState.questionId
        post.supplement = editState.supplement
        // A null prior stays null, but text that is not a whole number makes toLong throw
        // NumberFormatException.
        post.prior = editState.prior?.toLong()
        // Only one of languageId and countryId is taken from editState: COUNTRY sends the country,
        // and every other type sends the language.
        if (type == QuestionType.COUNTRY) {
            post.languageId = null
            post.countryId = editState.countryId
        } else {
            post.languageId = editState.languageId
            post.countryId = null
        }
        when (type.ordinal) {
            0, 2, 3, 8 -> {
                val keyword = KeywordEntity()
                // With no keyword at all, a keyword with id 0 and an empty name is still sent.
                keyword.id = editState.keywords.firstOrNull()?.id ?: 0L
                keyword.name = editState.keywords.firstOrNull()?.name ?: ""
                post.questionKeywordsAttributes = mutableListOf(keyword)
            }
            1, 5, 6 -> post.content = editState.content
            // Every keyword is sent, including flagged ones. Example: [id 5 kept, id 9 added, id 7
            // destroy 1] gives [(5, destroy 0), (0, destroy 0), (7, destroy 1)].
            4 -> post.questionKeywordsAttributes = editState.keywords.map { old ->
                val keyword = KeywordEntity()
                // Newly added keywords are sent without an id
                keyword.id = if (old.isAdded) 0L else old.id
                keyword.name = old.name
                keyword.destroy = old.destroy
                keyword
            }
            // These types send neither keywords nor content; any other ordinal throws.
            7, 9, 10 -> Unit
            else -> throw NoWhenBranchMatchedException()
        }
        // Delete ids and file paths are sent for every type; each delete id is 0 unless a removal
        // result (10, 20, 30 or 150) set it.
        post.deleteImageId = editState.deleteImageId
        post.deleteAudioId = editState.deleteAudioId
        post.deleteVideoId = editState.deleteVideoId
        post.imageFilePath = editState.imageFilePath
        post.audioFilePath = editState.audioFilePath
        post.videoFilePath = editState.videoFilePath
        entity.question = post
        return entity
    }


    /**
     * A keyword added in this session is dropped from the list outright. An existing one is
     * flagged with destroy 1, so buildEditParams sends its deletion and result 121 leaves it out.
     * editCount drops even when no keyword has this id.
     */
    override fun removeKeyword(id: Int) {
        editCount--
        editState.keywords.firstOrNull { kw -> id.toLong() == kw.id }?.let { it ->
            if (it.isAdded) {
                editState.keywords.remove(it)
            } else {
                it.destroy = 1
            }
        }
    }


    /**
     * Request codes 130, 140 and 150 match the actions passed to view.startRequest by
     * onAudioChanged, onLoadingChanged and onSendingChanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val question = question
        when (requestCode) {
            // Writes editState back into the question and returns it under "question", but only
            // when result data is present. A null prior becomes 0, and rebuilt keywords carry
            // names only, with destroyed ones skipped.
            121 -> if (resultCode == Activity.RESULT_OK) {
                val intent = Intent(context, HomeActivity::class.java)
                if (data != null) {
                    question.content = editState.content ?: ""
                    question.languageId = editState.languageId
                    question.countryId = editState.countryId
                    question.audioUrl = editState.audioUrl
                    question.imageUrl = editState.imageUrl
                    question.supplement = editState.supplement
                    question.prior = editState.prior?.toLong() ?: 0L
                    question.keywords = ArrayList()
                    for (keyword in editState.keywords) {
                        if (keyword.destroy == 1L) {
                            continue
                        }
                        val kw = KeywordEntity()
                        kw.name = keyword.name
                        question.keywords.add(kw)
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("question", question)
                    view.finishWithResult(bundle)
                }
            }
            // State is reset before MultiTaskCoroutine is launched on the main scope; the loading
            // indicator is shown right after the launch.
            8888 -> if (resultCode == Activity.RESULT_OK && data != null) {
                editState.reset()
                try {
                    launch {
                        MultiTaskCoroutine(this@QuestionEditPresenter, data)
                    }

                } catch (e: Throwable) {
                    android.support.v4.media.session.b_2.O(R.string.error_common_message, context)
                }
                view.setLoading(true)
            }
            // capture_type picks image or video and the state is reset before the new file path is
            // stored. A video's thumbnail is read from its path with ".jpg" appended, so
            // "/x/v.mp4" gives "/x/v.mp4.jpg".
            9999 -> if (resultCode == Activity.RESULT_OK) {
                data!!.run {
                    when (getStringExtra("capture_type")) {
                        "image" -> {
                            editState.reset()
                            editState.imageFilePath = getStringExtra("capture_file_path") ?: ""
                            view.showCapturedImage(File(editState.imageFilePath))
                        }
                        "video" -> {
                            editState.reset()
                            editState.videoFilePath = getStringExtra("video_file_path") ?: ""
                            view.showCapturedVideo(File(editState.videoFilePath + ".jpg"))
                        }
                    }
                }
            }
            99999 -> if (resultCode == Activity.RESULT_OK) {
                view.onConfirmResult()
            }
            130 -> if (resultCode == Activity.RESULT_OK) {
                view.clearAudioControls()
            }
            140 -> if (resultCode == Activity.RESULT_OK) {
                view.showRecordHint()
            }
            // Removes audio by copying audioId into deleteAudioId; if audioId is 0, no server
            // deletion is requested.
            150 -> if (resultCode == Activity.RESULT_OK) {
                editState.audioUrl = null
                editState.audioFilePath = ""
                editState.deleteAudioId = editState.audioId
                view.stopRequest()
            }
            // Same audio removal as 150, except that loading is off only for "MyPronounceQuestion"
            // and on for every other type.
            20 -> if (resultCode == Activity.RESULT_OK) {
                editState.audioUrl = null
                editState.audioFilePath = ""
                editState.deleteAudioId = editState.audioId
                when (question.type) {
                    "MyPronounceQuestion" -> view.setLoading(false)
                    else -> view.setLoading(true)
                }
                view.refreshAudioState()
            }
            // Marks the existing video for deletion the same way; unlike audio, no URL is cleared.
            30 -> if (resultCode == Activity.RESULT_OK) {
                editState.videoFilePath = ""
                editState.deleteVideoId = editState.videoId
                when (question.type) {
                    "MyPronounceQuestion" -> view.setLoading(false)
                    else -> view.setLoading(true)
                }
                view.refreshMediaState()
            }
            // Marks the existing image for deletion and clears both its URL and any captured file
            // path.
            10 -> if (resultCode == Activity.RESULT_OK) {
                editState.imageUrl = null
                editState.imageFilePath = ""
                editState.deleteImageId = editState.imageId
                view.clearImageState()
                view.setLoading(true)
            }
        }
    }

    /**
     * isAdded makes buildEditParams send id 0 for this keyword and makes removeKeyword drop it
     * from the list instead of flagging it.
     */
    override fun addKeyword(id: Long) {
        editState.keywords.add(KeywordEntity().apply {
            this.id = id
            this.name = ""
            this.destroy = 0
            this.isAdded = true
        })
    }

    /**
     * Loading is shown only when the pick differs from the question's stored country, but
     * editState takes the new id either way.
     */
    override fun onCountrySelected(id: Long) {
        val countryId = question.countryId
        if (countryId == null || countryId != id) {
            view.setLoading(true)
        }
        editState.countryId = id
    }

    /**
     * Interested countries come before the well-known one. Null entries and ids the registry does
     * not know are dropped, and distinctBy keeps the first occurrence of each id.
     */
    fun getAvailableCountries(): ArrayList<CountryInfo> {
        val countries = (user.userInterestedCountries + user.wellknownCountry).filterNotNull()

        return ArrayList(countries.mapNotNull { country -> CountryRegistry.findCountry(country.countryId) }
                .distinctBy { it.id })
    }

    /**
     * Study languages come before native ones; unknown ids are dropped and duplicates keep their
     * first occurrence.
     */
    fun getAvailableLanguages(): ArrayList<LanguageInfo> {
        return ArrayList((user.studyLanguages + user.nativeLanguages)
                .mapNotNull { languageId -> LanguageRegistry.getLanguageById(languageId.languageId) }
                .distinctBy { it.id })
    }

    /**
     * The path is stored as audioFilePath after a reset, so restoreMedia and showMediaPreview
     * treat it as recorded audio.
     */
    override fun onVideoPathChanged(path: String) {
        editState.reset()
        editState.audioFilePath = path
        view.setLoading(true)
        view.recoverVideoLayout()
    }

    override fun onMultiLineChanged(multiLine: MultiLineMode) {
        when (multiLine) {
            MultiLineMode.Enable -> view.showMultiLine()
            MultiLineMode.Disable -> view.hideMultiLine()
        }
    }

    /**
     * Only the image and video delete buttons trigger a confirmation; any other id does nothing.
     */
    override fun onDeleteClicked(id: Int) = when (id) {
        R.id.delete_image -> view.confirmDeleteImage()
        R.id.delete_video -> view.confirmDeleteVideo()
        else -> Unit
    }

    override fun showQuestionType() {
        view.showQuestionType(type_id = question.type)
    }

    override fun showQuestionTypeTitle() {
        view.showTypeTitle(type_id = question.type)
    }

    /**
     * Adds one difference row for each keyword from index 2 onward, keeping the keywords
     * themselves. Example: 4 keywords give indices 2 and 3, two rows, and editCount rises by 2.
     */
    override fun removeExtraKeywords() {
        val keywords = editState.keywords
        if (keywords.size > 2) {
            keywords.indices.drop(1)
                    .filter { it > 1 }
                    .forEach { i ->
                        editCount++
                        val options: List<String> = QuestionTypeHandler.options(context.getString(R.string.editingQuestion_template_difference))
                        val name: String? = keywords[i].name
                        val id: Int? = keywords[i].id?.toInt()
                        view.addDifference(options, name, id)
                    }
        }
    }

    override fun showLabel(label: String) {
        if (label.isNotEmpty()) {
            view.showLabel(label)
        }
    }

    override fun clearInputField() {
        view.clearContent()
    }

    /**
     * cancelChildren stops running coroutines but keeps the scope's job alive, so the presenter
     * can launch again after reattaching.
     */
    override fun detachView() {
        disposables.dispose()
        coroutineContext.cancelChildren()
    }

    /**
     * The max warning appears only when the count reaches exactly 3; a fourth or later row does
     * not repeat it.
     */
    override fun onKeywordAdded() {
        editCount++
        val options: List<String> = QuestionTypeHandler.options(context.getString(R.string.editingQuestion_template_difference))
        view.addDifference(options)
        if (editCount == 3) view.showMaxEditWarning()
    }

    override fun maybeShowHint() {
        // The general warning is shown whenever the count is anything other than exactly 3,
        // including above it.
        if (editCount != 3) view.showEditWarning()
    }

    /**
     * Action 130 comes back to onActivityResult, which clears the audio controls on RESULT_OK.
     */
    override fun onAudioChanged(visible: Boolean) {
        if (visible) view.startRequest(action = 130)
        else view.clearAudioControls()
    }

    /**
     * Loading is shown only when the pick differs from the question's stored language; editState
     * takes the new id either way.
     */
    override fun onLanguageSelected(id: Long) {
        val languageId = question.languageId
        if (languageId == null || languageId != id) {
            view.setLoading(true)
        }
        editState.languageId = id
    }

    /**
     * Action 150 comes back as the branch that marks audio for deletion and then stops the
     * request.
     */
    override fun onSendingChanged(activated: Boolean) {
        when {
            activated -> view.startRequest(action = 150)
            else -> view.stopRequest()
        }
    }

    override fun hideAudioLoading() {
        view.setLoading(bool = false)
    }

    /**
     * Action 140 comes back as a record hint on RESULT_OK; when loading is false, the hint is
     * shown directly.
     */
    override fun onLoadingChanged(loading: Boolean) {
        when (loading) {
            true -> view.startRequest(action = 140)
            false -> view.showRecordHint()
        }
    }
}
