/*
 * Shows one language's unanswered questions as a paged list and sends taps on to the detail,
 * profile, premium and dialog screens. onCreate reads the language id from arguments and builds
 * the view model factory by hand. onCreateView sets up the list, its scroll paging and
 * pull-to-refresh. onViewCreated subscribes to the view model's question and load state and starts
 * the first load. Loading runs as a QuestionsLoadJob launched on the view model, and
 * submitQuestions passes a list to the parent HomeFragment when there is one.
 */
package app.question2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import api.ApiService
import javax.inject.Provider
import app.feed2.QuestionFeedListener
import app.analytics.FeedOpenQuestionEventLogs
import databinding.FragmentUnansweredFeedBinding
import app.di.providers.ComponentProvider
import app.dialog.QuickPointDescriptionDialog
import executor.DialogHelper
import app.feed.LoadMoreScrollListener
import app.feed3.HomeFragment
import tracking.Analytics
import app.viewmodel.factory.ViewModelFactory
import ui.questions.QuestionsLoadJob
import ui.questions.QuestionsViewModel
import ui.questions.RefreshingState
import kotlinx.coroutines.launch
import app.support2.AppProvider
import billing.PremiumParams
import billing.PriorityFeature
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import com.bratetra.alrovio.ui.profile.ProfileActivity
import feed.rows.FooterItem

class UnansweredFeedFragment : Fragment(), QuestionFeedListener {
    /**
     * Created lazily on first access, so viewModelFactory must be assigned in onCreate before
     * anything reads viewModel.
     */
    val viewModel: QuestionsViewModel by viewModels { viewModelFactory }
    val questionItemAdapter = FooterItem(null)
    /**
     * Set in onAttach only when the parent is a HomeFragment; otherwise it stays null and
     * submitQuestions does nothing.
     */
    private var feedListener: HomeFragment? = null
    /**
     * Stays 0 when the arguments are missing or lack a languageId.
     */
    private var languageId: Long = 0

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created in onCreate and given to the RecyclerView in onCreateView, so onCreate must run
     * first.
     */
    private lateinit var sharedViewPool: RecyclerView.RecycledViewPool

    lateinit var binding: FragmentUnansweredFeedBinding

    val questionAdapter = GroupAdapter<ViewHolder>()

    /**
     * Logs an open event, then opens the question detail for a result with request code 500.
     */
    override fun onQuestionItemClick(question: QuestionEntity, isSecondOpinion: Boolean, isFollowUp: Boolean, position: Int) {
        FeedOpenQuestionEventLogs(
            FeedOpenQuestionEventLogs.Params(
                question.id,
                isSecondOpinion,
                isFollowUp,
                false,
                "open",
                position,
                "LANGUAGE",
                -3L,
                FeedKonfig.quickPointLabelPosition
            )
        ).also { Analytics.track(it) }
        QuestionDetailIntents.createIntent(activity, question, "feed", position, -3, false, false).also { intent ->
            startActivityForResult(intent, 500)
        }
    }

    override fun trackQuestionImpression(position: Int, isSecondOpinion: Boolean, questionId: Long, isFollowUp: Boolean): Boolean {
        // Returns false without logging while the fragment is not marked visible to the user; true
        // means an impression was logged.
        if (!userVisibleHint) return false
        FeedOpenQuestionEventLogs(
            FeedOpenQuestionEventLogs.Params(
                questionId,
                isSecondOpinion,
                isFollowUp,
                false,
                "imp",
                position,
                "LANGUAGE",
                -3L,
                FeedKonfig.quickPointLabelPosition
            )
        ).also { Analytics.track(it) }
        return true
    }

    override fun openProfile(userId: Long?) {
        // A null id shows the unsubscribed user message instead of opening a profile.
        userId?.let {
            startActivity(ProfileActivity.createIntent(userId))
        } ?: Toast.makeText(context, requireContext().getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val pf = parentFragment
        if (pf is HomeFragment) {
            feedListener = pf
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            languageId = it.getLong("languageId", 0)
        }

        // Wires the feed's dependencies for the selected language by hand
        val applicationComponent: ApplicationComponent = ComponentHolder.applicationComponent()
        val pool = RecyclerView.RecycledViewPool()
        // The feed's view model: the unanswered questions of this language, over the API client.
        val componentProvider = ComponentProvider(applicationComponent, 3)
        // The Provider defers building the view model until the factory asks for it, and
        // languageId is read at that moment, after the arguments were applied above. The component
        // provider's value must be an ApiService, or the cast throws.
        val viewModelProvider = Provider { QuestionsViewModel(languageId, componentProvider.get() as ApiService) }
        viewModelFactory = ViewModelFactory(viewModelProvider)
        sharedViewPool = pool
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUnansweredFeedBinding.inflate(inflater, container, false).apply {
            val context = requireContext()

            val listLayoutManager = LinearLayoutManager(context)
            recyclerView.apply {
                clipChildren = false
                setRecycledViewPool(sharedViewPool)
                // Auto measure lets the list size itself from its children, matching
                // setHasFixedSize(false) below.
                listLayoutManager.isAutoMeasureEnabled = true
                layoutManager = listLayoutManager
                adapter = recyclerView.adapter
                setHasFixedSize(false)

                itemAnimator = DefaultItemAnimator().apply {
                    supportsChangeAnimations = false
                }
                // Paging is driven by scroll events: each time the callback fires, it builds a
                // fresh QuestionListProvider with code 0 and invokes it.
                addOnScrollListener(LoadMoreScrollListener(listLayoutManager, false) {
                    QuestionListProvider(this@UnansweredFeedFragment, 0)()
                })
                // These last assignments take effect, so the list ends up showing questionAdapter.
                layoutManager = listLayoutManager
                adapter = questionAdapter
            }
            swipeRefreshLayout.setOnRefreshListener { refreshFeed() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed; codes 0 and 1 make QuestionListAction handle question lists and load state
        // respectively.
        viewModel.questionsState.observe(viewLifecycleOwner, Observer { state -> QuestionListAction(this, 0)(state) })
        viewModel.loadState.observe(viewLifecycleOwner, Observer { state -> QuestionListAction(this, 1)(state) })

        // Starts a load each time a view is created, including when the fragment's view is
        // recreated.
        refreshFeed()
    }

    /** Loads the first page again; the load job replaces every list when it is refreshing. */
    fun refreshFeed() {
        // Resets paging to the first page and publishes the refreshing state before launching, so
        // observers see the refresh before any data arrives.
        viewModel.page = 0
        viewModel.loadState.value = RefreshingState
        viewModel.launch { QuestionsLoadJob(viewModel).load() }
    }

    fun submitQuestions(questions: List<QuestionEntity>) {
        feedListener?.showQuestions(questions)
    }

    override fun showQuickPointDescription() {
        activity?.let {
            // Skips the dialog while the activity is finishing, so it is not added to a closing
            // screen.
            if (!it.isFinishing) {
                QuickPointDescriptionDialog().apply {
                    arguments = Bundle().apply {
                        putInt("title", R.string.about_speedPoint_title)
                        putInt("message", R.string.about_speedPoint_description)
                        // header drawable resource id
                        putInt("header_image_res", 2131231649)
                    }
                }.also { dialog ->
                    DialogHelper.showDialog(dialog, it.supportFragmentManager, "QuickPointDescriptionDialog")
                }
            }
        }
    }

    override fun openPremiumPage() {
        // Opens billing for the priority feature, tagged with the feed's premium mark as its
        // source.
        startActivity(AppProvider.createBillingIntent(requireContext(), PremiumParams(PriorityFeature.PRIORITY, "premium_mark_feed"), false))
    }
}
