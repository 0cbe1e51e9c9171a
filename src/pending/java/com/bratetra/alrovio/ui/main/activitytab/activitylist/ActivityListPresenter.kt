package com.bratetra.alrovio.ui.main.activitytab.activitylist

import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.data.entity.response.Activity
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.model.ActivityListViewModel
import com.bratetra.alrovio.ui.main.activitytab.activitylist.item.FooterItem
import com.bratetra.alrovio.ui.main.activitytab.activitylist.item.NormalItem
import com.bratetra.alrovio.enums.ActivityType
import com.bratetra.alrovio.util.event.ActivityUnreadCountEvent
import com.xwray.groupie.Item
import com.xwray.groupie.ViewHolder
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

class ActivityListPresenter(val view: ActivityListContract.View,
                            val useCase: ActivityListContract.UseCase
) : ActivityListContract.Presenter {

    val viewModel: ActivityListViewModel = ActivityListViewModel()

    /** クライアントが吐いた Subscription を受け取り、 detachView のときに unsubscribe する  */
    var subscription: Subscription = Subscriptions.empty()

    override fun loadFirstPage(activityType: ActivityListFragment.ActivityType) {
        if (viewModel.page > 1) {
            return
        }
        loadPage(activityType)
    }

    override fun loadNextPage(activityType: ActivityListFragment.ActivityType) {
        if ((viewModel.pagination?.total_pages ?: 0) > 0) {
            loadPage(activityType, viewModel.page)
        }
    }

    private fun loadPage(
        activityType: ActivityListFragment.ActivityType,
        page: Long = 1,
        isRefresh: Boolean = false) {

        viewModel.activityType = activityType

        if (page == 1L && !isRefresh) {
            view.showProgress()
        }
        subscription = useCase.loadActivities(page, viewModel.activityType.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    response ->
                    viewModel.activities.addAll(response.activities)
                    viewModel.activityItemList.addAll(response.activities.mapNotNull { toActivityItem(it) })
                    viewModel.pagination = response.pagination
                    viewModel.page += 1
                    when (viewModel.activityItemList.isEmpty()) {
                        true -> {
                            view.showEmpty()
                        }
                        false -> {
                            val list = ArrayList(viewModel.activityItemList.filterNot { it is FooterItem })
                            if ((page != 1L || response.activities.size == 10) && response.pagination.total_pages!! > 0) { // 1ページ目はactivities sizeが10の時
                                list.add(FooterItem(null))
                            }
                            viewModel.activityItemList = list
                            view.showActivities(viewModel)
                        }
                    }
                    sendUnraedCount(viewModel.activities, activityType)
                }, { error ->
                    error.printStackTrace()
                    if (viewModel.activityItemList.isNotEmpty() && !isRefresh) {
                        // リフレッシュの時以外はフッタ表示
                        viewModel.activityItemList = ArrayList(viewModel.activityItemList
                                .filterNot { it is FooterItem })
                                .apply {
                                    add(FooterItem(error))
                                }
                        view.showActivities(viewModel)
                    } else {
                        view.showError(error)
                    }
                })
    }

    private fun toActivityItem(activity: Activity): Item<out ViewHolder>? {
        return when (ActivityType.from(activity.payload.activity_type, activity.payload.typePoint)) {
            ActivityType.LIKE -> NormalItem(activity, ActivityType.LIKE)
            ActivityType.ANSWER -> NormalItem(activity, ActivityType.ANSWER)
            ActivityType.FEATURED -> NormalItem(activity, ActivityType.FEATURED)
            ActivityType.MENTION -> NormalItem(activity, ActivityType.MENTION)
            ActivityType.CHOICE -> NormalItem(activity, ActivityType.CHOICE)
            ActivityType.POINT_HISTORY -> NormalItem(activity, ActivityType.POINT_HISTORY)
            ActivityType.QUICK_POINT_LEVEL -> NormalItem(activity, ActivityType.QUICK_POINT_LEVEL)
            ActivityType.CORRECT -> NormalItem(activity, ActivityType.CORRECT)
            ActivityType.STUDENT_COMMENT -> NormalItem(activity, ActivityType.STUDENT_COMMENT)
            ActivityType.QUALITY_POINT_HISTORY -> NormalItem(activity, ActivityType.QUALITY_POINT_HISTORY)
            null -> null
        }
    }

    override fun detachView() {
        subscription.unsubscribe()
    }

    override fun refreshActivities() {
        viewModel.page = 1
        viewModel.pagination = null
        viewModel.activities.clear()
        viewModel.activityItemList.clear()
        loadPage(viewModel.activityType, isRefresh = true)
    }

    override fun onClickActivity(user: User, userActivity: Activity, activityType: ActivityListFragment.ActivityType) {
        FirebaseEvent.sendEvent("show_detail_from_notifications")

        useCase.markRead(userActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ActivityListPresenterOnClickActivityInlinedReadClosure(this, userActivity,
                        activityType, this, userActivity, activityType, user), {
                    // 既読化に失敗しても詳細画面へ遷移する
                    when (userActivity.payload.activity_type) {
                        ActivityType.LIKE.code -> when (activityType) {
                            ActivityListFragment.ActivityType.ALROVIO -> {
                                if (userActivity.action_user_name == "Deleted user" || userActivity.payload.id == null) {
                                    view.showQuestionDeletedMessage()
                                } else {
                                    view.openQuestionDetail(userActivity)
                                }
                            }
                            else -> view.openTrekProblemDetail(userActivity)
                        }
                        ActivityType.MENTION.code,
                        ActivityType.ANSWER.code,
                        ActivityType.FEATURED.code,
                        ActivityType.CHOICE.code -> {
                            if (userActivity.action_user_name == "Deleted user" || userActivity.payload.id == null) {
                                view.showQuestionDeletedMessage()
                            } else {
                                view.openQuestionDetail(userActivity)
                            }
                        }
                        ActivityType.POINT_HISTORY.code -> view.openQuestionDetailWithQuickPoint(userActivity)
                        ActivityType.CORRECT.code -> view.openTrekProblemDetail(userActivity)
                        ActivityType.QUICK_POINT_LEVEL.code -> {
                            when (user.quickPointLevel < userActivity.payload.quickPointLevel) {
                                true -> view.openProfile(user, userActivity)
                                false -> view.openProfileBeforeAnimation(user, userActivity)
                            }
                        }
                    }
                })
    }

    override fun onClickMailSupport() {
        view.openMailSupport()
    }

    fun read(userActivity: Activity, activityType: ActivityListFragment.ActivityType, block: () -> Unit) {
        useCase.markRead(userActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    userActivity.read_flag = 1
                    view.showActivities(viewModel)
                    sendUnraedCount(viewModel.activities, activityType)
                    block()
                }, ActivityListPresenterReadClosure2(block))
    }

    fun sendUnraedCount(activities: List<Activity>, activityType: ActivityListFragment.ActivityType) {
        EventBus.getDefault().post(ActivityUnreadCountEvent(activities.count { it.read_flag != null && it.read_flag == 0L }, activityType))
    }
}
