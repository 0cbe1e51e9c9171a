/*
 * Turns one follow update status into LiveData holding a FollowResult. A success also increments
 * the stored user's followingCount and saves that user.
 */
package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import app.follow.FollowUpdateResult
import ra.ResultStatus

class FollowResultMapper(private val user: UserPrefEntity, private val userId: Long, private val userName: String) : (FollowUpdateResult?) -> LiveData<FollowResult> {

    override fun invoke(result: FollowUpdateResult?): LiveData<FollowResult> {
        var followResult: FollowResult? = null
        when (result?.status) {
            ResultStatus.SUCCESS -> {
                // Each SUCCESS passed in adds one, for example 10 becomes 11. The user is then
                // written back through UserPref.putUser.
                user.followingCount = user.followingCount + 1
                UserPref.putUser(user)
                followResult = FollowResult(userId, userName, true, null)
            }
            ResultStatus.ERROR -> {
                val error = result!!.body.getString("error")
                // Only the exact string "blocked" gives BLOCKED; any other value gives UNKNOWN.
                val reason = if (error == "blocked") FollowErrorReason.BLOCKED else FollowErrorReason.UNKNOWN
                followResult = FollowResult(userId, userName, false, reason)
            }
            else -> {}
        }
        val liveData = MutableLiveData<FollowResult>()
        // A null result, or a status other than SUCCESS or ERROR, returns a LiveData that has no
        // FollowResult passed to it.
        if (followResult != null) {
            liveData.i(followResult)
        }
        return liveData
    }
}
