package com.bratetra.alrovio.ui.questiondetail

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.PostCachePref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.AdClickListener
import app.analytics.ShowLoginEvent
import analytics.TicketBoostParams
import answerform.AnswerFormFactory
import app.ui.widget.ProvideAnswerListener
import app.mapping.AnswerItemListener
import appcomponent.ComponentHolder
import app.util5.AppUtils
import app.questiondetail.dialog.AttachmentListener
import app.audio.AnimationEndListener
import app.audio.DismissHolder
import bus.AnswerEvent
import bus.EventBusHelper
import bus.QuestionUpdateEvent
import compat.BundleReader
import databinding.QuestionDetailBinding
import feedback.AnswerFeedbackDialog
import app.answer2.QuestionDetailCallback
import app.answer2.QuestionDetailCallbacks
import app.answer2.QuestionRepository
import app.dispatch3.DispatchRunnable
import events.AnswerDeletedEvent
import events.AnswerIdEvent
import events.PostAnswerErrorEvent
import events.QuestionReopenedEvent
import events.QuestionSubscribedEvent
import events.QuestionsClosedEvent
import factory.FactoryHolder
import app.holder.ItemHolderBinder
import instance.InstanceProvider
import language.LanguageNames
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailModule
import permission.PermissionCallbacks
import permission.PermissionRequestFragment
import provider.ComponentInstanceProvider
import provider.ComponentProvider
import app.core.MultiHolder
import provision.ProvisionFactory
import share.ImageLoaderHelper
import subscription.SubscriptionHolder
import supply.SupplyFactory
import app.tracking.ImpressionTracker
import app.tutorial.TutorialDialogFragment
import app.question.QuestionDetailModel
import viewext.isDisplayed
import executors.show
import viewmodel.ViewModelFactory
import wrapper.WrappedFactory

/**
 * Screen for a single question. Its coroutine scope only has its children cancelled on pause and
 * teardown, so it can launch new work after resume.
 */
class QuestionDetailFragment : Fragment(), QuestionDetailCallbacks, AnswerItemListener, ProvideAnswerListener, AdClickListener, PermissionCallbacks, AttachmentListener, CoroutineScope {

