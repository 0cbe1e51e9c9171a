package profile2

import app.async2.awaitApi
import api.ApiService
import com.bratetra.alrovio.data.entity.ProfileEntity
import com.bratetra.alrovio.data.entity.ProfileResponseEntity
import country.CountryRepository
import user.UserRepository

/**
 * プロフィールをサーバから取得するクラス
 */
class ProfileRepository(
    private val apiClient: ApiService,
    repository: CountryRepository,
    private val userRepository: UserRepository
) {

    /**
     * Fetches without caching locally; cacheControl is passed as null for this request.
     */
    suspend fun fetchProfile(userId: Long): ProfileEntity {
        val response = apiClient.getProfileForStreamer(userId = userId, cacheControl = null).awaitApi<ProfileResponseEntity>()
        return response.profile
    }

    /**
     * Persists the fetched profile before returning it; if the fetch throws, nothing is saved.
     */
    suspend fun loadProfile(userId: Long): ProfileEntity {
        val profile = fetchProfile(userId)
        userRepository.saveProfile(userId, profile)
        return profile
    }
}
