/*
 * Drives the question composing screen. onCreate wires a presenter with the user's languages and
 * countries. onViewCreated parses the presenter's template for the question type into labels, text
 * inputs, a language or country selector, or a media picker inside questionContainer. The inputs
 * are kept in editTexts, which decides whether posting is allowed, is saved as drafts on pause and
 * is restored by position on resume in edit mode. Camera, gallery and recording requests pass
 * through a permission helper and an optional replace dialog, then return through
 * onPermissionResult and onActivityResult. Recording moves the controls through RecordingStep
 * states in updateRecordingState.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.PostOptionLogs
import app.analytics.QuestionComposeLogs
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.audio.LifecycleCallbackObserver
import app.audio.RecordingTimers
import app.binding.FragmentQuestionCreateBinding
import databinding.QuestionComposeLanguageSelectButtonBinding
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding
import app.camera.CameraIntents
import app.clicks.RecordButtonClickListener
import app.coroutines.AppCoroutineDispatchers
import com.bratetra.alrovio.ui.CountryInfo
import app.country.CountryRegistry
import app.di.providers.ComponentProvider
import com.bratetra.alrovio.presentation.view.fragment.AttachmentReplaceConfirmationDialog
import app.dialogs.DialogUtils
import logging.ErrorReporter
import app.events.AudioDeleteEvent
import app.events.ImageDeleteEvent
import app.greeting.Greetings
import com.squareup.picasso.Picasso
import app.analytics.EventLogger
import app.logging.TutorialEvent
import app.di.ProviderFactory
import app.permission.PermissionCallback
import app.permission.PermissionRequestFragment
import app.permission.PermissionType
import question.QuestionType
import tracking.Analytics
import app.usecase.QuestionCreateUseCase
import app.util.AppExtensions
import executors.disable
import app.view.enable
import executors.gone
import app.view.isDisplayed
import executors.visible
import viewmodel.ViewModelFactory
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.remoteconfig.TutorialKonfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

class QuestionCreateFragment : Fragment(), Runnable, QuestionCreateView, PermissionCallback,
  CoroutineScope {

  /**
   * Launchers are registered as field initialisers because the Activity Result API only accepts
   * registration before the fragment is started. Each one passes a distinct index, 0 to 4, to
   * ActivityResultHandler.
   */
  val cameraLauncher =
    registerForActivityResult(androidx.fragment.app.j1_2(3), ActivityResultHandler(this, 0))
  val galleryLauncher =
    registerForActivityResult(androidx.fragment.app.j1_2(3), ActivityResultHandler(this, 1))
  val videoLauncher =
    registerForActivityResult(androidx.fragment.app.j1_2(3), ActivityResultHandler(this, 2))
  val audioLauncher =
    registerForActivityResult(androidx.fragment.app.j1_2(3), ActivityResultHandler(this, 3))
  val settingsLauncher =
    registerForActivityResult(androidx.fragment.app.j1_2(3), ActivityResultHandler(this, 4))

  /**
   * Each value is produced on its first read and then cached, so it is computed once per fragment
   * instance.
   */
  val questionTypeLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 1))
  val countryListIdsLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 2))

  /**
   * Holds the question inputs added by addEditText and addDeletableEditText, in insertion order.
   * The supplement field is not in this list. Draft texts are saved and restored by position in
   * this list, and updatePostButtonState scans it.
   */
  val editTexts = ArrayList<EditText>()

  val recordingInAnimationLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 3))
  val recordingOutAnimationLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 4))
  val originalIntentLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 5))

  /**
   * The factory is only assigned in onCreate, so viewModel must not be read before onCreate has
   * run; reading the lateinit viewModelFactory earlier throws.
   */
  val viewModel: LanguageViewModel by viewModels { viewModelFactory }

  val focusTargetLazy: Lazy<Any?> = lazy(FragmentValueProducer(this, 8))
  val isEditModeLazy: Lazy<Any?> = lazy(DefaultValueProducer(2))

  /**
   * These are the file paths of the current attachments, and null means there is no attachment of
   * that kind. They survive recreation through onSaveInstanceState and onCreate, and onViewCreated
   * uses them to show the image or audio thumbnail again.
   */
  var imageFilePath: String? = null
  var videoFilePath: String? = null
  var audioFilePath: String? = null

  /**
   * Height of mediaView, captured in startRecording just before the media layout's slide animation
   * starts.
   */
  var mediaLayoutHeight: Int = 0

  /**
   * Marked volatile because run() polls it from the watcher thread while the main thread clears it
   * in onStop. Setting it to null ends the loop at its next check.
   */
  @Volatile var hintThread: Thread? = null
  var handler: Handler? = null
  var audioRecorder: AudioRecorder? = null
  /**
   * Keeps the post button hint to one showing between resumes: setPostButtonEnabled sets the flag
   * and onResume clears it.
   */
  var hintShown = false

  /**
   * mediaView is assigned only when the template builds the media picker in onViewCreated, and
   * reads of it elsewhere sit behind a MY_PRONOUNCE check. presenter is set in onCreate only when
   * arguments exist, and later lifecycle methods use it unguarded, so the fragment must be given
   * arguments.
   */
  lateinit var mediaView: View
  lateinit var languageSelectButton: Button
  lateinit var presenter: QuestionEditPresenter
  lateinit var permissionHelper: PermissionRequestFragment
  lateinit var viewModelFactory: ViewModelFactory
  lateinit var binding: FragmentQuestionCreateBinding

  var postButton: Button? = null
  var thumbnailView: ImageView? = null
  var audioPlayer: AudioPlayer? = null

  init {
    UserPref.user
  }

  val questionType: QuestionType
    get() = questionTypeLazy.value as QuestionType

  val isEditMode: Boolean
    get() = isEditModeLazy.value as Boolean

  /**
   * Each read creates a new SupervisorJob on the main dispatcher, so coroutines started with
   * launch here do not share one parent job.
   */
  override val coroutineContext: CoroutineContext
    get() = SupervisorJob().plus(Dispatchers.Main)

  /**
   * Decides by whether the image, video or audio thumbnail is visible, not by the stored file
   * paths. The permission branches use this to decide whether to ask before replacing an
   * attachment.
   */
  fun hasAttachments(): Boolean {
    return binding.inputView.imageThumbnailContainer.visibility == View.VISIBLE ||
            binding.inputView.videoThumbnailContainer.visibility == View.VISIBLE ||
            binding.inputView.audioThumbnailView.visibility == View.VISIBLE
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val component = com.google.android.gms.measurement.internal.a_2.e()
    viewModelFactory = ViewModelFactory(ProviderFactory(ComponentProvider(component, 2), 11))

    // Paths are restored here, before onViewCreated, because that method reads them to redraw the
    // thumbnails after recreation.
    if (savedInstanceState != null) {
      imageFilePath = savedInstanceState.getString(KEY_IMAGE_FILE_PATH)
      audioFilePath = savedInstanceState.getString(KEY_AUDIO_FILE_PATH)
      videoFilePath = savedInstanceState.getString(KEY_VIDEO_FILE_PATH)
    }
    // This first registration is unconditional. Later lifecycle methods check isRegistered first
    // because EventBus rejects registering the same subscriber twice.
    EventBus.getDefault().register(this)
    // setup presenter
    if (arguments != null) {
      // The presenter and the fragment refer to each other: the presenter gets this fragment as
      // its view, and template building in onViewCreated casts that view back to
      // QuestionCreateFragment.
      presenter = QuestionEditPresenter(questionType, AppCoroutineDispatchers.DEFAULT)
      val questionPresenter = presenter
      val newApiClient = AppExtensions.getAppController().applicationComponent.newApiClient
      val useCase = QuestionCreateUseCase(newApiClient, SymeRoRepository())
      questionPresenter.view = this
      questionPresenter.useCase = useCase
      val pref = UserPref
      questionPresenter.user = pref.user
      pref.user.id
      questionPresenter.userLanguages = useCase.getUserLanguages()

      // Interested countries first, then the well-known country, without duplicates.
      val countries = ArrayList<CountryInfo>()
      // Example: interested countries that resolve to A and B, plus a well-known country that
      // resolves to B, give [A, B, B], and distinctBy on id leaves [A, B]. Ids that
      // CountryRegistry cannot resolve are dropped without notice.
      val userInterestedCountries = pref.user.userInterestedCountries
      val interestedCountryInfos: List<CountryInfo> = if (userInterestedCountries.isEmpty()) {
        ArrayList()
      } else {
        val found = ArrayList<CountryInfo>()
        for (entity in userInterestedCountries) {
          val countryInfo = CountryRegistry.find(entity.countryId)
          if (countryInfo != null) {
            found.add(countryInfo)
          }
        }
        found.toMutableList()
      }
      countries.addAll(interestedCountryInfos)
      val wellknownCountry = UserPref.user.wellknownCountry
      val wellknownCountryInfo = if (wellknownCountry.isEmpty()) {
        null
      } else {
        CountryRegistry.find(wellknownCountry.countryId)
      }
      if (wellknownCountryInfo != null) {
        countries.add(wellknownCountryInfo)
      }
      questionPresenter.userCountries = countries.distinctBy { it.id } as MutableList<CountryInfo>
      questionPresenter.context = requireContext()
    }

    val fragmentManager = childFragmentManager
    // An existing helper is looked up by tag first, so a recreated fragment reuses the restored
    // child instead of adding a second one. commitNow attaches a new helper before this method
    // returns, so permission requests can be made right away.
    var helper = fragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment
    if (helper == null) {
      helper = PermissionRequestFragment()
      fragmentManager.beginTransaction()
        .add(helper, "PermissionHelperFragment")
        .commitNow()
    }
    permissionHelper = helper

    // Diary questions are logged under a fixed name; every other type uses its own eventName.
    val type = questionType
    val eventName = if (type == QuestionType.DIARY) {
      "DiaryQuestion"
    } else {
      type.eventName
    }
    Analytics.log(PostOptionLogs(PostOptionLogs.Params(24, eventName, false)))
  }

  /**
   * Registration is repeated here because onDestroyView unregisters, while the same fragment
   * instance can go on to create a new view.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    binding = FragmentQuestionCreateBinding.inflate(inflater, container, false)
    return binding.root
  }

  /**
   * Before the view goes away, this unbinds the audio thumbnail from playback, cancels the
   * presenter's child jobs and stops event delivery.
   */
  override fun onDestroyView() {
    binding.inputView.audioThumbnailView.unbind()
    presenter.job.cancelChildren()
    EventBus.getDefault().unregister(this)
    // Turn off full screen mode.
    val fragmentActivity = activity
    if (fragmentActivity != null) {
      AppExtensions.setFullscreen(fragmentActivity, false)
    }
    super.onDestroyView()
  }

  override fun onDestroy() {
    audioRecorder?.let {
      it.release()
      it.deleteOutput()
    }
    super.onDestroy()
  }

  override fun onPause() {
    val recordingPanel = binding.suggestionView.recordingPanel
    // If a recording is running, with the panel and its recording button both visible, a tap on
    // that button is simulated. The recording then stops through the same path as a user tap.
    if (recordingPanel.root.isDisplayed() && recordingPanel.recordingButton.isDisplayed()) {
      recordingPanel.recordingButton.callOnClick()
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
    // Drafts are saved per question type from questionTexts and supplementText. These are the same
    // values that onResume restores by position in edit mode.
    launch {
      PostCachePref.saveQuestionDraftText(questionType, questionTexts)
      PostCachePref.saveSupplementDraftText(questionType, supplementText)
    }
    coroutineContext.cancelChildren()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    val editMode = isEditMode
    val focusLazy = focusTargetLazy
    val editTexts = this.editTexts
    // Edit mode restores drafts, while a new question gets greeting hints in the user's first
    // native language. Both paths focus the lazily chosen target field when there is one.
    if (editMode) {
      val focusTarget = focusLazy.value as EditText?
      if (focusTarget != null) {
        focusTarget.requestFocus()
        val context = context
        if (context != null) {
          android.support.v4.media.session.b_2.L(context, focusTarget)
        }
      }
      val pref = PostCachePref
      val questionDraftText = pref.getQuestionDraftText(questionType)
      val supplementDraftText = pref.getSupplementDraftText(questionType)
      // Example: with three saved draft texts but only two inputs, presenter.addInput() runs once
      // before the texts are assigned to editTexts by index.
      if (questionDraftText.size > editTexts.size) {
        val missingCount = questionDraftText.size - editTexts.size
        for (i in 0 until missingCount) {
          presenter.addInput()
        }
      }
      questionDraftText.forEachIndexed { index, text ->
        editTexts[index].setText(text)
      }
      binding.supplementEditText.setText(supplementDraftText)
    } else {
      EventLogger.logEvent(TutorialEvent.Tutorial8QuestionEdit)
      val nativeLanguages = UserPref.user.nativeLanguages
      // Only the first native language is used, and inputs with the supplement field's id are
      // skipped. Nothing changes when the user has no native languages.
      if (nativeLanguages.isNotEmpty()) {
        for (editText in editTexts) {
          if (editText.id != R.id.supplementEditText) {
            editText.hint = "e.g. " + Greetings.getGreeting(nativeLanguages[0].languageId)
          }
        }
      }
      val focusTarget = focusLazy.value as EditText?
      if (focusTarget != null) {
        focusTarget.requestFocus()
        val context = context
        if (context != null) {
          android.support.v4.media.session.b_2.L(context, focusTarget)
        }
      }
    }
    // The recorder is created on the first resume and reused on later resumes.
    if (audioRecorder == null) {
      audioRecorder = AudioRecorder()
    }
    // Clearing the flag lets the post button hint appear once more after each resume.
    hintShown = false
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    // Runs any action the presenter queued for dismissal, then replaces it with a no-op, so a
    // later resume does not run it again.
    val resumedPresenter = presenter
    resumedPresenter.onDismiss.invoke()
    resumedPresenter.onDismiss = {}
  }

  /**
   * Request codes 130, 140 and 150 come back from AttachmentReplaceConfirmationDialog, which
   * onPermissionResult gave as its target request code. RESULT_OK goes on with the camera, gallery
   * or recording that was held back; any other result keeps the existing attachment.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      CAMERA_ASK_PERMISSION -> {
        if (resultCode == Activity.RESULT_OK) {
          cameraLauncher.launch(CameraIntents.create(requireContext()), null)
        }
      }
      ALBUM_ASK_PERMISSION_REPLACE -> {
        if (resultCode == Activity.RESULT_OK) {
          val intent = Intent(Intent.ACTION_GET_CONTENT)
          intent.type = "image/*"
          galleryLauncher.launch(intent, null)
        }
      }
      RECORD_ASK_PERMISSION_REPLACE -> {
        if (resultCode == Activity.RESULT_OK) {
          startRecording()
        }
      }
      // Returning from the full-screen activity discards the recorded output, resets the recording
      // timer, closes the recording panel and shows the media picker again when that applies.
      ACTIVITY_IN_FULLSCREEN_RESPONSE_CODE -> {
        audioRecorder?.deleteOutput()
        viewModel.recordingTimer.reset()
        finishRecording()
        showMediaLayout()
      }
    }
  }

  /**
   * A denied permission does nothing. For camera, gallery and recording, an existing attachment
   * first brings up the replace confirmation dialog. The request code chosen here routes the
   * confirmed answer back to the matching branch of onActivityResult. Ordinal 0 needs no
   * follow-up.
   */
  override fun onPermissionResult(type: PermissionType, granted: Boolean) {
    if (granted) {
      when (type.ordinal) {
        0 -> Unit
        1 -> {
          if (hasAttachments()) {
            val replaceDialog = AttachmentReplaceConfirmationDialog()
            replaceDialog.setTargetFragment(this, CAMERA_ASK_PERMISSION)
            DialogUtils.show(replaceDialog, parentFragmentManager, "AttachmentReplaceConfirmationDialog")
            return
          }
          cameraLauncher.launch(CameraIntents.create(requireContext()), null)
        }
        2 -> {
          if (hasAttachments()) {
            val replaceDialog = AttachmentReplaceConfirmationDialog()
            replaceDialog.setTargetFragment(this, ALBUM_ASK_PERMISSION_REPLACE)
            DialogUtils.show(replaceDialog, parentFragmentManager, "AttachmentReplaceConfirmationDialog")
            return
          }
          val intent = Intent(Intent.ACTION_GET_CONTENT)
          intent.type = "image/*"
          galleryLauncher.launch(intent, null)
        }
        3 -> {
          if (hasAttachments()) {
            val replaceDialog = AttachmentReplaceConfirmationDialog()
            replaceDialog.setTargetFragment(this, RECORD_ASK_PERMISSION_REPLACE)
            DialogUtils.show(replaceDialog, parentFragmentManager, "AttachmentReplaceConfirmationDialog")
            return
          }
          startRecording()
        }
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * Delivered on the main thread, so the views can be changed directly. The path is cleared so
   * that onSaveInstanceState no longer stores it and the thumbnail is not restored later.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun deleteImage(event: ImageDeleteEvent) {
    binding.inputView.imageThumbnailContainer.gone()
    imageFilePath = null
  }

  /**
   * For MY_PRONOUNCE, the post button is turned off and the media picker is shown again. For every
   * type, the view model's selection is cleared.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun deleteAudio(event: AudioDeleteEvent) {
    binding.inputView.audioThumbnailView.gone()
    if (questionType == QuestionType.MY_PRONOUNCE) {
      setPostButtonEnabled(false)
      showMediaLayout()
    }
    audioFilePath = null
    viewModel.clearSelection()
  }

  /**
   * Only the three attachment paths are stored here; the texts are kept through the drafts saved
   * in onPause.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    outState.putString(KEY_IMAGE_FILE_PATH, imageFilePath)
    outState.putString(KEY_AUDIO_FILE_PATH, audioFilePath)
    outState.putString(KEY_VIDEO_FILE_PATH, videoFilePath)
  }

  /**
   * Clearing hintThread makes the watcher loop in run() stop at its next check.
   */
  override fun onStop() {
    super.onStop()
    if (hintThread != null) {
      hintThread = null
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.inputView.deleteImage.setOnClickListener(ClickActionListener(this, 0))
    binding.inputView.deleteVideo.setOnClickListener(ClickActionListener(this, 0))
    binding.inputView.clearButton.setOnClickListener(ClickActionListener(this, 2))
    binding.inputView.audioThumbnailView.bind(
      viewModel.getPlaybackManager().playbackState,
      AudioThumbnailCallback(this, 0)
    )

    binding.suggestionView.cameraBtn.setOnClickListener(ClickActionListener(this, 3))
    binding.suggestionView.albumBtn.setOnClickListener(ClickActionListener(this, 3))
    binding.suggestionView.voiceBtn.setOnClickListener(ClickActionListener(this, 3))

    // CHOICE and DIARY show the count text instead of the supplement button. For DIARY, that text
    // is replaced with the add-native-language template string.
    if (questionType != QuestionType.CHOICE && questionType != QuestionType.DIARY) {
      binding.suggestionView.supplementBtn.visibility = View.VISIBLE
      binding.suggestionView.supplementBtn.setOnClickListener(ClickActionListener(this, 3))
      binding.countText.visibility = View.GONE
    } else {
      binding.suggestionView.supplementBtn.visibility = View.GONE
      binding.countText.visibility = View.VISIBLE
      binding.countText.setOnClickListener(ClickActionListener(this, 4))
      if (questionType == QuestionType.DIARY) {
        binding.countText.text = getString(R.string.editingQuestion_template_add_nativeLanguage)
      }
    }

    binding.suggestionView.helpBtn.setOnClickListener(ClickActionListener(this, 3))

    // The attention banner appears only for new questions, and only when the TutorialKonfig value
    // differs from the one compared here.
    binding.attention.visibility =
      if (!isEditMode && TutorialKonfig.actualPostQuestion != "a") View.VISIBLE else View.GONE

    setupEditText(binding.supplementEditText)

    // Thumbnails are rebuilt only after recreation, from the paths restored in onCreate. The image
    // is loaded from the local file with Picasso into a view set to a software layer.
    if (savedInstanceState != null) {
      if (!TextUtils.isEmpty(imageFilePath)) {
        binding.inputView.imageThumbnail.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.inputView.imageThumbnailContainer.visibility = View.VISIBLE
        val request = Picasso.get().load(File(imageFilePath!!))
        request.memoryPolicy(2)
        request.networkPolicy(2)
        request.into(binding.inputView.imageThumbnail, null)
      }
      if (!TextUtils.isEmpty(audioFilePath)) {
        binding.inputView.audioThumbnailView.visible()
      }
    }

    // The callback is bound to viewLifecycleOwner, so it is removed together with the view.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(this, 0))

    val fragmentActivity = activity
    if (fragmentActivity != null) {
      val compatActivity = AppExtensions.asAppCompatActivity(fragmentActivity)
      if (compatActivity != null) {
        if (questionType == QuestionType.DIARY) {
          compatActivity.setTitle(R.string.editingQuestion_diary_navigation_title)
        } else {
          compatActivity.setTitle(R.string.editingQuestion_navigation_title_new_question)
        }
        val actionBar = compatActivity.l()
        if (actionBar != null) {
          actionBar.W(true)
          actionBar.V(isEditMode)
          actionBar.X(true)
        }
      }
    }

    requireActivity().addMenuProvider(
      QuestionEditMenuProvider(this, 0), viewLifecycleOwner, Lifecycle.State.RESUMED
    )

    // Only new questions make the tutorial hint layout visible and give it a click action.
    if (!isEditMode) {
      binding.tutorialHintLayout.visible()
      binding.tutorialHintButton.setOnClickListener(ClickActionListener(this, 5))
    }

    viewLifecycleOwner.lifecycle.addObserver(LifecycleCallbackObserver(ObserverCallback(this, 0)))
    binding.addItemButton.setOnClickListener(ClickActionListener(this, 1))

    // The button is inflated without a parent. In the country branch below, its root view is added
    // where the template's first placeholder appears.
    val languageButtonBinding =
      QuestionComposeLanguageSelectButtonBinding.inflate(LayoutInflater.from(context), null, false)
    languageSelectButton = languageButtonBinding.button

    // Build the question template for the presenter's question type.
    val templatePresenter = presenter
    // Each question type reads its own template resource, and parseFormat splits it into literal
    // text and positional placeholders. The parts are appended to questionContainer in template
    // order. %1$s places the selector, input placeholders add fields, placeholders mapped to Unit
    // add nothing, and empty literal parts are skipped by addTextView.
    when (templatePresenter.questionType.ordinal) {
      0 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.whatSayTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      1 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.naturalTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      2 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.whatMeanTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      3 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.exampleTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      // Example: parts of text, %3$s, %4$s and %5$s give a label, a one-line input with view id 1,
      // the conjunction label, and a one-line input with view id 2. The add item button is then
      // shown so that more inputs can follow.
      4 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.differenceTemplate)
        val parsedFormat = useCase.parseFormat(template)
        val conjunction = templatePresenter.context.getString(templatePresenter.differenceConjunction)
        var inputCount = 0
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> {
              inputCount++
              templateView.addEditText(LineStyle.OneLine, inputCount)
            }
            "%4\$s" -> templateView.addTextView(conjunction)
            "%5\$s" -> {
              inputCount++
              templateView.addEditText(LineStyle.OneLine, inputCount)
            }
            "%6\$s" -> Unit
            else -> templateView.addTextView(part)
          }
        }
        templateView.binding.addItemButton.visibility = View.VISIBLE
      }
      5 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.freeTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      6 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.countryTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> {
              // The language button is used to pick one of the user's countries here.
              val countryPresenter = templateView.presenter
              val countryView = countryPresenter.view as QuestionCreateFragment
              val countryInfos = countryPresenter.userCountries
              val countryViewModel = countryView.viewModel
              val countryContext = countryView.context
              // The view model receives the same list object that is sorted on the next line, so
              // it also sees the sorted order.
              countryViewModel.countryInfos = countryInfos
              // The list is sorted in place, so the click listener gets the sorted order.
              countryInfos.sortWith(ContextComparator(countryContext, 0))
              countryView.languageSelectButton.setOnClickListener(
                CountrySelectClickListener(countryInfos, countryView, 0)
              )
              // If the view model already has a selected country, that country's name replaces the
              // button text.
              val selectedCountry = countryView.viewModel.getSelectedCountry(null)
              if (selectedCountry != null) {
                countryView.languageSelectButton.text = selectedCountry.name
              }
              // The button's root view goes where %1$s sits in the template, so the country picker
              // reads in line with the surrounding text.
              countryView.binding.questionContainer.addView(countryView.languageSelectButton.rootView)
            }
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      7 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.myPronounceTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> {
              // This type gets a media picker instead of a text input. Its audio and video buttons
              // each get their own click action, and the inflated view is kept in mediaView for
              // the slide animations.
              val inflatedMediaView = LayoutInflater.from(templateView.activity)
                .inflate(R.layout.question_multi_media_view, null)
              templateView.mediaView = inflatedMediaView
              (templateView.mediaView.findViewById<View>(R.id.audio_button) as ImageView)
                .setOnClickListener(ClickActionListener(templateView, 6))
              (templateView.mediaView.findViewById<View>(R.id.video_button) as ImageView)
                .setOnClickListener(ClickActionListener(templateView, 7))
              templateView.binding.questionContainer.addView(templateView.mediaView)
            }
            else -> templateView.addTextView(part)
          }
        }
      }
      8 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.youPronounceTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            else -> templateView.addTextView(part)
          }
        }
      }
      9 -> {
        val templateView = templatePresenter.view as QuestionCreateFragment
        val useCase = templatePresenter.useCase
        val template = templatePresenter.context.getString(templatePresenter.diaryTemplate)
        val parsedFormat = useCase.parseFormat(template)
        for (part in parsedFormat) {
          when (part) {
            "%1\$s" -> templateView.presenter.setupLanguageSelector()
            "%2\$s" -> Unit
            "%3\$s" -> templateView.addEditText(LineStyle.ThreeLines, null)
            "%4\$s" -> Unit
            else -> templateView.addTextView(part)
          }
        }
      }
      else -> Unit
    }

    binding.scrollView.isVerticalScrollBarEnabled = false
    binding.suggestionView.recordingPanel.audioRecordingArea.visibility = View.GONE

    // In edit mode, preselect the language that was used last time.
    if (isEditMode) {
      val languagePresenter = presenter
      val languageInfos = viewModel.languageInfos
      if (languagePresenter.questionType != QuestionType.COUNTRY) {
        // The last language id is read from the PreferenceLanguageId preferences, where -1 means
        // none. Example: a stored 12 is matched as "12" against the user's languages and as 12L
        // against languageInfos. Only when both contain it does the button show that language's
        // name. Country questions skip this step.
        val pastLanguageId = AppExtensions.getAppController()
          .getSharedPreferences("PreferenceLanguageId", Context.MODE_PRIVATE)
          .getInt("pastLanguageId", -1)
        if (pastLanguageId != -1) {
          val pastLanguageIdText = pastLanguageId.toString()
          if (languagePresenter.userLanguages.any { it.languageId == pastLanguageIdText }) {
            val info = languageInfos.firstOrNull { it.id == pastLanguageId.toLong() }
            if (info != null) {
              val languageView = languagePresenter.view as QuestionCreateFragment
              val selectedLanguage = languageView.viewModel.findLanguageById(info.id.toInt().toLong())
              if (selectedLanguage != null) {
                languageView.languageSelectButton.text = selectedLanguage.name
              }
            }
          }
        }
      }
    }

    presenter.updateHelpButton()

    val pref = UserPref
    // Premium users may record for up to 60000 ms and others for 10000 ms; startRecording applies
    // the same limit to the timer.
    val maxRecordingMillis = if (pref.eligiblePremiumFeatures()) 60000 else 10000
    val recordingPanel = binding.suggestionView.recordingPanel
    recordingPanel.pauseButton.setOnClickListener(ClickActionListener(this, 8))
    recordingPanel.setPremiumMode(pref.eligiblePremiumFeatures())
    recordingPanel.closeButton.setOnClickListener(ClickActionListener(this, 9))
    recordingPanel.doneButton.setOnClickListener(ClickActionListener(this, 10))
    recordingPanel.recordingButton.setOnClickListener(ClickActionListener(this, 11))
    recordingPanel.recordButton.setOnClickListener(RecordButtonClickListener(maxRecordingMillis, 1, this))

    if (questionType == QuestionType.MY_PRONOUNCE) {
      binding.supplementEditText.visible()
      binding.supplementLabel.visible()
    }

    // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
    // again when a new view is created.
    viewModel.languageList.observe(
      viewLifecycleOwner,
      androidx.lifecycle.j1_2(1, ObserverCallback(this, 1))
    )
    viewModel.selectionState.observe(
      viewLifecycleOwner,
      androidx.lifecycle.j1_2(1, ObserverCallback(this, 2))
    )
  }

  /**
   * Runs on the thread started by setEditable(false). It polls without pausing while the keyboard
   * looks open. Once the keyboard looks closed, it posts one message with obj false to handler,
   * delayed by 500 ms, and exits. It also exits as soon as hintThread is cleared.
   */
  override fun run() {
    // Waits until the soft keyboard is closed, then notifies the handler.
    while (hintThread != null) {
      val root = binding.root
      val context = root.context
      var keyboardShown = false
      if (context != null) {
        val rootView = root.rootView
        if (rootView != null) {
          val rect = Rect()
          rootView.getWindowVisibleDisplayFrame(rect)
          val screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
          // The keyboard counts as shown when the visible frame's bottom differs from the screen
          // height by more than 100 dp. Example: density 3.0 gives a 300 px threshold, and a 2400
          // px screen with a frame bottom of 1500 differs by 900, so the keyboard counts as shown.
          if (abs(rect.bottom - screenHeight) > context.resources.displayMetrics.density * 100.0f) {
            keyboardShown = true
          }
        }
      }
      if (keyboardShown) {
        continue
      }
      val message = Message.obtain()
      message.obj = false
      try {
        // The handler is created in hideKeyboardAndWatch before this thread starts; a
        // NullPointerException is still reported and the loop ends without a message.
        handler!!.sendMessageDelayed(message, 500L)
      } catch (e: NullPointerException) {
        ErrorReporter.e(e)
      }
      break
    }
  }

  /**
   * Only the video file is deleted from storage; the image and audio paths are cleared without
   * deleting their files. For MY_PRONOUNCE, the post button turns off and the media picker
   * returns.
   */
  fun deleteAttachmentVideo() {
    val videoPath = videoFilePath
    if (videoPath != null) {
      File(videoPath).delete()
    }
    videoFilePath = null
    imageFilePath = null
    audioFilePath = null
    if (questionType == QuestionType.MY_PRONOUNCE) {
      setPostButtonEnabled(false)
      showMediaLayout()
    }
  }

  fun showImageThumbnail() {
    binding.inputView.imageThumbnailContainer.visible()
    binding.inputView.audioThumbnailView.gone()
    binding.inputView.videoThumbnailContainer.gone()
  }

  /**
   * Gives every input, including the supplement field, the placeholder hint for the question type
   * plus the shared click, focus and text listeners. The supplement field is told apart only by
   * its view id. An ordinal outside the listed cases throws.
   */
  fun setupEditText(editText: EditText) {
    if (editText.id == R.id.supplementEditText) {
      when (questionType.ordinal) {
        0, 2, 3, 4, 5, 6, 8, 9, 10 -> Unit
        1 -> editText.setHint(R.string.editQuestion_textField_placeholder_natural)
        7 -> editText.setHint(R.string.editQuestion_textField_placeholder_myvoice)
        else -> throw NoWhenBranchMatchedException()
      }
    } else {
      when (questionType.ordinal) {
        0, 1, 2, 3, 4, 8, 10 -> Unit
        5 -> editText.setHint(R.string.editQuestion_textField_placeholder_free)
        6 -> editText.setHint(R.string.editQuestion_textField_placeholder_country)
        7 -> editText.setHint(R.string.editQuestion_textField_placeholder_myvoice)
        9 -> editText.setHint(R.string.editQuestion_textField_placeholder_diary)
        else -> throw NoWhenBranchMatchedException()
      }
    }
    editText.setOnClickListener(ClickActionListener(this, 12))
    editText.onFocusChangeListener = FocusChangeHandler(this, 0)
    editText.addTextChangedListener(androidx.appcompat.widget.g2_2(this, 1))
  }

  /**
   * In new-question mode, the first enable after a resume shows the post hint for 3000 ms and
   * starts an endlessly repeating 1000 ms fade on the post button. Disabling hides the hint. In
   * edit mode, only the enabled state is set.
   */
  fun setPostButtonEnabled(enable: Boolean) {
    postButton?.isEnabled = enable
    if (!isEditMode) {
      if (enable) {
        EventLogger.logEvent(TutorialEvent.Tutorial8QuestionInput)
        if (!hintShown) {
          binding.questionPostButtonHint.hideDurationMillis = 3000L
          val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
          fadeOutAnimation.duration = 1000L
          fadeOutAnimation.repeatCount = Animation.INFINITE
          binding.questionPostButtonHint.onHidden = FragmentValueProducer(this, 0)
          hintShown = true
          binding.questionPostButtonHint.show(false)
          postButton?.startAnimation(fadeOutAnimation)
        }
      } else {
        binding.questionPostButtonHint.hide()
      }
    }
  }

  /**
   * Example: with inputs "Hi" and "  ", the second is blank, so posting is disabled. For
   * MY_PRONOUNCE the texts are ignored, and posting is enabled as soon as either the video or the
   * audio path is non-blank.
   */
  fun updatePostButtonState() {
    var hasBlankInput = false
    for (editText in editTexts) {
      if (editText.text.toString().isBlank()) {
        hasBlankInput = true
        break
      }
    }
    if (questionType == QuestionType.MY_PRONOUNCE) {
      hasBlankInput = videoFilePath.isNullOrBlank() && audioFilePath.isNullOrBlank()
    }
    setPostButtonEnabled(!hasBlankInput)
  }

  /**
   * If the media picker is showing, it is slid away first. Then the controls switch to the INIT
   * step and the recording panel is reset. The timer starts with the premium or standard limit,
   * the panel animates in and the keyboard closes. The close button starts enabled and the done
   * button starts disabled.
   */
  fun startRecording() {
    if (questionType == QuestionType.MY_PRONOUNCE && mediaView.visibility == View.VISIBLE) {
      mediaLayoutHeight = mediaView.height
      val mediaLayoutAnimation: Animation = SlideAnimation(this, 0)
      mediaLayoutAnimation.duration = 300L
      mediaLayoutAnimation.fillAfter = true
      val mediaLayout = mediaView.findViewById<View>(R.id.media_layout) as ConstraintLayout
      mediaLayoutAnimation.setAnimationListener(AnimationEndListener(this, 0))
      mediaLayout.startAnimation(mediaLayoutAnimation)
    }

    updateRecordingState(RecordingStep.INIT)
    val eligiblePremiumFeatures = UserPref.eligiblePremiumFeatures()
    val maxRecordingMillis = if (eligiblePremiumFeatures) 60000 else 10000
    val recordingPanel = binding.suggestionView.recordingPanel
    recordingPanel.closeButton.enable()
    recordingPanel.doneButton.disable()
    recordingPanel.noteText.setText(R.string.audio_recorder_note_record)
    recordingPanel.setPremiumMode(eligiblePremiumFeatures)
    recordingPanel.recordingProgress.setProgressMillis(0)
    RecordingTimers.start(viewModel.recordingTimer, maxRecordingMillis)
    recordingPanel.audioRecordingArea.startAnimation(recordingInAnimationLazy.value as Animation)
    recordingPanel.audioRecordingArea.visible()
    EventLogger.logWithParams(6, "show_landing_page_from_recording_question_create", null)

    // Finally, close the software keyboard.
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(requireView().windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
  }

  /**
   * Each step sets which toolbar buttons, delete buttons and the language button can be used.
   * Ordinal 1 stores the post button's enabled state in its tag before disabling it. The final
   * branch restores that state once and clears the tag, so a second restore does nothing. Ordinals
   * 0 and 1 turn editing off; only the final branch turns it back on.
   */
  fun updateRecordingState(state: RecordingStep) {
    val suggestionView = binding.suggestionView
    when (state.ordinal) {
      0 -> {
        setEditable(false)
        suggestionView.cameraBtn.enable()
        suggestionView.albumBtn.enable()
        suggestionView.voiceBtn.disable()
        suggestionView.supplementBtn.enable()
        suggestionView.helpBtn.enable()
        binding.inputView.audioThumbnailView.gone()
        languageSelectButton.enable()
      }
      1 -> {
        setEditable(false)
        suggestionView.cameraBtn.disable()
        suggestionView.albumBtn.disable()
        suggestionView.voiceBtn.disable()
        suggestionView.supplementBtn.disable()
        suggestionView.helpBtn.disable()
        binding.inputView.audioThumbnailView.gone()
        binding.inputView.deleteImage.disable()
        binding.inputView.deleteVideo.disable()
        languageSelectButton.disable()
        // Remember the post button state so it can be restored afterwards.
        postButton?.let {
          it.tag = it.isEnabled
        }
        setPostButtonEnabled(false)
      }
      2 -> {
        suggestionView.cameraBtn.disable()
        suggestionView.albumBtn.disable()
        suggestionView.voiceBtn.disable()
        suggestionView.supplementBtn.disable()
        suggestionView.helpBtn.enable()
        binding.inputView.audioThumbnailView.gone()
        binding.inputView.deleteImage.disable()
        binding.inputView.deleteVideo.disable()
        languageSelectButton.disable()
      }
      else -> {
        suggestionView.cameraBtn.enable()
        suggestionView.albumBtn.enable()
        suggestionView.voiceBtn.enable()
        suggestionView.supplementBtn.enable()
        suggestionView.helpBtn.enable()
        binding.inputView.deleteImage.enable()
        binding.inputView.deleteVideo.enable()
        languageSelectButton.enable()
        setEditable(true)
        val button = postButton
        if (button != null) {
          val tag = button.tag
          if (tag != null) {
            setPostButtonEnabled(tag as Boolean)
            postButton?.tag = null
          }
        }
      }
    }
  }

  /**
   * Turning editing off makes the displayed inputs and the supplement field unfocusable, hides the
   * keyboard and starts the keyboard watcher thread. Turning it on makes every displayed input
   * request focus in turn, so the last one that accepts keeps focus. The supplement field takes
   * focus only when there are no question inputs.
   */
  fun setEditable(editable: Boolean) {
    if (!editable) {
      for (editText in editTexts) {
        if (editText.isDisplayed()) {
          editText.isFocusable = false
          editText.isFocusableInTouchMode = false
        }
      }
      val supplementEditText = binding.supplementEditText
      supplementEditText.isFocusable = false
      supplementEditText.isFocusableInTouchMode = false
      // hideKeyboardAndWatch assigns the handler before the watcher thread is started.
      hideKeyboardAndWatch()
      hintThread = Thread(this)
      if (hintThread != null) {
        hintThread!!.start()
      }
      return
    }
    binding.suggestionView.voiceBtn.isFocusable = false
    binding.suggestionView.voiceBtn.isFocusableInTouchMode = false
    for (editText in editTexts) {
      editText.isFocusable = true
      if (editText.isDisplayed()) {
        editText.isFocusableInTouchMode = true
        if (editText.requestFocus()) {
          editText.requestFocusFromTouch()
        }
      }
    }
    binding.supplementEditText.isFocusable = true
    binding.supplementEditText.isFocusableInTouchMode = true
    if (binding.supplementEditText.isDisplayed() && editTexts.isEmpty() &&
      binding.supplementEditText.requestFocus()
    ) {
      binding.supplementEditText.requestFocusFromTouch()
    }
  }

  /**
   * The keyboard is hidden using the first input's window token, so nothing is hidden when there
   * are no question inputs. The handler is replaced on every call.
   */
  fun hideKeyboardAndWatch() {
    if (editTexts.isNotEmpty()) {
      val context = context
      if (context != null) {
        android.support.v4.media.session.b_2.u(context, editTexts.first().windowToken)
      }
    }
    handler = Handler(HandlerCallback(this, 0))
  }

  /**
   * Reads the current texts in editTexts order, which is the order in which drafts are saved and
   * restored.
   */
  val questionTexts: ArrayList<String>
    get() {
      val textList = ArrayList<String>()
      for (editText in editTexts) {
        textList.add(editText.text.toString())
      }
      return textList
    }

  /**
   * Returns null for an empty field or a single space. Anything else, including several spaces, is
   * returned unchanged.
   */
  val supplementText: String?
    get() {
      val editText = binding.supplementEditText
      val text: CharSequence = editText.text
      if (text.length > 0 && editText.text.toString() != "" &&
        editText.text.toString() != " " && editText.text.toString().length != 0
      ) {
        return editText.text.toString()
      }
      return null
    }

  /**
   * Logs the camera click before asking for the TakeVideo permission; the grant is handled in
   * onPermissionResult.
   */
  fun requestVideoPermission() {
    Analytics.log(QuestionComposeLogs(QuestionComposeLogs.Params(6, "click_camera", null, null)))
    permissionHelper.askForPermissions(PermissionType.TakeVideo)
  }

  /**
   * The picker is shown only for MY_PRONOUNCE when neither the picker nor an audio thumbnail is
   * already visible, so an existing recording keeps it hidden. The slide runs for 300 ms and keeps
   * its end state.
   */
  fun showMediaLayout() {
    if (questionType == QuestionType.MY_PRONOUNCE && mediaView.visibility != View.VISIBLE &&
      binding.inputView.audioThumbnailView.visibility != View.VISIBLE
    ) {
      mediaView.visible()
      val mediaLayoutAnimation: Animation = SlideAnimation(this, 1)
      mediaLayoutAnimation.duration = 300L
      mediaLayoutAnimation.fillAfter = true
      (mediaView.findViewById<View>(R.id.media_layout) as ConstraintLayout)
        .startAnimation(mediaLayoutAnimation)
    }
  }

  /**
   * Animates the panel out and hides it, then applies the FINALIZE step through
   * updateRecordingState.
   */
  fun finishRecording() {
    val recordingPanel = binding.suggestionView.recordingPanel
    recordingPanel.audioRecordingArea.startAnimation(recordingOutAnimationLazy.value as Animation)
    recordingPanel.audioRecordingArea.gone()
    updateRecordingState(RecordingStep.FINALIZE)
  }

  /**
   * Adds one more removable input row. The post button is disabled first and re-evaluated at the
   * end; for text types this leaves it disabled, because the new input is empty. Example: with 5
   * children in questionContainer, the %5$s part inserts the row at index 4, just before the last
   * child.
   */
  fun addDeletableEditText(parsedFormat: ArrayList<String>) {
    setPostButtonEnabled(false)
    val v = LayoutInflater.from(activity)
      .inflate(R.layout.question_compose_edittext_with_delete, null)
    val deleteEditTextButton = v.findViewById<View>(R.id.deleteEditText) as View
    val newEditText = v.findViewById<View>(R.id.questionEditText) as EditText
    val deletableRoot = v.findViewById<View>(R.id.deletableRoot) as LinearLayout

    for (format in parsedFormat) {
      if (format == "%5\$s") {
        binding.questionContainer.addView(v, binding.questionContainer.childCount - 1)
        continue
      }
      if (format == "%4\$s") {
        // The conjunction label goes inside the new row, and its text comes from the conjunction
        // string resource rather than from the presenter.
        val indexForTextView = deletableRoot.top
        val textViewBinding =
          QuestionComposeTextViewBinding.inflate(LayoutInflater.from(activity), null, false)
        textViewBinding.baseTxt.text = requireContext().getString(
          R.string.editingQuestion_template_difference_conjunction
        )
        deletableRoot.addView(textViewBinding.root, indexForTextView)
      }
    }
    setupEditText(newEditText)
    editTexts.add(newEditText)

    deleteEditTextButton.setOnClickListener(DeleteEditTextClickListener(this, v, newEditText, 0))
    updatePostButtonState()
  }

  /**
   * Inflates a one-line or three-line input, adds it to the end of both questionContainer and
   * editTexts, and re-evaluates the post button. A non-null id replaces the inflated view id; the
   * difference template uses this to number its inputs 1 and 2.
   */
  fun addEditText(
    lineStyle: LineStyle,
    id: Int?
  ) {
    when (lineStyle) {
      LineStyle.OneLine -> {
        val v1 = LayoutInflater.from(activity)
          .inflate(R.layout.question_compose_edittext_one_line, null)
        binding.questionContainer.addView(v1)
        val newEditText1 = v1.findViewById<View>(R.id.questionEditText) as EditText
        // maxLines is lifted so the input grows with its text, whatever limit the layout sets.
        newEditText1.maxLines = Int.MAX_VALUE
        if (id != null) {
          newEditText1.id = id
        }
        setupEditText(newEditText1)
        editTexts.add(newEditText1)
      }
      LineStyle.ThreeLines -> {
        val v3 = LayoutInflater.from(activity)
          .inflate(R.layout.question_compose_edittext_three_lines, null)
        binding.questionContainer.addView(v3)
        val newEditText3 = v3.findViewById<View>(R.id.questionEditText) as EditText
        newEditText3.maxLines = Int.MAX_VALUE
        if (id != null) {
          newEditText3.id = id
        }
        setupEditText(newEditText3)
        editTexts.add(newEditText3)
      }
    }
    updatePostButtonState()
  }

  /**
   * Empty parts from parseFormat add no view, so placeholders that sit next to each other do not
   * leave blank labels.
   */
  fun addTextView(text: String) {
    if (text.length > 0) {
      val v = LayoutInflater.from(activity)
        .inflate(R.layout.question_compose_text_view, null)
      val baseTxt = v.findViewById<View>(R.id.baseTxt) as TextView
      baseTxt.text = text
      binding.questionContainer.addView(v)
    }
  }

  companion object {
    private const val KEY_IMAGE_FILE_PATH = "image_file_path"
    private const val KEY_AUDIO_FILE_PATH = "audio_file_path"
    private const val KEY_VIDEO_FILE_PATH = "video_file_path"
    /**
     * These request codes are passed to the replace confirmation dialog and matched in
     * onActivityResult. 99999 is the code handled there as the return from full screen.
     */
    private const val CAMERA_ASK_PERMISSION = 130
    private const val ALBUM_ASK_PERMISSION_REPLACE = 140
    private const val RECORD_ASK_PERMISSION_REPLACE = 150
    private const val ACTIVITY_IN_FULLSCREEN_RESPONSE_CODE = 99999

    /**
     * Back presses are handled in priority order. First, an active recording is stopped;
     * otherwise, the recording panel is closed if its close button is enabled. With the panel
     * hidden, a new question finishes the activity with RESULT_CANCELED, while edit mode pops the
     * back stack or finishes when the stack is empty. A shown panel with neither button usable
     * does nothing.
     */
    @JvmStatic
    fun handleBackPress(fragment: QuestionCreateFragment) {
      val recordingPanel = fragment.binding.suggestionView.recordingPanel
      if (recordingPanel.root.isDisplayed()) {
        if (recordingPanel.recordingButton.isDisplayed()) {
          recordingPanel.recordingButton.callOnClick()
          return
        }
        if (recordingPanel.closeButton.isEnabled) {
          recordingPanel.closeButton.callOnClick()
          return
        }
      } else if (!fragment.isEditMode) {
        val activity = fragment.activity
        if (activity != null) {
          activity.setResult(Activity.RESULT_CANCELED)
          AppExtensions.finishActivity(activity, FragmentValueProducer(fragment, 6))
          return
        }
      } else {
        val manager = fragment.fragmentManager
        if (manager != null) {
          if (manager.backStackEntryCount > 0) {
            val currentManager = fragment.fragmentManager
            if (currentManager != null) {
              currentManager.popBackStack()
              return
            }
          } else {
            fragment.activity?.finish()
          }
        }
      }
    }
  }
}