  lateinit var comment: String
  private var showThankYouForFeedback: Boolean = false
  private lateinit var commonOptionsDialogHelper: ViewModelFactory
  private lateinit var presenter: QuestionDetailPresenter
  private lateinit var imageLoader: ImageLoaderHelper
  private lateinit var answerDialogHelper: ViewModelFactory
  private lateinit var disagreePresenter: ViewModelFactory
  lateinit var question: QuestionEntity
  private lateinit var permissionFragment: PermissionRequestFragment
  private lateinit var binding: QuestionDetailBinding
  private lateinit var multiHolder: MultiHolder
  private lateinit var userPref: UserPrefEntity
  private lateinit var answerAdapter2: ItemHolderBinder
  private lateinit var isCountryQuestion: Lazy<Boolean>
  private lateinit var lazyJ: Lazy<String>
  private lateinit var impressionTracker: ImpressionTracker
  private var displayState: DisplayState? = null

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReOpenQuestion(event: QuestionReopenedEvent) {
    // The question is updated in place and the whole list is redrawn, since answer rows read the
    // closed state from this shared entity.
    question.isClose = false
    answerAdapter2.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCloseQuestion(event: QuestionsClosedEvent) {
    question.isClose = true
    answerAdapter2.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSuccessToDeleteAnswer(event: AnswerDeletedEvent) {
    val presenter = getPresenter()
    UserPref.eligiblePremiumFeatures()
    (presenter as QuestionDetailPresenter).view.sendAnswerRequest()
    showToast(R.string.flash_messages_answers_destroy)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEditedAnswer(event: AnswerIdEvent) {
    getPresenter().getAnswer(question, event.answerId, UserPref.eligiblePremiumFeatures())
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSubscribeQuestion(event: QuestionSubscribedEvent) {
    // The subscribed state is stored as 1L, and the list is redrawn so rows showing it update.
    question.setSubscribed(1L)
    answerAdapter2.notifyDataSetChanged()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onErrorToPostAnswer(event: PostAnswerErrorEvent) {
    hideProgress()
  }

  override fun onResume() {
    super.onResume()
    // The tooltip only appears when isNotLoggedIn() holds, the question is not a country question,
    // and its author has study languages.
    if (isNotLoggedIn() && !isCountryQuestion.value) {
      val studyLanguages = question.user?.studylanguages()
      if (!studyLanguages.isNullOrEmpty()) {
        // This reads the first native language, so the stored user must have at least one.
        binding.answerInput.hint = LanguageNames.getLanguageName(UserPref.getUser().nativeLanguages[0].languageId)
        val tooltip = binding.tooltip!!
        val messageText = getString(R.string.tutorial_write_hello_here, LanguageNames.getLanguageName(UserPref.getUser().nativeLanguages[0].languageId))
        // Show the tooltip with a repeating floating animation
        val tooltipBinding = tooltip.binding
        tooltipBinding.root.show()
        tooltipBinding.message.text = messageText
        val animation = AnimationUtils.loadAnimation(tooltip.context, R.anim.floating_animation)
        // A repeat count of -1 means Animation.INFINITE, so the tooltip floats until something
        // stops it. fillAfter keeps the last frame in place.
        animation.repeatCount = -1
        animation.fillAfter = true
        animation.setAnimationListener(AnimationEndListener(tooltip, 0))
        tooltip.startAnimation(animation)
      }
    }
    val draft = PostCachePref.getAnswerDraftText(question.id)
    // Blank drafts are skipped, so an empty saved draft never clears or focuses the input.
    if (draft.isNotBlank()) {
      binding.answerInput.setText(draft)
      binding.answerInput.requestFocus()
    }
    if (isAdded && isCountryQuestion.value) {
      val tutorialFragment = TutorialDialogFragment()
      tutorialFragment.dismissHolder = DismissHolder(this, tutorialFragment, 29)
      // The tutorial is delayed by the platform's medium animation time. The isAdded check keeps
      // it from being queued for a detached fragment.
      Handler().postDelayed(DispatchRunnable(this, tutorialFragment, 14), requireContext().resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
    }
    if (showThankYouForFeedback) {
      // The flag is cleared before showing, so one "n.r.tb" launch gives at most one feedback
      // dialog.
      showThankYouForFeedback = false
      val answerFeedbackDialog = AnswerFeedbackDialog()
      answerFeedbackDialog.setTargetFragment(this, 8485)
      answerFeedbackDialog.show(parentFragmentManager, AnswerFeedbackDialog::class.java.simpleName)
    }
  }

  override fun onPause() {
    // A visible recording button is clicked through its own handler before the screen pauses.
    if (binding.recordingBar.root.isDisplayed() &&
        binding.recordingBar.recordingButton.isDisplayed()) {
      binding.recordingBar.recordingButton.callOnClick()
    }
    getPresenter()
    // The draft is saved on every pause under the question id, and onResume reads it back under
    // the same key.
    PostCachePref.putAnswerDraftText(question.id, binding.answerInput.text.toString())
    // Only the children are cancelled. The scope's job stays active, so coroutines can start again
    // after the next resume.
    coroutineContext.cancelChildren()
    super.onPause()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putParcelable("display_state", displayState)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The state comes back under the key written in onSaveInstanceState. With no saved state it
    // defaults to DisplayState(false, false).
    displayState = savedInstanceState?.getParcelable<DisplayState>("display_state") ?: DisplayState(false, false)
    // A retained instance is kept across configuration changes, so onCreate and this wiring are
    // not repeated then.
    retainInstance = true
    // The "question" argument is required. The !! throws if it is absent.
    question = BundleReader.getParcelableCompat(requireArguments(), "question", QuestionEntity::class.java)!!
    val action = activity?.intent?.action
    action?.contains("fromNotification")
    comment = requireArguments().getString("user_name", "")
    // Wire up this screen's dependencies from the application component
    val component = ComponentHolder.getApplicationComponent()
    requireContext()
    question.id
    val module = QuestionDetailModule()
    val componentProvider = ComponentProvider(component, 18)
    val moduleFactory = FactoryHolder(module, componentProvider)
    val provisionFactory = ProvisionFactory(componentProvider, 15)
    val supplyFactory = SupplyFactory(componentProvider, 11)
    val componentFactory = FactoryHolder(componentProvider)
    val instanceProvider = InstanceProvider(component, 17)
    val detailProviders = MultiHolder(moduleFactory, provisionFactory, supplyFactory, componentFactory, instanceProvider, 11)
    val answerFormFactory = AnswerFormFactory(componentProvider, 2)
    val wrappedFactory = WrappedFactory(answerFormFactory, 8)
    val componentInstanceProvider = ComponentInstanceProvider(component, 12)
    val instanceFormFactory = AnswerFormFactory(componentInstanceProvider, 0)
    val newApiClient = component.getNewApiClient()
    ut.h_2.j(newApiClient)
    val repositoryApiClient = component.getNewApiClient()
    ut.h_2.j(repositoryApiClient)
    val repository = QuestionRepository(repositoryApiClient)
    val subscriptions = SubscriptionHolder(1)
    val useCase = QuestionDetailModel(newApiClient, repository, subscriptions)
    val cylaVanScheduler = component.provideCylaVanScheduler()
    ut.h_2.j(cylaVanScheduler)
    presenter = QuestionDetailPresenter(useCase, cylaVanScheduler)
    val shareTo = component.provideShareTo()
    ut.h_2.j(shareTo)
    imageLoader = shareTo
    answerDialogHelper = ViewModelFactory(detailProviders)
    disagreePresenter = ViewModelFactory(wrappedFactory)
    commonOptionsDialogHelper = ViewModelFactory(instanceFormFactory)
    // Attach this view to the presenter and listen for answer updates of this question
    val currentQuestion = question
    // The view and questionId must be set before the callback is registered. onDestroyView
    // unregisters using presenter.questionId, so both calls use the same AnswerEvent key.
    val presenter = getPresenter() as QuestionDetailPresenter
    presenter.view = this
    presenter.questionId = currentQuestion.id
    presenter.useCase.presenter = presenter
    presenter.callback = QuestionDetailCallback(presenter, currentQuestion, this)
    EventBusHelper.register(AnswerEvent(currentQuestion.id), presenter.callback!!)
    // An existing helper is reused by tag, so recreating the fragment never adds a second
    // permission fragment.
    permissionFragment = childFragmentManager.findFragmentByTag("PermissionHelperFragment") as? PermissionRequestFragment ?: PermissionRequestFragment().also {
      childFragmentManager.beginTransaction().add(it, "PermissionHelperFragment").commit()
    }
    val pushdata = lazyJ.value
    val userPrefEntity = userPref
    when (pushdata) {
      "n.r.tb" -> {
        AppUtils.postEvent(ShowLoginEvent(ShowLoginEvent.Params("click")))
        showThankYouForFeedback = true
      }
      "n.r.lr" -> AppUtils.postEvent(TicketBoostParams(TicketBoostParams.Params(userPrefEntity.id, question.id, "open")))
    }
    // The post flag is true only when the launching intent's action is exactly "action_post".
    getDetailViewModel().initResource(userPrefEntity.id, action == "action_post")
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = w5.d_2.c(inflater, R.layout.fragment_question_detail, container, false) as QuestionDetailBinding
    return binding.root
  }

  override fun onDestroyView() {
    // Teardown undoes the onCreate registrations. Both event-bus callbacks are unregistered by
    // question id, and subscriptions and child jobs are cleared before super runs.
    binding.bottomBar.holder.release()
    EventBus.getDefault().unregister(this)
    val detailViewModel = getDetailViewModel()
    val questionId = question.id
    val callbacks = detailViewModel.callbacks
    if (callbacks != null) {
      EventBusHelper.unregister(QuestionUpdateEvent(questionId), callbacks)
    }
    getAttachmentViewModel().release()
    val presenter = getPresenter() as QuestionDetailPresenter
    val useCase = presenter.useCase
    useCase.subscriptions.clear()
    useCase.job.cancelChildren()
    val callback = presenter.callback
    if (callback != null) {
      EventBusHelper.unregister(AnswerEvent(presenter.questionId), callback)
    }
    presenter.job.cancelChildren()

    val activity = activity
    if (activity != null) {
      // The keep-screen-on flag is cleared whenever the view goes away, as long as an activity is
      // still attached.
      AppUtils.setKeepScreenOn(activity, false)
    }
    super.onDestroyView()
  }

}
