package usecase

import api.ApiService
import app.action.UserRepository
import com.bratetra.alrovio.data.entity.ProfileEntity
import retrofit2.await

/**
 * The profile editor's use case: the API client, the editor's observer holder and the user
 * repository that ProfileEditActivity hands it.
 */
class ProfileUseCase(
    val apiClient: ApiService,
    val observerHolder: Any?,
    val userRepository: UserRepository
) {
    /**
     * The user's profile as the API has it now.
     */
    suspend fun fetchProfile(userId: Long): ProfileEntity =
        apiClient.getProfileForStreamer(userId, null).await().profile
}
