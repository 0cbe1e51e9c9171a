/*
 * Supplies the activity list's data calls over ApiClient: loading a page of activities of a given
 * type, and marking one activity read.
 */
package com.bratetra.alrovio.ui.main.activitytab.activitylist.domain.usecase

import com.bratetra.alrovio.data.api.ApiClient
import com.bratetra.alrovio.data.entity.response.ActivitiesResponse
import com.bratetra.alrovio.data.entity.response.Activity
import com.bratetra.alrovio.ui.main.activitytab.activitylist.ActivityListContract

import javax.inject.Inject

import rx.Completable
import rx.Single

class ActivityListUseCase @Inject constructor(val apiClient: ApiClient) : ActivityListContract.UseCase {
    override fun loadActivities(page: Long, type: String): Single<ActivitiesResponse> {
        return apiClient.getActivities(page, type).toSingle()
    }

    override fun markRead(userActivity: Activity): Completable {
        // Only an activity whose read_flag is exactly 0 triggers a getActivity request; a null or
        // nonzero flag completes at once without one.
        userActivity.read_flag?.apply {
            if (this == 0L) {
                return Completable.fromObservable(apiClient.getActivity(userActivity.id))
            }
        }
        return Completable.complete()
    }
}
