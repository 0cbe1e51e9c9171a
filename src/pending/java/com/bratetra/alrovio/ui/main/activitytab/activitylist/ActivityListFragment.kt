/*
 * Shows a paged list of activities in a RecyclerView and switches between progress, empty, error
 * and content panes as the presenter calls back through the View contract. onCreate reads
 * arguments and injects the presenter, and onCreateView wires the list, swipe-to-refresh, item
 * clicks and the retry button. Each resume registers for push events, loads the first page and
 * arms a one-shot scroll listener that asks for the next page. Pause unregisters and detaches the
 * presenter. Taps go to the presenter, which answers by calling one of the open methods to
 * navigate.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.databinding.FragmentActivityListBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.presentation.view.problemDetail.ProblemDetailActivity
import com.bratetra.alrovio.ui.common.dialog.QuickLevelAnimationDialog
import com.bratetra.alrovio.ui.main.activitytab.activitylist.di.ActivityListModule
import com.bratetra.alrovio.ui.main.activitytab.activitylist.di.DaggerActivityListFragmentComponent
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.model.ActivityListViewModel
import com.bratetra.alrovio.ui.main.activitytab.activitylist.item.FooterItem
import com.bratetra.alrovio.ui.main.activitytab.activitylist.item.MailSupportItem
import com.bratetra.alrovio.ui.main.activitytab.activitylist.item.NormalItem
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.questiondetail.QADetailActivity
import com.bratetra.alrovio.util.HelpShiftUtil
import com.bratetra.alrovio.util.event.PushNotificationEvent
import com.bratetra.alrovio.util.extension.gone
import com.bratetra.alrovio.util.extension.safeRegister
import com.bratetra.alrovio.kotlin.showToast
import com.bratetra.alrovio.util.extension.visible
import com.bratetra.alrovio.util.rx.RxRecyclerViewScrollSubject
import com.trello.rxlifecycle.components.support.RxFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import rx.subscriptions.Subscriptions

class ActivityListFragment : RxFragment(), ActivityListContract.View {

    /**
     * Set by the Dagger injection in onCreate, so it must not be touched before onCreate has run.
     */
    lateinit var presenter: ActivityListContract.Presenter

    /**
     * Passed on every page load and click. If it is read before it is initialised, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityType: ActivityType

    /**
     * When true, a bottom shadow is drawn over the content. When false, showActivities puts a
     * mail-support row at the top of the list instead.
     */
    var hasShadow: Boolean = true

    val adapter: GroupAdapter<ViewHolder> = GroupAdapter()

    lateinit var binding: FragmentActivityListBinding

    lateinit var scrollSubject: RxRecyclerViewScrollSubject

    /**
     * Starts empty so that the unsubscribe at the start of the first observeScroll does nothing.
     */
    var scrollSubscription: Subscription = Subscriptions.empty()

    enum class ActivityType(val type: String) {
        ALROVIO("alrovio"),
        TREK("trek")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityListFragmentCreator.read(this)

        // Injection comes after the argument read and before any view callback, so the presenter
        // exists by the time the listeners and onResume use it.
        DaggerActivityListFragmentComponent
            .builder()
            .activityListModule(ActivityListModule(this))
            .applicationComponent(AppController.getInstance().applicationComponent)
            .build()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentActivityListBinding.inflate(inflater, container, false)

        if (hasShadow) {
            binding.content.foreground = ContextCompat.getDrawable(requireContext(), R.drawable.bottom_shadow)
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ActivityListFragment.context)
            adapter = this@ActivityListFragment.adapter
            addItemDecoration(DividerItemDecoration(this@ActivityListFragment.context))
            setNestedScrollingEnabled(false)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.refreshActivities()
        }

        // The source of scroll events that observeScroll subscribes to for paging.
        scrollSubject = RxRecyclerViewScrollSubject(binding.recyclerView)

        // Clicks on other item types, such as footers, are ignored here.
        adapter.setOnItemClickListener { item: Item<*>, _ ->
            if (item is NormalItem) {
                presenter.onClickActivity(UserModel.getCurrentUser()!!, item.userActivity, activityType)
            } else if (item is MailSupportItem) {
                presenter.onClickMailSupport()
            }
        }

        // Retry reloads from the first page and does not resume at the failed page.
        binding.errorView!!.retryButton.setOnClickListener { presenter.loadFirstPage(activityType) }

        return binding.root
    }

    /**
     * Works as a one-shot trigger. It cancels any earlier subscription, and on the first scroll
     * event it unsubscribes itself before asking for the next page, so a burst of scroll events
     * loads only one page. showActivities arms it again once that page arrives.
     */
    fun observeScroll() {
        scrollSubscription.unsubscribe()
        scrollSubscription = scrollSubject.observable().subscribe {
            scrollSubscription.unsubscribe()
            presenter.loadNextPage(activityType)
        }
    }

    fun hideErrorView() {
        binding.errorView!!.errorView.gone()
    }

    fun hideProgress() {
        binding.progressBar.gone()
    }

    fun hideEmptyView() {
        binding.emptyView!!.emptyView.gone()
    }

    fun hideContent() {
        binding.recyclerView.gone()
    }

    override fun showQuestionDeletedMessage() {
        showToast(R.string.error_question_not_exist_message)
    }

    /**
     * Each show method hides the other three panes first, so only one of progress, empty, error
     * and content is visible at a time.
     */
    override fun showProgress() {
        hideErrorView()
        hideEmptyView()
        hideContent()
        binding.progressBar.visible()
    }

    override fun showEmpty() {
        hideProgress()
        hideEmptyView()
        hideContent()
        // Ends the pull-to-refresh spinner when a refresh produces no items.
        binding.swipeRefreshLayout.isRefreshing = false
        binding.emptyView!!.emptyView.visible()
    }

    override fun showError(e: Throwable) {
        hideProgress()
        hideEmptyView()
        hideContent()
        binding.swipeRefreshLayout.isRefreshing = false
        binding.errorView!!.errorView.visible()
    }

    override fun onResume() {
        super.onResume()
        // Registers on each resume to match the unregister in onPause.
        EventBus.getDefault().safeRegister(this)
        presenter.loadFirstPage(activityType)
        // Arms paging in case the first load returns nothing that would arm it again.
        observeScroll()
    }

    override fun onPause() {
        // Stops push events and presenter callbacks while the view is not in the foreground.
        EventBus.getDefault().unregister(this)
        presenter.detachView()
        super.onPause()
    }

    override fun showActivities(viewModel: ActivityListViewModel) {
        hideProgress()
        hideEmptyView()
        hideErrorView()
        binding.recyclerView.visible()
        binding.swipeRefreshLayout.isRefreshing = false
        // The view model holds the whole list, so every call rebuilds the adapter from scratch
        // rather than appending to it.
        adapter.clear()
        if (!hasShadow) {
            adapter.add(MailSupportItem())
        }
        adapter.addAll(viewModel.activityItemList)

        // Only the first footer matters: offer a retry on error, otherwise keep paging.
        loop@ for (item in viewModel.activityItemList) {
            when (item) {
                is FooterItem -> {
                    // A footer that carries an error gets a retry action, and the scroll trigger
                    // is left disarmed, so paging stops until the user retries.
                    if (item.e != null) {
                        item.onRetry = ActivityListFragmentShowActivitiesInlinedFindLambda1(item, this)
                    } else {
                        // A footer without an error means more pages may follow, so the one-shot
                        // scroll trigger is armed again.
                        observeScroll()
                    }
                    break@loop
                }
            }
        }
        // One full refresh after the clear and the bulk adds.
        adapter.notifyDataSetChanged()
    }

    override fun openMailSupport() {
        FirebaseEvent.sendEvent("inquiry_from_notifications")
        HelpShiftUtil.showConversation(activity as Activity, UserModel.getCurrentUser(), "Notifications")
    }

    override fun openQuestionDetail(userActivity: com.bratetra.alrovio.data.entity.response.Activity) {
        startActivity(QADetailActivity.createIntentWithActivity(context, userActivity))
    }

    override fun openQuestionDetailWithQuickPoint(userActivity: com.bratetra.alrovio.data.entity.response.Activity) {
        startActivity(QADetailActivity.createIntentWithActivityQuickPoint(context, userActivity, userActivity.payload.quickPoint))
    }

    override fun openTrekProblemDetail(userActivity: com.bratetra.alrovio.data.entity.response.Activity) {
        startActivity(ProblemDetailActivity.createIntent(requireContext(), userActivity.payload.id))
    }

    override fun openProfile(user: User, userActivity: com.bratetra.alrovio.data.entity.response.Activity) {
        startActivity(ProfileActivity.createShowProfileIntent(user.id))
    }

    override fun openProfileBeforeAnimation(user: User, userActivity: com.bratetra.alrovio.data.entity.response.Activity) {
        val dialog = QuickLevelAnimationDialog.newInstance()
        // The profile opens only after the animation dialog reports that it has closed.
        dialog.show(fragmentManager!!, userActivity.payload.quickPointLevel, object : QuickLevelAnimationDialog.Callback {
            override fun onQuickLevelAnimationDialogClose() {
                startActivity(ProfileActivity.createShowProfileIntent(user.id))
            }
        })
    }

    @Subscribe
    fun updateActivityByPush(event: PushNotificationEvent) {
        // Only push events without a badge value trigger a refresh. Events that carry a badge are
        // ignored here.
        if (event.getmBadge() == null) {
            presenter.refreshActivities()
        }
    }
}
