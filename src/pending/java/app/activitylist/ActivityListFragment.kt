/*
 * Shows a refreshable list of activities for one ActivityListType and reacts to presenter results,
 * push events and taps. onCreate reads the type and shadow setting from the arguments and gets the
 * presenter from the dependency graph. onCreateView builds the binding, RecyclerView and
 * listeners. Each onResume registers with EventBus, asks the presenter to load, and renews the
 * scroll subscription; onPause undoes the registration and disposes the presenter's subscription.
 * Presenter callbacks call showActivities to rebuild the adapter, and a row tap reaches
 * openQuestionDetail.
 */
package app.activitylist

import a9.FormatParser
import typeoption.ClickDispatcher
import app.di.providers.ComponentProvider
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import disposables.Disposable
import bs.d_2
import cm.ActivityListViewModel
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import com.bratetra.alrovio.ui.questiondetail.FeedbackType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import cq.ActivityType
import app.events.ActivityUpdateEvent
import app.ui.rows.MixedRowItem
import fs.i_2
import app.compat.TaggedHolder
import j9.DividerDecoration
import app.media.FragmentModule
import n4.ContextCompat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import executors.ViewUtils
import ra.DataConverter
import androidx.databinding.DataBindingUtil
import app.binding.RefreshListBinding
import v0.FeedFactoryArgs
import vr.ActivityListAdapter
import feed.rows.FooterItem
import di.internal.DoubleCheck

class ActivityListFragment : Fragment() {
    lateinit var presenter: ActivityListPresenter
    lateinit var binding: RefreshListBinding
    lateinit var scrollSubject: FormatParser
    /**
     * This initial value gives resubscribeScroll something to dispose before the first real
     * subscription exists.
     */
    var scrollDisposable: Disposable = d_2(i_2.b, 0)
    /**
     * Assigned only in onCreate when arguments are present, so the fragment must be created with
     * arguments or onResume's load fails on an uninitialized property.
     */
    lateinit var activityType: ActivityListType
    var hasShadow = true

    val adapter = ActivityListAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The argument is an enum ordinal: a missing key reads as 0, the first constant, and
            // an index past the last constant throws.
            activityType = ActivityListType.values()[it.getInt("activityType")]
            hasShadow = it.getBoolean("hasShadow", true)
        }
        val module = FragmentModule(this)
        val component: ApplicationComponent = ComponentHolder.applicationComponent()
        val componentProvider = TaggedHolder(ComponentProvider(component, 2), 19)
        // The presenter must be set here, before onResume calls loadActivities on it.
        presenter = (DoubleCheck.a(FeedFactoryArgs(module, componentProvider, 10)) as DoubleCheck<*>).get() as ActivityListPresenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every binding access below and in showActivities depends on this view having been
        // created.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity_list, container, false)
        binding.apply {
            if (hasShadow) {
                frameLayout.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_shadow)
            }
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@ActivityListFragment.context)
                adapter = this@ActivityListFragment.adapter
                i(DividerDecoration(this@ActivityListFragment.context, 1))
                isNestedScrollingEnabled = false
            }
            refreshLayout.setOnRefreshListener(ActivityListListener(this@ActivityListFragment))
            // The scroll source is bound to this view's RecyclerView, so resubscribeScroll only
            // works after onCreateView.
            scrollSubject = FormatParser(binding.recyclerView)
        }
        adapter.listener = ActivityListListener(this)
        binding.errorState.reloadButton.setOnClickListener(ClickDispatcher(this, 1))
        return binding.root
    }

    override fun onPause() {
        // Unregistering in onPause pairs with registering in onResume, so a paused fragment gets
        // no push events.
        EventBus.getDefault().unregister(this)
        (presenter.disposable as Disposable).dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        DataConverter.safeRegister(EventBus.getDefault(), this)
        // This runs on every resume, so coming back to the screen fetches the list again.
        presenter.loadActivities(activityType)
        resubscribeScroll()
    }

    fun showActivities(viewModel: ActivityListViewModel) {
        // Running inside activity?.run skips all view updates when a late result arrives after the
        // fragment is detached.
        activity?.run {
            ViewUtils.hide(binding.progressBar)
            hideErrorView()
            ViewUtils.hide(binding.errorState.errorView)
            ViewUtils.show(binding.recyclerView)
            binding.refreshLayout.isRefreshing = false
            adapter.apply {
                // The adapter is cleared and refilled so it matches the view model exactly, with
                // the announcement row first and then the items in order.
                clear()
                (viewModel.announcement as MixedRowItem?)?.let { add(it) }
                addAll(viewModel.items)
                // Only the first footer decides between retry and further paging
                for (item in viewModel.items) {
                    if (item !is FooterItem) continue
                    // A footer with an error gets a retry action, while an error-free footer means
                    // more pages can load, so scrolling is watched again.
                    if (item.error != null) {
                        item.onRetry = ActivityListAction(this@ActivityListFragment, 0)
                    } else {
                        resubscribeScroll()
                    }
                    break
                }
                n()
            }
        }
    }

    fun resubscribeScroll() {
        // The old subscription is disposed first so repeated calls from onResume and
        // showActivities never stack scroll listeners.
        scrollDisposable.dispose()
        scrollDisposable = scrollSubject.events.subscribe(TaggedHolder(this, 5))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateActivityByPush(event: ActivityUpdateEvent) {
        // The list reloads only when the event has no payload; events that carry a payload change
        // nothing here.
        event.payload ?: presenter.reload()
    }

    fun hideErrorView() {
        ViewUtils.hide(binding.errorState.errorView)
    }

    fun openQuestionDetail(userActivity: ActivityEntity, activityType: ActivityType, isFeedQuestion: Boolean) {
        // This returns early when the fragment is detached, since requireContext below would
        // throw.
        context ?: return
        var feedbackType: FeedbackType = FeedbackType.None
        // Feedback is attached only for feed questions of the listed types, and only if
        // actionUserId parses as a Long: "42" gives AnswerFeedback(42), while null or "abc" leaves
        // None.
        if (feedbackActivityTypes.contains(activityType) && isFeedQuestion) {
            userActivity.actionUserId?.toLongOrNull()?.let {
                feedbackType = FeedbackType.AnswerFeedback(it)
            }
        }
        val intent = Intent(requireContext(), QuestionDetailActivity::class.java)
        intent.putExtra("question", QuestionEntity.fromActivity(userActivity))
        intent.putExtra("feedback_type", feedbackType)
        startActivity(intent)
    }

    companion object {
        /**
         * openQuestionDetail checks this list to decide whether an activity can carry answer
         * feedback.
         */
        val feedbackActivityTypes = listOf(ActivityType.ANSWER,
            ActivityType.MENTION,
            ActivityType.AI_ANSWER)
    }
}
