/*
 * Shows a feed of unanswered questions in a RecyclerView and routes list callbacks to the profile
 * screen, the question-detail screen and an info dialog. onCreate builds the ViewModelFactory from
 * the languageId argument, and the questions view model is shared through the parent fragment.
 * onViewCreated observes the model's two LiveData streams and then starts the first load.
 * UnansweredFeedObserver rebuilds the adapter from the question state and drives the refresh
 * indicator from the load state. UnansweredFeedInitializer supplies the factory and triggers
 * another load when the list is scrolled.
 */
package app.feed.unanswered

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.AdItem
import ads.AdType
import app.analytics.FeedEvent
import app.callbacks2.ProviderSupplier
import app.activitylist.RefreshListener
import app.feed3.HomeFragment
import app.feed.EndlessScrollListener
import app.feed2.FormPresenterHolder
import app.feed2.SelectedItem
import app.home.feed.SearchPresenter
import app.notification.LoadQuestionsCoroutine
import app.notification.QuestionsViewModel
import app.di.ProviderFactory
import app.scoped.LazyScopedProvider
import app.util.DialogHelper
import app.util3.CommonUtils
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.ui.home.feed.domain.model.QuestionFilter
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailNavigator
import app.di.providers.ComponentProvider
import app.camera.FunctionObserver
import contentpaste.SectionAdapter
import databinding.FragmentUnansweredFeedBinding
import injection.ComponentHolder
import dialog.ProgressDialogFragment
import feed.FeedKind
import kotlinx.coroutines.launch
import language.LanguageParams
import viewmodel.ViewModelFactory

class UnansweredFeedFragment : Fragment(), SearchPresenter {

    /**
     * Set only when the parent fragment is a HomeFragment; otherwise loaded questions are not
     * forwarded.
     */
    private var listener: HomeFragment? = null
    /**
     * Stays 0 when there are no arguments or no languageId entry.
     */
    private var languageId = 0L
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var sharedViewPool: RecyclerView.RecycledViewPool
    lateinit var binding: FragmentUnansweredFeedBinding

    override fun onAdTypeSelected(type: AdType) {
    }

    override fun onHeaderClicked() {
    }

    override fun onFilterChanged(feedKind: FeedKind, filter: QuestionFilter) {
    }

