/*
 * Hosts the option step of composing a question: it reads mode, entity and type from its
 * arguments, shows the ticket option against the user's loaded tickets, and hands the question to
 * a WorkManager worker. New posts are built in submitQuestion, behind the premium gate in
 * checkPremiumAndSubmit. Edits go through OptionClickListener and QuestionUpdateScheduler. Both
 * paths observe their work by id and end in sendQuestionCompleted, which logs analytics, returns
 * the question to the calling activity with RESULT_OK and finishes it. When isNew is false the
 * screen does not wait for a tap and submits as soon as its view is created.
 */
package app.questionoption

import app.callbacks2.DispatchMode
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
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.analytics.PostQuestionLogs
import app.analytics.QuestionComposeLogs
import app.analytics.TicketBoostLogs
import app.analytics.TutorialLogs
import app.analytics2.InvestigationPostFailedEvent
import app.audio.AppPrefs
import app.alrovio.support.SharedHelper
import billing.PremiumParams
import billing.PriorityFeature
import app.callbacks.AsyncActionTask
import app.binding.TicketBindingBase
import app.analytics.EventLogger
import app.funnel.FunnelTracker
import app.funnel.ScreenName
import app.util.AbstractAppHelper
import app.ext.observeNonNull
import viewmodel.ViewModelFactory
import javax.inject.Provider
import com.google.gson.Gson
import question.QuestionType
import tracking.Analytics
import executors.show
import app.viewmodel.LanguageViewModel
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.bratetra.alrovio.data.entity.AttachableEntity
import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.entity.QuestionPostParamsEntity
import com.bratetra.alrovio.data.preference.PriorityTicketHintPref
import com.bratetra.alrovio.data.preference.SymeRoPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.worker.questionupdate.QuestionWorker
import com.bratetra.alrovio.ui.symero.QuestionCreateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import question.update.HttpMethod

class QuestionOptionFragment : Fragment(), CoroutineScope {
    /**
     * Each read builds a new SupervisorJob on the main dispatcher, so every launch from this
     * fragment gets its own parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    /**
     * Assigned in onCreate, before viewModel is first read in onViewCreated.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreateView; OptionClickListener and sendQuestionCompleted read it, so they
     * need a created view.
     */
    lateinit var binding: TicketBindingBase
    /**
     * Filled when the menu is created; it stays null if the post item has no action view or no
     * post_button inside it.
     */
    var button: Button? = null

