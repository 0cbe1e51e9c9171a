/*
 * Shows the questions passed in the fragment arguments as one section of a BookmarkAdapter and
 * handles the list's callbacks. A click on a user opens a profile, or shows a toast if there is no
 * id. Opening a question records a tracking event and then starts the detail screen through a
 * result launcher. onCreateView must build the adapter before updateAdapter fills it, and several
 * callbacks are left empty.
 */
package app.feed3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import contentpaste.BookmarkAdapter
import app.adapter.ItemSection
import app.analytics.TrackingEvent
import app.campaign.CampaignViewModel
import app.campaign.NavigationClickListener
import app.databinding.FragmentUnfoldedFeedBinding
import app.util.DialogHelper
import app.feed2.QuestionFeedListener
import app.listeners.BackPressHandler
import app.playback.ResultCallback
import app.tutorial.ProgressDialogFragment
import app.util3.CommonUtils
import app.util5.AppUtils
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.remoteconfig.FeedKonfig
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity

class FeedFragment : Fragment(), QuestionFeedListener {
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created; results go to ResultCallback.
     */
    private val activityLauncher =
        registerForActivityResult(androidx.fragment.app.j1_2(3), ResultCallback(this, 18))

    /**
     * Scoped to the activity, so this fragment shares the same CampaignViewModel instance with the
     * activity.
     */
    private val viewModel by viewModels<CampaignViewModel>(ownerProducer = { requireActivity() })
    private var adapter: BookmarkAdapter? = null
    lateinit var binding: FragmentUnfoldedFeedBinding

    /**
     * Read once on first access. API 34 and later use the typed lookup. Null if there are no
     * arguments or no "question_list" entry, and then updateAdapter adds nothing.
     */
    private val questionsLazy: MutableList<QuestionEntity>? by lazy {
        arguments?.let { args ->
            val list = if (Build.VERSION.SDK_INT >= 34) {
                args.getParcelableArrayList("question_list", QuestionEntity::class.java)
            } else {
                args.getParcelableArrayList<QuestionEntity>("question_list")
            }
            list?.toMutableList()
        }
    }

    companion object {
        val TAG = FeedFragment::class.simpleName
    }

    override fun onFeedRefresh() {}

    override fun onUserClicked(qid: Long?) {
        if (qid != null) {
            startActivity(CommonUtils.createProfileIntent(qid))
        } else {
            val toast = Toast.makeText(context,
                requireContext().getString(R.string.common_unsubscribed_user_message), Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    private fun updateAdapter() {
        // With three questions, index 0 is flagged first and index 2 last; a single question is
        // both.
        val lastIndex = questionsLazy?.lastIndex
        questionsLazy?.let { questions ->
            val rows = questions.mapIndexed { index, question ->
                UnfoldedFeedQuestionItem(
                    question,
                    this,
                    question.prior > 0,
                    index == 0,
                    index == lastIndex
                )
            }

            // Clears only when the adapter is not empty; with a null adapter the comparison is
            // true, but clear() does nothing.
            if (adapter?.let { android.support.v4.media.session.GeneralUtils.getItemCount(it.state) } != 0) {
                adapter?.clear()
            }

            // All rows go in as one section with a null header.
            adapter?.add(ItemSection(null, rows))
        }
    }

    override fun openQuestion(question: QuestionEntity, hasMedia: Boolean, hasImage: Boolean, position: Int) {
        val eventParams = TrackingEvent.Params(
            question.id,
            hasMedia,
            hasImage,
            false,
            "open",
            position,
            "LANGUAGE",
            -3L,
            FeedKonfig.quickPointLabelPosition
        )

        AppUtils.track(TrackingEvent(eventParams))

        val intent = QuestionDetailActivity.createIntent(
            activity, question, "feed", position, -3, false, false
        )

        // Going through the registered launcher sends the detail screen's result to
        // ResultCallback.
        activityLauncher.launch(intent, null)
    }

    override fun onOptionSelected(
        qId: Int,
        hasImage: Boolean,
        userId: Long,
        isText: Boolean
    ): Boolean {
        return false
    }

    override fun showQuickPointDialog() {
        val activity = activity

        // No dialog is shown once the fragment is detached or its activity is finishing.
        if (activity == null || activity.isFinishing) {
            return
        }

        val dialog = ProgressDialogFragment()
        val bundle = Bundle()

        bundle.putInt("title", R.string.about_speedPoint_title)
        bundle.putInt("message", R.string.about_speedPoint_description)
        bundle.putInt("header_image_res", 2131231649)

        dialog.arguments = bundle

        val fm = activity.supportFragmentManager
        val tag = "QuickPointDescriptionDialog"

        DialogHelper.show(dialog, fm, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt on every onCreateView, so a recreated view starts from an empty adapter that
        // updateAdapter then fills.
        adapter = BookmarkAdapter()
        val binding = FragmentUnfoldedFeedBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 20))

        with(binding.list) {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside with(binding.list) a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@FeedFragment.adapter
            setHasFixedSize(true)
        }

        updateAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing this as the owner removes the back callback when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            BackPressHandler(kotlin.jvm.internal.SignUpLambdaDispatcher(this, 9), 1))

        // viewLifecycleOwner stops the observer when the view is destroyed, so a recreated view
        // does not add a second one.
        viewModel.liveData.observe(viewLifecycleOwner, androidx.lifecycle.i_2(this, 11))
    }

    override fun onQuestionsChanged(questions: List<QuestionEntity>) {}
}