    /**
     * A null userId shows an unsubscribed-user toast instead of opening a profile.
     */
    override fun openProfile(userId: Long?) {
        userId?.let { user ->
            startActivity(CommonUtils.createProfileIntent(user))
        } ?: Toast.makeText(context, getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
    }

    override fun onAdItemClicked(item: AdItem) {
    }

    override fun onQuestionsLoaded(questions: List<QuestionEntity>) {
        listener?.showQuestions(questions)
    }

    override fun showQuickPointDescription() {
        val activity = activity
        // Skipped when the fragment is detached or the activity is finishing, so no dialog is
        // shown on an activity that is going away.
        if (activity != null && !activity.isFinishing) {
            val dialog = ProgressDialogFragment()
            dialog.arguments = Bundle().apply {
                putInt("title", R.string.about_speedPoint_title)
                putInt("message", R.string.about_speedPoint_description)
                // Drawable resource of the dialog's header image
                putInt("header_image_res", 2131231649)
            }
            DialogHelper.showDialog(dialog, activity.supportFragmentManager, "QuickPointDescriptionDialog")
        }
    }

    override fun onFormItemClicked(item: FormPresenterHolder) {
    }

    /**
     * Its invoke returns viewModelFactory, so the view model can only be created after onCreate
     * has assigned that lateinit field.
     */
    private val factoryProducer = UnansweredFeedInitializer(this, 1)
    /**
     * Scoped to the parent fragment, so the same QuestionsViewModel instance is shared with it and
     * its other children; requireParentFragment throws if there is no parent.
     */
    val viewModel by viewModels<QuestionsViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factoryProducer() as ViewModelProvider.Factory }
    )

    override fun openQuestion(question: QuestionEntity, anonymous: Boolean, answersPending: Boolean, index: Int) {
        val location = index

        // logImpression posts the same parameters with the action "imp" instead of "open".
        AppUtils.postEvent(FeedEvent(FeedEvent.Params(question.id, anonymous, answersPending, false, "open", location, "LANGUAGE", -3L, FeedKonfig.quickPointLabelPosition)))

        val questionDetailIntent = QuestionDetailNavigator.createIntent(
            this@UnansweredFeedFragment.activity, question, "feed", location, -3, false, false
        )
        // Request code 500 identifies the result coming back from the question-detail screen.
        startActivityForResult(questionDetailIntent, 500)
    }

    override fun logImpression(position: Int, needAds: Boolean, id: Long, hasAudio: Boolean): Boolean {
        // Impressions are logged only while the fragment is marked visible; the return value
        // reports whether an event was posted.
        if (this.userVisibleHint) {
            AppUtils.postEvent(FeedEvent(FeedEvent.Params(id, needAds, hasAudio, false, "imp", position, "LANGUAGE", -3L, FeedKonfig.quickPointLabelPosition)))
        } else {
            return false
        }
        return true
    }

    /**
     * A loading placeholder that the load-state observer removes from the adapter when the state
     * becomes LikeNotice.
     */
    val selectedItem: SelectedItem = SelectedItem(null)

    val adapter = SectionAdapter()

    override fun trackAbTest(abTestName: String) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentFragment.let {
            if (it is HomeFragment) {
                listener = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            languageId = arguments.getLong("languageId", 0L)
        }

        val component = ComponentHolder.applicationComponent()
        val languageParams = LanguageParams().apply { languageId = this@UnansweredFeedFragment.languageId }

        // A fresh pool for each fragment instance, handed to the RecyclerView in onCreateView.
        val viewPool = RecyclerView.RecycledViewPool()
        val paramsProvider = LazyScopedProvider.of(ProviderSupplier(languageParams, 15))
        val componentProvider = ComponentProvider(component, 10)
        // The language params and the app component are combined into the provider that
        // ViewModelFactory is built from.
        val viewModelProvider = ProviderFactory(paramsProvider, componentProvider, 15)
        this.viewModelFactory = ViewModelFactory(viewModelProvider)
        this.sharedViewPool = viewPool
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUnansweredFeedBinding.inflate(inflater, container, false)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.apply {
            clipChildren = false
            setRecycledViewPool(sharedViewPool)
            // With the pool attached, detaching the RecyclerView returns its children to the pool
            // for reuse.
            layoutManager.setRecycleChildrenOnDetach(true)
            this.layoutManager = layoutManager
            adapter = adapter
            setHasFixedSize(false)

            // Change animations are off, so updated items redraw in place instead of cross-fading.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            // On scroll, the listener runs UnansweredFeedInitializer mode 0, which requests
            // another load when the state allows it.
            addOnScrollListener(EndlessScrollListener(layoutManager, false, UnansweredFeedInitializer(this@UnansweredFeedFragment, 0)))

            this.layoutManager = layoutManager
            // Qualified with the fragment so that the SectionAdapter is assigned, rather than the
            // RecyclerView's own adapter property.
            this.adapter = this@UnansweredFeedFragment.adapter
        }

        binding.swipeRefreshLayout.setOnRefreshListener(RefreshListener(this, 8))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to the view lifecycle, so they stop with the view and are
        // registered again on each new view.
        viewModel.questionsState.observe(viewLifecycleOwner, FunctionObserver(12, UnansweredFeedObserver(this, 0)))
        viewModel.loadState.observe(viewLifecycleOwner, FunctionObserver(12, UnansweredFeedObserver(this, 1)))

        val viewModel = viewModel
        // Starts the first load after both observers are in place.
        viewModel.launch(block = LoadQuestionsCoroutine(viewModel, null))
    }
}
