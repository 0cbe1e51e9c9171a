/*
 * Handles the final step of posting or editing a question. It reads the mode, the question
 * parameters and the question type from the fragment arguments, and it injects its dependencies.
 * It then loads the user profile to set up the priority option. Submission serializes the
 * parameters into a unique WorkManager job, and it forwards that job's progress to the view model.
 * When the view model emits the saved question on eventLiveData, onQuestionPosted logs analytics,
 * returns the question as the activity result and finishes the activity. While TutorialState is
 * not completed, submission starts as soon as the view is created. CHOICE and DIARY questions
 * first pass a premium eligibility check.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import analytics.PostQuestionEvent
import app.events.QuestionPostedEvent
import analytics.TicketEvent
import analytics.VideoEvent

import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.di.component.DaggerQuestionOptionComponent
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity

import composer.QuestionComposerViewModel

import databinding.FragmentQuestionOptionBinding

import di.QuestionOptionModule

import executors.gone
import extensions.hideKeyboard
import extensions.navigateToPremium

import java.util.UUID

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import livedata.observeNonNull

import logging.ErrorEvent

import question.QuestionType

import tracking.TutorialStep
import tracking.TutorialTracker

import tutorial.TutorialState

import util.asAppCompatActivity
import util.gson
import util.logEvent
import util.showToast

import viewmodel.ViewModelFactory

/**
 * Implements CoroutineScope, so the bare launch calls in this class run on Dispatchers.Main.
 */
class QuestionOptionFragment : Fragment(), CoroutineScope {

    /**
     * Set by inject in onCreate, which has to run before viewModel is first read in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

  /**
   * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentQuestionOptionBinding
    private set

  var actionButton: Button? = null

    private val viewModel: QuestionOptionViewModel by viewModels { viewModelFactory }

    /**
     * Required. requireArguments throws when the fragment has no arguments, and the cast throws
     * when "mode" is absent. POST expects QuestionPostParamsEntity params, and EDIT expects
     * QuestionEditParamsEntity.
     */
    val mode: DispatchMode by lazy { requireArguments().getSerializable("mode") as DispatchMode }

    /**
     * Null when the argument is missing or of another type. The later hard casts depend on it
     * matching the mode.
     */
    val questionParams: AttachableEntity? by lazy { arguments?.getSerializable("params") as? AttachableEntity }

    /**
     * A null value falls back to WHAT_SAY for profile loading and for the posted event's type.
     */
    val questionType: QuestionType? by lazy { arguments?.getSerializable("question_type") as? QuestionType }

    /**
     * Cast to OnQuestionPostedListener only after a POST succeeds. A null parent fragment is
     * skipped.
     */
    private val parentListener by lazy { parentFragment }

    /**
     * True once the tutorial is completed. Because it is lazy, it keeps its first value even after
     * onQuestionPosted sets TutorialState.isCompleted.
     */
    private val isNewQuestion: Boolean by lazy { TutorialState.isCompleted }

    private val isPremiumMember: Boolean by lazy { UserPref.isPremium() }

    private val appContext by lazy { requireContext().applicationContext }

    /**
     * Scoped to the activity and shared with the composer screen, which supplies the min and max
     * lengths logged with the post event.
     */
    private val countViewModel: QuestionComposerViewModel by activityViewModels()

    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DI
        val component: ApplicationComponent = AppController.instance.applicationComponent
        // Builds the component on top of the application component. The cast throws if the host
        // activity is not an AppCompatActivity.
        DaggerQuestionOptionComponent.builder()
            .applicationComponent(component)
            .questionOptionModule(QuestionOptionModule(requireActivity() as AppCompatActivity))
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuestionOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In the tutorial the question is posted right away
        if (!isNewQuestion) {
            // The back control is hidden because this path submits without letting the user choose
            // options.
            binding.back.visibility = View.GONE
            checkPremiumAndSubmit()
        }

