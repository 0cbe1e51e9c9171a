/*
 * Builds and runs the question-composing screen: it lays out a form from a parsed template,
 * records or attaches voice and images, and hands the finished input to the presenter for posting.
 * A `SymeRoPresenter`, created from the `QuestionType` argument, drives the form through the
 * `SymeRoView` callbacks. Those callbacks add labels, text fields, a language or country spinner
 * and, for MY_PRONOUNCE, a mic view. The recorder area, the attachment buttons and the post button
 * share state through `recorderExclusionControl`, which locks and unlocks inputs as recording
 * moves from INIT to RECORDING, PAUSE and FINALIZE. Attachment paths survive recreation through
 * state-backed fields, and EventBus events carry deletions and stopped recordings back into the
 * fragment.
 */
package com.bratetra.alrovio.ui.symero

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.RemoteConfigManager
import com.bratetra.alrovio.SupportLocale
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.repository.SymeRoRepository
import com.bratetra.alrovio.databinding.FragmentComposerBinding
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding
import app.funnel.TutorialFunnelLogs
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import com.bratetra.alrovio.ui.Bases.BaseFragment
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.LanguageInfo
import com.bratetra.alrovio.ui.LanguageInfoManager
import com.bratetra.alrovio.ui.common.dialog.DeleteAudioConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteHomeworkAudioConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.DeleteImageConfirmDialog
import com.bratetra.alrovio.ui.common.dialog.PriorityTicketDescriptionDialogCreator
import com.bratetra.alrovio.ui.common.dialog.RecordingTutorialDialog
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelper
import com.bratetra.alrovio.ui.common.util.permission.PermissionHelperFactory
import com.bratetra.alrovio.ui.common.util.permission.PermissionType
import com.bratetra.alrovio.ui.introducepremium.IntroducePremiumActivity
import com.bratetra.alrovio.util.CountUpTask
import com.bratetra.alrovio.util.EditTextStateGetter
import com.bratetra.alrovio.util.IOUtil
import com.bratetra.alrovio.util.PreferencesManager
import com.bratetra.alrovio.util.customView.FloatingHintView
import com.bratetra.alrovio.enums.QuestionType
import app.template.TemplateExplainType
import com.bratetra.alrovio.util.event.AudioRecordingStopEvent
import com.bratetra.alrovio.util.event.DeleteAnswerAudioEvent
import com.bratetra.alrovio.util.event.DeleteAnswerImageEvent
import com.bratetra.alrovio.util.extension.Pikkel
import com.bratetra.alrovio.util.extension.PikkelDelegate
import com.bratetra.alrovio.kotlin.showAllowingStateLoss
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.isVisible
import com.bratetra.alrovio.util.extension.toDisable
import com.bratetra.alrovio.util.extension.toEnable
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.Picasso

import java.io.File
import java.io.IOException
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView
import uk.co.deanwild.materialshowcaseview.e

/**
 * One object serves as the text watcher for every template field, the selection listener for the
 * spinner, and the `Runnable` for the keyboard-polling thread. It also implements the view
 * interface the presenter calls back into, so most public overrides are entry points used by the
 * presenter rather than by Android.
 */
class ComposerFragment : BaseFragment(), TextWatcher, AdapterView.OnItemSelectedListener, PermissionHelper.Callback, SymeRoView, Pikkel by PikkelDelegate(), Runnable {

    /**
     * Phases of the voice recorder that `recorderExclusionControl` switches on. INIT is used when
     * the recorder opens, RECORDING while audio is being captured, and PAUSE after a segment is
     * stopped. FINALIZE falls into the else branch and is used when the recorder closes.
     */
    enum class RecorderExclusionControlMode {
        INIT,
        RECORDING,
        PAUSE,
        FINALIZE
    }

    lateinit var binding: FragmentComposerBinding

    /**
     * Drives the elapsed-seconds label and progress bar of the recorder. `initRecorder` replaces
     * it each time the recorder opens, and it is paused and cancelled whenever recording is
     * abandoned or the fragment is destroyed.
     */
    private var countUpTask: CountUpTask? = null

    private var handler: Handler? = null

    /**
     * Obtained in `onResume`, so the recorder and playback handlers that start with `ioUtil ?:
     * return` do nothing before the first resume.
     */
    private var ioUtil: IOUtil? = null

    lateinit var languageSelectSpinner: Spinner

    lateinit var micView: View

    /**
     * Height of the mic view captured just before the collapse animation in `initRecorder`.
     * `redisplayMic` grows the view back to this value, so it must be recorded before the mic is
     * ever shown again.
     */
    private var micViewHeight = 0

    private lateinit var permissionHelper: PermissionHelper
    lateinit var presenter: SymeRoPresenter

    lateinit var questionPostButton: android.widget.Button
    lateinit var questionPostButtonHint: FloatingHintView
    /**
     * Lets the tutorial hint next to the post button appear at most once between resumes.
     * `onResume` clears it and `enablePostBtnIfNeeded` sets it.
     */
    private var isQuestionPostButtonHintDisplayed = false

    private var questionType: QuestionType? = null
    /**
     * Written on the main thread (`changeTextFocusable`, the handler callback, `onStop`) and read
     * in the loop of `run` on a background thread. The volatile mark makes setting it to null
     * visible to that loop, which is how the loop is told to stop.
     */
    @Volatile
    private var thread: Thread? = null

    /**
     * Output path of the camera capture, stored before the camera app starts. `onActivityResult`
     * falls back to it when the result intent carries no data URI.
     */
    private var cameraPhotoPath: String? by state<String?>("")

    /**
     * Path of the attached image, or null when none is attached. `onCreateView` relies on it
     * having its pre-recreation value whenever `savedInstanceState` is non-null.
     */
    private var imageFilePath: String? by state<String?>(null)

    private var audioFilePath: String? by state<String?>(null)

