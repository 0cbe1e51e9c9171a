/*
 * Builds and drives the question editor form: rows are created at runtime in
 * binding.questionContainer as the presenter calls back through PostQuestionView and the public
 * methods, and image, video and audio attachments appear as thumbnails. onCreate creates the
 * presenter and view model factory and attaches this fragment as the view, onCreateView inflates
 * binding, and onViewCreated wires the toolbar and recorder buttons before handing the intent's
 * question to the presenter, so any method that touches binding needs the view to exist. setState
 * locks and unlocks the toolbar, spinner and fields for each recording state, while the recorder
 * countdown lives in viewModel.repositories. The editTexts list is shared state: each added field
 * is appended, and the template methods write into editTexts[0]. Disabling editing starts a
 * background thread running run(), which polls the window frame and posts to keyboardHandler once
 * the keyboard is judged closed.
 */
package app.pronounce

import media.AttachmentTask
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.PostOptionLogs
import app.audio.AudioRecorder
import app.audio.UserGradeObserver
import app.camera.RecordingTimer
import app.bookmark.SearchMenuProvider
import callback.KeyboardCallback
import injection.ComponentHolder
import app.feed2.ClickDispatcher
import app.listeners.BackPressHandler
import app.purchase.ClickHandler
import app.purchase.DialogActionHandler
import app.purchase.LineType
import app.purchase.FocusChangeListener
import app.purchase.LanguageListAdapter
import app.template.TemplateExplainType
import app.template.showDialog
import app.signup.DispatchFunction1
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.KeywordEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import com.bratetra.alrovio.presentation.enumerate.QuestionEditType
import com.squareup.picasso.Picasso
import app.contact.EditQuestionPresenter
import javax.inject.Provider
import databinding.AttachmentViewHolder
import databinding.ComposeBinding
import databinding.LanguageSpinnerBinding
import databinding.OneLineEditTextBinding
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding
import databinding.ThreeLinesEditTextBinding
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import app.purchase.RecordingState
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.bratetra.alrovio.presentation.view.fragment.DeleteAttachmentConfirmationDialog
import executors.ViewUtils
import com.bratetra.alrovio.ui.camera.CameraActivity
import java.io.File
import java.util.Random
import kotlin.math.abs
import com.bratetra.alrovio.ui.CountryInfo
import app.country.LanguageRegistry
import locale.LocaleConstants
import permission.AttachmentOption
import permission.PermissionCallbacks
import permission.PermissionRequestFragment
import question.QuestionType
import billing.ToastHelper
import viewmodel.ViewModelFactory

/**
 * Runnable makes run() the body of the keyboard watch thread started in setEditingEnabled, and
 * PermissionCallbacks delivers onPermissionResult from the child permission fragment.
 */
