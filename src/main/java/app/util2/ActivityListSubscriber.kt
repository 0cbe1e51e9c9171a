/*
 * Receives one page of activity data for an ActivityListPresenter and merges it into the
 * presenter's shared state. It appends the raw activities and their displayable rows, records the
 * announcement, pagination and page count, and then shows either the empty view or the rendered
 * list. Afterwards it reports the unread count of all activities loaded so far.
 */
package app.util2

import app.ui.rows.MixedRowItem
import app.ui.rows.ActivityRowItem
import feed.rows.FooterItem
import app.activity.ActivityType
import io.reactivex.rxjava3.functions.Consumer
import com.bratetra.alrovio.data.entity.ActivityListResponseEntity
import com.bratetra.alrovio.data.entity.ActivityEntity
import executors.ViewUtils
import java.util.ArrayList

class ActivityListSubscriber(
  val presenter: ActivityListPresenter,
  val page: Long,
  val activityType: ActivityListType
) : Consumer<ActivityListResponseEntity> {

  override fun accept(t: ActivityListResponseEntity) {
    val activitiesResponse = t
    val model = presenter.state
    val view = presenter.view
    (model.activities as ArrayList<ActivityEntity>).addAll(activitiesResponse.activities)
    activitiesResponse.systemAnnouncement?.run {
      model.announcement = MixedRowItem(this)
    }

    val activityRowItems = activitiesResponse.activities
      .map {
        // Entries whose type cannot be resolved are dropped from the rows but are still kept in
        // model.activities above.
        val activityType = ActivityType.resolve(it.payload.activityType, it.payload.typePoint)
        if (activityType != null) ActivityRowItem(it, activityType) else null
      }
      .filterNotNull()

    (model.items as ArrayList<Any>)
      .addAll(activityRowItems)
    model.pagination = activitiesResponse.pagination
    ++model.page

    // The empty view is shown only when no rows have been loaded on any page and there is no
    // announcement.
    if (model.items.isEmpty() && model.announcement == null) {
      with(view) {
        ViewUtils.hide(binding.progressBar)
        hideErrorView()
        ViewUtils.hide(binding.recyclerView)
        binding.swipeRefresh.isRefreshing = false
        ViewUtils.show(binding.empty.emptyView)
      }
    } else {
      // Any earlier footer is removed, so the rebuilt list ends with at most one footer.
      val hasMore = model.items.filter { it !is FooterItem }.let(::ArrayList)
        .apply {
          // On page 1 a footer is added only when the response holds exactly 10 activities, so 7
          // activities give no footer. Any later page adds one, and every case also needs
          // totalPages above 0.
          if ((page != 1L || activitiesResponse.activities.size == 10) &&
            activitiesResponse.pagination.totalPages > 0
          ) {
            add(FooterItem(null))
          }
        }
      model.items = hasMore
      view.render(model)
    }

    ActivityListPresenter.postUnreadCount(model.activities as ArrayList<ActivityEntity>, activityType)
  }
}
