package app.util2

import app.api.ApiClientHolder
import app.common.LoadErrorCallback
import app.events.ActivityUnreadCountEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.rx.SchedulerSuppliers
import com.bratetra.alrovio.data.entity.ActivityEntity
import executors.ViewUtils
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

class ActivityListPresenter(
  val view: ActivityListFragment,
  val useCase: ApiClientHolder
) {
  val state: ActivityListModel
  var subscription: Disposable = Disposable.empty()

  init {
    val myTabModel = ActivityListModel()
    myTabModel.activityType = ActivityListType.ALROVIO
    myTabModel.activities = ArrayList()
    myTabModel.items = ArrayList()
    myTabModel.page = 1
    state = myTabModel
  }

  fun refresh(activityType: ActivityListType) {
    if (state.page > 1) {
      view.render(state)
      postUnreadCount(state.activities as ArrayList<ActivityEntity>, activityType)
    } else {
      load(this, activityType)
    }
  }

  fun loadNextPage(activityType: ActivityListType) {
    val totalPages = state.pagination?.totalPages ?: 0L
    if (totalPages > 0) {
      load(this, activityType, state.page)
    }
  }

  fun reload() {
    state.page = 1
    state.pagination = null
    (state.activities as ArrayList<ActivityEntity>).clear()
    (state.items as ArrayList<Any>).clear()
    load(this, state.activityType, isLoadMore = true)
  }

  companion object {
    fun postUnreadCount(
      activities: ArrayList<ActivityEntity>,
      activityType: ActivityListType
    ) {
      EventBus.getDefault().post(
        ActivityUnreadCountEvent(
          when {
            activities.isNullOrEmpty() -> 0
            else -> activities.count { it.readFlag == 0L }
          },
          activityType
        )
      )
    }

    fun load(
      presenter: ActivityListPresenter,
      activityType: ActivityListType,
      page: Long = 1,
      isLoadMore: Boolean = false
    ) {
      val model = presenter.state
      model.activityType = activityType

      if (page == 1L && !isLoadMore) {
        with(presenter.view) {
          ViewUtils.hide(binding.empty.emptyView)
          hideErrorView()
          ViewUtils.hide(binding.recyclerView)
          ViewUtils.show(binding.progressBar)
        }
      }
      presenter.subscription = presenter.useCase.apiClient.listActivities(
        page,
        model.activityType.apiType
      )
        .subscribeOn(SchedulerSuppliers.background)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          ActivityListSubscriber(
            presenter = presenter,
            page = page,
            activityType = model.activityType
          ),
          LoadErrorCallback(presenter, isLoadMore)
        )
    }
  }
}