class QuestionEditFragment :
    Fragment(),
    PostQuestionView,
    Runnable,
    PermissionCallbacks {

    /**
     * Found by tag or newly added in onCreate, so after recreation the helper restored by the
     * child fragment manager is reused instead of a second one being added.
     */
    lateinit var permissionHelper: PermissionRequestFragment
    /**
     * Assigned in onCreate before attachView(this); every presenter callback in this class relies
     * on onCreate having run.
     */
    lateinit var presenter: QuestionEditView
    /**
     * Set in onCreateView; any method that reads binding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ComposeBinding

    /**
     * setSubmitVisible and setState leave a null button alone. While recording, its tag holds the
     * enabled flag saved by setState so the else branch can restore it.
     */
    var submitButton: Button? = null
    var thumbnailView: ImageView? = null
    /** The character limit that a field last went over, for the limit alert. */
    var uploader: AttachmentTask? = null
    @Volatile
    var keyboardThread: Thread? = null
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created fresh in setEditingEnabled just before the watch thread starts; it receives the
     * single Message that run() sends.
     */
    var keyboardHandler: Handler? = null

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, which is why all
     * three launchers are property initializers. The second argument of QuestionEditResultListener
     * picks which callback path handles the result: 0 for camera, 1 for gallery, 2 for audio.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionEditResultListener(this, 0))

    private val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionEditResultListener(this, 1))

    /**
     * Assigned in onViewCreated to a spinner that is never added to the layout, then replaced by
     * showAttachments or setupEditTextFromArgs. setState, showBody and showCountry read it, so
     * they work even before a language list arrives.
     */
    lateinit var languageSelectSpinner: Spinner

    val audioLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QuestionEditResultListener(this, 2))

    /**
     * The factory is read only on first access, so viewModel must not be touched before onCreate
     * assigns viewModelFactory.
     */
    private val viewModelLazy = viewModels<HttpViewModel> { viewModelFactory }

    /**
     * Fields in the order they were added; index 0 is the first field and receives template text,
     * and showFilters pairs each index with the keyword at the same index.
     */
    val editTexts = ArrayList<EditText>()

    /**
     * The getter casts the supplied value to QuestionEntity?, so null means there is no question
     * for onViewCreated to load.
     */
    val questionEntityLazy = lazy(QuestionEditArgsSupplier(this, 1))
    private val attachmentManagerLazy = lazy { AudioRecorder() }
    /**
     * The getter casts to a non-null QuestionType, so the first read, in onCreate for the screen
     * name, fails if the supplier yields null or another type.
     */
    private val questionTypeLazy = lazy(QuestionEditArgsSupplier(this, 2))
    /**
     * Read once when the fragment is constructed, so the premium check in onViewCreated and
     * showAudioRecorder uses this snapshot rather than later preference values.
     */
    private val user: UserPrefEntity = UserPref.getUser()

    val attachmentManager: AudioRecorder
        get() = attachmentManagerLazy.value
    private val questionEntity: QuestionEntity?
        get() = questionEntityLazy.value as QuestionEntity?
    val questionType: QuestionType
        get() = questionTypeLazy.value as QuestionType
    val viewModel: HttpViewModel
        get() = viewModelLazy.value

    /**
     * Request code 10 comes back through onActivityResult, which forwards it to the presenter.
     */
    override fun showProgressDialog() {
        val dialogFragment = DeleteAttachmentConfirmationDialog()
        dialogFragment.setTargetFragment(this, 10)
        dialogFragment.show(requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
    }

    /**
     * Walks the parsed template tokens in order: "%1$s" clears images, "%2$s" is skipped, "%3$s"
     * asks the presenter for a three-line field and writes text into editTexts[0], and any other
     * token is a literal sent to setTitle. For ["Pick", "%3$s"], setTitle("Pick") runs first, then
     * the field is filled; editTexts must hold a field by then or the index throws.
     */
    fun showSelectedImages(parsedFormat: ArrayList<String>, text: String?) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }
        }
    }

    /**
     * Pairs with showDiscardDialog, which shows the same add-keyword button again.
     */
    override fun hideProgressDialog() {
        ViewUtils.hide(binding.addKeyword)
    }

    /**
     * Hides only the image container; the video and audio thumbnails keep their state, unlike
     * hideAttachmentThumbnails.
     */
    override fun openCamera() {
        ViewUtils.hide(binding.attachmentLayout.imageThumbnailContainer)
    }

    fun openGallery() {
        ViewUtils.hide(binding.attachmentLayout.videoThumbnailContainer)
    }

    override fun showDiscardDialog() {
        ViewUtils.show(binding.addKeyword)
    }

    /**
     * Hides all three thumbnails first so only the image one shows. Nothing from this load is
     * stored in Picasso's memory or network cache, unlike showHint, which loads by URL with
     * default caching.
     */
    override fun showImageFile(imageFile: File) {
        hideAttachmentThumbnails()
        ViewUtils.show(binding.attachmentLayout.imageThumbnailContainer)
        val requestCreator = Picasso.get().load(imageFile)
        requestCreator.memoryPolicy(MemoryPolicy.NO_STORE)
        requestCreator.networkPolicy(NetworkPolicy.NO_STORE)
        requestCreator.into(binding.attachmentLayout.imageThumbnail, null)
    }

    /**
     * Replaces languageSelectSpinner with a fresh one filled from countryInfoList, so later reads
     * of the selection use it. The listener uses mode 0 and presenter.showLoading runs before the
     * view is appended at the end of the container; setupEditTextFromArgs is the LanguageInfo
     * counterpart with mode 1.
     */
    fun showAttachments(countryInfoList: Array<CountryInfo>) {
        val layoutInflater = LayoutInflater.from(activity)
        val spinnerBinding = DataBindingUtil.inflate<LanguageSpinnerBinding>(layoutInflater, R.layout.question_compose_language_select_spinner, null, false)
        languageSelectSpinner = spinnerBinding.languageSelectSpinner

        val adapter = LanguageListAdapter(
            requireContext(),
            LayoutInflater.from(activity),
            countryInfoList
        )
        languageSelectSpinner.adapter = adapter
        languageSelectSpinner.onItemSelectedListener = SpinnerItemListener(this, 0)
        presenter.showLoading()

        val view = spinnerBinding.root
        binding.questionContainer.addView(view)
    }

    /**
     * The camera result returns through the listener registered with mode 0.
     */
    override fun showPreviewMode() {
        val intent = Intent(requireContext(), CameraActivity::class.java)
        cameraLauncher.launch(intent, null)
    }

    /**
     * Clears the other thumbnails so the audio view is the only one showing, which makes
     * hasAttachment return true.
     */
    fun showLanguage(audioUrl: String) {
        hideAttachmentThumbnails()
        ViewUtils.show(binding.attachmentLayout.audioThumbnailView)
    }

    /**
     * Appends a three-line field with no line cap; setupEditText attaches its watcher and
     * listeners before the field joins editTexts.
     */
    fun clearForm() {
        val layoutInflater = LayoutInflater.from(activity)
        val binding3 = DataBindingUtil.inflate<ThreeLinesEditTextBinding>(layoutInflater, R.layout.question_compose_edittext_three_lines, null, false)

        val editText = binding3.questionEditText
        editText.maxLines = Int.MAX_VALUE
        binding.questionContainer.addView(binding3.root)
        setupEditText(editText)
        editTexts.add(editText)
    }

    fun showTitleError(path: String) {
        viewModel.play(-20, path)
    }

    /**
     * Recording files are deleted and the countdown cancelled before the presenter is told to show
     * the empty view.
     */
    override fun showSuccess() {
        attachmentManager.deleteRecordingFiles()
        viewModel.repositories.cancelTimer()
        presenter.showEmptyView()
    }

    /**
     * Same token handling as showSelectedImages.
     */
    fun showTags(
        parsedFormat: ArrayList<String>,
        text: String?
    ) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }
        }
    }

    /**
     * setResult has to precede finish so the calling activity receives the bundle as RESULT_OK
     * extras.
     */
    fun restoreState(data: Bundle) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtras(data))
        requireActivity().finish()
    }

    /**
     * An unknown type or COUNTRY shows help without a language. Otherwise the locale comes from
     * the selected spinner item id, falling back to LocaleConstants.english.
     */
    fun showBody(questionType: String) {
        val type = TemplateExplainType.resolve(questionType)
        if (type == null || type == TemplateExplainType.COUNTRY) {
            TemplateExplainType.COUNTRY.showHelp(binding.composeToolbar.helpBtn, null)
            return
        }
        val language = LanguageRegistry.getLocale(languageSelectSpinner.selectedItemId)
            ?: LocaleConstants.english
        type.showHelp(binding.composeToolbar.helpBtn, language)
    }

    /**
     * Appends a read-only text row showing label at the end of the container.
     */
    fun showErrorMessage(label: String) {
        val layoutInflater = LayoutInflater.from(activity)
        val textBinding = DataBindingUtil.inflate<QuestionComposeTextViewBinding>(layoutInflater, R.layout.question_compose_text_view, null, false)
        val textView = textBinding.baseTxt
        textView.text = label
        binding.questionContainer.addView(textBinding.root)
    }

    /**
     * Same token handling as showSelectedImages.
     */
    fun showCandidates(parsedFormat: ArrayList<String>, text: String?) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }

        }
    }

    /**
     * Reading attachmentManager creates the AudioRecorder if it does not exist yet, then the
     * recorder is reset and its countdown started by showAudioRecorder.
     */
    override fun finishActivity() {
        attachmentManager
        showAudioRecorder()
    }

    /**
     * One-line counterpart of clearForm: appends a field with no line cap and registers it in
     * editTexts.
     */
    fun showKeyboard() {
        val layoutInflater = LayoutInflater.from(activity)
        val oneLine = DataBindingUtil.inflate<OneLineEditTextBinding>(layoutInflater, R.layout.question_compose_edittext_one_line, null, false)

        val editText = oneLine.questionEditText
        editText.maxLines = Int.MAX_VALUE
        binding.questionContainer.addView(oneLine.root)
        setupEditText(editText)
        editTexts.add(editText)
    }

    /**
     * The presenter chooses the request code; onActivityResult forwards only the codes in its
     * list, so a result under any other code is dropped.
     */
    override fun setImageLimit(requestCode: Int) {
        val dialogFragment = AttachmentReplaceConfirmationDialog()
        dialogFragment.setTargetFragment(this, requestCode)
        dialogFragment.show(requireActivity().supportFragmentManager, "AttachmentReplaceConfirmationDialog")
    }

    /**
     * Video counterpart of showImageFile, loaded with Picasso's default caching.
     */
    override fun showCropped(imageFile: File) {
        hideAttachmentThumbnails()
        ViewUtils.show(binding.attachmentLayout.videoThumbnailContainer)
        val requestCreator = Picasso.get().load(imageFile)
        requestCreator.into(binding.attachmentLayout.videoThumbnail, null)
    }

    fun showEmptyState() {
        ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
    }

    /**
     * Same effect as setProgress: selects the given position in the current spinner.
     */
    fun setCharacterCount(position: Int) {
        languageSelectSpinner.setSelection(position)
    }

    fun showHint(imageUrl: String) {
        hideAttachmentThumbnails()
        ViewUtils.show(binding.attachmentLayout.imageThumbnailContainer)
        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.into(binding.attachmentLayout.imageThumbnail, null)
    }

    /**
     * A denial does nothing. For a grant, ordinal 1 calls setUploading, 2 setSubmitEnabled and 3
     * setFavorite, each with whether a thumbnail is showing; ordinal 0 does nothing and any
     * ordinal above 3 throws NoWhenBranchMatchedException.
     */
    override fun onPermissionResult(
        type: AttachmentOption,
        granted: Boolean
    ) {
        if (granted) {
            when (type.ordinal) {
                0 -> {
                }
                1 -> {
                    presenter.setUploading(hasAttachment())
                }
                2 -> {
                    presenter.setSubmitEnabled(hasAttachment())
                }
                3 -> {
                    presenter.setFavorite(hasAttachment())
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * ACTION_GET_CONTENT limited to image MIME types; the pick returns through the gallery
     * listener, mode 1.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        galleryLauncher.launch(intent, null)
    }

    /**
     * Title-only variant: "%1$s" clears images, the text slots "%2$s" and "%3$s" are skipped, and
     * every other token goes to setTitle.
     */
    fun setLanguages(parsedFormat: ArrayList<String>) {

        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> presenter.clearImages()
                "%2\$s", "%3\$s" -> {

                }
                else -> presenter.setTitle(selectedItem)
            }
        }
    }

    /**
     * Hides the recorder panel before setState, whose branch for FINALIZE depends on that value's
     * ordinal.
     */
    fun enableSubmit() {
        ViewUtils.hide(binding.composeToolbar.audioRecorderLayout.root)
        setState(RecordingState.FINALIZE)
    }

    /**
     * Changes isEnabled, not visibility; with no submit button it does nothing.
     */
    override fun setSubmitVisible(enabled: Boolean) {

        submitButton?.apply {
            isEnabled = enabled
        }
    }

    fun setProgress(position: Int) {

        languageSelectSpinner.setSelection(position)
    }

    /**
     * Same delete confirmation as showProgressDialog, with request code 30.
     */
    override fun showAddImage() {
        val dialogFragment = DeleteAttachmentConfirmationDialog()
        dialogFragment.setTargetFragment(this, 30)
        dialogFragment.show(requireActivity().supportFragmentManager, "DeleteAttachmentConfirmationDialog")
    }

    /**
     * Same token handling as showSelectedImages.
     */
    fun showAnswers(parsedFormat: ArrayList<String>, text: String?) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }

        }


    }

    /**
     * Shows the video thumbnail from a URL after hiding all three thumbnails.
     */
    fun showCategory(imageUrl: String) {
        hideAttachmentThumbnails()
        ViewUtils.show(binding.attachmentLayout.videoThumbnailContainer)
        val requestCreator = Picasso.get().load(imageUrl)
        requestCreator.into(binding.attachmentLayout.videoThumbnail, null)
    }

    /**
     * Unlike the other template methods, "%2$s" is the slot that gets a three-line field and text,
     * and "%3$s" has no branch of its own, so it reaches setTitle as a literal.
     */
    fun showRelated(
        parsedFormat: ArrayList<String>,
        text: String?
    ) {
        for (s in parsedFormat) {
            when (s) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(s)
                }
            }

        }

    }

    /**
     * Only resets the recorder countdown in the view model; the keyboard itself is left alone.
     */
    fun dismissKeyboard() {

        viewModel.repositories.resetTimer()
    }

    /**
     * Same token handling as showSelectedImages.
     */
    fun showDrafts(parsedFormat: ArrayList<String>, text: String?) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }

        }

    }

    /**
     * Hides the supplement field and label without the delayed scroll that setTagName adds.
     */
    fun showConfirm() {

        ViewUtils.hide(binding.supplementEditText)
        ViewUtils.hide(binding.supplementLabel)
    }

    /**
     * Disabling affects only fields reported visible, plus the supplement. Enabling makes every
     * field and the supplement focusable again and focuses only index 0, so an empty editTexts
     * list gets no focus; the voice button is made non-focusable in that branch.
     */
    fun setEditingEnabled(enabled: Boolean) {
        if (!enabled) {
            for (editText in editTexts) {
                if (ViewUtils.isVisible(editText)) {
                    editText.isFocusable = false
                    editText.isFocusableInTouchMode = false
                }
            }
            binding.supplementEditText.apply {
                isFocusable = false
                isFocusableInTouchMode = false
            }

            // Disabling editing starts the keyboard-watch thread that runs run(). keyboardHandler
            // is assigned before start(), so run() always finds the handler. Replacing
            // keyboardThread ends any earlier watch thread.
            keyboardHandler = Handler(KeyboardCallback(this, 3))
            keyboardThread = Thread(this)
            keyboardThread?.start()
        } else {
            binding.composeToolbar.voiceBtn.isFocusable = false
            binding.composeToolbar.voiceBtn.isFocusableInTouchMode = false
            for ((index, editText) in editTexts.withIndex()) {

                editText.isFocusable = true
                editText.isFocusableInTouchMode = true

                if (index == 0) {
                    editText.requestFocus()
                    editText.requestFocusFromTouch()
                }
            }
            binding.supplementEditText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
            }
        }
    }

    /**
     * Codes 10 and 30 come from the delete dialogs here and others from setImageLimit callers; a
     * code outside this list is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10, 20, 30, 130, 140, 150, 99999 -> {
                presenter.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ComponentHolder.applicationComponent()
        // The editor's presenter (the one QuestionEditView, on the screen's context) and its view
        // model (on the OkHttp client that its audio player downloads with).
        presenter = EditQuestionPresenter(requireContext())
        viewModelFactory = ViewModelFactory(Provider { HttpViewModel(component.provideOkHttpClient()) })
        presenter.attachView(this)

        val fragmentManager = childFragmentManager
        // Reuses the helper the child fragment manager kept across recreation instead of adding a
        // duplicate.
        var helper = fragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
        if (helper == null) {
            val newHelper = PermissionRequestFragment()
            fragmentManager.commit {
                // Container id 0 adds the helper with no view of its own.
                add(0, newHelper, "PermissionHelperFragment")
            }
            helper = newHelper
        }
        permissionHelper = helper

        // DIARY is logged as "DiaryQuestion"; every other type uses its value as the screen name.
        val screenName = if (questionType == QuestionType.DIARY) {
            "DiaryQuestion"
        } else {
            questionType.value
        }
        AppUtils.postEvent(PostOptionLogs(PostOptionLogs.Params(screenName = screenName, isEdit = true)))
        requireActivity().onBackPressedDispatcher.addCallback(BackPressHandler(this, 17))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false; the fragment manager attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_edit, container, false)
        return binding.root
    }

    /**
     * Nulling keyboardThread stops the watch loop at its next check. The audio view is unbound and
     * the recorder released before the presenter is notified and the keep-screen-on flag is
     * cleared.
     */
    override fun onDestroy() {
        keyboardThread = null
        binding.attachmentLayout.audioThumbnailView.unbind()
        attachmentManager.releaseRecorder()
        presenter.openImagePicker()
        activity?.apply { AppUtils.setKeepScreenOn(this, false) }
        super.onDestroy()
    }

    /**
     * When the recorder panel and its recording button both show, a tap on that button is
     * simulated so its listener runs before the fragment pauses.
     */
    override fun onPause() {
        if (ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.root) &&
            ViewUtils.isVisible(binding.composeToolbar.audioRecorderLayout.recordingButton)
        ) {
            binding.composeToolbar.audioRecorderLayout.recordingButton.callOnClick()
        }
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner and RESUMED, so the menu exists only while the view is
        // resumed.
        requireActivity().addMenuProvider(SearchMenuProvider(this, 2), viewLifecycleOwner, Lifecycle.State.RESUMED)
        viewLifecycleOwner.lifecycle.addObserver(UserGradeObserver { DispatchFunction1(this, 10).invoke(it) })

        val layoutInflater = LayoutInflater.from(activity)
        // Gives languageSelectSpinner a value before any language list arrives; this spinner is
        // never added to the layout.
        val spinnerBinding = DataBindingUtil.inflate<LanguageSpinnerBinding>(layoutInflater, R.layout.question_compose_language_select_spinner, null, false)
        languageSelectSpinner = spinnerBinding.languageSelectSpinner
        binding.scrollView.setVerticalScrollBarEnabled(false)
        // The recorder panel starts hidden; onPause and onUserPrefUpdated check its visibility
        // before acting.
        ViewUtils.hide(binding.composeToolbar.audioRecorderLayout.root)

        // The integer picks the click path inside QuestionEditClickListener; modes 0 to 7 here, 8
        // for fields in setupEditText, 9 to 12 for the recorder buttons.
        binding.addKeyword.setOnClickListener(QuestionEditClickListener(this, 0))
        binding.composeToolbar.cameraBtn.setOnClickListener(QuestionEditClickListener(this, 1))
        binding.composeToolbar.albumBtn.setOnClickListener(QuestionEditClickListener(this, 2))
        binding.composeToolbar.voiceBtn.setOnClickListener(QuestionEditClickListener(this, 3))
        binding.attachmentLayout.audioThumbnailView.bind(viewModel.recordingPlayback, DialogActionHandler(this, 3))
        binding.attachmentLayout.deleteImage.setOnClickListener(QuestionEditClickListener(this, 4))
        binding.attachmentLayout.deleteVideo.setOnClickListener(QuestionEditClickListener(this, 5))
        binding.composeToolbar.helpBtn.setOnClickListener(QuestionEditClickListener(this, 6))
        binding.composeToolbar.supplementBtn.setOnClickListener(QuestionEditClickListener(this, 7))
        setupEditText(binding.supplementEditText)
        // A software layer is used for the image thumbnail view.
        binding.attachmentLayout.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // The hint depends on the position of the question type in its enum.
        when (questionType.ordinal) {
            // Ordinals not listed here keep the hint set by the layout.
            1 -> binding.supplementEditText.setHint(R.string.editQuestion_textField_placeholder_natural)
            5 -> binding.supplementEditText.setHint(R.string.editQuestion_textField_placeholder_free)
            6 -> binding.supplementEditText.setHint(R.string.editQuestion_textField_placeholder_country)
            7 -> binding.supplementEditText.setHint(R.string.editQuestion_textField_placeholder_myvoice)
        }

        // Same choice as showAudioRecorder: 60000 for users eligible for premium features, 10000
        // otherwise, passed to the start-record click handler.
        val entity = user
        val timerDuration: Int
        if (entity.eligiblePremiumFeatures()) {
            timerDuration = 60000
        } else {
            timerDuration = 10000
        }
        binding.composeToolbar.audioRecorderLayout.playButton.setOnClickListener(QuestionEditClickListener(this, 9))
        binding.composeToolbar.audioRecorderLayout.setPremium(entity.eligiblePremiumFeatures())
        binding.composeToolbar.audioRecorderLayout.startRecordButton.setOnClickListener(ClickDispatcher(this, timerDuration, 11))
        binding.composeToolbar.audioRecorderLayout.recordingButton.setOnClickListener(QuestionEditClickListener(this, 10))
        binding.composeToolbar.audioRecorderLayout.closeButton.setOnClickListener(QuestionEditClickListener(this, 11))
        binding.composeToolbar.audioRecorderLayout.doneButton.setOnClickListener(QuestionEditClickListener(this, 12))
        presenter.dismissDialogs()

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // while the view model lives on.
        viewModel.repositories.remainingTimeLiveData.observe(viewLifecycleOwner, RecordingStateObserver(this, 0))
        viewModel.repositoryRemote.observe(viewLifecycleOwner, RecordingStateObserver(this, 1))
        // The question handed over by the screen's intent fills the form.
        questionEntity?.let { presenter.loadQuestion(it) }

    }

    /**
     * Builds a deletable row. "%5$s" inserts it before the last child of the container: with 3
     * children it goes in at index 2, and in an empty container index -1 appends. "%4$s" adds the
     * conjunction label into the row. Without "%5$s" the row is never attached but its field still
     * joins editTexts.
     */
    override fun showPostDialog(
        parsedFormat: ArrayList<String>,
        content: String,
        enabled: Boolean,
        attachmentIndex: Int?
    ) {
        presenter.hideKeyboard()
        val layoutInflater = LayoutInflater.from(activity)
        val feBinding = DataBindingUtil.inflate<AttachmentViewHolder>(layoutInflater, R.layout.question_compose_edittext_with_delete, null, false)

        val linearLayout = feBinding.deleteEditText
        val editText = feBinding.questionEditText
        val rootLayout = feBinding.deletableRoot
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%5\$s" -> {
                    val view = feBinding.root
                    binding.questionContainer.addView(view, binding.questionContainer.childCount - 1)
                }
                "%4\$s" -> {
                    val top = rootLayout.top
                    val textInflater = LayoutInflater.from(activity)
                    val textBinding = DataBindingUtil.inflate<QuestionComposeTextViewBinding>(textInflater, R.layout.question_compose_text_view, null, false)
                    val textView = textBinding.baseTxt
                    textView.text = getString(R.string.editingQuestion_template_difference_conjunction)
                    rootLayout.addView(textBinding.root, top)
                }
            }
        }

        // Without an index the field gets a random non-negative id below Int.MAX_VALUE; with
        // enabled true that id is passed to the presenter as a Long.
        if (attachmentIndex == null) {
            editText.id = Random().nextInt(Int.MAX_VALUE)
        } else {
            editText.id = attachmentIndex
        }
        editText.setText(content)

        setupEditText(editText)

        editTexts.add(editText)
        // The delete control receives both the field and its row binding.
        linearLayout.setOnClickListener(ClickHandler(this, editText, feBinding))
        if (enabled) {

            presenter.setQuestionId(editText.id.toLong())
        }
    }

    /**
     * After this every attachment thumbnail is hidden, so hasAttachment returns false until one is
     * shown again.
     */
    fun hideAttachmentThumbnails() {
        ViewUtils.hide(binding.attachmentLayout.imageThumbnailContainer)
        ViewUtils.hide(binding.attachmentLayout.videoThumbnailContainer)
        ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
    }

    /**
     * Dialog counterpart of showBody: unknown or COUNTRY types open the COUNTRY dialog with no
     * language, others pass the spinner's locale or English plus the selected item id as a string.
     */
    fun showCountry(questionType: String) {
        val type = TemplateExplainType.resolve(questionType)
        if (type == null || type == TemplateExplainType.COUNTRY) {
            TemplateExplainType.COUNTRY.showDialog(this, null, null)
            return
        }
        var language = LanguageRegistry.getLocale(languageSelectSpinner.selectedItemId)
        if (language == null)
            language = LocaleConstants.english
        type.showDialog(this, language, languageSelectSpinner.selectedItemId.toString())
    }

    /**
     * Same token handling as showSelectedImages.
     */
    fun showQuestion(
        parsedFormat: ArrayList<String>,
        text: String?
    ) {
        for (selectedItem in parsedFormat) {
            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {
                }
                "%3\$s" -> {
                    presenter.showQuestion(LineType.ThreeLines)
                    if (text != null) {
                        editTexts[0].setText(text)
                    }
                }
                else -> {
                    presenter.setTitle(selectedItem)
                }
            }

        }

    }

    /**
     * "%3$s" or "%5$s" asks for a one-line field, then overwrites every entry in editTexts from
     * keywords by index, so keywords must be at least as long as editTexts. For keywords (a, 7)
     * and (b, null) over two fields, the texts become a and b and the ids 7 and 0. "%4$s" puts the
     * conjunction into the title instead of the token itself.
     */
    fun showFilters(
        parsedFormat: ArrayList<String>,
        conjunction: String,
        keywords: List<KeywordEntity>
    ) {
        for (selectedItem in parsedFormat) {

            when (selectedItem) {
                "%1\$s" -> {
                    presenter.clearImages()
                }
                "%2\$s" -> {

                }
                "%3\$s", "%5\$s" -> {
                    presenter.showQuestion(LineType.OneLine)
                    for ((index, editText) in editTexts.withIndex()) {
                        editText.setText(keywords[index].name)
                        editText.id = keywords[index].id?.toInt() ?: 0
                    }
                }
                "%4\$s" -> {
                    presenter.setTitle(conjunction)
                }
                "%6\$s" -> {

                }
                else -> presenter.setTitle(selectedItem)
            }
        }
    }

    /**
     * True when any of the image, video or audio thumbnails is reported visible;
     * onPermissionResult passes this to the presenter.
     */
    fun hasAttachment(): Boolean {
        if (ViewUtils.isVisible(binding.attachmentLayout.imageThumbnailContainer)) {
            return true
        }
        if (ViewUtils.isVisible(binding.attachmentLayout.videoThumbnailContainer)) {
            return true
        }
        if (ViewUtils.isVisible(binding.attachmentLayout.audioThumbnailView)) {
            return true
        }
        return false
    }

    /**
     * isShown is true only when the field and all its ancestors are visible, so under a hidden
     * parent the else branch refills and shows it. Hiding it posts ScrollRunnable to the scroll
     * view after 300 ms.
     */
    fun setTagName(supplement: String) {
        if (binding.supplementEditText.isShown) {
            ViewUtils.hide(binding.supplementEditText)
            ViewUtils.hide(binding.supplementLabel)

            binding.scrollView.postDelayed(ScrollRunnable(this, 1), 300)
        } else {
            binding.supplementEditText.setText(supplement)
            ViewUtils.show(binding.supplementEditText)
            ViewUtils.show(binding.supplementLabel)
        }
    }

    /**
     * Branches are chosen by state.ordinal, not by name, so reordering RecordingState changes
     * which controls get locked. Ordinals 0 and 1 also disable text editing and hide the audio
     * thumbnail. Ordinal 2 leaves editing untouched and keeps help enabled. Every other ordinal
     * unlocks everything.
     */
    fun setState(state: RecordingState) {
        // Taken once so the tag save and restore below act on the same button.
        val button = submitButton
        // Branches follow the position of the state in its enum.
        when (state.ordinal) {
            0 -> {
                setEditingEnabled(false)
                ViewUtils.enable(binding.composeToolbar.cameraBtn)
                ViewUtils.enable(binding.composeToolbar.albumBtn)
                ViewUtils.disable(binding.composeToolbar.voiceBtn)
                ViewUtils.enable(binding.composeToolbar.supplementBtn)
                ViewUtils.enable(binding.composeToolbar.helpBtn)
                ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
                ViewUtils.enable(languageSelectSpinner)
            }
            1 -> {
                setEditingEnabled(false)
                ViewUtils.disable(binding.composeToolbar.cameraBtn)
                ViewUtils.disable(binding.composeToolbar.albumBtn)
                ViewUtils.disable(binding.composeToolbar.voiceBtn)
                ViewUtils.disable(binding.composeToolbar.supplementBtn)
                ViewUtils.disable(binding.composeToolbar.helpBtn)
                ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
                ViewUtils.disable(binding.attachmentLayout.deleteImage)
                ViewUtils.disable(languageSelectSpinner)
                // Saves the current enabled flag in the tag before disabling; for an enabled
                // button the tag becomes true, and the else branch later re-enables it and clears
                // the tag.
                button?.let { it.tag = it.isEnabled }
                setSubmitVisible(false)
            }
            2 -> {
                ViewUtils.disable(binding.composeToolbar.cameraBtn)
                ViewUtils.disable(binding.composeToolbar.albumBtn)
                ViewUtils.disable(binding.composeToolbar.voiceBtn)
                ViewUtils.disable(binding.composeToolbar.supplementBtn)
                ViewUtils.enable(binding.composeToolbar.helpBtn)
                ViewUtils.hide(binding.attachmentLayout.audioThumbnailView)
                ViewUtils.disable(binding.attachmentLayout.deleteImage)
                ViewUtils.disable(languageSelectSpinner)
            }
            else -> {
                ViewUtils.enable(binding.composeToolbar.cameraBtn)
                ViewUtils.enable(binding.composeToolbar.albumBtn)
                ViewUtils.enable(binding.composeToolbar.voiceBtn)
                ViewUtils.enable(binding.composeToolbar.supplementBtn)
                ViewUtils.enable(binding.composeToolbar.helpBtn)
                ViewUtils.enable(languageSelectSpinner)
                ViewUtils.enable(binding.attachmentLayout.deleteImage)
                setEditingEnabled(true)
                // A null tag means nothing was saved, so the submit button is left as it is.
                button?.run {
                    val isEnabled = tag
                    if (isEnabled != null) {
                        setSubmitVisible(isEnabled as Boolean)
                        submitButton?.tag = null
                    }
                }
            }
        }
    }

    /** A change of the user's preferences closes the audio recorder while it shows, as in the composer. */
    fun onUserPrefUpdated() {
        if (binding.composeToolbar.audioRecorderLayout.root.visibility == View.VISIBLE) {
            binding.composeToolbar.audioRecorderLayout.closeButton.callOnClick()
        }
    }

    /**
     * INIT goes through setState first, then close is enabled and done stays disabled, the timer
     * display is reset to 0 and "0:00", and the countdown starts with the premium or standard
     * limit.
     */
    fun showAudioRecorder() {

        setState(RecordingState.INIT)
        ViewUtils.enable(binding.composeToolbar.audioRecorderLayout.closeButton)
        ViewUtils.disable(binding.composeToolbar.audioRecorderLayout.doneButton)
        binding.composeToolbar.audioRecorderLayout.recorderNote.setText(R.string.audio_recorder_note_record)
        val eligiblePremiumFeatures = user.eligiblePremiumFeatures()
        val timerDuration: Int
        if (eligiblePremiumFeatures) {
            timerDuration = 60000
        } else {
            timerDuration = 10000
        }
        binding.composeToolbar.audioRecorderLayout.timerText.progressMillis = 0
        binding.composeToolbar.audioRecorderLayout.timerText.text = "0:00"
        binding.composeToolbar.audioRecorderLayout.setPremium(eligiblePremiumFeatures)
        viewModel.repositories.startCountdown(timerDuration.toLong())
    }

    /**
     * Counterpart of showAttachments for LanguageInfo: mode 1 listener, and
     * presenter.showDiscardDialog runs after the spinner is appended.
     */
    fun setupEditTextFromArgs(languageInfoList: Array<LanguageInfo>) {
        val layoutInflater = LayoutInflater.from(activity)
        val spinnerBinding = DataBindingUtil.inflate<LanguageSpinnerBinding>(layoutInflater, R.layout.question_compose_language_select_spinner, null, false)

        languageSelectSpinner = spinnerBinding.languageSelectSpinner

        val adapter = LanguageListAdapter(
            requireContext(),
            LayoutInflater.from(activity),
            languageInfoList
        )
        languageSelectSpinner.adapter = adapter
        languageSelectSpinner.onItemSelectedListener = SpinnerItemListener(this, 1)
        val view = spinnerBinding.root
        binding.questionContainer.addView(view)
        presenter.showDiscardDialog()
    }

    /**
     * The supplement field is recognised by its id and gets 1024; every other field gets
     * questionType.maxLength, which is also 1024. Each call adds another watcher, so calling it
     * twice on one field runs two watchers.
     */
    fun setupEditText(text: EditText) {

        text.onFocusChangeListener = FocusChangeListener(this, 5)
        text.setOnClickListener(QuestionEditClickListener(this, 8))
        val limit: Int
        val isEditing = (text.id == R.id.supplementEditText)
        if (isEditing) {
            limit = 1024
        } else {
            limit = questionType.maxLength
        }
        text.addTextChangedListener(
            PronounceTextWatcher(
                this,
                limit,
                isEditing
            )
        )
    }

    /** The presenter's album step (no attachment to replace, or its replacement confirmed): the picker opens. */
    override fun showNetworkError() {
        openImagePicker()
    }

    /**
     * The presenter's added keyword of a difference question: the rows of the template [message] as
     * deletable fields (the presenter counts them).
     */
    override fun showMessage(message: String) {
        showPostDialog(QuestionEditType.HOW.parseQuestionTemplate(message), "", true, null)
    }

    fun showMessage(errorCode: Int) {
        val msg = getString(R.string.error_common_message)
        ToastHelper.showToast(this, msg)
    }

    // Polls until the soft keyboard is closed, then notifies the handler.
    override fun run() {
        // Polls on this background thread until the soft keyboard is judged closed, then sends one
        // Message with obj = false to keyboardHandler and leaves the loop. The loop only ends
        // through that break or when keyboardThread no longer refers to this thread. While the
        // keyboard stays open it spins with no sleep between checks.
        while (keyboardThread === Thread.currentThread()) {
            val view = binding.root
            val context: Context? = view.context

            var isActive = false
            if (context != null) {
                val rootView: View? = view.rootView
                if (rootView != null) {
                    val r = Rect()
                    rootView.getWindowVisibleDisplayFrame(r)
                    // The frame bottom is compared with the full screen height; a gap over 100 dp
                    // counts as an open keyboard. At density 2.75 the threshold is 275 px, so with
                    // a 2400 px screen a bottom of 1500 (gap 900) loops again and a bottom of 2400
                    // (gap 0) sends the message.
                    val screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
                    val diff = abs(r.bottom - screenHeight)
                    val threshold = (context.resources.displayMetrics.density * 100.0f)
                    isActive = (diff > threshold)
                }
            }
            if (isActive) {
                continue
            }
            // Taken from the shared Message pool; the handler side is KeyboardCallback mode 3.
            val message = Message.obtain()
            message.obj = false
            keyboardHandler?.sendMessage(message)
            break
        }
    }

    companion object {
        val TAG: String = QuestionEditFragment::class.java.simpleName
    }
}

/**
 * The character limit of a question's own fields in the editor. The code names no limit per type;
 * this is the one limit that it gives, the supplement's.
 */
internal val QuestionType.maxLength: Int
    get() = 1024
