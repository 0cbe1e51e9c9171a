package repository

import api.ApiService
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.NewRestSupportIssueRequestEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.data.preference.UserPref
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.await

/**
 * The signed-in account's server side: notification settings, follows and support requests.
 */
class AccountRepository(val api: ApiService) {

    /**
     * The same client as [api], under the name some callers use.
     */
    val apiClient: ApiService
        get() = api

    suspend fun fetchMailSettings(): MailSettingResponseEntity = api.getMailSettings().await()

    suspend fun fetchPushSettings(): PushSettingResponseEntity = api.getPushSettings().await()

    /**
     * Removes the signed-in user from the followers of [userId]. The reply has no body, so the
     * result is whether the status code was 2xx.
     */
    suspend fun unfollowUser(userId: Long): Boolean =
        api.removeFollower(userId, UserPref.getUser().id).isSuccessful

    suspend fun createSupportIssue(params: NewRestSupportIssueRequestEntity): Response<ResponseBody> =
        api.createSupportIssue(params)
}