        // The title, the post event and the action bar setup only happen when the host is an
        // AppCompatActivity.
        activity?.asAppCompatActivity()?.let { appCompatActivity ->

            if (isNewQuestion) {
                appCompatActivity.setTitle(R.string.question_create_option_navigation_title)
            } else {
                appCompatActivity.setTitle(R.string.editingQuestion_navigation_title_new_question)

                // This path assumes post params. A missing question or content is logged as an
                // empty string.
                val question = (questionParams as QuestionPostParamsEntity).question
                val text = question?.content ?: ""
                val params = PostQuestionEvent.Params("post_question", text, countViewModel.minLength(), countViewModel.maxLength())
                logEvent(PostQuestionEvent(params))

                TutorialTracker.track(TutorialStep.Tutorial8QuestionPost)
            }
            appCompatActivity.supportActionBar?.apply {
                s0(true)
                r0(isNewQuestion)
                t0(true)
            }
        }
        // The menu is tied to the view lifecycle and shown only while RESUMED. Home is routed
        // through the back dispatcher, and other ids return false so that other providers can
        // handle them.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.question_option_menu, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    android.R.id.home -> {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                    else -> return false
                }
                return true
            }

        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        // Falls back to the current user and WHAT_SAY. skipChoiceStage is true whenever the
        // video-available hint should not be shown.
        viewModel.loadProfile(id = UserPref.user.id, questionType = questionType ?: QuestionType.WHAT_SAY, skipChoiceStage = !SymeRoPref.shouldShowVideoAvailableHint)

        binding.littleTalkOption.setOnClickListener {
            // no op
        }

        binding.priorityOptionView.setOnClickAboutView {
        }

        // Priority option
        binding.priorityOptionView.setOnCheckButton {
        }

      if (mode == DispatchMode.EDIT ) {
        val question = (questionParams as QuestionEditParamsEntity).question
        val prior = question?.prior
        // For example, prior 1 shows the box checked and locked, while prior 0 or null leaves it
        // as it is.
        if (prior != null && prior.toLong() > 0L) {
          binding.priorityOptionView.checked = true
          binding.priorityOptionView.isCheckboxEnabled = false
        }
      }

        // The priority option stays in its initial state until the profile arrives. Then its title
        // reflects whether the user holds a question ticket, and it is made visible.
        viewModel.profile.observe(viewLifecycleOwner) {
            when (it.hasQuestionTicket) {
                true -> {
                    binding.priorityOptionView.title = getString(R.string.question_create_option_hasTicket)
                }
                false -> {
                    binding.priorityOptionView.title = getString(R.string.question_create_option_priorityMode)
                }
            }
            binding.priorityOptionView.isVisible = true
        }
        // Error observe
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            showToast(it.message, requireContext())
        }
        // Event observe
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            onQuestionPosted(it)
        }
    }

    /**
     * Casts the params to QuestionPostParamsEntity, copies the priority checkbox into the
     * question, and enqueues QuestionWorker with the serialized entity and the media paths.
     */
    fun postQuestion() {
        val entity = questionParams as QuestionPostParamsEntity
        val question = entity.question
        if (question != null) {
            // The sending toast is shown when any image, audio or video path is set.
            if (question.imageFilePath != null || question.audioFilePath != null || question.videoFilePath != null) {
                showToast(R.string.common_now_sending, requireContext())
            }
            val videoFilePath = question.videoFilePath
            if (!videoFilePath.isNullOrEmpty()) {
                logEvent(VideoEvent(VideoEvent.Params("post_video")))
            }
        }
        // COUNTRY questions target their country id, and other types target their language id. A
        // missing id becomes 0, so a COUNTRY question without a countryId gives targetId 0.
        val targetId = if (questionType == QuestionType.COUNTRY) {
            entity.question?.countryId
        } else {
            entity.question?.languageId
        } ?: 0L
        // prior is 1 when the checkbox is checked and 0 otherwise. It is written into the entity
        // before the entity is serialized into post_param and priorFlag.
        entity.question?.let {
            var prior = 0L
            // The binding may no longer hold the view here
            try {
                if (binding.priorityOptionView.checked) {
                    prior = 1L
                }
            } catch (e: NullPointerException) {
            }
            it.prior = prior
        }

        // The inverse of isNewQuestion, so it is true while the tutorial is not completed.
        val isTutorial = !isNewQuestion
        // Records ticket use as soon as a priority post is submitted, before the worker reports
        // its outcome.
        if (entity.question?.prior == 1L) {
            PriorityTicketHintPref.alreadyUseTicket = true
        }
        val userId = UserPref.user.id
        val builder = OneTimeWorkRequest.Builder(QuestionWorker::class.java)
        val inputData = workDataOf(
            "type" to 0,
            "post_param" to gson().toJson(entity),
            "userId" to userId,
            "priorFlag" to entity.question?.prior,
            "audioFilePath" to entity.question?.audioFilePath,
            "imageFilePath" to entity.question?.imageFilePath,
            "video_file_path" to entity.question?.videoFilePath,
            "isTutorial" to isTutorial
        )
        builder.setInputData(inputData)
        // A question with no content and no keywords is only logged as an error event. It is still
        // enqueued.
        if (entity.question?.content == null && entity.question?.questionKeywordsAttributes.isNullOrEmpty()) {
            logEvent(ErrorEvent(ErrorEvent.Params("invalid_question", message = entity.question?.toString())))
        }
        val request = builder.build()
        // REPLACE under QuestionWorker.TAG means that a newer submission replaces any unfinished
        // question work enqueued under the same name.
        WorkManager.getInstance(AppController.instance)
            .enqueueUniqueWork(QuestionWorker.TAG, ExistingWorkPolicy.REPLACE, request)

        val workId: UUID? = request.id
        // Work info is observed with the fragment as lifecycle owner. Each update goes to the view
        // model together with targetId.
        if (workId != null) {
            WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workId)
                .observeNonNull(this) { viewModel.onWorkInfoChanged(it, targetId) }
        }
    }

    /**
     * Called from eventLiveData after the worker's result reaches the view model. It ends by
     * finishing the hosting activity.
     */
    fun onQuestionPosted(question: QuestionEntity) {
        launch { hideKeyboard() }
        // Tutorial completion and the parent callback apply only to POST. An EDIT skips both.
        if (mode == DispatchMode.POST) {
            if (!TutorialState.isCompleted) {
                TutorialTracker.track(TutorialStep.Tutorial10)
                TutorialState.isCompleted = true
            }
            (parentListener as OnQuestionPostedListener?)?.onQuestionPosted()
        }
        if (question.prior > 0L) {
            logEvent(TicketEvent(TicketEvent.Params("use_ticket")))
        }
        val isEdit = when (mode) {
            DispatchMode.POST -> false
            DispatchMode.EDIT -> true
        }
        val questionLanguageId = question.languageId
        // True when one of the user's native languages has the question's languageId, compared as
        // an Int. A null languageId never matches.
        val isNativeLanguage = UserPref.user.nativeLanguages.firstOrNull {
            questionLanguageId != null && it.languageId == questionLanguageId.toInt()
        } != null
        val type = questionType ?: QuestionType.WHAT_SAY
        val hasAudio = question.audioId != null
        val hasVideo = question.videoId != null
        val hasImage = question.imageId != null
        val languageId = question.languageId ?: 0L
        val isPrior = question.prior >= 1L
        // Neither a native nor a study language of the user
        val isOtherLanguage = UserPref.user.studyLanguages.none {
            questionLanguageId != null && it.languageId == questionLanguageId.toInt()
        } && !isNativeLanguage
        val countryFlag: Boolean?
        val languageFlag: Boolean?
        when (questionType) {
            QuestionType.COUNTRY -> {
                countryFlag = isOtherLanguage
                languageFlag = null
            }
            else -> {
                countryFlag = null
                languageFlag = isOtherLanguage
            }
        }
        val premium = UserPref.isPremium()
        val membership = if (premium) "premium" else "normal"
        // The value is 0 for premium users or for types other than CHOICE and DIARY. For example,
        // a non-premium user posting DIARY gives 9.
        val premiumRequirement = if (premium || questionType != QuestionType.CHOICE && questionType != QuestionType.DIARY) 0 else 9
        logEvent(
            QuestionPostedEvent(
                QuestionPostedEvent.Params(
                    if (type == QuestionType.DIARY) "DiaryQuestion" else type.eventName,
                    isEdit, hasAudio, hasVideo, hasImage, isNativeLanguage, isPrior, languageId,
                    languageFlag, countryFlag, membership, premiumRequirement
                )
            )
        )
        // Hides the progress view, returns the saved question under "question" with RESULT_OK, and
        // finishes the activity.
        binding.progressLayout.gone()
        val activity = requireActivity()
        val intent = Intent(activity, QuestionCreateActivity::class.java)
        intent.putExtra("question", question)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Chooses between posting now and opening the premium screen, based on the question type.
     */
    fun checkPremiumAndSubmit() {
        when (questionType) {
            QuestionType.CHOICE, QuestionType.DIARY -> {
                // If the user is not eligible, nothing is posted. The premium screen is opened
                // instead.
                if (UserPref.eligiblePremiumFeatures()) {
                    postQuestion()
                    return
                }
                launch(Dispatchers.Main) { navigateToPremium() }
            }
            else -> postQuestion()
        }
    }
}
