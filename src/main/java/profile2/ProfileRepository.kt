/*
 * Fetches a user's profile over the API, and loadProfile also saves it through UserRepository
 * before returning it.
 */
package profile2

import retrofit2.await
import api.ApiService
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import com.bratetra.alrovio.ui.CountryInfoManager
import app.action.UserRepository

/**
 * プロフィールをサーバから取得するクラス
 */
class ProfileRepository(
    val apiClient: ApiService,
    repository: CountryInfoManager,
    private val userRepository: UserRepository
) {

    suspend fun fetchProfile(userId: Long): ProfileEntity {
        // The streamer id is left null, and Retrofit's await throws HttpException on a non-2xx
        // response, so loadProfile saves nothing on failure.
        val response = apiClient.getProfileForStreamer(id = userId, streamerId = null).await<ProfileResponseEntity>()
        return response.profile
    }

    suspend fun loadProfile(userId: Long): ProfileEntity {
        val profile = fetchProfile(userId)
        userRepository.saveProfile(userId, profile)
        return profile
    }
}