    /**
     * Template text fields in the order they were placed on the form. This order is the order of
     * the strings sent when posting. `validate`, focus handling and the showcase all read this
     * list, and deleted keyword fields are removed from it.
     */
    private val editTexts = ArrayList<EditText>()
    /**
     * Lazy, because loading the animation needs `context`; it is first read in `initRecorder`,
     * after the fragment is attached.
     */
    private val inAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_in_from_bottom)
    }
    private val outAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
    }

    /**
     * The question type argument is required: `presenter` is assigned only inside this branch.
     * Later lifecycle methods therefore depend on the fragment having been created through
     * `newInstance`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreInstanceState(savedInstanceState)

        // Registered here and again in `onResume` when absent, because `onPause` unregisters.
        // Events can therefore reach the subscribers only between resume and pause, plus from
        // creation to the first pause.
        EventBus.getDefault().register(this)

        if (arguments != null) {
            questionType = arguments!!.getSerializable(QUESTION_TYPE) as QuestionType
            presenter = SymeRoPresenter(questionType!!)
            presenter.attachView(this, QuestionComposeUseCase(SymeRoRepository()))
        }

        // Built on the child fragment manager; results come back through
        // `onPermissionRequestResult`, which this fragment implements as the helper's callback.
        permissionHelper = PermissionHelperFactory.create(childFragmentManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceState(outState)
    }

    /**
     * Wires every attachment, delete and playback button to a shared handler that dispatches on
     * the view id. It also sets up the supplement field, and on recreation it redraws the
     * thumbnails for attachments whose paths were restored.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComposerBinding.inflate(inflater, container, false)
        binding.deleteImage.setOnClickListener { view -> deleteFile(view) }
        binding.deleteAudio.setOnClickListener { view -> deleteFile(view) }
        binding.audioThumbPlay.setOnClickListener { view -> ctrlAttachedAudio(view) }
        binding.audioThumbPause.setOnClickListener { view -> ctrlAttachedAudio(view) }
        binding.composerAttachment.cameraBtn.setOnClickListener { view -> onClickAttachmentBtn(view) }
        binding.composerAttachment.albumBtn.setOnClickListener { view -> onClickAttachmentBtn(view) }
        binding.composerAttachment.voiceBtn.setOnClickListener { view -> onClickAttachmentBtn(view) }
        binding.composerAttachment.supplementBtn.setOnClickListener { view -> onClickAttachmentBtn(view) }
        binding.composerAttachment.helpBtn.setOnClickListener { onClickAttachmentBtn(it) }
        binding.buttonTicketHelp.setOnClickListener { presenter.onClickTicketHelpButton() }

        val supplementEt = binding.supplementEditText
        initEditText(supplementEt)

        // After recreation the restored paths are the only record of attachments. The image is
        // reloaded from its file, while the audio thumbnail is only made visible, because playback
        // reads `audioFilePath` when tapped.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(imageFilePath)) {
                binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.imageThumbLayout.visibility = View.VISIBLE
                Picasso.a(activity).a(File(imageFilePath!!)).a(binding.imageThumb, null)
            }
            if (!TextUtils.isEmpty(audioFilePath)) {
                binding.audioThumbLayout.visible()
            }
        }

        // Taps on the ticket count and its label are forwarded to the checkbox, so the whole row
        // toggles the priority flag that `priorFlag` reads.
        binding.ticketCountTextView.setOnClickListener { binding.useTicketCheckBox.performClick() }
        binding.usePriorText.setOnClickListener { binding.useTicketCheckBox.performClick() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addKeyword.setOnClickListener { presenter.addKeyWord() }

        // Template construction starts here. The ticket count is loaded after it, so
        // `setTicketCount` writes to a fully bound layout.
        presenter.initView()
        presenter.loadTicketCount()
        // With this remote tutorial setting the screen reports one tutorial event on every view
        // creation. `logTutorialEvent` separately reports another event for the setting value 1,
        // and only while the tutorial is unfinished.
        if (RemoteConfigManager.tutorialConfig == 2L) {
            FirebaseEvent.sendEvent("tutorial_v3_7")
        }

        val tutorialDialog = RecordingTutorialDialog.newInstance()
        tutorialDialog.showIfNeeded(childFragmentManager, RecordingTutorialDialog.Companion.ViewType.QUESTION)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Recorder buttons get their listeners here, once the view binding from `onCreateView`
        // exists.
        presenter.setUpRecorder()
        logTutorialEvent()
    }


    override fun onResume() {
        super.onResume()

        // The recorder helper comes from a shared instance and is fetched only once per fragment;
        // `onDestroy` releases its player and recorder.
        if (ioUtil == null) {
            ioUtil = IOUtil.getInstance()
        }

        // Reset so that the tutorial post-button hint can be shown again after the screen returns
        // to the foreground.
        isQuestionPostButtonHintDisplayed = false
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        presenter.onResume()
    }

    override fun onPause() {
        // Leaving the screen while recording behaves like pressing the stop control: clicking the
        // recording button stops capture and stores the segment, just as `backPressedForAudioUI`
        // does.
        if (binding.composerAttachment.audioRecordingArea.root.isVisible() && binding.composerAttachment.audioRecordingArea.recordingButton.isVisible()) {
            binding.composerAttachment.audioRecordingArea.recordingButton.callOnClick()
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching before the view is torn down keeps presenter callbacks from reaching a
        // destroyed binding.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Frees the player and recorder and deletes the temporary segment files. It then stops the
        // timer task unless it already finished, since cancelling a finished `AsyncTask` has no
        // effect.
        ioUtil?.run {
            releasePlayer()
            releaseRecorder()
            deleteRecordingFiles()
        }
        countUpTask?.run {
            if (status != AsyncTask.Status.FINISHED) {
                pause()
                cancel(true)
            }
        }

        super.onDestroy()
    }

    @SuppressLint("InflateParams")
    override fun init() {
        // Inflated with no parent. `setLanguageToSpinner` and `setCountryToSpinner` later add its
        // root to the form, and both require this field to be assigned before
        // `createViewByQuestionType` builds the template.
        val view = LayoutInflater.from(context).inflate(R.layout.question_compose_language_select_spinner, null)
        languageSelectSpinner = view.findViewById(R.id.languageSelectSpinner)

        presenter.createViewByQuestionType()

        binding.scrollView.isVerticalScrollBarEnabled = false

        binding.composerAttachment.audioRecordingArea.audioRecordingArea.setVisibility(View.GONE)

        // The host must be `ComposerActivity`, because the post button and its hint live in that
        // activity's layout; any other host makes this cast throw.
        val activity = activity as ComposerActivity
        questionPostButtonHint = activity.binding.questionPostButtonHint
        questionPostButton = activity.binding.postBtn
        questionPostButton.setEnabled(false)
        // Both presenter calls read the same getters at click time. The texts, supplement,
        // language id and priority flag therefore reflect the form as it stands when the button is
        // pressed.
        questionPostButton.setOnClickListener {
            presenter.postQuestion(imageFilePath, audioFilePath, selectedLanguageId, texts, supplement, priorFlag)
            presenter.showPostedQuestion(selectedLanguageId, supplement, imageFilePath, audioFilePath, texts)
        }

        // The listener is registered before the previous selection is restored, so restoring it
        // can reach `onItemSelected`, which updates the help button and the stored language.
        languageSelectSpinner.onItemSelectedListener = this
        presenter.setPreviousLanguage(languageSelectSpinner)
        presenter.setTicketCountShown()
        presenter.setHelpButtonShown()
    }

    override fun setTicketCount(ticketCount: Long) {
        binding.ticketCount = ticketCount.toInt()
    }

    override fun showPriorityTicketBalloon() {
        // Kept visible for 10 seconds. Each display increments a persisted counter, which the
        // presenter can consult to limit how often the balloon appears.
        binding.priorityTicketHintBalloon.hideDurationMillis = 10000
        binding.priorityTicketHintBalloon.show(false)
        PriorityTicketHintPref.showCount++
    }

    override fun checkUseTicket() {
        binding.useTicketCheckBox.isChecked = true
    }

    override fun showToolbarShowCase() {

        view?.let {
            // `view` is null when the fragment has no view yet, so the keyboard is hidden only
            // when there is a window token to use.
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        val sequence = e(activity, "1")

        if (editTexts.isNotEmpty()) {
            sequence.a(createSequenceItem(requireActivity(), editTexts[0], R.string.show_case_compose_edit_text_title_write_text_here, R.string.show_case_compose_edit_text_content_write_text_here, true))
        }
        sequence.a(createSequenceItem(requireActivity(), languageSelectSpinner, R.string.show_case_compose_language_selector_title, R.string.show_case_compose_language_selector_content, true))
        sequence.a(createSequenceItem(requireActivity(), questionPostButton, R.string.show_case_compose_toolbar_title_post, R.string.show_case_compose_toolbar_content_post, false))

        // The last showcase item (after text if any, language, post) is the post button, so the
        // keyboard and template help appear only after the whole sequence.
        val lastPosition = if (editTexts.isNotEmpty()) 2 else 1
        sequence.a { _, dismissedPosition ->
            if (dismissedPosition == lastPosition) {
                editTexts.firstOrNull()?.requestFocus()
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                editTexts.firstOrNull()?.let { inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }

                presenter.showTemplateExplainDialogIfFirstTime()
            }
        }
        sequence.a()
    }

    /**
     * Builds one showcase step anchored on `targetView` with the given title and content
     * resources. The two branches differ only in one extra builder call taken when `rectangle` is
     * true, which is requested for the text field and the spinner but not for the post button.
     */
    private fun createSequenceItem(activity: Activity, targetView: View, title: Int, content: Int, rectangle: Boolean): MaterialShowcaseView {
        if (rectangle) {
            return MaterialShowcaseView.a(activity)
                    .d(ContextCompat.getColor(activity, R.color.white))
                    .c()
                    .b()
                    .a(targetView)
                    .b(title)
                    .a(content)
                    .a()
                    .c(ContextCompat.getColor(requireContext(), R.color.tutorial_compose_overlay_bg) )
                    .f(0)
                    .d()
        } else {
            return MaterialShowcaseView.a(activity)
                    .d(ContextCompat.getColor(activity, R.color.white))
                    .b()
                    .a(targetView)
                    .b(title)
                    .a(content)
                    .a()
                    .c(ContextCompat.getColor(requireContext(), R.color.tutorial_compose_overlay_bg) )
                    .f(0)
                    .d()
        }
    }

    /**
     * Uses the parent fragment manager, so the dialog belongs to the host activity's stack rather
     * than to this fragment's children.
     */
    override fun showTicketDescription() {
        FirebaseEvent.sendEvent("click_ticket_help_ask")
        PriorityTicketDescriptionDialogCreator.newBuilder()
                .build()
                .show(fragmentManager, "priority_ticket")
    }

    /**
     * Walks the template pieces in order, turning each into a view. For example, ["A", "%1$s",
     * "B", "%3$s"] gives label A, the language selector, label B, then the mic view; "%2$s" adds
     * nothing.
     */
    override fun setUpMyPronounceQuestion(parsedFormat: List<String>) {
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addMicView()
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    /**
     * Same walk as the MY_PRONOUNCE form, except that the "%3$s" slot becomes a single-line text
     * field instead of the mic view.
     */
    override fun setUpYouPronounceQuestion(parsedFormat: List<String>) {
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(false, null)
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    /**
     * In this template the text field slot is "%2$s", not "%3$s" as in the other forms, and there
     * is no skipped placeholder.
     */
    override fun setUpWhatsSayQuestion(parsedFormat: List<String>) {
        for (word in parsedFormat) {
            when (word) {
                "%2\$s" -> addTextField(false, null)
                "%1\$s" -> presenter.addLanguageSelector()
                else -> addTextLabel(word)
            }
        }
    }

    /**
     * During a template trial a restriction banner is placed at the top of the form, before any
     * template piece. The same step is repeated in each of the following template builders.
     */
    override fun setUpWhichQuestion(parsedFormat: List<String>) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_natural, presenter.user.restrictTemplateTrialPeriod)
        }
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(true, null)
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    override fun setUpExampleQuestion(parsedFormat: List<String>) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_example, presenter.user.restrictTemplateTrialPeriod)
        }
        for (word in parsedFormat) {
            when (word) {
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                "%3\$s" -> addTextField(false, null)
                else -> addTextLabel(word)
            }
        }
    }

    override fun setUpMeaningQuestion(parsedFormat: List<String>) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_mean, presenter.user.restrictTemplateTrialPeriod)
        }
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(true, null)
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    /**
     * Two single-line fields get view ids from a counter that starts at 0 and is incremented
     * before use, so "%3$s" gets id 1 and "%5$s" gets id 2. "%4$s" is replaced by the given
     * conjunction, and the add-keyword button is shown afterwards.
     */
    override fun setUpDifferentQuestion(parsedFormat: List<String>, conjunction: String) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_difference, presenter.user.restrictTemplateTrialPeriod)
        }
        var tabId = 0
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(false, ++tabId)
                "%5\$s" -> addTextField(false, ++tabId)
                "%6\$s" -> Unit
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                "%4\$s" -> addTextLabel(conjunction)
                else -> addTextLabel(word)
            }
        }
        binding.addKeyword.visibility = View.VISIBLE
    }

    override fun setUpFreeQuestion(parsedFormat: List<String>) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_free, presenter.user.restrictTemplateTrialPeriod)
        }
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(true, null)
                "%1\$s" -> presenter.addLanguageSelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    override fun setUpCountryQuestion(parsedFormat: List<String>) {
        if (presenter.user.templateTrial) {
            addRestrictView(R.drawable.icon_question_country, presenter.user.restrictTemplateTrialPeriod)
        }
        for (word in parsedFormat) {
            when (word) {
                "%3\$s" -> addTextField(true, null)
                "%1\$s" -> presenter.addCountrySelector()
                "%2\$s" -> Unit
                else -> addTextLabel(word)
            }
        }
    }

    /**
     * Adds the spinner's root view to the form at the point where the template placed the
     * selector. `setCountryToSpinner` does the same with country data, and `selectedLanguageId`
     * casts the selected item according to the question type.
     */
    override fun setLanguageToSpinner(adapter: LanguageInfoAdapter) {
        languageSelectSpinner.adapter = adapter
        binding.form.addView(languageSelectSpinner.rootView)
    }

    override fun setCountryToSpinner(adapter: CountryInfoAdapter) {
        languageSelectSpinner.adapter = adapter
        binding.form.addView(languageSelectSpinner.rootView)
    }

    override fun setPreviousLanguageId(previousLanguageIndex: Int) {
        languageSelectSpinner.setSelection(previousLanguageIndex)
    }

    override fun setHelpButtonShown() {
        // An unknown template type or COUNTRY uses the COUNTRY explanation with no locale. Every
        // other type uses the locale of the selected spinner item, falling back to EN when no
        // locale matches the id.
        when (val type = TemplateExplainType.from(questionType!!.code)) {
            null, TemplateExplainType.COUNTRY -> TemplateExplainType.COUNTRY.showHelpButtonIfNeeded(binding.composerAttachment.helpBtn, null)
            else -> type.showHelpButtonIfNeeded(binding.composerAttachment.helpBtn, LanguageInfoManager.getLocaleByLanguageId(languageSelectSpinner.selectedItemId) ?: SupportLocale.EN)
        }
    }

    override fun hideHelpButton() {
        binding.composerAttachment.helpBtn.visibility = View.GONE
    }

    override fun showTemplateExplainDialog() {
        // Picks the explanation like `setHelpButtonShown`, but takes the locale from
        // `selectedLanguageId` and also passes the spinner's item id as a string.
        when (val type = TemplateExplainType.from(questionType!!.code)) {
            null, TemplateExplainType.COUNTRY -> TemplateExplainType.COUNTRY.showDialog(this, null, null)
            else -> type.showDialog(
                    this,
                    LanguageInfoManager.getLocaleByLanguageId(selectedLanguageId) ?: SupportLocale.EN,
                    languageSelectSpinner.selectedItemId.toString())
        }
        FirebaseEvent.sendEvent("click_template_help_ask")
    }

    override fun showTemplateExplainDialogIfFirstTime() {
        when (val type = TemplateExplainType.from(questionType!!.code)) {
            null, TemplateExplainType.COUNTRY -> TemplateExplainType.COUNTRY.showDialogIfFirstTime(this, null, null)
            else -> type.showDialogIfFirstTime(
                    this,
                    LanguageInfoManager.getLocaleByLanguageId(selectedLanguageId) ?: SupportLocale.EN,
                    languageSelectSpinner.selectedItemId.toString())
        }
    }

    override fun showCountryQuestionExplainDialog() {
        TemplateExplainType.COUNTRY.showDialog(this, null, null)
    }

    override fun setTicketCountShown(visibility: Int) {
        binding.ticketArea.visibility = visibility
    }

    override fun hideAddKeyWordButton() {
        binding.addKeyword.visibility = View.GONE
    }

    override fun showMessage(resId: Int) {
        showMessage(requireContext().getString(resId))
    }

    override fun showSupplement() {
        FirebaseEvent.sendEvent("click_supplement_ask")
        // Toggles the supplement field and its label together, so that `supplement` is only
        // entered when the field is visible.
        if (binding.supplementEditText.isShown) {
            binding.supplementEditText.gone()
            binding.supplementLabel.gone()
        } else {
            binding.supplementEditText.visible()
            binding.supplementLabel.visible()
        }
    }

    /**
     * Discards recorded segments, stops the timer and closes the recorder. `hideRecorder` unlocks
     * the form, and the mic view returns for MY_PRONOUNCE when no audio is attached.
     */
    private fun cancelRecorder() {
        ioUtil?.also{ it.deleteRecordingFiles() }
        countUpTask?.also { task ->
            task.pause()
            task.cancel(true)
        }
        hideRecorder()
        redisplayMic()
    }

    override fun setUpRecorder() {
        // With unsaved segments the user must confirm before they are discarded; with none, the
        // recorder closes at once. `ioUtil` must already be set, which holds once `onResume` has
        // run.
        binding.composerAttachment.audioRecordingArea.closeButton.setOnClickListener {
            val recordedFileSize = ioUtil!!.sizeOfRecordingFiles()
            if (recordedFileSize > 0) {
                val dialog = DeleteHomeworkAudioConfirmDialog.newInstance(this@ComposerFragment)
                dialog.showAllowingStateLoss(requireFragmentManager(), "DeleteHomeworkAudioConfirmDialog")
            } else {
                cancelRecorder()
            }
        }

        // Returns early when no timer task exists; otherwise it only cancels the timer task.
        binding.composerAttachment.audioRecordingArea.doneButton.setOnClickListener {
            val task = countUpTask ?: return@setOnClickListener

            task.cancel(true)
        }
        // Stopping is a pause: the segment is kept only if its file size is valid. Done and close
        // become usable again so the user can finish or discard, and an invalid segment shows an
        // error instead.
        binding.composerAttachment.audioRecordingArea.recordingButton.setOnClickListener {
            val utils = ioUtil ?: return@setOnClickListener
            utils.stopRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton)

            countUpTask?.pause()

            binding.composerAttachment.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_resume)
            if (utils.isValidFileSize) {
                utils.addRecordingFiles()

                binding.composerAttachment.audioRecordingArea.doneButton.toEnable()
                binding.composerAttachment.audioRecordingArea.closeButton.toEnable()
                recorderExclusionControl(RecorderExclusionControlMode.PAUSE)
            } else {
                showMessage(getString(R.string.error_common_message))
            }
        }

        // Starting capture locks the done and close buttons and every other input through the
        // RECORDING mode until the segment is stopped.
        binding.composerAttachment.audioRecordingArea.recordButton.setOnClickListener {
            val utils = ioUtil ?: return@setOnClickListener
            utils.startRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton, PreferencesManager.recordVoiceWithDefaultSettings())

            binding.composerAttachment.audioRecordingArea.doneButton.toDisable()
            binding.composerAttachment.audioRecordingArea.closeButton.toDisable()

            binding.composerAttachment.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_pause)
            recorderExclusionControl(RecorderExclusionControlMode.RECORDING)

            // A task that is not RUNNING is started; a running one is resumed. An `AsyncTask`
            // executes only once, so after one that finished, `execute` throws
            // `IllegalStateException` and a fresh task bound to the same views is started instead.
            if (countUpTask?.status != AsyncTask.Status.RUNNING) {
                try {
                    countUpTask?.execute()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()

                    countUpTask = CountUpTask(binding.composerAttachment.audioRecordingArea.currentSec, binding.composerAttachment.audioRecordingArea.recordingProgress)
                    countUpTask?.execute()
                }

            } else {
                countUpTask?.resume()
            }
        }
    }

    /**
     * Denied requests are ignored. Each granted permission continues the action that asked for it:
     * camera capture, album pick or opening the recorder.
     */
    override fun onPermissionRequestResult(type: PermissionType, grant: Boolean) {
        if (!grant) {
            return
        }
        when (type) {
            PermissionType.Camera -> launchCamera()
            PermissionType.Storage -> openAlbum()
            PermissionType.RecordAudio -> showRecorder()
            else -> {

            }
        }
    }

    private fun showRecorder() {
        // The check is posted to the thumbnail's queue so it reads the layout's visibility after
        // pending UI updates. If audio is already attached, the user must confirm replacing it;
        // the dialog's OK result arrives in `onActivityResult` with
        // `REQUEST_CODE_RECORDING_REPLACE_VOICE`.
        binding.audioThumbLayout.post {
            if (binding.audioThumbLayout.isVisible()) {
                val dialog = AttachmentReplaceConfirmationDialog.newInstance(this@ComposerFragment, REQUEST_CODE_RECORDING_REPLACE_VOICE)
                dialog.showAllowingStateLoss(requireFragmentManager(), "AttachmentReplaceConfirmationDialog")
            } else {
                initRecorder()
            }
        }
    }

    private fun launchCamera() {
        val intentAndUri = IOUtil.createCameraIntent(requireContext())
        // The path is saved before the camera starts so it can be used if the result intent
        // returns without a data URI.
        cameraPhotoPath = intentAndUri.second!!.path
        startActivityForResult(intentAndUri.first, RESULT_PICK_CAMERA_FILE)

        FirebaseEvent.sendEvent("open_camera_ask")
    }

    private fun openAlbum() {
        // ACTION_PICK limited to image types; `onActivityResult` handles the result under
        // `RESULT_PICK_IMAGE_FILE`.
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, RESULT_PICK_IMAGE_FILE)

        FirebaseEvent.sendEvent("open_album_ask")
    }

    /**
     * With `false`, the visible template fields and the supplement field stop taking focus, and
     * the thread that reveals the recorder is started. With `true`, the fields are re-enabled and
     * focus is requested on the visible ones in list order, so the last visible field that accepts
     * focus ends up focused.
     */
    private fun changeTextFocusable(focusable: Boolean) {
        if (!focusable) {
            for (et in editTexts) {
                if (et.isVisible()) {
                    et.isFocusable = false
                    et.isFocusableInTouchMode = false
                }
            }
            binding.supplementEditText.isFocusable = false
            binding.supplementEditText.isFocusableInTouchMode = false

            // Starting this thread defers showing the recorder until the keyboard has closed, so
            // the recorder area is not covered by or pushed around by the keyboard. hideKeyboard
            // creates the handler that the thread posts to, so it runs first.
            hideKeyboard()
            thread = Thread(this)
            if (thread != null) {
                thread!!.start()
            }

            return
        }

        // The voice button is made non-focusable so that restoring focus lands on a text field
        // rather than on the button.
        binding.composerAttachment.voiceBtn.isFocusable = false
        binding.composerAttachment.voiceBtn.isFocusableInTouchMode = false

        for (et in editTexts) {
            et.isFocusable = true
            if (et.isVisible()) {
                et.isFocusableInTouchMode = true
                if (et.requestFocus()) {
                    et.requestFocusFromTouch()
                }
            }
        }

        // The supplement field gets focus only when the template has no text fields of its own;
        // otherwise a template field keeps it.
        binding.supplementEditText.isFocusable = true
        if (binding.supplementEditText.isVisible()) {
            binding.supplementEditText.isFocusableInTouchMode = true

            if (editTexts.isEmpty()) {
                if (binding.supplementEditText.requestFocus()) {
                    binding.supplementEditText.requestFocusFromTouch()
                }
            }
        }

    }

    /**
     * Locks and unlocks the rest of the form around recording. INIT leaves attachments usable but
     * disables the voice button. RECORDING disables everything, including the spinner, image
     * deletion and the post button. PAUSE keeps them disabled but re-enables help. FINALIZE
     * re-enables all of them and restores focus and the post button.
     */
    private fun recorderExclusionControl(mode: RecorderExclusionControlMode) {
        when (mode) {
            RecorderExclusionControlMode.INIT -> {
                changeTextFocusable(false)
                binding.composerAttachment.cameraBtn.toEnable()
                binding.composerAttachment.albumBtn.toEnable()
                binding.composerAttachment.voiceBtn.toDisable()
                binding.composerAttachment.supplementBtn.toEnable()
                binding.composerAttachment.helpBtn.toEnable()
                binding.buttonTicketHelp.toEnable()
                binding.audioThumbLayout.gone()
                languageSelectSpinner.toEnable()
            }
            RecorderExclusionControlMode.RECORDING -> {
                changeTextFocusable(false)
                binding.composerAttachment.cameraBtn.toDisable()
                binding.composerAttachment.albumBtn.toDisable()
                binding.composerAttachment.voiceBtn.toDisable()
                binding.composerAttachment.supplementBtn.toDisable()
                binding.composerAttachment.helpBtn.toDisable()
                binding.buttonTicketHelp.toDisable()
                binding.audioThumbLayout.gone()
                binding.deleteImage.toDisable()
                languageSelectSpinner.toDisable()
                // The post button's enabled state is stashed in its tag only if the tag is empty.
                // For example, an enabled button records true on the first RECORDING, and later
                // RECORDING phases after pauses keep that true, so FINALIZE restores it even
                // though it was disabled meanwhile.
                if (questionPostButton.tag == null) {
                    questionPostButton.tag = questionPostButton.isEnabled
                }
                enablePostBtnIfNeeded(false)
            }
            // Unlike RECORDING, PAUSE does not touch text focus, so the keyboard-polling thread is
            // not started again on every pause.
            RecorderExclusionControlMode.PAUSE -> {
                binding.composerAttachment.cameraBtn.toDisable()
                binding.composerAttachment.albumBtn.toDisable()
                binding.composerAttachment.voiceBtn.toDisable()
                binding.composerAttachment.supplementBtn.toDisable()
                binding.composerAttachment.helpBtn.toEnable()
                binding.buttonTicketHelp.toDisable()
                binding.audioThumbLayout.gone()
                binding.deleteImage.toDisable()
                languageSelectSpinner.toDisable()
            }
            else -> {
                // When the recorder was closed without ever recording, the tag is null and the
                // post button is left as it is.
                binding.composerAttachment.cameraBtn.toEnable()
                binding.composerAttachment.albumBtn.toEnable()
                binding.composerAttachment.voiceBtn.toEnable()
                binding.composerAttachment.supplementBtn.toEnable()
                binding.composerAttachment.helpBtn.toEnable()
                binding.buttonTicketHelp.toEnable()

                languageSelectSpinner.toEnable()
                binding.deleteImage.toEnable()
                changeTextFocusable(true)
                questionPostButton.tag?.also {
                    enablePostBtnIfNeeded(it as Boolean)
                    questionPostButton.tag = null
                }
            }
        }
    }

    private fun initRecorder() {
        // Only MY_PRONOUNCE has a mic view, and it is collapsed only while visible, so
        // `micViewHeight` is captured from its laid-out height before shrinking.
        if (questionType == QuestionType.MY_PRONOUNCE && micView.visibility == View.VISIBLE) {
            micViewHeight = micView.height

            val animation = object : TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -2f) {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // The layout height shrinks linearly with the animation progress. For example,
                    // with a 200 px mic view, an interpolated time of 0.5 gives 200 − 100 = 100
                    // px, and the end value of 1.0 gives 0.
                    micView.layoutParams.height = micViewHeight - (micViewHeight * interpolatedTime).toInt()
                    micView.requestLayout()
                }
            }
            animation.duration = 300L
            // Holding the final frame keeps the mic layout from jumping back before the end
            // listener hides the whole view.
            animation.fillAfter = true

            val mic_layout = micView.findViewById<LinearLayout>(R.id.mic_layout)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    micView.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })

            mic_layout.startAnimation(animation)
        }

        // The recorder must open in a locked state: INIT runs before its own close and done
        // buttons are set.
        recorderExclusionControl(RecorderExclusionControlMode.INIT)

        binding.composerAttachment.audioRecordingArea.closeButton.toEnable()
        binding.composerAttachment.audioRecordingArea.doneButton.toDisable()

        binding.composerAttachment.audioRecordingArea.audioRecordingNote.setText(R.string.audio_recorder_note_record)
        // The displayed maximum is written as a fixed label here, not derived from the timer task.
        binding.composerAttachment.audioRecordingArea.maxSec.setText("0:10")
        binding.composerAttachment.audioRecordingArea.currentSec.reset()
        // A new timer is made for each opening of the recorder, because an `AsyncTask` instance
        // can run only once.
        countUpTask = CountUpTask(binding.composerAttachment.audioRecordingArea.currentSec, binding.composerAttachment.audioRecordingArea.recordingProgress)

        FirebaseEvent.sendEvent("open_voice_recorder_ask")

        binding.composerAttachment.audioRecordingArea.audioRecordingArea.startAnimation(inAnimation)
        binding.composerAttachment.audioRecordingArea.audioRecordingArea.visible()

        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Assumes the fragment view exists, which holds for the calls made from `showRecorder` and
        // `onActivityResult`.
        inputMethodManager.hideSoftInputFromWindow(view!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun hideRecorder() {
        // The slide-out animation starts on a view that is then set gone. FINALIZE afterwards
        // unlocks the form and restores the post button state saved during recording.
        binding.composerAttachment.audioRecordingArea.audioRecordingArea.startAnimation(outAnimation)
        binding.composerAttachment.audioRecordingArea.audioRecordingArea.gone()

        recorderExclusionControl(RecorderExclusionControlMode.FINALIZE)
    }

    /**
     * Returns true when the recorder area is showing, so the caller treats back as consumed. Back
     * stops an active recording, or otherwise acts as the close button only when that button is
     * enabled. Returns false when the recorder is hidden.
     */
    fun backPressedForAudioUI(): Boolean {
        if (binding.composerAttachment.audioRecordingArea.root.isVisible()) {
            if (binding.composerAttachment.audioRecordingArea.recordingButton.isVisible()) {
                binding.composerAttachment.audioRecordingArea.recordingButton.callOnClick()
            } else if (binding.composerAttachment.audioRecordingArea.closeButton.isEnabled) {
                binding.composerAttachment.audioRecordingArea.closeButton.callOnClick()
            }
            return true
        }
        return false
    }

    override fun showImageThumbnail() {
        binding.imageThumbLayout.visible()
    }

    override fun showAudioThumbnail() {
        binding.audioThumbLayout.visible()
    }

    override fun backToQuestionDetail() {
        requireActivity().finish()
    }

    /**
     * Each selection refreshes the help button for the new language and hands the id to the
     * presenter, which stores it for `setPreviousLanguage` on later screens.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        presenter.setHelpButtonShown()
        presenter.setPreviousLanguageId(id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Only opens a confirmation dialog; attachment state is cleared in `deleteImage` and
     * `deleteAudio` when their events arrive over the EventBus.
     */
    private fun deleteFile(view: View) {
        when (view.id) {
            R.id.deleteImage -> DeleteImageConfirmDialog.showDeleteImageDialog(requireActivity())
            R.id.deleteAudio -> DeleteAudioConfirmDialog.showDeleteAudioDialog(requireActivity())
        }
    }

    /**
     * Hides the image thumbnail and forgets the path, so a later post sends no image.
     */
    @Subscribe
    fun deleteImage(event: DeleteAnswerImageEvent) {
        binding.imageThumbLayout.gone()
        imageFilePath = null
    }

    @Subscribe
    fun deleteAudio(event: DeleteAnswerAudioEvent) {
        binding.audioThumbLayout.gone()
        if (questionType == QuestionType.MY_PRONOUNCE || questionType == QuestionType.YOU_PRONOUNCE) {
            enablePostBtnIfNeeded(false)
            redisplayMic()
        }
        audioFilePath = null
        ioUtil?.also { it.releasePlayer() }
    }

    private fun ctrlAttachedAudio(view: View) {
        when (view.id) {
            R.id.audioThumbPlay -> {
                try {
                    // A null `ioUtil` or a failure inside playback that raises
                    // NullPointerException is reported as the generic error message instead of
                    // crashing.
                    ioUtil!!.playAudio(requireContext(), binding.audioThumbPlay, binding.audioThumbPause, audioFilePath)
                } catch (e: NullPointerException) {
                    showMessage(R.string.error_common_message)
                }
            }
            R.id.audioThumbPause -> ioUtil?.also { it.stopAudio(binding.audioThumbPlay, binding.audioThumbPause) }
        }
    }

    /**
     * Delivered on the main thread because it changes views. A false `isStop` means capture is
     * still running, so the current segment is stopped and kept first if its size is valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceRecStop(event: AudioRecordingStopEvent) {
        val utils = ioUtil ?: return

        if (!event.isStop) {
            utils.stopRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton)
            if (utils.isValidFileSize) {
                utils.addRecordingFiles()
            }
        }
        // With no stored segments there is nothing to merge, and the recorder stays open.
        if (utils.sizeOfRecordingFiles() > 0) {
            // The segments are joined into one file whose path becomes the attached audio. A
            // failed join shows the generic error and leaves the recorder open.
            if (utils.margeRecordFiles()) {

                audioFilePath = utils.recordingFilePath
                if (utils.isValidFileSize) {
                    showAudioThumbnail()
                    hideRecorder()

                    // For MY_PRONOUNCE the recording is the answer itself, so a valid one enables
                    // posting even though `afterTextChanged` never does for this type.
                    if (questionType == QuestionType.MY_PRONOUNCE) {
                        enablePostBtnIfNeeded(true)
                    }
                }
            } else {
                showMessage(getString(R.string.error_common_message))
            }
        }
    }

    /**
     * Empty template pieces add no view and return null, so consecutive placeholders do not leave
     * blank labels.
     */
    private fun addTextLabel(labelText: String): TextView? {
        if (labelText.isNotEmpty()) {
            val questionTextLabelView = LayoutInflater.from(activity).inflate(R.layout.question_compose_text_view, null)
            val textLabel = questionTextLabelView.findViewById<TextView>(R.id.baseTxt)
            textLabel.text = labelText
            binding.form.addView(questionTextLabelView)

            return textLabel
        }
        return null
    }

    /**
     * Adds the mic view at its template slot and assigns the `micView` field that the recorder
     * animations and `redisplayMic` use later; tapping it asks for the record permission.
     */
    private fun addMicView() {
        micView = LayoutInflater.from(activity).inflate(R.layout.question_compose_mic_view, null)
        val micButton = micView.findViewById<Button>(R.id.mic_button)
        micButton.setOnClickListener { showAudioRecorder() }
        binding.form.addView(micView)
    }

    override fun showAudioRecorder() {
        permissionHelper.checkPermissions(PermissionType.RecordAudio)
    }

    /**
     * The trial end date is shown as month and day without leading zeros, inserted into the
     * localized "until" string. Tapping the banner opens the premium introduction.
     */
    private fun addRestrictView(resourceId: Int, resctictDate: Date) {
        val questionRestrictTemplate = LayoutInflater.from(activity).inflate(R.layout.question_compose_restrict_template, null)
        val icon = questionRestrictTemplate.findViewById<ImageView>(R.id.question_icon)
        val untilLabel = questionRestrictTemplate.findViewById<TextView>(R.id.question_until_label)

        icon.setImageResource(resourceId)

        val dateFormatString = DateTime(resctictDate).toString(DateTimeFormat.forPattern("M/d"))
        val formatString = requireContext().getString(R.string.ask_label_until)
        val untilDate = String.format(formatString, dateFormatString)
        untilLabel.text = untilDate

        questionRestrictTemplate.setOnClickListener {
            startActivity(IntroducePremiumActivity.createIntentFromTemplate(requireContext()))
        }

        binding.form.addView(questionRestrictTemplate)
    }


    /**
     * The three-line layout ignores `feildTabId`, which is set only on single-line fields. Both
     * branches register listeners and append the field to `editTexts`.
     */
    private fun addTextField(hasThreeLines: Boolean, feildTabId: Int?) {
        if (!hasThreeLines) {
            val questionEditText = LayoutInflater.from(activity).inflate(R.layout.question_compose_edittext, null)
            binding.form.addView(questionEditText)

            val editText = questionEditText.findViewById<EditText>(R.id.questionEditText)
            if (feildTabId != null) {
                editText.id = feildTabId
            }
            initEditText(editText)
            editTexts.add(editText)
        } else {
            val editTitle = LayoutInflater.from(activity).inflate(R.layout.question_compose_edittext_three_lines, null)
            binding.form.addView(editTitle)

            val editText = editTitle.findViewById<EditText>(R.id.questionEditText)
            initEditText(editText)
            editTexts.add(editText)
        }
    }

    /**
     * Post is disabled because the new field starts empty. "%5$s" inserts the row just before the
     * form's last child; for example, with five children it goes at index 4. "%4$s" places the
     * conjunction label inside the row.
     */
    override fun addDeletableTextField(parsedFormat: List<String>) {
        enablePostBtnIfNeeded(false)

        val deletableView = LayoutInflater.from(activity).inflate(R.layout.question_compose_edittext_with_delete, null)
        val deleteButton = deletableView.findViewById<TextView>(R.id.deleteEditText)
        val editText = deletableView.findViewById<EditText>(R.id.questionEditText)
        val deletableRoot = deletableView.findViewById<LinearLayout>(R.id.deletableRoot)

        for (word in parsedFormat) {
            when (word) {
                "%5\$s" -> binding.form.addView(deletableView, binding.form.childCount - 1)
                "%4\$s" -> addConjunction(deletableRoot, deletableRoot.top)
                else -> Unit
            }
        }
        initEditText(editText)
        editTexts.add(editText)

        // Deletion goes through the presenter, which is expected to call back
        // `deleteDeletableTextField` and `showAddKeyWordButton` with this view and field.
        deleteButton.setOnClickListener { presenter.deleteKeyWord(deletableView, editText) }
    }

    /**
     * Clears, hides and unregisters the field, so `validate` and `texts` no longer count it.
     */
    override fun deleteDeletableTextField(editText: EditText, view: View) {
        editText.setText(null)
        view.visibility = View.GONE
        editTexts.remove(editText)
    }

    /**
     * Removing the row brings back the add-keyword button, and the post button is recomputed from
     * the remaining fields.
     */
    override fun showAddKeyWordButton(v: View) {
        binding.addKeyword.visibility = View.VISIBLE
        binding.form.removeView(v)
        if (validate()) {
            enablePostBtnIfNeeded(true)
        } else {
            enablePostBtnIfNeeded(false)
        }
    }

    private fun addConjunction(layout: LinearLayout, addingPosition: Int) {
        val itemBinding = QuestionComposeTextViewBinding.inflate(LayoutInflater.from(activity), null, false)
        itemBinding.baseTxt.text = requireContext().getString(R.string.editing_question_template_difference_conjunction)
        layout.addView(itemBinding.root, addingPosition)
    }

    /**
     * Applies the type-specific placeholder and the listeners every template field shares. Because
     * the fragment is the text watcher, each edit re-runs validation through `afterTextChanged`.
     */
    private fun initEditText(editText: EditText) {
        if (questionType != null) {
            when (questionType) {
                QuestionType.FREE -> editText.setHint(R.string.edit_question_text_field_placeholder_free)
                QuestionType.COUNTRY -> editText.setHint(R.string.edit_question_text_field_placeholder_country)
                else -> Unit
            }
        }
        // Tapping a field while the recorder is open closes an empty recorder through its close
        // button, which also unlocks the form.
        editText.setOnClickListener {
            if (binding.composerAttachment.audioRecordingArea.audioRecordingArea.isVisible()) {
                // Keep the recorder open while recording or once something has been recorded
                if (binding.composerAttachment.audioRecordingArea.recordingButton.isVisible()
                        || binding.composerAttachment.audioRecordingArea.doneButton.isEnabled) {
                    return@setOnClickListener
                }
                // Nothing recorded yet, so close the recorder.
                binding.composerAttachment.audioRecordingArea.closeButton.callOnClick()
            }
        }
        // Losing focus hides the keyboard against that field's window.
        editText.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            if (!b) {
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
        editText.addTextChangedListener(this)
    }

    /**
     * Only for MY_PRONOUNCE, and only when the mic is hidden and no audio thumbnail is shown. It
     * grows the height linearly from 0 to the saved height; for example, 200 px at an interpolated
     * time of 0.25 gives 50 px.
     */
    private fun redisplayMic() {
        if (questionType == QuestionType.MY_PRONOUNCE && micView.visibility != View.VISIBLE && binding.audioThumbLayout.visibility != View.VISIBLE) {
            micView.visible()
            val animation = object : TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -2f, TranslateAnimation.RELATIVE_TO_SELF, 0f) {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    micView.layoutParams.height = (micViewHeight * interpolatedTime).toInt()
                    micView.requestLayout()
                }
            }
            animation.duration = 300L
            animation.fillAfter = true

            val mic_layout = micView.findViewById<LinearLayout>(R.id.mic_layout)
            mic_layout.startAnimation(animation)
        }
    }

    /**
     * True only when every field in `editTexts` has text. An empty list returns true, and a field
     * holding only spaces counts as filled.
     */
    private fun validate(): Boolean {
        for (i in 0 until editTexts.size) {
            val editText = editTexts[i]
            if (editText.text.toString().isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun hideKeyboard() {
        // The handler must exist before run() posts to it; changeTextFocusable creates it here
        // before it starts the thread.
        handler = Handler(Handler.Callback { msg ->
            if (msg.obj != null && !(msg.obj as Boolean)) {
                // A false payload from `run` means the keyboard has closed, so the recorder area
                // is shown and the thread reference is cleared.
                binding.composerAttachment.audioRecordingArea.audioRecordingArea.visible()
                thread = null
            }
            false
        })
    }

    /**
     * Polls the keyboard state while `thread` is non-null. Once the keyboard is hidden it posts a
     * message 500 ms later and stops; setting `thread` to null in `onStop` or in the handler also
     * ends the loop.
     */
    override fun run() {
        while (thread != null) {
            if (!EditTextStateGetter.isKeyboardShowing(binding.root)) {
                val msg = Message.obtain()
                msg.obj = false

                try {
                    // If `handler` is null the NullPointerException is caught and printed, and the
                    // loop still exits.
                    handler!!.sendMessageDelayed(msg, 500L)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                break
            }
        }
    }

    /**
     * Ends any keyboard polling when the screen stops, because the `run` loop exits once `thread`
     * is null.
     */
    override fun onStop() {
        super.onStop()
        if (thread != null) {
            thread = null
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable) {
        // For MY_PRONOUNCE the post button depends on the recording, not on text, so edits do not
        // change it.
        if (questionType == QuestionType.MY_PRONOUNCE) {
            return
        }

        if (validate()) {
            enablePostBtnIfNeeded(true)
        } else {
            enablePostBtnIfNeeded(false)
        }
    }

    /**
     * Camera and album go through permission checks first, and the voice button does as well
     * through `showAudioRecorder`; help and supplement are decided by the presenter.
     */
    private fun onClickAttachmentBtn(view: View) {
        when (view.id) {
            R.id.cameraBtn -> permissionHelper.checkPermissions(PermissionType.Camera)
            R.id.albumBtn -> permissionHelper.checkPermissions(PermissionType.Storage)
            R.id.voiceBtn -> showAudioRecorder()
            R.id.helpBtn -> presenter.onClickHelpButton()
            R.id.supplementBtn -> presenter.onClickSupplementButton()
        }
    }

    /**
     * Results come from the camera, the album and two recorder confirmations, told apart by the
     * request codes in the companion object.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The replace confirmation opens a fresh recorder only on OK; any other result leaves the
        // current audio attached.
        if (requestCode == REQUEST_CODE_RECORDING_REPLACE_VOICE) {
            if (resultCode == RESULT_OK) {
                initRecorder()
            }
        } else if (requestCode == REQUEST_CODE_RECORDING_REPLACE_ANSWER_VOICE) {
            // This code discards the recording whatever the result code is, repeating the steps of
            // `cancelRecorder`.
            if (ioUtil != null) {
                ioUtil!!.deleteRecordingFiles()
            }
            if (countUpTask != null) {
                countUpTask!!.pause()
                countUpTask!!.cancel(true)
            }
            hideRecorder()
            redisplayMic()
        } else if (requestCode == RESULT_PICK_IMAGE_FILE) {
            // The software layer is set before loading, as in the camera branch. A missing result
            // intent leaves the current image unchanged.
            if (resultCode == RESULT_OK) {
                binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                if (data != null) {
                    setImageFromPicker(data)
                }
            }
        } else if (requestCode == RESULT_PICK_CAMERA_FILE) {
            if (resultCode == RESULT_OK) {
                // A data URI in the result takes priority. Without one, the path saved in
                // `launchCamera` is used, and with neither the method returns without showing a
                // thumbnail.
                if (data != null && data.data != null) {
                    val uri = data.data
                    imageFilePath = IOUtil.getPath(uri!!, requireContext())
                } else if (!TextUtils.isEmpty(cameraPhotoPath)) {
                    imageFilePath = cameraPhotoPath
                } else {
                    return
                }

                binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                binding.imageThumbLayout.visibility = View.VISIBLE
                Picasso.a(activity).a(File(imageFilePath!!)).a(binding.imageThumb, null)
            }
        }
    }

    /**
     * URIs whose text contains "mediakey" are copied into a new file via `createImageAndGetPath`.
     * Other URIs are resolved to a path with `getPath`. A failed copy shows the generic error and
     * leaves the thumbnail hidden.
     */
    fun setImageFromPicker(data: Intent) {
        if (data.data!!.toString().contains("mediakey")) {
            try {
                imageFilePath = IOUtil.createImageAndGetPath(data.data!!)
                // This branch shows the thumbnail through the presenter, while the other branch
                // sets its visibility directly.
                presenter.showImageThumbnail()
                Picasso.a(activity).a(File(imageFilePath!!)).a(binding.imageThumb, null)
            } catch (ex: IOException) {
                ex.printStackTrace()
                showMessage(R.string.error_common_message)
            }

        } else {
            imageFilePath = IOUtil.getPath(data.data!!, requireContext())
            binding.imageThumbLayout.visibility = View.VISIBLE
            Picasso.a(activity).a(File(imageFilePath!!)).a(binding.imageThumb, null)
        }
    }

    /**
     * Always sets the button state. Until the tutorial is finished, enabling also logs a funnel
     * step each time and, once per resume, shows the hint for 3 seconds while the button blinks
     * from fully opaque to transparent every second. Disabling hides the hint.
     */
    private fun enablePostBtnIfNeeded(enable: Boolean) {
        questionPostButton.isEnabled = enable
        if (!PreferencesManager.isTutorialFinish()) {
            if (enable) {
                TutorialFunnelLogs.Tracker.send(TutorialFunnelLogs.Tracker.Type.Tutorial8QuestionInput)

                if (!isQuestionPostButtonHintDisplayed) {
                    questionPostButtonHint.hideDurationMillis = 3000

                    val animation = AlphaAnimation(1.0f, 0f).also {
                        it.duration = 1000
                        it.repeatCount = Animation.INFINITE
                    }

                    // The blinking repeats indefinitely, so it is stopped only when the hint
                    // reports that it is hidden.
                    questionPostButtonHint.onHidden = { questionPostButton.clearAnimation() }

                    isQuestionPostButtonHintDisplayed = true
                    questionPostButtonHint.show(false)
                    questionPostButton.startAnimation(animation)
                }

            } else {
                questionPostButtonHint.hide()
            }
        }
    }

    /**
     * One string per template field in `editTexts` order, including empty ones; nothing is
     * trimmed.
     */
    private val texts: ArrayList<String>
        get() {
            val texts = ArrayList<String>()
            for (et in editTexts) {
                val text = et.text.toString()
                texts.add(text)
            }
            return texts
        }

    /**
     * Returns null for an empty field or one holding a single space; any other text, including two
     * spaces, is returned unchanged.
     */
    private val supplement: String?
        get() {
            val supplementText = binding.supplementEditText.text
            if (supplementText.isNotEmpty()) {
                if (supplementText.toString() != "" && supplementText.toString() != " " && supplementText.toString().isNotEmpty()) {
                    return supplementText.toString()
                }
            }
            return null
        }

    /**
     * COUNTRY questions fill the spinner with `CountryInfo` and all others with `LanguageInfo`.
     * The cast must match the adapter the presenter installed, or it throws ClassCastException.
     */
    private val selectedLanguageId: Long
        get() {
            if (questionType == QuestionType.COUNTRY) {
                val countryInfo = languageSelectSpinner.selectedItem as CountryInfo
                return countryInfo.id
            }
            val languageInfo = languageSelectSpinner.selectedItem as LanguageInfo
            return languageInfo.longId
        }

    /**
     * 1 when the priority-ticket checkbox is checked, otherwise 0. A NullPointerException while
     * reading the checkbox also yields 0.
     */
    private val priorFlag: Long
        get() {
            try {
                return (if (binding.useTicketCheckBox.isChecked) 1 else 0).toLong()
            } catch (e: NullPointerException) {
                return 0
            }

        }

    /**
     * Reports only while the tutorial is unfinished and only for the remote setting value 1;
     * `onViewCreated` handles the value 2.
     */
    internal fun logTutorialEvent() {
        if (PreferencesManager.isTutorialFinish()) {
            return
        }
        val tutorialConfigValue = RemoteConfigManager.tutorialConfig.toInt()
        if (tutorialConfigValue == 1) {
            FirebaseEvent.sendEvent("tutorial_v2_09")
        }
    }

    companion object {

        val TAG = ComposerFragment::class.java.simpleName

        /**
         * Request codes for `startActivityForResult`; `onActivityResult` tells the result sources
         * apart by these values, so they must stay distinct.
         */
        private const val RESULT_PICK_IMAGE_FILE = 1001
        private const val RESULT_PICK_CAMERA_FILE = 2002

        private const val QUESTION_TYPE = "questionType"
        /**
         * Passed to the replace confirmation dialog in `showRecorder`; an OK result under this
         * code reopens the recorder.
         */
        private const val REQUEST_CODE_RECORDING_REPLACE_VOICE = 50
        private const val REQUEST_CODE_RECORDING_REPLACE_ANSWER_VOICE = 99999
        /**
         * Same value as Android's `Activity.RESULT_OK`, compared against the result codes in
         * `onActivityResult`.
         */
        private const val RESULT_OK = -1

        /**
         * The only creation path that supplies the question type, which `onCreate` needs to build
         * the presenter.
         */
        fun newInstance(questionType: QuestionType): ComposerFragment {
            val fragment = ComposerFragment()
            val args = Bundle()
            args.putSerializable(QUESTION_TYPE, questionType)
            fragment.arguments = args
            return fragment
        }
    }
}
