package com.bratetra.alrovio.ui.main.activitytab.activitylist

import com.bratetra.alrovio.data.entity.response.Activity
import com.bratetra.alrovio.data.realm.User
import com.bratetra.alrovio.enums.ActivityType

import rx.functions.Action0

/**
 * Runs when marking the activity read completes; it updates the list locally, then routes by the
 * payload's activity type.
 */
class ActivityListPresenterOnClickActivityInlinedReadClosure(private val inlinePresenter: ActivityListPresenter, private val userActivity: Activity, private val activityType: ActivityListFragment.ActivityType, private val presenter: ActivityListPresenter, private val inlinedUserActivity: Activity, private val inlinedActivityType: ActivityListFragment.ActivityType, private val user: User) : Action0 {
    override fun call() {
        // Set before redrawing so the shown list and the unread count both treat this item as
        // read.
        userActivity.read_flag = 1L
        inlinePresenter.view.showActivities(inlinePresenter.viewModel)
        inlinePresenter.sendUnraedCount(inlinePresenter.viewModel.activities, activityType)
        // Shadows the constructor's list tab type; from here on activityType is the payload code,
        // not the tab.
        val activityType = inlinedUserActivity.payload.activity_type
        when {
            activityType == ActivityType.LIKE.code -> {
                // A like on the AlroVio tab opens a question; on any other tab it opens a Trek
                // problem.
                if (inlinedActivityType == ActivityListFragment.ActivityType.ALROVIO) {
                    // A deleted author or a missing payload id means the question cannot be
                    // opened, so a message is shown instead.
                    if (inlinedUserActivity.action_user_name == "Deleted user" || inlinedUserActivity.payload.id == null) {
                        presenter.view.showQuestionDeletedMessage()
                        return
                    }
                    presenter.view.openQuestionDetail(inlinedUserActivity)
                } else {
                    presenter.view.openTrekProblemDetail(inlinedUserActivity)
                }
            }
            activityType == ActivityType.MENTION.code || activityType == ActivityType.ANSWER.code || activityType == ActivityType.FEATURED.code || activityType == ActivityType.CHOICE.code -> {
                if (inlinedUserActivity.action_user_name == "Deleted user" || inlinedUserActivity.payload.id == null) {
                    presenter.view.showQuestionDeletedMessage()
                    return
                }
                presenter.view.openQuestionDetail(inlinedUserActivity)
            }
            activityType == ActivityType.POINT_HISTORY.code -> presenter.view.openQuestionDetailWithQuickPoint(inlinedUserActivity)
            activityType == ActivityType.CORRECT.code -> presenter.view.openTrekProblemDetail(inlinedUserActivity)
            activityType == ActivityType.QUICK_POINT_LEVEL.code -> {
                // Opens the profile directly when the user's stored level is already below the
                // payload's level; otherwise takes the animated path.
                if (user.quickPointLevel < inlinedUserActivity.payload.quickPointLevel) {
                    presenter.view.openProfile(user, inlinedUserActivity)
                } else {
                    presenter.view.openProfileBeforeAnimation(user, inlinedUserActivity)
                }
            }
        }
    }

}
