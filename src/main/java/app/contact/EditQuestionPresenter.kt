/*
 * Keeps the editing state of an existing question and turns it into the parameters sent when the
 * edit is posted. loadQuestion copies the question into editState and builds the screen's rows
 * through the fragment. The view's callbacks then update editState: the picked language or
 * country, added and removed keyword rows, and captured, picked or removed media. buildEditParams
 * folds the rows' current text back in and copies editState into a QuestionEditParamsEntity.
 * attachView must run before anything else, and most methods cast the view to
 * QuestionEditFragment.
 */
package app.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.audio.BitmapUtils
import app.edit.EditState
import app.pronounce.PostQuestionView
import app.pronounce.QuestionEditFragment
import app.pronounce.QuestionEditView
import app.purchase.LineType
import question.QuestionType
import app.util.AbstractAppHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.repository.SymeRoRepository
import com.bratetra.alrovio.presentation.enumerate.QuestionEditType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.CoroutineContext

// 質問編集用のPresenter
class EditQuestionPresenter(
    context: Context
) : QuestionEditView, CoroutineScope {
    /**
     * Main dispatcher, so launched work can touch the view; the SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    /**
     * Disposed together with the coroutines in openImagePicker.
     */
    private val disposables = CompositeDisposable()
    private val context = context
    /**
     * Set by attachView; reading it earlier throws UninitializedPropertyAccessException, and any
     * view other than a QuestionEditFragment fails at the casts below.
     */
    lateinit var view: PostQuestionView
    // 編集状態
    private val editState = EditState()
    // 編集ステップカウンター
    private var step = 0

    override fun attachView(view: PostQuestionView) {
        this.view = view
    }

    /**
     * The question to edit: its values go into editState (what buildEditParams sends), then the view gets the
     * selector of its type (countries for a country question, else the user's languages), the template's rows
     * filled with its content or keywords, its supplement and its attachment's thumbnail.
     */
    override fun loadQuestion(question: QuestionEntity) {
        // Every field copied here is read back by buildEditParams, so fields the user never
        // touches are posted unchanged.
        editState.questionId = question.id
        editState.content = question.content
        editState.supplement = question.supplement
        editState.prior = question.prior
        editState.languageId = question.languageId
        editState.countryId = question.countryId
        // addAll appends; the ids kept here are what setLanguageIndex and the multi-keyword branch
        // of buildEditParams look up.
        editState.keywords.addAll(question.keywords)
        // A missing attachment is stored as 0L; the removal results in onActivityResult copy these
        // originals into the delete ids.
        editState.originalImageId = question.imageId ?: 0L
        editState.originalAudioId = question.audioId ?: 0L
        // Throws ClassCastException unless the attached view is a QuestionEditFragment.
        val fragment = view as QuestionEditFragment
        val type = QuestionEditType.from(question.type)
        val repository = SymeRoRepository()
        // The same type decides which id buildEditParams later sends: countryId for a country
        // question, languageId otherwise.
        type.addSelector(fragment, if (type == QuestionEditType.COUNTRY) repository.getUserCountries() else repository.getUserLanguages())
        type.createTemplate(fragment, question.keywords, question.content, context)
        // A difference question's words from the third on: each a deletable row with its word under its id, counted as
        // an added word.
        question.keywords.drop(2).forEach {
            // Keeps step equal to the number of added rows; for example, five keywords give three
            // rows here and step 3.
            step++
            fragment.showPostDialog(QuestionEditType.HOW.parseQuestionTemplate(context.getString(R.string.editingQuestion_template_difference)), it.name, false, it.id?.toInt())
        }
        // An empty supplement is skipped the same way as a null one.
        question.supplement?.takeIf { it.isNotEmpty() }?.let { fragment.setTagName(it) }
        // Each attachment kind reaches the view only when its URL or thumbnail is present.
        question.imageUrl?.let { fragment.showHint(it) }
        question.videoThumb?.let { fragment.showCategory(it) }
        question.audioUrl?.let { fragment.showLanguage(it) }
    }

    /**
     * Writes the rows' edited text into editState, then builds the post body from editState alone;
     * idKeywordList holds one (id, text) pair per row.
     */
    override fun buildEditParams(type: QuestionType, idKeywordList: ArrayList<Pair<Long, String>>, supplement: String): QuestionEditParamsEntity {
        val keywords = editState.keywords
        // 種類は序数で判別する
        when (type.ordinal) {
            // Single-keyword types use only the first pair's text and write it into the first
            // stored keyword; an empty list or no stored keyword leaves it unchanged.
            0, 2, 3, 8 -> {
                val keywordS = idKeywordList.firstOrNull()
                if (keywordS != null) {
                    keywords.firstOrNull()?.name = keywordS.second
                }
            }

            // Free-text types take the first pair's text as the content; an empty list throws
            // IndexOutOfBoundsException.
            1, 5, 6 -> {
                editState.content = idKeywordList[0].second
            }

            // Each pair renames the stored keyword with the same id, and pairs with no match are
            // ignored; added rows match through the id given to setQuestionId.
            4 -> {
                for ((id, name) in idKeywordList) {
                    keywords.find { it.id == id }?.name = name
                }
            }

            else -> {
            }
        }
        editState.supplement = supplement

        val params = QuestionEditParamsEntity()
        val question = QuestionEditParamsEntity.QuestionForPost()
        question.id = editState.questionId
        question.supplement = editState.supplement
        question.prior = editState.prior?.toLong()
        // Exactly one of languageId and countryId is sent and the other is nulled, matching the
        // selector that loadQuestion chose.
        if (type === QuestionType.COUNTRY) {
            question.languageId = null
            question.countryId = editState.countryId
        } else {
            question.languageId = editState.languageId
            question.countryId = null
        }
        // The same ordinal groups as above decide which field carries the question's text.
        when (type.ordinal) {
            0, 2, 3, 8 -> {
                val kw = KeywordEntity()
                // With no stored keyword, this sends id 0 and an empty name.
                kw.id = keywords.firstOrNull()?.id ?: 0L
                kw.name = keywords.firstOrNull()?.name ?: ""
                question.questionKeywordsAttributes = mutableListOf(kw)
            }

            1, 5, 6 -> {
                question.content = editState.content
            }

            4 -> {
                // 追加したキーワードはIDを0にして送る
                val keywordsList = ArrayList<KeywordEntity>(keywords.size)
                for (keyword in keywords) {
                    val kw = KeywordEntity().apply {
                        // The row id from setQuestionId serves only for local lookups; removed
                        // original keywords keep their id and carry destroy = 1 from
                        // setLanguageIndex.
                        id = if (keyword.isAdded) {
                            0L
                        } else {
                            keyword.id
                        }
                        name = keyword.name
                        destroy = keyword.destroy
                    }
                    keywordsList.add(kw)
                }
                question.questionKeywordsAttributes = keywordsList
            }

            else -> {
            }
        }
        // The media fields are copied as onActivityResult left them; the image and audio delete
        // ids are set by its removal results.
        question.deleteImageId = editState.deleteImageId
        question.deleteAudioId = editState.deleteAudioId
        question.deleteVideoId = editState.deleteVideoId
        question.imageFilePath = editState.imageFilePath
        question.audioFilePath = editState.audioFilePath
        question.videoFilePath = editState.videoFilePath
        params.question = question
        return params
    }

    /**
     * Registers an empty keyword row under the given id; isAdded tells buildEditParams and
     * setLanguageIndex that the row is not on the server yet.
     */
    override fun setQuestionId(questionId: Long) {
        val addedKeyword = KeywordEntity()
        addedKeyword.id = questionId
        addedKeyword.name = ""
        addedKeyword.destroy = 0
        addedKeyword.isAdded = true
        editState.keywords.add(addedKeyword)
    }

    override fun setLanguageId(languageId: Long) {
    }

    /** The country spinner's pick: buildEditParams sends it for a country question. */
    override fun selectPrimaryItem(countryId: Long) {
        editState.countryId = countryId
    }

    /** The language spinner's pick: buildEditParams sends it for every other question type. */
    override fun selectSecondaryItem(languageId: Long) {
        editState.languageId = languageId
    }

    /**
     * count is compared with the ids of the two delete buttons, and any other value is ignored.
     */
    override fun setImageCount(count: Int) {
        when (count) {
            R.id.delete_image -> view.showProgressDialog()
            R.id.delete_video -> view.showAddImage()
        }
    }

    /**
     * Removes the keyword row whose id equals index. A row added in this session leaves the list
     * and is never sent, while an original keyword stays, marked destroy = 1. step drops even when
     * no keyword matches.
     */
    override fun setLanguageIndex(index: Int) {
        val keywordId = index.toLong()
        step--
        val targetKeyword = editState.keywords.find { it.id == keywordId }
        targetKeyword?.let { keyword ->
            if (keyword.isAdded) {
                editState.keywords.remove(keyword)
            } else {
                keyword.destroy = 1
            }
        }
    }

    override fun setFavorite(favorite: Boolean) {
    }

    override fun setAnswerId(answerId: Long) {
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            // 140 is also a request code that onActivityResult handles.
            view.setImageLimit(140)
        } else {
            view.showNetworkError()
        }
    }

    /** The country selector is set up: it shows the question's country. */
    override fun showLoading() {
        (view as QuestionEditFragment).setCharacterCount(selectorPosition(editState.countryId))
    }

    /** The position of [id] in the view's selector (the first when it is not there). */
    private fun selectorPosition(id: Long?): Int {
        // The same spinner serves both showLoading and showDiscardDialog.
        val adapter = (view as QuestionEditFragment).languageSelectSpinner.adapter
        // Matches by adapter item id, and a null id or one not in the list yields 0; for example,
        // ids [3, 7, 9] with id 7 give position 1.
        return (0 until adapter.count).firstOrNull { adapter.getItemId(it) == id } ?: 0
    }

    override fun finishScreen() {
    }

    override fun openImagePicker() {
        // cancelChildren leaves the scope's own job active, so a later launch still runs, whereas
        // a disposed CompositeDisposable disposes anything added to it afterwards.
        disposables.dispose()
        coroutineContext.cancelChildren()
    }

    override fun requestCamera() {
    }

    override fun showMessage(path: String) {
    }

    /**
     * Counts one more added row and shows a new difference row; showEmptyView checks the same
     * count.
     */
    override fun showProgress() {
        step++
        view.showMessage(context.getString(R.string.editingQuestion_template_difference))

        // Equality, not >=: only the call that makes step exactly 3 reaches hideProgressDialog. A
        // question loaded with five keywords already has step 3, so the next call makes it 4 and
        // skips this.
        if (step == 3) {
            view.hideProgressDialog()
        }
    }

    /** A template's text between its places: a label row. */
    override fun setTitle(label: String) {
        (view as QuestionEditFragment).showErrorMessage(label)
    }

    /** A template's keyword place (one line) or content place (three lines): an edit row. */
    override fun showQuestion(multiLine: LineType) {
        // Any LineType other than OneLine goes to clearForm.
        if (multiLine == LineType.OneLine) (view as QuestionEditFragment).showKeyboard() else (view as QuestionEditFragment).clearForm()
    }

    override fun refreshView() {
    }

    /** The language selector is set up: it shows the question's language. */
    override fun showDiscardDialog() {
        (view as QuestionEditFragment).setCharacterCount(selectorPosition(editState.languageId))
    }

    override fun hideKeyboard() {
        // dismissDialogs makes the same call.
        view.setSubmitVisible(false)
    }

    override fun showPreview() {
    }

    /**
     * A template's language (or country) place: the selector, added first to the empty question container, moves
     * behind the rows added before this place.
     */
    override fun clearImages() {
        val container = (view as QuestionEditFragment).binding.questionContainer
        val selector = container.getChildAt(0)
        // Detaching and re-adding is what moves the selector, since addView appends after the rows
        // already in the container; an empty container throws here.
        container.removeViewAt(0)
        container.addView(selector)
    }

    /**
     * The camera's permission is granted: with an attachment shown the user first confirms replacing it
     * (its result 99999 opens the camera), else the camera opens.
     */
    override fun setUploading(uploading: Boolean) {
        if (uploading) {
            view.setImageLimit(99999)
        } else {
            view.showPreviewMode()
        }
    }

    override fun navigateBack() {
    }

    override fun showEmptyView() {
        // Uses the same exact count of 3 as showProgress; at any other count the discard dialog is
        // shown.
        if (step != 3) {
            view?.showDiscardDialog()
        }
    }

    override fun dismissDialogs() {
        view?.setSubmitVisible(false)
    }

    override fun showSubmitSuccess() {
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // Dispatches on the request code, and every branch does nothing unless resultCode is
        // RESULT_OK; unknown codes are ignored.
        when (requestCode) {
            // 撮影結果
            9999 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }

                // intent!! throws if a successful capture returns no intent, and an unknown
                // capture_type changes nothing.
                val captureType = intent!!.getStringExtra("capture_type")

                when (captureType) {
                    "image" -> {
                        editState.clearMedia()
                        // A missing path is stored and shown as an empty string.
                        val iPath = intent.getStringExtra("capture_file_path") ?: ""
                        editState.imageFilePath = iPath
                        val file = File(iPath)
                        view.showImageFile(file)
                    }

                    "video" -> {
                        editState.clearMedia()
                        val vPath = intent.getStringExtra("video_file_path") ?: ""
                        editState.videoFilePath = vPath
                        // The preview is the video path with .jpg appended; for example,
                        // /x/clip.mp4 gives /x/clip.mp4.jpg.
                        view.showCropped(File(vPath + ".jpg"))
                    }
                }
            }

            // アルバムの選択結果
            8888 -> {
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return
                }

                // clearMedia runs before the background copy, and a failed copy does not undo it.
                editState.clearMedia()
                // The picked image is copied into a local file in the background; that file is the
                // image to upload, shown as a captured image is.
                launch {
                    try {
                        // A null data URI ends the coroutine without a toast, while any exception
                        // from the copy or the view calls shows the common error toast.
                        editState.imageFilePath = BitmapUtils.prepareUploadPhoto(context, intent.data ?: return@launch).path
                        view.showImageFile(File(editState.imageFilePath))
                        view.setSubmitVisible(true)
                    } catch (e: Throwable) {
                        AbstractAppHelper.showToastResId(R.string.error_common_message, context)
                    }
                }
            }

            130 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                view.showSuccess()
            }

            // The option screen saved the question: the editor closes, handing on the saved question.
            121 -> {
                if (resultCode != Activity.RESULT_OK || intent == null) {
                    return
                }
                (view as QuestionEditFragment).restoreState(intent.extras ?: return)
            }

            // 音声を取り消す
            150 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                editState.audioUri = null
                editState.audioFilePath = ""
                // Marks the original audio for deletion; this stays 0L when the question had none.
                editState.deleteAudioId = editState.originalAudioId
                view.finishActivity()
            }

            // 画像を取り消す
            10 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                editState.imageUri = null
                editState.imageFilePath = ""
                // Marks the original image for deletion; this stays 0L when the question had none.
                editState.deleteImageId = editState.originalImageId
                view.openCamera()
                view.setSubmitVisible(true)
            }

            99999 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                view.showPreviewMode()
            }

            140 -> {
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                view.showNetworkError()
            }
        }
    }
}
