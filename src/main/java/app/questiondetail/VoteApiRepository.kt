package app.questiondetail

import api.ApiService
import com.bratetra.alrovio.data.entity.FollowedUsersResponseEntity
import com.bratetra.alrovio.data.entity.FollowersResponseEntity
import com.bratetra.alrovio.data.entity.GiftResponseEntity
import retrofit2.await

class VoteApiRepository() {
    lateinit var apiClient: ApiService

    // The variant does not change how the repository is set up
    constructor(apiClient: ApiService, variant: Int) : this() {
        this.apiClient = apiClient
    }

    /** One page of the users that [userId] follows. */
    suspend fun getFollowedUsers(userId: Long, page: Int): FollowedUsersResponseEntity =
        apiClient.listFollowedUsers(userId, page)

    /** One page of the users that follow [userId]. */
    suspend fun getFollowers(userId: Long, page: Int): FollowersResponseEntity =
        apiClient.listFollowers(userId, page)

    /** One page of the gifts sent to the answer [answerId]. */
    suspend fun sendGift(answerId: Long, page: Int): GiftResponseEntity =
        apiClient.listAnswerGifts(answerId, page).await()
}
