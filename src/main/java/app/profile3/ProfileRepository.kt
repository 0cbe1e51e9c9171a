/*
 * Fetches one profile by id through the API's streamer-profile call, suspending until the response
 * arrives, and returns its profile field.
 */
package app.profile3

import api.ApiService
import com.bratetra.alrovio.data.entity.ProfileEntity
import retrofit2.await

class ProfileRepository(private val apiClient: ApiService) {

    suspend fun fetchProfile(id: Long): ProfileEntity? {
        val call = apiClient.getProfileForStreamer(id, null);
        return (call.await()).profile
    }
}
