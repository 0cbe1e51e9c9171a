/*
 * A screen that lists the questions passed in its arguments under "question_list" as QuestionItem
 * rows in a Groupie adapter. onCreateView builds a new adapter and binding, then submits the rows;
 * onViewCreated adds a back-press callback and observes the activity-scoped CampaignViewModel.
 * Rows call back through QuestionItemListener: openQuestion logs an analytics event and starts the
 * question detail for a result. showQuickPointDialog and onUserClicked handle the points label and
 * user taps. The question list is read from the arguments once and reused by every later
 * submitQuestions call.
 */
package app.unfolded.feed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ObserverDispatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import app.analytics.FeedOpenQuestionEventLogs
import app.callbacks.BackPressedCallback
import app.binding.ToolbarListBaseBinding
import app.util5.AppUtils
import app.controller.CallbackDispatcher
import feed.rows.FeedItemStyle
import app.campaign.CampaignViewModel
import app.async.ClickHandler
import typeoption.ClickDispatcher
import app.dialog.QuickPointDescriptionDialog
import app.util.showSafely
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailIntents
import com.bratetra.alrovio.ui.profile.ProfileActivity

class UnfoldedFeedFragment : Fragment(), FeedItemStyle, QuestionItemListener {
    lateinit var binding: ToolbarListBaseBinding
    var adapter: GroupAdapter<ViewHolder>? = null
    /**
     * Registered while the fragment is constructed, since the Activity Result API rejects
     * registration once the fragment has started.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 21) as ActivityResultCallback<ActivityResult>)
    /**
     * The view model store owner is the hosting activity, so the CampaignViewModel is shared with
     * that activity rather than scoped to this fragment.
     */
    val viewModelLazy: Lazy<CampaignViewModel> = viewModels(ownerProducer = { LazyFeedProvider(this, 0)() as ViewModelStoreOwner })
    private val viewModel by viewModelLazy
    /**
     * Read from the arguments on first access and cached; it stays null when no list was passed.
     */
    val questions by lazy { LazyFeedProvider(this, 1)() as MutableList<QuestionEntity>? }

    companion object {
        val TAG: String? = UnfoldedFeedFragment::class.simpleName
    }

    /**
     * Always reports the action as not handled.
     */
    override fun onFeedAction(
        position: Int,
        selected: Boolean,
        questionId: Long,
        checked: Boolean,
    ): Boolean = false

    override fun onQuestionsChanged(questions: List<QuestionEntity>) { }

    /**
     * The dialog is skipped when the fragment is detached or its activity is finishing.
     */
    override fun showQuickPointDialog() {
        val activity = activity
        if (activity != null && activity.isFinishing.not()) {
            val fragment = QuickPointDescriptionDialog()
            // The header image is passed as a raw resource id, which public.xml pins to
            // speedpoint_setumei.
            fragment.arguments = bundleOf("title" to R.string.about_speedPoint_title, "message" to R.string.about_speedPoint_description, "header_image_res" to 2131231649)
            val fragmentManager = activity.supportFragmentManager
            fragment.showSafely(fragmentManager, "QuickPointDescriptionDialog")
        }
    }

    override fun onRefresh() { }

    /**
     * A null id shows a toast instead of opening a profile.
     */
    override fun onUserClicked(userId: Long?) {
        if (userId != null) {
            startActivity(ProfileActivity.createIntent(userId))
        } else {
            Toast.makeText(context, requireContext().getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onUserClick(userId: Long?) = onUserClicked(userId)

    override fun onItemClick() = showQuickPointDialog()

    /**
     * Rebuilds every row from questions. A question with a prior above 0 hides its label, and the
     * first and last indexes set the row flags. For three questions, index 0 is first and index 2
     * is last; a single question is both. Does nothing when questions is null.
     */
    fun submitQuestions() {
        val lastIndex = questions?.lastIndex
        questions?.let { items ->
            val result = ArrayList<QuestionItem>(items.size)
            items.forEachIndexed { index, question ->
                val questionItem = QuestionItem(
                    question = question,
                    fragment = this,
                    hideLabel = question.prior > 0L,
                    isFirst = index == 0,
                    isLast = if (lastIndex == null) {
                        false
                    } else {
                        index == lastIndex
                    },
                )
                result.add(questionItem)
            }
            // Existing rows are cleared before update replaces the contents. With a null adapter
            // this is true, but both calls are skipped by the safe calls.
            val itemsAreShown = adapter?.itemCount != 0
            if (itemsAreShown) {
                adapter?.clear()
            }
            adapter?.let { it.update(result) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A new adapter is created for each view, so rows are resubmitted below after the binding
        // exists.
        adapter = GroupAdapter()
        val binding = DataBindingUtil.inflate<ToolbarListBaseBinding>(inflater, R.layout.fragment_unfolded_feed, container, false)
        this.binding = binding
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 15))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@UnfoldedFeedFragment.adapter
            // The list size does not depend on the adapter contents.
            setHasFixedSize(true)
        }
        submitQuestions()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val dispatcher = requireActivity().onBackPressedDispatcher
        val onBackPressedCallback = BackPressedCallback(ClickHandler(this, 11), 1)
        // Tied to the view lifecycle, so the callback is removed automatically when the
        // fragment's view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        val viewLifecycleOwner = viewLifecycleOwner
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
    }

    override fun openQuestion(
        question: QuestionEntity,
        isTwitterEventRequired: Boolean,
        fromPush: Boolean,
        cell: Int,
    ) {
        // The event is posted before the detail screen is launched, so it is logged even if the
        // launch fails.
        val params = FeedOpenQuestionEventLogs.Params(question.id, isTwitterEventRequired, fromPush, false, "open", cell, "LANGUAGE", -3L, FeedKonfig.quickPointLabelPosition)
        AppUtils.postEvent(FeedOpenQuestionEventLogs(params))
        val intent = QuestionDetailIntents.createIntent(activity, question, "feed", cell, -3, false, false)
        activityResultLauncher.launch(intent)
    }
}
