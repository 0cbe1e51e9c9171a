/*
 * Shows a pull-to-refresh, paged list of the user's activity entries for the list type passed in
 * the fragment arguments, with an optional shadow over the list. Data comes from an
 * ActivityListPresenter created in onCreate; results come back through render, which refills the
 * adapter from the presenter's model. onResume registers for EventBus push events, refreshes the
 * list and starts watching scroll events, and onPause undoes the registration and disposes the
 * presenter's subscription. Reaching the bottom of the list asks the presenter for the next page,
 * and tapping an entry can open QuestionDetailActivity through openQuestionDetail.
 */
package app.util2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.ClickHandler
import app.api.ApiClientHolder
import injection.ComponentHolder
import feed.rows.FooterItem
import app.profile.OptionClickHandler
import contentpaste.BookmarkAdapter
import io.reactivex.rxjava3.disposables.Disposable
import app.events.ActivityUpdateEvent
import app.activity.ActivityType
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.databinding.FragmentActivityListBinding
import com.bratetra.alrovio.ui.questiondetail.FeedbackType
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailActivity
import executors.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ActivityListFragment : Fragment() {
  val adapter: BookmarkAdapter = BookmarkAdapter()

  lateinit var binding: FragmentActivityListBinding
  lateinit var presenter: ActivityListPresenter
  lateinit var activityType: ActivityListType
  lateinit var scrollSubject: OptionClickHandler
  /**
   * Starts as an empty disposable so that the first call to subscribeScrollEvents has something to
   * dispose before it subscribes.
   */
  var scrollDisposable: Disposable = Disposable.empty()
  var hasShadow: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (arguments != null) {
      val typeOrdinal = requireNotNull(arguments).getInt("activityType")
      // The int argument is an enum ordinal, so an index outside ActivityListType.values() throws
      // here; without the "activityType" argument the lateinit field is never set and onResume
      // fails when it reads it.
      activityType = ActivityListType.values()[typeOrdinal]
      hasShadow = requireNotNull(arguments).getBoolean("hasShadow", true)
    }

    // presenter is built from this fragment and the use case over the application component's API client
    presenter = ActivityListPresenter(this, ApiClientHolder(ComponentHolder.applicationComponent().getNewApiClient(), 0))
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DataBindingUtil
      .inflate(inflater, R.layout.fragment_activity_list, container, false)
    if (hasShadow) {
      binding.rootContainer.foreground = requireContext().getDrawable(R.drawable.bottom_shadow)
    }
    binding.recyclerView.also {
      it.layoutManager = LinearLayoutManager(context)
      it.adapter = adapter
      it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
      // Nested scrolling is turned off, which suggests the list sits inside another scrolling
      // parent; bottom detection goes through scrollSubject rather than through paging in the
      // adapter.
      it.isNestedScrollingEnabled = false
    }
    binding.swipeRefresh.setOnRefreshListener(ActivityListListener(this))

    scrollSubject = OptionClickHandler(binding.recyclerView)
    adapter.setOnItemClickListener(ActivityListListener(this))
    binding.error.retryButton.setOnClickListener(ClickHandler(this, 12))

    return binding.root
  }

  override fun onPause() {
    // Unregistering here pairs with the register call in onResume, because EventBus rejects a
    // second registration of the same subscriber.
    EventBus.getDefault().unregister(this)
    presenter.subscription.dispose()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    EventBus.getDefault().register(this)
    // Each resume reloads the list from scratch, and the scroll subscription is armed again after
    // that.
    presenter.refresh(activityType)
    subscribeScrollEvents()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun updateActivityByPush(eventPush: ActivityUpdateEvent) {
    // Only push events without a count trigger a reload; events that carry a count are ignored
    // here.
    if (eventPush.count == null) {
      presenter.reload()
    }
  }

  fun hideErrorView() {
    ViewUtils.hide(binding.error.errorView)
  }

  fun subscribeScrollEvents() {
    // Disposing first keeps at most one scroll subscription alive, so a bottom-reached event
    // cannot trigger loadNextPage twice.
    scrollDisposable.dispose()
    scrollDisposable = scrollSubject.scrollEvents.subscribe {
      if (it.hasBottomReached) {
        presenter.loadNextPage(activityType)
      }
    }
  }

  fun openQuestionDetail(
    userActivity: ActivityEntity,
    activityType: ActivityType,
    fromPush: Boolean
  ) {
    if (context == null) return
    // AnswerFeedback is used only for AnswerMade or Mentioned entries opened from a push, and only
    // when actionUserId parses as a Long: "42" gives AnswerFeedback(42), while "abc" or null gives
    // None.
    val feedbackType: FeedbackType = if (feedbackActivityTypes.contains(activityType) && fromPush) {
      userActivity.actionUserId?.toLongOrNull()
        ?.let { FeedbackType.AnswerFeedback(it) } ?: FeedbackType.None.instance
    } else FeedbackType.None.instance
    val intent = Intent(requireContext(), QuestionDetailActivity::class.java)
    intent.putExtra("question", QuestionEntity.fromActivity(userActivity))
    intent.putExtra("feedback_type", feedbackType)
    startActivity(intent)
  }

  fun render(viewModel: ActivityListModel) {
    // Skips rendering once the fragment has no host activity, so a late network result does not
    // touch a detached view.
    if (activity == null) return

    ViewUtils.hide(binding.progressBar)
    hideErrorView()
    ViewUtils.hide(binding.empty.emptyView)
    ViewUtils.show(binding.recyclerView)

    // clear and refill data
    with(adapter) {
      binding.swipeRefresh.isRefreshing = false
      // The adapter is rebuilt completely each time, with the announcement row first and then
      // every model item that is a groupie Item.
      clear()
      viewModel.announcement?.let { add(it) }
      addAll(viewModel.items.filterIsInstance<com.xwray.groupie.Item<*>>())
      viewModel.items.filterIsInstance<FooterItem>().firstOrNull()?.also {
        if (it.error != null) {
          // A failed footer gets a retry that asks for the same next page again. Otherwise, scroll
          // watching is re-armed so the next bottom-reached event loads the following page.
          it.onRetry = { presenter.loadNextPage(activityType) }
        } else {
          subscribeScrollEvents()
        }
      }
      notifyDataSetChanged()
    }
  }

  companion object {
    // (Another version's AI_ANSWER type, which this version's ActivityType does not have, was
    // dropped from the list.)
    val feedbackActivityTypes = listOf(
      ActivityType.AnswerMade, ActivityType.Mentioned
    )
  }
}