    val viewModel: SymeRoPrivateViewModel by viewModels { viewModelFactory }
    /**
     * Mode, entity and type come from the arguments that QuestionOptionActivity sets
     * ("question_mode", the entity's JSON under "question_param", "questionType"), read lazily on
     * first access, so they must be present before the view is created.
     */
    internal val mode: DispatchMode by lazy { requireArguments().getSerializable("question_mode") as DispatchMode }
    internal val questionEntity: AttachableEntity? by lazy {
        // The mode decides which entity class the JSON is parsed into, as in the activity.
        val json = requireArguments().getString("question_param").orEmpty()
        when (mode) {
            DispatchMode.POST -> Gson().fromJson(json, QuestionPostParamsEntity::class.java)
            DispatchMode.EDIT -> Gson().fromJson(json, QuestionEditParamsEntity::class.java)
        }
    }
    /**
     * The safe cast yields null for a missing or different value, and callers then fall back to
     * WHAT_SAY.
     */
    internal val questionType: QuestionType? by lazy {
        requireArguments().getSerializable("questionType") as? QuestionType
    }
    /** The explanation of the ticket option. */
    internal val helpDialog: AlertDialog? by lazy {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_ticket_option_title)
            .setMessage(R.string.dialog_ticket_option_message)
            .setPositiveButton(R.string.common_ok, null)
            .create()
    }
    /**
     * Read once per fragment instance, so setTutorialFinished in sendQuestionCompleted does not
     * change this screen's flags afterwards.
     */
    private val isNew: Boolean by lazy { AppPrefs.isTutorialFinished }
    private val hasFirstStep: Boolean by lazy { requireActivity().intent?.getBooleanExtra("hasFirstStep", false) ?: false }
    val languageViewModel: LanguageViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = injection.ComponentHolder.applicationComponent()
        // The screen's view model (SymeRoPrivateViewModel, this package's) on the user repository.
        viewModelFactory = ViewModelFactory(Provider {
            SymeRoPrivateViewModel(component.provideUserRepository(), component.provideUserRepository())
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_question_option, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When isNew is false the hint is hidden and the post starts at once, before the menu,
        // listeners and observers below are set up.
        if (!isNew) {
            binding.hintContainer.visibility = View.GONE
            checkPremiumAndSubmit()
        }
        (activity as? AppCompatActivity)?.run {
            if (isNew) {
                setTitle(R.string.question_create_option_navigation_title)
            } else {
                setTitle(R.string.editingQuestion_navigation_title_new_question)

                // This branch casts to the post entity, so it expects POST mode.
                val questionContent = (questionEntity as QuestionPostParamsEntity).question?.content ?: ""
                Analytics.log(
                    TutorialLogs(
                        TutorialLogs.Params(
                            "post_question",
                            questionContent,
                            LanguageViewModel.getNativeLanguageId(),
                            LanguageViewModel.getIxbeVoId()
                        )
                    )
                )
                FunnelTracker.logTutorialFunnel(ScreenName.Tutorial8QuestionPost)
            }

            supportActionBar?.apply {
                setDisplayShowHomeEnabled(true)
                // The up arrow is shown only when isNew is true; the home item then finishes the
                // activity.
                setDisplayHomeAsUpEnabled(isNew)
                setDisplayShowTitleEnabled(true)
            }
        }
        // The post button (the menu's action view) posts or saves the question, the home item
        // closes the activity, and the provider is removed when the view lifecycle ends.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_composer, menu)
                    button = menu.findItem(R.id.action_post).actionView?.findViewById(R.id.post_button)
                    // Type 1 takes the listener's submit or update branch.
                    button?.setOnClickListener(OptionClickListener(this@QuestionOptionFragment, 1))
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (menuItem.itemId == android.R.id.home) {
                        requireActivity().finish()
                        return true
                    }
                    return false
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // The third argument is the negation of shouldShowVideoAvailableHint, and a missing
        // question type is sent as WHAT_SAY.
        viewModel.fetchProfile(
            UserPref.getUser().id,
            questionType ?: QuestionType.WHAT_SAY,
            !SymeRoPref.shouldShowVideoAvailableHint
        )

        // Type 0 makes this button show the help dialog, the same as the about view below.
        binding.backButton.setOnClickListener(OptionClickListener(this@QuestionOptionFragment, 0))

        binding.useTicketOption.setOnClickAboutView {
            helpDialog?.show()
        }

        binding.useTicketOption.checkBox.setOnCheckedChangeListener { _, checked ->
            binding.ticketCountView.visibility = if (checked) View.VISIBLE else View.GONE
        }

        // An edited question that already has a prior above 0 keeps the box checked and disabled,
        // so OptionClickListener writes prior 1 again.
        if (mode == DispatchMode.EDIT) {
            val prior = (questionEntity as QuestionEditParamsEntity).question?.prior
            if (prior != null && prior > 0L) {
                binding.useTicketOption.checkBox.isChecked = true
                binding.useTicketOption.checkBox.isEnabled = false
            }
        }

        // A failed profile load shows its message in an alert.
        viewModel.errors.observe(viewLifecycleOwner) {
            AlertDialog.Builder(requireContext())
                .setMessage(it)
                .setPositiveButton(R.string.common_ok, null)
                .show()
        }

        // The ticket hints that the view model asks for point at the ticket option.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                TicketHint.PRIORITY_BALLOON -> binding.leftHintView.show(false)
                else -> binding.rightHintView.show(false)
            }
        }

        // The loaded profile's tickets are the ones the option can spend.
        viewModel.profileLive.observe(viewLifecycleOwner) {
            // A null profile leaves the ticket count as it was.
            it ?: return@observe
            // The ticket count is converted with toInt before the option shows it.
            binding.useTicketOption.setAvailableTicketsCount(it.numOfTickets.toInt())
        }
    }

    /**
     * Expects POST mode, since the entity is cast to the post entity without a check.
     */
    fun submitQuestion() {
        val entity = questionEntity as QuestionPostParamsEntity
        val question = entity.question
        if (question != null) {
            // The sending toast appears when any media path is non-null, even an empty one.
            if (question.imageFilePath != null || question.audioFilePath != null || question.videoFilePath != null) {
                AbstractAppHelper.showToastResId(R.string.common_now_sending, requireContext())
            }
            // The video log needs a non-empty path, which is stricter than the toast check above.
            if (!question.videoFilePath.isNullOrEmpty()) {
                Analytics.log(QuestionComposeLogs(QuestionComposeLogs.QuestionComposeParams("post_video")))
            }
        }

        // Country questions match the posted result by countryId, all others by languageId; a null
        // id becomes 0 before it reaches getPostedQuestion.
        val targetId = (if (questionType == QuestionType.COUNTRY) {
            entity.question?.countryId
        } else {
            entity.question?.languageId
        }) ?: 0L

        // Same rule as the edit path: checked gives 1, unchecked or a NullPointerException gives
        // 0.
        entity.question?.prior = try {
            if (binding.useTicketOption.checkBox.isChecked) 1L else 0L
        } catch (ignore: NullPointerException) {
            0L
        }

        // isTutorial is true when the tutorial is not finished, since isNew holds that flag.
        val isTutorial = !isNew
        val prior = entity.question?.prior
        // Only a prior of exactly 1 records that a ticket has been used.
        if (prior != null && prior == 1L) {
            PriorityTicketHintPref.alreadyUseTicket = true
        }

        val userId = UserPref.getUser().id
        val requestBuilder = OneTimeWorkRequest.Builder(QuestionWorker::class.java)
        // The entity travels as Gson JSON under post_param, and the method travels as
        // HttpMethod.POST's ordinal rather than its name.
        val pairs = arrayOf<Pair<String, Any?>>(
            "type" to HttpMethod.POST.ordinal,
            "post_param" to AbstractAppHelper.getGson().toJson(entity),
            "userId" to userId,
            "priorFlag" to entity.question?.prior,
            "audioFilePath" to entity.question?.audioFilePath,
            "imageFilePath" to entity.question?.imageFilePath,
            "video_file_path" to entity.question?.videoFilePath,
            "isTutorial" to isTutorial
        )
        val dataBuilder = Data.Builder()
        for (pair in pairs) {
            dataBuilder.put(pair.first, pair.second)
        }
        requestBuilder.setInputData(dataBuilder.build())

        // An invalid_question event is logged only when content is null and the keywords are null
        // or empty; the request is still enqueued.
        if (entity.question?.content == null) {
            val keywords = entity.question?.questionKeywordsAttributes
            if (keywords.isNullOrEmpty()) {
                Analytics.log(
                    InvestigationPostFailedEvent(
                        InvestigationPostFailedEvent.Params("invalid_question", questionString = entity.question?.toString())
                    )
                )
            }
        }

        val request = requestBuilder.build()
        // The work manager here comes from AppController.instance, while the observer below uses
        // the fragment's context.
        val workManager: WorkManager = WorkManager.getInstance(AppController.instance)
        // REPLACE under the worker's unique name (the one QuestionUpdateScheduler uses) means a new
        // post replaces any pending question work.
        workManager.enqueueUniqueWork("QuestionWorker", ExistingWorkPolicy.REPLACE, request)

        val workId = request.id
        if (workId != null) {
            // The observer is bound to this fragment's lifecycle, and only a question that
            // getPostedQuestion finds for targetId completes the flow.
            WorkManager.getInstance(requireContext()).getWorkInfoByIdLiveData(workId).observeNonNull(this) { workInfo ->
                QuestionWorker.getPostedQuestion(workInfo, targetId)?.let {
                    sendQuestionCompleted(it)
                }
            }
        }
    }

    fun sendQuestionCompleted(entity: QuestionEntity) {
        // Removing the posted question type's draft runs apart from the screen, and a failure there
        // is printed but does not stop the flow.
        launch(block = {
            try {
                AsyncActionTask(this@QuestionOptionFragment, 10).invokeSuspend()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })

        // The first completed post marks the tutorial finished and logs the last tutorial funnel
        // step.
        if (mode == DispatchMode.POST) {
            if (!AppPrefs.isTutorialFinished) {
                FunnelTracker.logTutorialFunnel(ScreenName.Tutorial10)
                AppPrefs.setTutorialFinished(true)
            }
            // A stored log info cannot be cast to the expected type (QuestionOptionActivity always
            // passes null under "log_info").
            if (requireArguments().getSerializable("log_info") != null) {
                throw ClassCastException()
            }
        }

        // A prior above 0 counts as a used ticket, the same test as useTicket below.
        if (entity.prior > 0L) {
            Analytics.log(TicketBoostLogs(TicketBoostLogs.Params("use_ticket")))
        }

        val isEdit = when (mode) {
            DispatchMode.POST -> false
            DispatchMode.EDIT -> true
        }

        // The question's languageId is converted with toInt before it is compared with the user's
        // native language ids.
        val questionLangIsNative =
            UserPref.getUser().nativeLanguages.find { it.languageId == entity.languageId?.toInt() } != null

        val qType = questionType ?: QuestionType.WHAT_SAY

        val hasVoice = entity.audioId != null
        val hasVideo = entity.videoId != null
        val hasPhoto = entity.imageId != null
        val questionLanguage = entity.languageId ?: 0L
        val useTicket = entity.prior >= 1L

        val questionLangIsStudy =
            UserPref.getUser().studyLanguages.any { it.languageId == entity.languageId?.toInt() }
        // Neither a native nor a study language of the user
        val questionLangIsOther = !questionLangIsStudy && !questionLangIsNative

        // The "other language" flag is reported as the native parameter.
        val nativeLangParam: Boolean? = questionLangIsOther
        // The study parameter is sent as null on every post and edit.
        val studyLangParam: Boolean? = null

        val isPremium = UserPref.isPremium()

        val paramPremium = when {
            isPremium -> "premium"
            else -> "normal"
        }

        // Example: a CHOICE or DIARY question from a non-premium user gives 9; a premium user or
        // any other type gives 0.
        val paramHasMatch = when {
            (questionType == QuestionType.CHOICE || questionType == QuestionType.DIARY) && !isPremium -> 9
            else -> 0
        }

        Analytics.log(
            PostQuestionLogs(
                PostQuestionLogs.Params(
                    if (qType == QuestionType.DIARY) "DiaryQuestion" else qType.value,
                    isEdit,
                    hasVoice,
                    hasVideo,
                    hasPhoto,
                    questionLangIsNative,
                    useTicket,
                    questionLanguage,
                    nativeLangParam,
                    studyLangParam,
                    paramPremium,
                    paramHasMatch
                )
            )
        )

        binding.ticketOptionContainer.show()

        val activity = requireActivity()
        val intent = Intent(activity, QuestionCreateActivity::class.java)
        // The question goes back to the caller under the "question" extra, and finishing the
        // activity ends the compose flow.
        intent.putExtra("question", entity)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    fun checkPremiumAndSubmit() {
        // A null questionType goes to the else branch and submits directly.
        when (questionType) {
            // Country and choice questions need premium eligibility, and without it the premium
            // landing page opens instead of posting.
            QuestionType.COUNTRY, QuestionType.CHOICE -> {
                // Eligible users post at once, and no check runs after the submit starts.
                if (UserPref.eligiblePremiumFeatures()) {
                    submitQuestion()
                } else {
                    // Errors while opening the billing screen are printed and the question is not
                    // posted.
                    launch(Dispatchers.Main) {
                        try {
                            // The premium landing page (this screen's own, as its ticket link).
                            startActivity(
                                SharedHelper.createBillingIntent(
                                    requireContext(),
                                    PremiumParams(PriorityFeature.PRIORITY, "show_landing_page_from_ticket"),
                                    false
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            else -> {
                // All other types skip the premium check.
                submitQuestion()
            }
        }
    }
}
