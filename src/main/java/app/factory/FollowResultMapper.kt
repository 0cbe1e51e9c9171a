/*
 * Turns the WorkInfo of a follow job into a LiveData that carries a FollowResult once the job has
 * finished, and saves each success into the stored user preferences.
 */
package app.factory

import androidx.lifecycle.MutableLiveData
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.data.preference.UserPrefEntity
import androidx.work.WorkInfo

class FollowResultMapper(
    private val userPref: UserPrefEntity,
    private val userId: Long,
    private val userName: String,
) : (WorkInfo?) -> MutableLiveData<FollowOutcome?> {
    override fun invoke(response: WorkInfo?): MutableLiveData<FollowOutcome?> {
        var event: FollowOutcome? = null
        when (response?.state) {
            WorkInfo.State.SUCCEEDED -> {
                // Each SUCCEEDED call adds one to the saved following count and writes the entity
                // back.
                userPref.followingCount = userPref.followingCount + 1
                UserPref.putUser(userPref)
                event = FollowResult(
                    userId,
                    userName,
                    true,
                    null
                )
            }

            WorkInfo.State.FAILED -> {
                // Only an output "error" of exactly "blocked" gives BLOCKED; a missing key or any
                // other text gives UNKNOWN.
                val errorReason = if (response.outputData.getString("error") == "blocked") FollowErrorReason.BLOCKED else FollowErrorReason.UNKNOWN
                event = FollowResult(
                    userId,
                    userName,
                    false,
                    errorReason
                )
            }

            else ->{}
        }
        // For any other state, or a null WorkInfo, the LiveData is returned with no value, so its
        // observers receive nothing.
        return MutableLiveData<FollowOutcome?>().apply {
            event?.let { postValue(it) }
        }
    }

}
