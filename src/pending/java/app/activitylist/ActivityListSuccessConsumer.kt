/*
 * Handles a successful activity-list response by adding its activities and row items to the
 * presenter's shared view model. It then shows either the empty state or the list with at most one
 * paging footer, and passes the collected activities to the presenter's static handler. The
 * untyped presenter field is cast to ActivityListPresenter in accept but to KeyedList in
 * createLoader, so the value stored decides which method can run.
 */
package app.activitylist

import com.bratetra.alrovio.data.entity.ActivityListResponseEntity
import ds.ThrowableConsumer
import app.ui.rows.ActivityRowItem
import app.ui.rows.MixedRowItem
import qu.ViewUtils
import u6.KeyedList
import ul.ActivityTypeResolver
import v6.ActivityListLoader
import feed.rows.FooterItem

class ActivityListSuccessConsumer : ThrowableConsumer<Any> {

    var activityType: Any? = null
    var presenter: Any? = null
    var page: Long = 0

    constructor() {
        page = 0L
        presenter = KeyedList.empty
        activityType = null
    }

    /**
     * This constructor leaves the fields at their defaults: activityType and presenter null, page
     * 0.
     */
    constructor(ignored: Int)

    override fun accept(o: Any) {
        val response = o as ActivityListResponseEntity
        val data = (presenter as ActivityListPresenter).viewModel
        val activityList = (presenter as ActivityListPresenter).view

        data.apply {
            // New activities are appended, not swapped in, so the view model builds up across
            // pages.
            activities.addAll(response.activities)
            response.systemAnnouncement?.let { announcement = MixedRowItem(it) }
            // Activities whose type the resolver cannot map are dropped, so items can end up
            // shorter than activities.
            items.addAll(response.activities.mapNotNull {
                ActivityTypeResolver.resolve(
                        it.payload.activityType,
                        it.payload.typePoint
                )?.let { type ->
                    ActivityRowItem(it, type)
                }
            })
            pagination = response.pagination
            pageCount++
        }

        // The empty state appears only when there are no rows and no announcement; an announcement
        // alone still shows the list.
        if (data.items.isEmpty() && data.announcement == null) {
            activityList.run {
                ViewUtils.hide(binding.progressBar)
                hideErrorView()
                ViewUtils.hide(binding.recyclerView)
                binding.refreshLayout.isRefreshing = false
                ViewUtils.show(binding.emptyState.emptyView)
            }
        } else {
            // Old footers are removed first, so the list ends with at most one footer.
            data.items =
                    ArrayList(data.items.filter { it !is FooterItem }).apply {
                        // The page field is checked here, not pageCount: on page 1 with 7
                        // activities no footer is added, while on page 1 with 10 activities, or on
                        // any other page, a footer is added if totalPages is above 0.
                        if (page != 1L || response.activities.size == 10) {
                            if (response.pagination.totalPages > 0L) {
                                add(FooterItem(null))
                            }
                        }
                    }
            activityList.showActivities(data)
        }
        // This runs in both the empty and non-empty cases.
        ActivityListPresenter.handleLoadedActivities(data.activities, activityType as ActivityListType?)
    }

    fun createLoader(): ActivityListLoader {
        val list = presenter as KeyedList
        // The key is checked only when the list is non-empty and a key is set, and it must then be
        // in the list.
        if (!list.isEmpty()) {
            val key = activityType
            if (key != null) {
                ViewUtils.checkArgument(list.indexOf(key) != -1)
            }
        }
        return ActivityListLoader(this)
    }
}
